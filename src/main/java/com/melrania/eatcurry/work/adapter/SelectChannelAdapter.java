/*
 * Lists release channels by name, highlighting each row yellow when its item is flagged selected
 * and white otherwise.
 */
package com.melrania.eatcurry.work.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ReleaseChannelBean;

import java.util.List;

public class SelectChannelAdapter extends BaseQuickAdapter<ReleaseChannelBean.ChannelListBean, BaseViewHolder> {
    public SelectChannelAdapter(@Nullable List<ReleaseChannelBean.ChannelListBean> data) {
        super(R.layout.item_work_release_select_channel, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ReleaseChannelBean.ChannelListBean item) {
        helper.setText(R.id.tvChannelName, item.getCnName());
        // The colour comes only from the item's own flag. This adapter never changes it, so
        // callers update the flag and notify the adapter to repaint.
        helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, item.isSelected() ? R.color.yellow_fdc300 : R.color.white));
    }
}
