/*
 * Writes each sub-category's class name as the row text, which requires the root view of the row
 * layout to be a TextView because of the cast.
 */
package com.melrania.eatcurry.channels.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.channels.TodayEatCategoryBean;

public class TodayEatCategoryChildAdapter extends BaseQuickAdapter<TodayEatCategoryBean, BaseViewHolder> {

    public TodayEatCategoryChildAdapter() {
        super(R.layout.item_today_eat_category_child_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TodayEatCategoryBean item) {

        TextView textView = (TextView) helper.itemView;
        textView.setText(item.getClassName());
    }
}
