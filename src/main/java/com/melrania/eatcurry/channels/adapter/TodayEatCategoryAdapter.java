/*
 * Shows categories as image tiles with a caption, loading each picture through ImageLoader with a
 * resize query suffix appended to its url.
 */
package com.melrania.eatcurry.channels.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.channels.TodayEatCategoryBean;

import app.util.ImageLoader;

import java.util.List;

public class TodayEatCategoryAdapter extends BaseQuickAdapter<TodayEatCategoryBean, BaseViewHolder> {

    public TodayEatCategoryAdapter() {
        super(R.layout.item_today_eat_category_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TodayEatCategoryBean item) {

        ImageLoader.create(mContext).loadImage(item.getPicture(), (ImageView) helper.getView(R.id.ivItem),"?x-oss-process=image/resize,p_80");
        helper.setText(R.id.tvItem,item.getClassName());
    }

    // Shows at most 10 categories
    @Override
    public int getItemCount() {
        // With 25 items in mData this reports 10 rows, so items past the tenth are never bound; a
        // null list reports 0.
        return mData == null ? 0 : Math.min(mData.size(), 10);
    }
}
