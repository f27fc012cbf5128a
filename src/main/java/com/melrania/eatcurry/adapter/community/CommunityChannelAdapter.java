/*
 * Renders each channel as a card with an icon, a name, a works-count label and a nested
 * three-column grid of work thumbnails. Every bind builds a fresh CommunityChannelThumbAdapter
 * over the channel's works list and attaches it to the inner RecyclerView. Taps on a thumbnail are
 * throttled and then forwarded to the outer row, so whatever handles the row's click also covers
 * thumbnail taps.
 */
package com.melrania.eatcurry.adapter.community;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.home.community.CommunityBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.bumptech.glide.Glide;
import app.util.ClickFilterUtils;

/**
 * 频道Adapter
 */
public class CommunityChannelAdapter extends BaseQuickAdapter<CommunityBean.ChannelListBean, BaseViewHolder> {

    public CommunityChannelAdapter(@Nullable List<CommunityBean.ChannelListBean> data) {
        super(R.layout.item_community_channel_layout, data);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final CommunityBean.ChannelListBean item) {
        ImageView ivChannelIcon = helper.getView(R.id.ivChannelIcon);
        Glide.with(mContext).load(item.getIcon()).into(ivChannelIcon);
        helper.setText(R.id.tvChannelName, item.getName());
        // The works count is followed by the suffix "篇内容", so a count of 12 shows as "12篇内容".
        helper.setText(R.id.tvChannelWorksNum, item.getWorksCount() + "篇内容");
        RecyclerView mChannelThumbRecycler = helper.getView(R.id.channelThumbRecycler);
        // The layout manager and the inner adapter are replaced on every bind, including for
        // recycled rows, so the grid always shows the works of the item currently bound.
        mChannelThumbRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        CommunityChannelThumbAdapter mCommunityChannelThumbAdapter = new CommunityChannelThumbAdapter(item.getWorksList());
        mCommunityChannelThumbAdapter.bindToRecyclerView(mChannelThumbRecycler);
        /*添加缩略图点击事件,触发父Item的点击效果*/
        mCommunityChannelThumbAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When isFastClick reports a rapid repeat tap on this view, the tap is dropped and
                // not forwarded.
                if (ClickFilterUtils.isFastClick(view)) return;
                // helper is final so this listener can reach the outer row's itemView and fire its
                // click.
                helper.itemView.performClick();
            }
        });
    }
}
