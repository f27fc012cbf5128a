/*
 * Shows a list of works as cells, each with an image and a trimmed title, using the layout id the
 * caller passes in. On every bind the image height is recomputed from the width, gap and margin
 * fixed at construction.
 */
package com.melrania.eatcurry.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.WorksListBean;

import app.util.DimensionUtils;
import app.util.ImageLoader;
import app.util.StringUtils;

public class HomeChannelAdapter extends BaseQuickAdapter<WorksListBean, BaseViewHolder> {

    private int itemWidth;
    private int gap;
    private int margin;

    public HomeChannelAdapter(int layoutId, int itemWidth, int gap, int margin) {
        super(layoutId);
        this.itemWidth = itemWidth;
        this.gap = gap;
        this.margin = margin;
    }

    private void adjustImageHeight(BaseViewHolder helper) {
        // A width of 0 leaves the layout's own image height untouched.
        if (itemWidth == 0) return;
        int height = DimensionUtils.calcHeight(itemWidth, gap, margin, 2);
        // The height is set on every bind, so a recycled holder gets the same height as a new one.
        helper.getView(R.id.ivItem).getLayoutParams().height = height;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WorksListBean item) {
        ImageLoader.create(mContext).loadImageWithPlaceholderAndFade(item.getPicture(),
                (ImageView) helper.getView(R.id.ivItem), R.color.white, "?x-oss-process=image/resize,p_80", false);
        // A null name becomes an empty title instead of failing on trim.
        helper.setText(R.id.tvTitle, StringUtils.nullToEmpty(item.getCnName()).trim());
        adjustImageHeight(helper);

    }
}
