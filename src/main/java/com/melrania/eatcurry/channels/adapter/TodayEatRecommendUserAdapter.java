/*
 * Lists recommended users with avatar, nickname and recommendation tag, plus a follow button or a
 * followed icon that a tap toggles. convert binds the full row and wires the listeners;
 * convertPayloads handles partial updates and redoes only the follow-state visibility. Following
 * calls CommentUtil.toggleUserRelation at once, while unfollowing goes through
 * CancelAttentionPopup first. Both paths then post a UserAttentionEvent carrying the user id and
 * the new state. Taps on the close button and the avatar are handed to the host through the
 * adapter's child click callback.
 */
package com.melrania.eatcurry.channels.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.RecommendUserBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.view.popup.CancelAttentionPopup;

import app.util.ClickFilterUtils;
import app.util.CommentUtil;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.StringUtils;
import app.util.UserSession;

import java.util.List;

public class TodayEatRecommendUserAdapter extends BaseQuickAdapter<RecommendUserBean, BaseViewHolder> {

    public TodayEatRecommendUserAdapter() {
        super(R.layout.item_today_eat_recommend_user_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecommendUserBean item) {
        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), (ImageView) helper.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_80");
        helper.setText(R.id.tvNickName, item.getNickName()).setText(R.id.tvNum, StringUtils.nullToEmpty(item.getRecommendTag()));

        TextView tvAttention = helper.getView(R.id.tvAttention);
        ImageView ivAttentioned = helper.getView(R.id.ivAttentioned);
        // On the current user's own row both controls are hidden. Otherwise exactly one is shown:
        // when getIsFavorite is anything but 1, ivAttentioned is visible, and when it is 1,
        // tvAttention is.
        if (UserSession.getUserId() != item.getUserId()) {
            if (item.getIsFavorite() != 1) {
                ivAttentioned.setVisibility(View.VISIBLE);
                tvAttention.setVisibility(View.GONE);
            } else {
                ivAttentioned.setVisibility(View.GONE);
                tvAttention.setVisibility(View.VISIBLE);
            }
        } else {
            ivAttentioned.setVisibility(View.GONE);
            tvAttention.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind, so a recycled row acts on its current item and
        // not on the one it first showed.
        tvAttention.setOnClickListener(v -> onAttentionClick(item, v));
        ivAttentioned.setOnClickListener(v -> onCancelAttentionClick(item, v));

        // These ids are reported through the adapter's item child click callback and are not
        // handled here.
        helper.addOnClickListener(R.id.ivClose);
        helper.addOnClickListener(R.id.ivAvator);
    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, RecommendUserBean item, @NonNull List<Object> payloads) {
        // The visibility logic repeats convert's, so a payload update leaves the row looking
        // exactly as a full bind would.
        super.convertPayloads(helper, item, payloads);


        TextView tvAttention = helper.getView(R.id.tvAttention);
        ImageView ivAttentioned = helper.getView(R.id.ivAttentioned);
        if (UserSession.getUserId() != item.getUserId()) {
            if (item.getIsFavorite() != 1) {
                ivAttentioned.setVisibility(View.VISIBLE);
                tvAttention.setVisibility(View.GONE);
            } else {
                ivAttentioned.setVisibility(View.GONE);
                tvAttention.setVisibility(View.VISIBLE);
            }
        } else {
            ivAttentioned.setVisibility(View.GONE);
            tvAttention.setVisibility(View.GONE);
        }
    }

    /**
     * The 1000 ms tap filter runs before the login gate, so a quick repeat tap is dropped before
     * it reaches that gate. When redirectToLoginIfNeeded returns true, no follow request is sent.
     */
    private void onAttentionClick(RecommendUserBean item, View value) {

        if (ClickFilterUtils.isFastClickWithin(value, 1000)) {
            return;
        }

        if (UserSession.redirectToLoginIfNeeded(mContext)) {
            return;
        }

        // The item's isFavorite is not changed here, so the row's controls change only when the
        // row is bound again.
        CommentUtil.toggleUserRelation(true, item.getUserId());

        EventBusUtils.post(new UserAttentionEvent(item.getUserId(), true));

    }

    /**
     * Uses the same tap filter and login gate as following, but the relation call and the false
     * event run only inside the callback handed to CancelAttentionPopup.
     */
    private void onCancelAttentionClick(RecommendUserBean item, View value) {
        if (ClickFilterUtils.isFastClickWithin(value, 1000)) {
            return;
        }

        if (UserSession.redirectToLoginIfNeeded(mContext)) {
            return;
        }

        new CancelAttentionPopup(mContext, v -> {
            CommentUtil.toggleUserRelation(false, item.getUserId());
            EventBusUtils.post(new UserAttentionEvent(item.getUserId(), false));
        }).showPopupWindow();
    }
}
