/*
 * Binds recommended-user cards with an avatar via ImageLoader, the nickname as the title, and a
 * follow image whose selected state mirrors isFollowed.
 */
package com.melrania.eatcurry.adapter.recommend;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.recommend.RecommendUserBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.util.ImageLoader;

/**
 * 推荐>用户推荐
 */
public class RecommendUserAdapter extends BaseQuickAdapter<RecommendUserBean, BaseViewHolder> {
    public RecommendUserAdapter(int layoutResId, @Nullable List<RecommendUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecommendUserBean item) {
        //设置头像
        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), helper.getView(R.id.img_head));
        //判断是否关注 - 切换关注与未关注图片
        ImageView imfb = helper.getView(R.id.img_followed);
        // isFollowed is read only at bind time, so after a follow toggle the item's flag must
        // change and the row be refreshed for the image to switch.
        imfb.setSelected(item.isFollowed());
        //设置标题
        helper.setText(R.id.tv_title, item.getNickName());
        // Only the follow image is registered for child clicks, so the screen learns of follow
        // taps by this view id.
        helper.addOnClickListener(R.id.img_followed);
    }
}
