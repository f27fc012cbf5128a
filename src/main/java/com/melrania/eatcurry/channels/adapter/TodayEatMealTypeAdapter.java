/*
 * Renders meal-type tabs as shadowed labels. A selected item uses the yellow_f5df4d background and
 * a shadow colour parsed from a fixed hex string; the others use white and tabShadowColor.
 */
package com.melrania.eatcurry.channels.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.channels.TodayEatCategoryBean;
import com.lihang.ShadowLayout;

public class TodayEatMealTypeAdapter extends BaseQuickAdapter<TodayEatCategoryBean, BaseViewHolder> {

    public TodayEatMealTypeAdapter() {
        super(R.layout.item_today_eat_meal_type_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TodayEatCategoryBean item) {

        ShadowLayout slMealType = helper.getView(R.id.slMealType);
        // Background and shadow are both recomputed from isSelected on every bind, so a recycled
        // tab drops an earlier selection.
        slMealType.setLayoutBackground(ContextCompat.getColor(mContext,item.isSelected() ? R.color.yellow_f5df4d: R.color.white));
        slMealType.setShadowColor(item.isSelected() ? Color.parseColor("#F5DF4C") : ContextCompat.getColor(mContext, R.color.tabShadowColor));
        helper.setText(R.id.tvMealType,item.getClassName());
    }
}
