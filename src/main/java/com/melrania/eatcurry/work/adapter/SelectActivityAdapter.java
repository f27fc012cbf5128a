/*
 * Lists activities by Chinese name in a popup, colouring every row dark when the adapter was built
 * as selected and grey otherwise.
 */
package com.melrania.eatcurry.work.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ActivityBean;

import java.util.List;

public class SelectActivityAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {

    /**
     * Fixed at construction and shared by all rows. It is not a per-item selection.
     */
    private boolean selected;

    public SelectActivityAdapter(@Nullable List<ActivityBean> data, boolean selected) {
        super(R.layout.item_select_activity_popup, data);
        this.selected = selected;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ActivityBean item) {
        TextView itemView = (TextView) helper.itemView;
        itemView.setText(item.getCnName());
        // Every row gets the same colour. Showing a different state means building a new adapter.
        itemView.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.black_101010 : R.color.gray_A6A6A6));
    }
}
