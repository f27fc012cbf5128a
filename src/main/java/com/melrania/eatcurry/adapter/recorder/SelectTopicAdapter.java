/*
 * Lists topics with a picture, a name wrapped in hash marks and a participation count. The topic
 * whose id equals selectedId gets a selected "joined" button, reusing the channel picker's row
 * layout and child-click wiring.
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
 * 选择话题
 */
public class SelectTopicAdapter extends BaseQuickAdapter<CommunityBean.TopicListBean, BaseViewHolder> {

    // 已选择话题Id
    public long selectedId;

    public SelectTopicAdapter(@Nullable List<CommunityBean.TopicListBean> data, long selectedId) {
        super(R.layout.item_community_topic_layout, data);
        this.selectedId = selectedId;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommunityBean.TopicListBean item) {
        Glide.with(mContext).load(item.getPicture()).into((ImageView) helper.getView(R.id.ivItemTopic));
        // For example, the name food is shown as #food#.
        helper.setText(R.id.tvTopicName, "#" + item.getName() + "#")
                .setText(R.id.tvTopicJoinNum, item.getJoinNum() + "人次参与");
        TextView tvTopicJoin = helper.getView(R.id.tvTopicJoin);
        // selectedId is read on each bind, so after it changes the rows must be rebound for the
        // old and the new buttons to switch.
        tvTopicJoin.setSelected(item.getId() == selectedId);
        tvTopicJoin.setText(item.getId() == selectedId ? "已参与" : "参与");
        //item点击
        helper.addOnClickListener(R.id.tvTopicJoin);
    }
}
