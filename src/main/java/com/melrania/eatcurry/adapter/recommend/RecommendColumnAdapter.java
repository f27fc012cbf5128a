/*
 * Binds each subject entry of a horizontal list to a rounded image. The cover URL is loaded into
 * the view with Glide, and only the item at layout position 0 gets a left margin, so the row
 * starts inset.
 */
package com.melrania.eatcurry.adapter.recommend;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.home.HomeRecommendBean;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.bumptech.glide.Glide;
import app.util.DensityUtils2;

public class RecommendColumnAdapter extends BaseQuickAdapter<HomeRecommendBean.SubjectListBean, BaseViewHolder> {
    public RecommendColumnAdapter(int layoutResId, @Nullable List<HomeRecommendBean.SubjectListBean> data) {
        super(layoutResId,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeRecommendBean.SubjectListBean item) {
        ImageView imageView = (RoundedImageView) helper.getView(R.id.riv_img);
        // Views are recycled, so the else branch must reset the margin to 0. Without it, a view
        // that once showed position 0 would keep its 20 dp inset when reused for a later item.
        if (helper.getLayoutPosition() == 0){
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // extra left margin for the first item only
            layoutParams.leftMargin = DensityUtils2.dp2px(mContext, 20.0F);
        } else {
            ((FrameLayout.LayoutParams) imageView.getLayoutParams()).leftMargin = 0;
        }
        Glide.with(mContext).load(item.getCover()).into(imageView);
    }
}
