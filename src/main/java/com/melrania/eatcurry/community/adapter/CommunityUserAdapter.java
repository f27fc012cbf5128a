/*
 * Lists recommended users with avatar, nickname, badge and a follow control whose state depends on
 * whether the row is the viewer's own and on isFavorite. Avatar and nickname open
 * UserCenterActivity. tvAttention runs toggleAttention, and ivAttentioned runs cancelAttention
 * behind a confirmation popup. Both require login, call CommentUtil.toggleUserRelation and post a
 * UserAttentionEvent; neither changes the item's isFavorite itself.
 */
package com.melrania.eatcurry.community.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.RecommendUserBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.view.popup.CancelAttentionPopup;

import app.util.ClickFilterUtils;
import app.util.CommentUtil;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.UserSession;

import java.util.List;

/**
 * 推荐用户适配器
 */
public class CommunityUserAdapter extends BaseQuickAdapter<RecommendUserBean, BaseViewHolder> {
    public CommunityUserAdapter(@Nullable List<RecommendUserBean> data) {
        super(R.layout.item_community_recommend_user, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecommendUserBean item) {
        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), (ImageView) helper.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_60");
        helper.setText(R.id.tvNickName, item.getNickName());
        // 用户认证标识
        switch (item.getIdentifyType()) {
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
        // 设置头像/用户名跳转,关注点击:不同状态显示隐藏
        TextView tvAttention = helper.getView(R.id.tvAttention);
        ImageView ivAttentioned = helper.getView(R.id.ivAttentioned);
        // On the viewer's own row both controls are hidden. For other users, isFavorite != 1 shows
        // ivAttentioned and hides tvAttention, and isFavorite == 1 shows tvAttention and hides
        // ivAttentioned.
        if (UserSession.getUserId() != item.getUserId()) {
            if (item.getIsFavorite() != 1) {
                ivAttentioned.setVisibility(View.VISIBLE);
                tvAttention.setVisibility(View.GONE);
            } else {
                ivAttentioned.setVisibility(View.GONE);
                tvAttention.setVisibility(View.VISIBLE);
            }
        } else {
            // 自己
            ivAttentioned.setVisibility(View.GONE);
            tvAttention.setVisibility(View.GONE);
        }

        // 进入用户中心
        View.OnClickListener openUserCenter = v -> openUserCenter(item, v);
        helper.getView(R.id.ivAvator).setOnClickListener(openUserCenter);
        helper.getView(R.id.tvNickName).setOnClickListener(openUserCenter);
        // 关注(取关)点击
        tvAttention.setOnClickListener(v -> toggleAttention(item, v));
        ivAttentioned.setOnClickListener(v -> cancelAttention(item, v));
    }

    /**
     * 取消关注
     *
     * @param item 用户
     * @param v    view
     */
    private void cancelAttention(RecommendUserBean item, View v) {
        // 防止快速点击
        if (ClickFilterUtils.isFastClickWithin(v, 1000)) {
            // Uses isFastClickWithin with 1000 rather than the plain isFastClick used for
            // navigation.
            return;
        }
        // 判断登录
        if (UserSession.redirectToLoginIfNeeded(mContext)) {
            // A true result means the user was redirected to login, so no popup is shown.
            return;
        }
        // 取关需要弹窗确认
        new CancelAttentionPopup(mContext, v1 -> {
            // 请求关注接口
            CommentUtil.toggleUserRelation(false, item.getUserId());
            // Runs only from the popup's confirm callback: it requests unfollow (false) and then
            // posts the matching event with the same user ID and false.
            EventBusUtils.post(new UserAttentionEvent(item.getUserId(), false));
        }).showPopupWindow();
    }

    /**
     * 关注
     */
    private void toggleAttention(RecommendUserBean item, View v) {
        // 防止快速点击
        if (ClickFilterUtils.isFastClickWithin(v, 1000)) {
            // Same repeat-click window of 1000 as cancelAttention.
            return;
        }
        // 判断登录
        if (UserSession.redirectToLoginIfNeeded(mContext)) {
            // Not logged in means a redirect to login, and no request is sent.
            return;
        }
        // 请求关注接口
        CommentUtil.toggleUserRelation(item.getIsFavorite() == 1, item.getUserId());
        // The request and the event both carry isFavorite == 1. For example, isFavorite 1 sends
        // true, and any other value sends false.
        EventBusUtils.post(new UserAttentionEvent(item.getUserId(), item.getIsFavorite() == 1));
    }

    /**
     * 进入用户中心
     *
     * @param item 用户
     * @param v    view
     */
    private void openUserCenter(RecommendUserBean item, View v) {
        // 防止快速点击
        if (ClickFilterUtils.isFastClick(v)) {
            // Navigation uses the plain fast-click filter, not the 1000 window used by the follow
            // actions.
            return;
        }
        // 跳转用户中心
        Intent intent = new Intent(mContext, UserCenterActivity.class);
        // INTENT_USER_ID is the key UserCenterActivity is started with throughout these adapters.
        intent.putExtra("INTENT_USER_ID", item.getUserId());
        mContext.startActivity(intent);
    }
}
