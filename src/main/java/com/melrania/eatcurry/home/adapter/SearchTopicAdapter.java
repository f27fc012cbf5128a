/*
 * Binds topic search results by writing each activity's name and its participation count, followed
 * by the suffix 人次参与, into the row layout.
 */
package com.melrania.eatcurry.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ActivityBean;

import java.util.List;

public class SearchTopicAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {


    public SearchTopicAdapter(@Nullable List<ActivityBean> data) {
        super(R.layout.item_search_topic_layout, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, ActivityBean item) {
        // The count is appended to a fixed label by string concatenation, without further
        // formatting.
        helper
                .setText(R.id.tvTitle,item.getCnName())
                .setText(R.id.tvTotal,item.getTotalNum()+"人次参与");
    }
}
