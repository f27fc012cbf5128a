package com.melrania.eatcurry.adapter.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 热门话题：每行显示一个话题名
 */
public class SearchHotTopicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHotTopicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTopicName, item);
    }
}
