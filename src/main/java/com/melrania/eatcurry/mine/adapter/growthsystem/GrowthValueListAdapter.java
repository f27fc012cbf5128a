/*
 * Fills each growth value log row with its description, its timestamp as received and the gained
 * experience with a plus sign in front.
 */
package com.melrania.eatcurry.mine.adapter.growthsystem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.GrowthValueBean;

import java.util.List;

public class GrowthValueListAdapter extends BaseQuickAdapter<GrowthValueBean, BaseViewHolder> {
    public GrowthValueListAdapter(@Nullable List<GrowthValueBean> data) {
        super(R.layout.item_growth_value_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GrowthValueBean item) {
        // The time string is shown unconverted, and the plus sign is added to whatever
        // getExperience returns.
        helper.setText(R.id.tvTitle, item.getLogInfo())
                .setText(R.id.tvTime, item.getCts())
                .setText(R.id.tvValue, "+" + item.getExperience());
    }
}
