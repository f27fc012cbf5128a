/*
 * Renders the latest-listings feed, capped at three rows. Each row shows the poster's avatar,
 * name, relative time and badge, a horizontal strip of up to two goods, and follow controls.
 * convert builds the whole row, including a fresh nested goods adapter, while convertPayloads
 * refreshes only the follow views on partial updates. Handlers for the goods, avatar, name, row
 * and show-case link drop rapid repeat taps before starting an activity. The follow handlers also
 * require login and report changes through CommentUtil and an event-bus UserAttentionEvent.
 */
package com.melrania.eatcurry.shop.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.shop.ShopDynamicBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.shop.activity.GoodDetailActivity;
import com.melrania.eatcurry.shop.activity.UserShowCaseActivity;
import com.melrania.eatcurry.view.popup.CancelAttentionPopup;

import app.ui.decoration.LinearSpacingDecoration;
import app.util.ClickFilterUtils;
import app.util.CommentUtil;
import app.util.DateUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.UserSession;

import java.util.List;

/**
 * @Description: 最新上新列表
 */
public class ShopDynamicAdapter extends BaseQuickAdapter<ShopDynamicBean, BaseViewHolder> {

    public ShopDynamicAdapter() {
        super(R.layout.item_shop_latest);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopDynamicBean item) {
        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), (ImageView) helper.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_60");
        helper.setText(R.id.tvNickName, item.getNickName())
                .setText(R.id.tvTime, DateUtils.friendlyTime(item.getCts()));
        // identifyType 1 shows the star badge, 2 and 3 show the business badge, and 0 or any other
        // value hides the badge. The image is set only when the badge is shown.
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
            case 0:
            default:
                helper.setGone(R.id.ivUserType, false);
                break;
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The holder's RecyclerView is reused when the row is recycled, so the spacing decoration
        // is added only once; adding it on every bind would stack the spacing. The layout manager,
        // by contrast, is replaced on every bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearSpacingDecoration(0, 16, 0));
        }
        // A new goods adapter is bound on every bind. Its click callback indexes this row's goods
        // list by position, which stays within the two cards that adapter shows.
        ShopDynamicGoodsAdapter gAdpater = new ShopDynamicGoodsAdapter(item.getMallSpuThirdLogViews());
        gAdpater.bindToRecyclerView(recyclerView);
        gAdpater.setOnItemClickListener((adapter, view, position) -> openGoodDetail(item, adapter, view, position));

        // The show-case link is visible only when the row has fewer than two goods; with two or
        // more, it is hidden.
        if (item.getMallSpuThirdLogViews().size() < 2) {
            helper.setGone(R.id.clickView, true);
        } else {
            helper.setGone(R.id.clickView, false);
        }

        helper.getView(R.id.clickView).setOnClickListener(v -> openUserShowCase(item, v));
        View.OnClickListener listener = v -> openUserCenter(item, v);
        helper.getView(R.id.ivAvator).setOnClickListener(listener);
        helper.getView(R.id.tvNickName).setOnClickListener(listener);
        helper.itemView.setOnClickListener(v -> openShowCase(item, v));
        TextView tvAttention = ((TextView) helper.getView(R.id.tvAttention));
        ImageView ivAttentioned = (ImageView) helper.getView(R.id.ivAttentioned);
        // The row's own user sees neither follow view. For other users, isFavorite != 1 shows
        // ivAttentioned, whose tap asks to cancel, and isFavorite == 1 shows tvAttention, whose
        // tap toggles the relation. convertPayloads repeats this exact logic, so the two must
        // change together.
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
        tvAttention.setOnClickListener(v -> onAttentionClick(item, v));
        ivAttentioned.setOnClickListener(v -> onCancelAttentionClick(item, v));
    }

    private void openGoodDetail(ShopDynamicBean item, BaseQuickAdapter adapter, View v, int position) {
        if (ClickFilterUtils.isFastClick(v))
            return;
        mContext.startActivity(new Intent(mContext, GoodDetailActivity.class)
                .putExtra("INTENT_SOURCEID", item.getMallSpuThirdLogViews().get(position).getSourceId())
                .putExtra("INTENT_SPUID", item.getMallSpuThirdLogViews().get(position).getSpuId()));
    }

    private void openUserShowCase(ShopDynamicBean item, View v) {
        if (ClickFilterUtils.isFastClick(v))
            return;
        mContext.startActivity(new Intent(mContext, UserShowCaseActivity.class)
                .putExtra("INTENT_NAME", item.getNickName())
                .putExtra("INTENT_USER_ID", item.getUserId()));
    }

    private void openUserCenter(ShopDynamicBean item, View v) {
        if (ClickFilterUtils.isFastClick(v))
            return;
        Intent intent = new Intent(mContext, UserCenterActivity.class);
        intent.putExtra("INTENT_USER_ID", item.getUserId());
        mContext.startActivity(intent);
    }

    private void openShowCase(ShopDynamicBean item, View v) {
        if (ClickFilterUtils.isFastClick(v))
            return;
        mContext.startActivity(new Intent(mContext, UserShowCaseActivity.class)
                .putExtra("INTENT_NAME", item.getNickName())
                .putExtra("INTENT_USER_ID", item.getUserId()));
    }

    /**
     * Uses a 1000 ms repeat window and sends logged-out users to login. The current isFavorite ==
     * 1 value goes both to the relation toggle and to the posted event. The item itself is not
     * changed here, so the views update only when the row is rebound.
     */
    private void onAttentionClick(ShopDynamicBean item, View v) {
        if (ClickFilterUtils.isFastClickWithin(v, 1000)) return;
        if (UserSession.redirectToLoginIfNeeded(mContext)) return;

        CommentUtil.toggleUserRelation(item.getIsFavorite() == 1, item.getUserId());
        EventBusUtils.post(new UserAttentionEvent(item.getUserId(), item.getIsFavorite() == 1));
    }

    /**
     * Asks for confirmation in a popup. Only its confirm callback toggles the relation with false
     * and posts a UserAttentionEvent with false for this user.
     */
    private void onCancelAttentionClick(ShopDynamicBean item, View v) {
        if (ClickFilterUtils.isFastClickWithin(v, 1000)) return;
        if (UserSession.redirectToLoginIfNeeded(mContext)) return;
        new CancelAttentionPopup(mContext, v2 -> {
            CommentUtil.toggleUserRelation(false, item.getUserId());
            EventBusUtils.post(new UserAttentionEvent(item.getUserId(), false));
        }).showPopupWindow();
    }


    /**
     * Partial-update path: runs the base handling, then re-applies only the follow visibility from
     * the item's current isFavorite. Images, text and the nested goods list are left untouched.
     */
    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, ShopDynamicBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        TextView tvAttention = ((TextView) helper.getView(R.id.tvAttention));
        ImageView ivAttentioned = (ImageView) helper.getView(R.id.ivAttentioned);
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

    @Override
    public int getItemCount() {
        if (mData == null) return 0;
        return Math.min(mData.size(), 3);
    }
}
