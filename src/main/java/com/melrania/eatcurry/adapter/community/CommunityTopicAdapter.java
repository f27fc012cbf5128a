/*
 * Binds recommended topics into rows: Glide loads the topic picture into the icon, and the name
 * and a participation count fill the two text views.
 */
package com.melrania.eatcurry.adapter.community;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.home.community.CommunityBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * 推荐话题适配器
 */
public class CommunityTopicAdapter extends BaseQuickAdapter<CommunityBean.TopicListBean, BaseViewHolder> {


    public CommunityTopicAdapter(@Nullable List<CommunityBean.TopicListBean> data) {
        super(R.layout.item_community_topic_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommunityBean.TopicListBean item) {
        ImageView icon = helper.getView(R.id.ivItemTopic);
        Glide.with(mContext).load(item.getPicture()).into(icon);
        // The join count gets the suffix "人次参与", so 35 shows as "35人次参与".
        helper.setText(R.id.tvTopicName, item.getName())
                .setText(R.id.tvTopicJoinNum, item.getJoinNum() + "人次参与");
    }

}
