/*
 * Binds each feed entry of the shop dynamic list: the poster's avatar, nickname, relative time and
 * identity badge, an optional follow control, and a two-column grid of the entry's goods drawn by
 * ShopDynamicListGoodsAdapter. Taps open the user center (avatar, nickname), the user's showcase
 * (row body and the clickView view) or a good's detail page (grid cell). Each of these passes IDs
 * as Intent extras after a fast-click check. Follow and unfollow go through CommentUtil and post a
 * UserAttentionEvent without changing the item. The follow views change only on a rebind, where
 * convertPayloads redraws just those views for partial updates.
 */
package com.melrania.eatcurry.shop.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.shop.ShopDynamicBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.shop.activity.GoodDetailActivity;
import com.melrania.eatcurry.shop.activity.UserShowCaseActivity;
import com.melrania.eatcurry.view.popup.CancelAttentionPopup;

import app.ui.decoration.SpaceItemDecoration;
import app.util.ClickFilterUtils;
import app.util.CommentUtil;
import app.util.DateUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.UserSession;

import java.util.List;

/**
 * 商品中心动态列表
 */
public class ShopDynamicListAdapter extends BaseQuickAdapter<ShopDynamicBean, BaseViewHolder> {

    /**
     * Fixed at construction. When false, the flAttention container is hidden and no follow
     * listeners are set.
     */
    private boolean showAttention;

    public ShopDynamicListAdapter(boolean showAttention) {
        super(R.layout.item_shop_dynamic_list_layout);
        this.showAttention = showAttention;
    }

    /**
     * Opens the poster's user center. A tap that ClickFilterUtils flags as too quick on this view
     * starts nothing.
     */
    private void openUserCenter(ShopDynamicBean item, View clickView) {
        if (ClickFilterUtils.isFastClick(clickView)) return;
        Intent intent = new Intent(mContext, UserCenterActivity.class);
        intent.putExtra("INTENT_USER_ID",
                item.getUserId());
        mContext.startActivity(intent);
    }

    /**
     * Opens the poster's showcase, passing the nickname and user ID. It is reached from a tap on
     * the row body.
     */
    private void openUserShowCase(ShopDynamicBean item, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        mContext.startActivity(new Intent(mContext, UserShowCaseActivity.class)
                .putExtra("INTENT_NAME",
                        item.getNickName())
                .putExtra("INTENT_USER_ID", item.getUserId()));
    }

