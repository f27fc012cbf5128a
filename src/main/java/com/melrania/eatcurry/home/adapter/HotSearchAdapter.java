/*
 * Shows hot search entries as a list, one content string per row.
 */
package com.melrania.eatcurry.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.HotSearchBean;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter<HotSearchBean, BaseViewHolder> {

    public HotSearchAdapter(@Nullable List<HotSearchBean> data) {
        super(R.layout.item_hot_search_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HotSearchBean hotSearchBean) {
        // The content is set as it is, with no null check or trimming, unlike the titles in the
        // channel adapters.
        holder.setText(R.id.tvTitle, hotSearchBean.getContent());
    }
}
