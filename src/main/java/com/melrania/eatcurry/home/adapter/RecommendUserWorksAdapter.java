/*
 * Shows a user's works as square thumbnails, at most three of them. The side length is computed
 * once for each adapter from the screen width: on a 1080 px screen where 99 dp converts to 297 px,
 * (1080 − 297) / 3 gives 261 px.
 */
package com.melrania.eatcurry.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.RecommendUserBean;

import app.util.DensityUtils2;
import app.util.ImageLoader;

import java.util.List;

public class RecommendUserWorksAdapter extends BaseQuickAdapter<RecommendUserBean.UserRecommendWorksViewsBean, BaseViewHolder> {

    private int itemSize;

    public RecommendUserWorksAdapter(@Nullable List<RecommendUserBean.UserRecommendWorksViewsBean> data) {
        super(R.layout.item_recommend_user, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecommendUserBean.UserRecommendWorksViewsBean item) {
        ImageLoader.create(mContext).loadImage(item.getPicture(), (ImageView) helper.itemView,
                "?x-oss-process=image/resize,p_60");
        // A value of 0 means not yet computed; the first bind fills it in and later binds reuse
        // it.
        if (itemSize == 0) {
            itemSize = (DensityUtils2.getScreenWidth(mContext) - DensityUtils2.dp2px(mContext, 99.0f)) / 3;
        }
        helper.itemView.getLayoutParams().width = itemSize;
        helper.itemView.getLayoutParams().height = itemSize;
    }

    @Override
    public int getItemCount() {
        // Null data counts as empty, and more than three works still show only three cells.
        if (mData == null) return 0;
        if (mData.size() > 3) {
            return 3;
        } else {
            return mData.size();
        }
    }
}
