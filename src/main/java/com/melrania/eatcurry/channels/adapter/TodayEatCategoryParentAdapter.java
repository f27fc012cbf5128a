/*
 * Renders parent category rows whose root view is cast to TextView. The selected row gets a white
 * background, bold text and 16sp size; the others get the gray_FAFAFA background, regular weight
 * and 14sp.
 */
package com.melrania.eatcurry.channels.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.channels.TodayEatCategoryBean;

public class TodayEatCategoryParentAdapter extends BaseQuickAdapter<TodayEatCategoryBean, BaseViewHolder> {

    public TodayEatCategoryParentAdapter() {
        super(R.layout.item_today_eat_category_parent_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TodayEatCategoryBean item) {

        TextView textView = (TextView) helper.itemView;
        textView.setText(item.getClassName());
        // Every style is set in both branches, so a recycled row never keeps the selected look
        // from an earlier item.
        if (item.isSelected()){
            textView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        }else{
            textView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray_FAFAFA));
            textView.getPaint().setFakeBoldText(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }
    }
}
