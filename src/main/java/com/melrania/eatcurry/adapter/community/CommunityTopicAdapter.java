package com.melrania.eatcurry.adapter.community;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.home.community.CommunityBean;

import f.b.h0;
import f.b.i0;

import java.util.List;

import k.e.a.b_2;

/**
 * 推荐话题适配器
 */
public class CommunityTopicAdapter extends BaseQuickAdapter<CommunityBean.TopicListBean, BaseViewHolder> {


    /**
     * The layout is fixed; each row shows the topic picture, its name and its join count followed
     * by 人次参与.
     */
    public CommunityTopicAdapter(@i0 List<CommunityBean.TopicListBean> data) {
        super(R.layout.item_community_topic_layout, data);
    }

    @Override
    public void convert(@h0 BaseViewHolder helper, CommunityBean.TopicListBean item) {
        ImageView icon = helper.getView(R.id.ivItemTopic);
        b_2.e(mContext).a(item.getPicture()).a(icon);
        helper.setText(R.id.tvTopicName, item.getName())
                .setText(R.id.tvTopicJoinNum, item.getJoinNum() + "人次参与");
    }

}
