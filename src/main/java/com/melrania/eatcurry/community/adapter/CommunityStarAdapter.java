/*
 * Shows banner pictures as recommended-talent tiles, loading each into ivItem with a white
 * placeholder until the picture arrives. It is marked deprecated and has no click handling of its
 * own.
 */
package com.melrania.eatcurry.community.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BannerBean;

import app.util.ImageLoader;

import java.util.List;

/**
 * 推荐达人适配器
 */
@Deprecated
public class CommunityStarAdapter extends BaseQuickAdapter<BannerBean.AppBannerViewsBean, BaseViewHolder> {
    public CommunityStarAdapter(@Nullable List<BannerBean.AppBannerViewsBean> data) {
        super(R.layout.item_community_recommend_star, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BannerBean.AppBannerViewsBean item) {
        // The white color resource is shown while the picture loads.
        ImageLoader.create(mContext).loadImageWithPlaceholder(item.getPicture(), (ImageView) helper.getView(R.id.ivItem), R.color.white, "");
    }
}
