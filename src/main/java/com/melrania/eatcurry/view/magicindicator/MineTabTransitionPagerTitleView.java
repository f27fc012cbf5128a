package com.melrania.eatcurry.view.magicindicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tab title of the works/likes tabs on the mine page and the user center. The colour blends from
 * the normal to the selected colour while the pager scrolls, and the selected title is drawn bold.
 */
public class MineTabTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public MineTabTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        invalidate();
    }
}
