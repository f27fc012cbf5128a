/*
 * Lists recommended channels, each with a name and logo; tapping a cell opens the channel detail
 * screen for that channel's id.
 */
package com.melrania.eatcurry.home.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ChannelBean;
import com.melrania.eatcurry.community.activity.ChannelDetailActivity;

import app.util.ClickFilterUtils;
import app.util.ImageLoader;

import java.util.List;

public class HomeRecommendChannelAdapter extends BaseQuickAdapter<ChannelBean.CmsChannelViewListBean, BaseViewHolder> {

    public HomeRecommendChannelAdapter(@Nullable List<ChannelBean.CmsChannelViewListBean> data) {
        super(R.layout.item_home_recommend_channel_layout, data);
    }

    private void onItemClick(ChannelBean.CmsChannelViewListBean item, View view) {
        // When ClickFilterUtils reports a fast click, the tap is dropped without opening anything,
        // which keeps repeated taps from stacking detail screens.
        if (ClickFilterUtils.isFastClick(view)) return;
        Intent intent = new Intent(mContext, ChannelDetailActivity.class);
        // The channel id is passed under the "INTENT_SKIP_DATA" key, the same key HomeTagAdapter
        // uses for topic ids.
        intent.putExtra("INTENT_SKIP_DATA", item.getChannelId());
        mContext.startActivity(intent);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChannelBean.CmsChannelViewListBean item) {
        helper.setText(R.id.tvItem, item.getCnName());
        ImageLoader.create(mContext).loadImageWithPlaceholder(item.getLogo(), (ImageView) helper.getView(R.id.ivItem),
                R.color.white, "?x-oss-process=image/resize,p_80");
        // The listener is reassigned on each bind, so a recycled cell opens the channel it now
        // shows.
        helper.itemView.setOnClickListener(view -> onItemClick(item, view));
    }
}
