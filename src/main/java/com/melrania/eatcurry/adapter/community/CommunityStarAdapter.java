/*
 * Shows the channel's talent list as a row of avatar cells with names. Each cell and its avatar
 * get a width of a quarter of the screen width left after a fixed margin, and the avatar is loaded
 * through ImageLoader.
 */
package com.melrania.eatcurry.adapter.community;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.home.community.ChannelInfoBean;
import com.melrania.eatcurry.global.AppApplication;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.util.ImageLoader;
import app.util.DensityUtils2;

/**
 * 频道 红人
 */
public class CommunityStarAdapter extends BaseQuickAdapter<ChannelInfoBean.TalentListBean, BaseViewHolder> {

    public CommunityStarAdapter(@Nullable List<ChannelInfoBean.TalentListBean> data) {
        super(R.layout.item_topic_channel_star_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChannelInfoBean.TalentListBean item) {
        // The cast requires the item layout's root view to be a LinearLayout.
        LinearLayout parent = (LinearLayout) helper.itemView;
        RoundedImageView itemView = helper.getView(R.id.ivItem);


        // Uses AppApplication.screenWidth minus 120dp, divided by 4. For example, 1080px with
        // 120dp equal to 360px at density 3 gives (1080 - 360) / 4 = 180px.
        int itemWidth = (AppApplication.screenWidth - DensityUtils2.dp2px(mContext,120.0F)) / 4;
        // Both the parent cell and the avatar take that width, and the avatar's height matches it
        // to keep it square.
        parent.getLayoutParams().width = itemWidth;
        itemView.getLayoutParams().width = itemWidth;
        itemView.getLayoutParams().height = itemWidth;

        // The small head image is passed first and the full head image second, for the same avatar
        // view.
        ImageLoader.create(mContext).load(item.getSmallHeadImage(),item.getHeadImage(), itemView);

        helper.setText(R.id.tvName, item.getName());
    }
}