    /**
     * position comes from the nested goods adapter and indexes the same list that was handed to
     * it, so it picks that cell's sourceId and spuId.
     */
    private void openGoodDetail(ShopDynamicBean item, BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) return;
        mContext.startActivity(new Intent(mContext, GoodDetailActivity.class)
                .putExtra("INTENT_SOURCEID", item.getMallSpuThirdLogViews()
                        .get(position).getSourceId())
                .putExtra("INTENT_SPUID", item.getMallSpuThirdLogViews()
                        .get(position).getSpuId()));
    }

    /**
     * Same target and extras as openUserShowCase, but wired to the clickView view.
     */
    private void openUserShowCaseFromCard(ShopDynamicBean item, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        mContext.startActivity(new Intent(mContext, UserShowCaseActivity.class)
                .putExtra("INTENT_NAME",
                        item.getNickName())
                .putExtra("INTENT_USER_ID", item.getUserId()));
    }

    /**
     * Taps within a 1000 ms window are dropped. If redirectToLoginIfNeeded returns true, nothing
     * else happens. The current isFavorite == 1 flag goes to both toggleUserRelation and the
     * posted event, and item itself is left unchanged.
     */
    private void onAttentionClick(ShopDynamicBean item, View view) {
        if (ClickFilterUtils.isFastClickWithin(view, 1000)) {
            return;
        }
        if (UserSession.redirectToLoginIfNeeded(mContext)) {
            return;
        }
        CommentUtil.toggleUserRelation(item.getIsFavorite() == 1, item.getUserId());
        EventBusUtils.post(new UserAttentionEvent(item.getUserId(),
                item.getIsFavorite() == 1));
    }

    /**
     * Same guards as onAttentionClick, but nothing changes until the CancelAttentionPopup callback
     * runs. Only that callback calls toggleUserRelation with false and posts the matching event.
     */
    private void onCancelAttentionClick(ShopDynamicBean item, View view) {
        if (ClickFilterUtils.isFastClickWithin(view, 1000)) {
            return;
        }
        if (UserSession.redirectToLoginIfNeeded(mContext)) {
            return;
        }
        new CancelAttentionPopup(mContext,
                v -> {
                    CommentUtil.toggleUserRelation(false, item.getUserId());
                    EventBusUtils.post(new UserAttentionEvent(item.getUserId(),
                            false));
                }).showPopupWindow();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopDynamicBean item) {
        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), helper.getView(R.id.ivAvator),
                "?x-oss-process=image/resize,p_60");
        helper.setText(R.id.tvNickName, item.getNickName())
                .setText(R.id.tvTime, DateUtils.friendlyTime(item.getCts()));

        // identifyType 1 shows the star badge, and 2 or 3 show the business badge; any other value
        // hides ivUserType. In this adapter library, setGone(id, true) makes the view VISIBLE and
        // false makes it GONE.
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
        }

        // One listener is shared by the avatar and the nickname. As clickable children they take
        // the tap, so those taps open the user center instead of reaching the row's showcase
        // listener.
        View.OnClickListener clickTOUserCenter = v -> {
            openUserCenter(item, v);
        };
        helper.getView(R.id.ivAvator).setOnClickListener(clickTOUserCenter);
        helper.getView(R.id.tvNickName).setOnClickListener(clickTOUserCenter);

        helper.itemView.setOnClickListener(view -> {
            // 打开用户橱窗
            openUserShowCase(item, view);
        });

        //商品列表
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        //列表添加GridLayoutManager
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        //列表添加间距
        if (recyclerView.getItemDecorationCount() == 0) {
            // Only added when none exists. A recycled row keeps its RecyclerView and convert runs
            // on every bind, so adding it again would stack one more spacing on each rebind.
            recyclerView.addItemDecoration(new SpaceItemDecoration(
                    5F,
                    10F, false));
        }
        //商品列表Adapter
        ShopDynamicListGoodsAdapter adapter = new ShopDynamicListGoodsAdapter(item.getMallSpuThirdLogViews());
        // A new goods adapter is built and attached on every bind, so a recycled row never keeps
        // the previous entry's goods.
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemClickListener((imAdapter, clickView, position) -> {
            openGoodDetail(item, imAdapter, clickView, position);
        });

        // With 2 grid columns, an odd count leaves the last row with one empty cell, and clickView
        // is shown only then. For example, 3 goods show it and 4 hide it; an empty list counts as
        // even.
        if (item.getMallSpuThirdLogViews().size() % 2 == 1) {
            helper.setGone(R.id.clickView, true);
        } else {
            helper.setGone(R.id.clickView, false);
        }
        helper.getView(R.id.clickView).setOnClickListener((viewSelf) -> {
            openUserShowCaseFromCard(item, viewSelf);
        });

        // When showAttention is false, the whole flAttention container is hidden, not only the two
        // controls inside it.
        if (showAttention) {
            helper.setGone(R.id.flAttention, true);
            TextView tvAttention = helper.getView(R.id.tvAttention);
            ImageView ivAttentioned = helper.getView(R.id.ivAttentioned);

            // The user's own entries (session user ID equal to poster ID) show neither control.
            // Otherwise isFavorite == 1 shows tvAttention and hides ivAttentioned, and any other
            // value does the reverse.
            if (UserSession.getUserId() != item.getUserId()) {
                if (item.getIsFavorite() == 1) {
                    ivAttentioned.setVisibility(View.GONE);
                    tvAttention.setVisibility(View.VISIBLE);
                } else {
                    ivAttentioned.setVisibility(View.VISIBLE);
                    tvAttention.setVisibility(View.GONE);
                }
            } else {
                ivAttentioned.setVisibility(View.GONE);
                tvAttention.setVisibility(View.GONE);
            }
            // 关注
            tvAttention.setOnClickListener(v1 -> {
                onAttentionClick(item, v1);
            });
            // 已关注
            ivAttentioned.setOnClickListener((view) -> {
                onCancelAttentionClick(item, view);
            });
        } else {
            helper.setGone(R.id.flAttention, false);
        }
    }

    /**
     * Runs for partial rebinds that carry payloads. Only the follow views are redrawn, with the
     * same rules as convert, so the goods grid and images are not rebuilt.
     */
    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, ShopDynamicBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (showAttention) {
            TextView tvAttention = helper.getView(R.id.tvAttention);
            ImageView ivAttentioned = helper.getView(R.id.ivAttentioned);

            if (UserSession.getUserId() != item.getUserId()) {
                if (item.getIsFavorite() == 1) {
                    ivAttentioned.setVisibility(View.GONE);
                    tvAttention.setVisibility(View.VISIBLE);
                } else {
                    ivAttentioned.setVisibility(View.VISIBLE);
                    tvAttention.setVisibility(View.GONE);
                }
            } else {
                ivAttentioned.setVisibility(View.GONE);
                tvAttention.setVisibility(View.GONE);
            }
        }
    }
}
