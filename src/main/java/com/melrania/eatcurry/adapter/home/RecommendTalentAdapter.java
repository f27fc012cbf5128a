/*
 * Binds talent cards showing a name, a background image and an avatar. The first card gets a 20dp
 * left margin, and every other card keeps the margin its layout was inflated with. Taps on the
 * name, image, avatar and follow icon go to the child-click listener.
 */
package com.melrania.eatcurry.adapter.home;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.home.HomeRecommendBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.util.DensityUtils2;
import app.util.ImageLoader;
import com.bumptech.glide.Glide;

public class RecommendTalentAdapter extends BaseQuickAdapter<HomeRecommendBean.TalentListBean, BaseViewHolder> {


    public RecommendTalentAdapter(int layoutResId, @Nullable List<HomeRecommendBean.TalentListBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeRecommendBean.TalentListBean item) {

        ConstraintLayout rlContent = helper.getView(R.id.rl_content);
        // The cast requires the parent of rl_content to be a RelativeLayout in the item layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
        // The original margin is stored on the view the first time it is bound, before any change.
        // Example: with a layout margin of 8px, the view bound at position 0 gets dp2px(20), and
        // when it is recycled to position 3 it gets 8px back from the tag.
        if (rlContent.getTag(R.id.rl_content) == null) {
            rlContent.setTag(R.id.rl_content, layoutParams.leftMargin);
        }
        if (helper.getLayoutPosition() == 0) {
            layoutParams.leftMargin = DensityUtils2.dp2px(mContext, 20.0f);
        } else {
            layoutParams.leftMargin = (Integer) rlContent.getTag(R.id.rl_content);
        }
        rlContent.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_username, item.getName());
        RoundedImageView riv_img = helper.getView(R.id.riv_img);
        Glide.with(mContext).load(item.getBackGroundImage()).into(riv_img);
        ImageLoader.create(mContext).loadImage(item.getSmallHeadImage(), item.getHeadImage(), (RoundedImageView) helper.getView(R.id.iv_head));

        helper.addOnClickListener(R.id.tv_username, R.id.riv_img, R.id.iv_head, R.id.img_followed);

    }
}
