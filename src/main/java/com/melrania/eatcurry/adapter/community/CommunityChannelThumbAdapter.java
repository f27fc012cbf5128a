/*
 * Binds channel works into square rounded thumbnails for the three-column grid built by
 * CommunityChannelAdapter, sizing each cell from the screen width at bind time.
 */
package com.melrania.eatcurry.adapter.community;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.home.community.CommunityBean;
import app.config2.App;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.bumptech.glide.Glide;
import app.util.DensityUtils2;

/**
 * 频道缩略图适配器
 */
public class CommunityChannelThumbAdapter extends BaseQuickAdapter<CommunityBean.ChannelListBean.WorksListBean, BaseViewHolder> {

    public CommunityChannelThumbAdapter(@Nullable List<CommunityBean.ChannelListBean.WorksListBean> data) {
        super(R.layout.item_community_channel_thumb_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommunityBean.ChannelListBean.WorksListBean item) {
        RoundedImageView itemView = helper.getView(R.id.ivItem);
        Glide.with(mContext).load(item.getPicture()).into(itemView);

        // Subtracts 60dp from App.screenWidth and splits the rest three ways. For example, 1080px
        // with 60dp equal to 180px at density 3 gives (1080 - 180) / 3 = 300px per thumbnail.
        int itemWidth = (App.screenWidth
                - DensityUtils2.dp2px(mContext, 60.0F)) / 3;
        itemView.getLayoutParams().width = itemWidth;
        // The height is set to the same value as the width, so every thumbnail is square.
        itemView.getLayoutParams().height = itemWidth;

    }
}
