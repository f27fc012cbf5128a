/*
 * Binds each community channel row with the channel name, a fixed tagline chosen by that name, and
 * a nested four-column grid of the channel's works. Tapping any work opens the channel's detail
 * screen. A new nested adapter is built on every bind, but the grid spacing decoration is added
 * only once per recycled view.
 */
package com.melrania.eatcurry.community.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ChannelBean;
import com.melrania.eatcurry.community.activity.ChannelDetailActivity;

import app.ui.decoration.GridSpacingDecoration;
import app.util.ClickFilterUtils;

import java.util.List;

public class CommuntiyChannelAdapter extends BaseQuickAdapter<ChannelBean.CmsChannelViewListBean, BaseViewHolder> {

    public CommuntiyChannelAdapter(@Nullable List<ChannelBean.CmsChannelViewListBean> list) {
        super(R.layout.item_community_channel, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, final ChannelBean.CmsChannelViewListBean data) {
        holder.setText(R.id.tvChannelName, data.getCnName());

        RecyclerView recyclerView = holder.getView(R.id.worksRecycler);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        // Rows are recycled, so this check stops a reused RecyclerView from stacking one more
        // spacing decoration on every bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingDecoration(0.0F, 2.5F, 4));
        }
        // A fresh child adapter replaces whatever a recycled row showed before, and the click
        // lambda captures this row's data so taps go to the right channel.
        CommunityChannelWorksAdapter adapter = new CommunityChannelWorksAdapter(data.getWorksViews());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> openChannelDetail(data, adapter1, view, position));

        // Only four exact channel names have a tagline. Any other name, or a null one, leaves the
        // description empty, so a recycled row never keeps a stale tagline.
        String desc = "";
        if (TextUtils.equals("厨艺江湖", data.getCnName())) {
            desc = "走进厨房，创作有滋味的美味佳肴";
        } else if (TextUtils.equals("寻味之旅", data.getCnName())) {
            desc = "停停走走，寻找路途中的味蕾源头";
        } else if (TextUtils.equals("一店一味", data.getCnName())) {
            desc = "街头巷尾，打卡你最爱的美味店铺";
        } else if (TextUtils.equals("有料有趣", data.getCnName())) {
            desc = "随时随地，发现意想不到的美味快乐";
        }
        holder.setText(R.id.tvChannelDesc, desc);
    }

    private void openChannelDetail(final ChannelBean.CmsChannelViewListBean data, BaseQuickAdapter adapter, View view, int position) {
        // A repeated fast tap is ignored; otherwise the detail screen receives the channel id
        // under INTENT_SKIP_DATA.
        if (!ClickFilterUtils.isFastClick(view)) {
            Intent intent = new Intent(mContext, ChannelDetailActivity.class);
            intent.putExtra("INTENT_SKIP_DATA", data.getChannelId());
            mContext.startActivity(intent);
        }
    }
}
