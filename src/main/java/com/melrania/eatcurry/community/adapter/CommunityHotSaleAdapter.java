/*
 * Displays hot-sale talent cards with avatar, name, goods count, fans count, slogan, a talent
 * label with a badge, and a nested three-column grid of goods pictures. Every way into a card
 * opens UserCenterActivity with the talent's user ID: a click on the card, a goods item click, or
 * a tap (not a drag) on the goods grid. Tap detection stores the finger-down point in
 * touchDownX/touchDownY on ACTION_DOWN and compares it on ACTION_UP. One pair of fields is shared
 * by the grids of all rows.
 */
package com.melrania.eatcurry.community.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.HotSaleBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;

import app.ui.decoration.GridSpacingDecoration;
import app.util.ClickFilterUtils;
import app.util.ImageLoader;

import java.util.List;

/**
 * 热销达人列表
 */
public class CommunityHotSaleAdapter extends BaseQuickAdapter<HotSaleBean.HotSaleTalentBean, BaseViewHolder> {
    /**
     * Coordinates of the last ACTION_DOWN on any goods grid, relative to that grid; read back by
     * the next ACTION_UP.
     */
    private float touchDownX = 0f;
    private float touchDownY = 0f;

    public CommunityHotSaleAdapter(@Nullable List<HotSaleBean.HotSaleTalentBean> data) {
        super(R.layout.item_community_hot_sale_layout, data);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NonNull BaseViewHolder helper, HotSaleBean.HotSaleTalentBean item) {
        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), (ImageView) helper.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_80");
        helper.setText(R.id.tvNickName, item.getNickName())
                .setText(R.id.tvGoodsNum, String.valueOf(item.getSpuCount()))
                .setText(R.id.tvFansNum, String.valueOf(item.getFansNum()))
                .setText(R.id.tvDesc, item.getMerchantSlogan());

        // A positive identifyType shows both badge and label. Type 1 shows the talent name,
        // falling back to '吃咖达人' when it is empty, with the star badge. Every other positive value
        // shows the enterprise name with the business badge. Zero or a negative value hides both.
        if (item.getIdentifyType() > 0) {
            helper.setGone(R.id.ivUserType, true);
            helper.setGone(R.id.tvTalent, true);
            if (item.getIdentifyType() == 1) {
                // 吃咖达人
                helper.setText(R.id.tvTalent, TextUtils.isEmpty(item.getTalent()) ? "吃咖达人" : item.getTalent());
                helper.setImageResource(R.id.ivUserType, R.mipmap.icon_star_vip);
            } else {
                // 企业达人
                helper.setText(R.id.tvTalent, item.getEnterpriseName());
                helper.setImageResource(R.id.ivUserType, R.mipmap.icon_business_vip);
            }
        } else {
            helper.setGone(R.id.ivUserType, false);
            helper.setGone(R.id.tvTalent, false);
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // 防止复用设置了多次分割线
        if (recyclerView.getItemDecorationCount() == 0) {
            // The recycled RecyclerView keeps its decorations between binds, so spacing is added
            // only on the first bind; adding it on every bind would stack the gaps.
            recyclerView.addItemDecoration(new GridSpacingDecoration(0, 4, 3));
        }
        // A new layout manager and goods adapter are created on every bind, replacing the previous
        // card's goods. The touch listener set next returns false, so grid scrolling and item
        // clicks still work.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // 商品列表区域的点击（非滑动）也跳转用户中心
        recyclerView.setOnTouchListener((v, event) -> handleTalentTouch(item, v, event));
        CommunityHotSaleGoodsAdapter hotSaleGoodsAdapter = new CommunityHotSaleGoodsAdapter(item.getMallSpuThirdViewList());
        hotSaleGoodsAdapter.bindToRecyclerView(recyclerView);

        // 跳转用户中心
        hotSaleGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Adapter and position are ignored; any goods picture leads to the talent's page, not
            // to the product.
            openUserCenterFromGoods(item, adapter, view, position);
        });

        // 进入用户中心
        View.OnClickListener openUserCenter = v -> openUserCenterFromCard(item, v);
        // Clicks on the card outside the goods grid take this route.
        helper.itemView.setOnClickListener(openUserCenter);
    }

    // 滑动商品区域时体验优化：
    // 1、在action down时记录当前位置
    // 2、在action up时判断位置（防抖），并跳转
    private boolean handleTalentTouch(HotSaleBean.HotSaleTalentBean item, View v, MotionEvent event) {
        // The listener only observes events. On ACTION_DOWN it records the point, and on ACTION_UP
        // it decides whether the gesture was a tap.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
            touchDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // It counts as a tap only if the grid's id is non-zero and the finger moved at most 5
            // px on each axis. For example, down at (100, 40) and up at (104, 43) opens the user
            // center, while up at (110, 40) is treated as a swipe.
            if (v.getId() != 0 && Math.abs(touchDownX - event.getX()) <= 5 && Math.abs(touchDownY - event.getY()) <= 5) {
                if (ClickFilterUtils.isFastClick(v)) {
                    return false;
                }
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                intent.putExtra("INTENT_USER_ID", item.getUserId());
                mContext.startActivity(intent);
            }
        }
        // Returning false on every path leaves the event unconsumed, so the RecyclerView still
        // scrolls and its children still receive clicks.
        return false;
    }

    private void openUserCenterFromGoods(HotSaleBean.HotSaleTalentBean item, BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        Intent intent = new Intent(mContext, UserCenterActivity.class);
        intent.putExtra("INTENT_USER_ID", item.getUserId());
        mContext.startActivity(intent);
    }

    /**
     * Opens the talent's user center from the card itself, after the fast-click filter.
     */
    private void openUserCenterFromCard(HotSaleBean.HotSaleTalentBean item, View v) {
        // 防止快速点击
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        Intent intent = new Intent(mContext, UserCenterActivity.class);
        intent.putExtra("INTENT_USER_ID", item.getUserId());
        mContext.startActivity(intent);
    }
}
