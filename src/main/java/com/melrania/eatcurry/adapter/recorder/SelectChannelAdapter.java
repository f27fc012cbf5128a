/*
 * Lists channels to pick from, each with an icon, a name and a participation count. The row whose
 * id equals selectedId gets a selected "already chosen" button, and only taps on that button are
 * reported as child clicks.
 */
package com.melrania.eatcurry.adapter.recorder;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.home.community.CommunityBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * 选择频道
 */
public class SelectChannelAdapter extends BaseQuickAdapter<CommunityBean.ChannelListBean, BaseViewHolder> {

    // 已选择频道Id
    public long selectedId;

    public SelectChannelAdapter(@Nullable List<CommunityBean.ChannelListBean> data, long selectedId) {
        // The row layout is fixed to the community topic item, the same one SelectTopicAdapter
        // uses.
        super(R.layout.item_community_topic_layout, data);
        this.selectedId = selectedId;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommunityBean.ChannelListBean item) {
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.ivItemTopic));
        helper.setText(R.id.tvTopicName, item.getName())
                .setText(R.id.tvTopicJoinNum, item.getJoinNum() + "人次参与");
        TextView tvTopicJoin = helper.getView(R.id.tvTopicJoin);
        // Matching is by id, so a selectedId that equals no channel's id leaves every row
        // unselected.
        tvTopicJoin.setSelected(item.getId() == selectedId);
        tvTopicJoin.setText(item.getId() == selectedId ? "已选择" : "选择");
        //item点击
        helper.addOnClickListener(R.id.tvTopicJoin);
    }
}
