/*
 * Lists recommended users with avatar, nickname, recommendation tag and identity badge. Tapping
 * anywhere on a row opens UserCenterActivity for that user. convert binds each row and wires the
 * click to openUserCenter, which drops rapid repeat taps first.
 */
package com.melrania.eatcurry.community.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.RecommendUserBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;

import app.util.ClickFilterUtils;
import app.util.ImageLoader;
import app.util.StringUtils;

import java.util.List;

/**
 * 推荐用户列表适配器
 */
public class CommunityFoodieAdapter extends BaseQuickAdapter<RecommendUserBean, BaseViewHolder> {
    private boolean enableFollow;

    public CommunityFoodieAdapter(@Nullable List<RecommendUserBean> data, boolean enableFollow) {
        super(R.layout.item_community_foodie_layout, data);
        this.enableFollow = enableFollow;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecommendUserBean item) {
        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), (ImageView) helper.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_80");
        // A missing nickname or tag is turned into empty text, so a recycled row never keeps the
        // previous user's text.
        helper.setText(R.id.tvNickName, StringUtils.nullToEmpty(item.getNickName()))
                .setText(R.id.tvDesc, StringUtils.nullToEmpty(item.getRecommendTag()));

        // 用户认证标识
        switch (item.getIdentifyType()) {
            // Badge mapping: 1 gives the star badge, 2 and 3 give the business badge, and anything
            // else hides it.
            case 1:
                helper.setGone(R.id.ivUserType, true);
                helper.setImageResource(R.id.ivUserType, R.mipmap.icon_star_vip);
                break;
            case 2:
            case 3:
                helper.setGone(R.id.ivUserType, true);
                helper.setImageResource(R.id.ivUserType, R.mipmap.icon_business_vip);
                break;
            default:
                helper.setGone(R.id.ivUserType, false);
                break;
        }

        // 进入用户中心
        View.OnClickListener openUserCenter = v -> openUserCenter(item, v);
        // The whole row is the click target, not only the avatar or name.
        helper.itemView.setOnClickListener(openUserCenter);
    }

    private void openUserCenter(RecommendUserBean item, View v) {
        // 防止快速点击
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        Intent intent = new Intent(mContext, UserCenterActivity.class);
        // The user ID is passed under INTENT_USER_ID, the same key every adapter here uses for
        // UserCenterActivity.
        intent.putExtra("INTENT_USER_ID", item.getUserId());
        mContext.startActivity(intent);
    }
}
