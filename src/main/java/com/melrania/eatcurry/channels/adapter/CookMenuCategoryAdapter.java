/*
 * Binds a category bean to a selectable chip whose shadow, background shape and bold weight all
 * follow isSelected, with the class name as the label.
 */
package com.melrania.eatcurry.channels.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.channels.TodayEatCategoryBean;
import com.lihang.ShadowLayout;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;

public class CookMenuCategoryAdapter extends BaseQuickAdapter<TodayEatCategoryBean, BaseViewHolder> {

    public CookMenuCategoryAdapter() {
        super(R.layout.item_cook_menu_category_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TodayEatCategoryBean item) {

        ShadowLayout slMealType = helper.getView(R.id.slMealType);
        MediumTextView tvMealType = helper.getView(R.id.tvMealType);

        // Both branches set all three properties, because a recycled holder keeps whatever styling
        // the previous item gave it; leaving one out in either branch would carry that styling
        // over.
        if (item.isSelected()) {
            slMealType.setShadowHidden(false);
            tvMealType.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_fdc300_corner_8));
            tvMealType.getPaint().setFakeBoldText(true);
        } else {
            slMealType.setShadowHidden(true);
            tvMealType.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_border_979797_corner_8));
            tvMealType.getPaint().setFakeBoldText(false);
        }
        tvMealType.setText(item.getClassName());

    }
}
