/*
 * Shows recommended users as rows with an avatar, nickname, a badge chosen by identify type,
 * follow controls and a nested three-column grid of their works. Each bind builds a fresh works
 * adapter for the row's nested list and reattaches every click handler to the current item.
 * Following and unfollowing need login, send the change through CommentUtil and post a
 * UserAttentionEvent; unfollowing first asks for confirmation in a popup.
 */
package com.melrania.eatcurry.home.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.RecommendUserBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.view.popup.CancelAttentionPopup;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;

import app.ui.decoration.SpaceItemDecoration;
import app.util.ClickFilterUtils;
import app.util.CommentUtil;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.UserSession;

import java.util.List;

public class RecommendUserAdapter extends BaseQuickAdapter<RecommendUserBean, BaseViewHolder> {

    public RecommendUserAdapter(@Nullable List<RecommendUserBean> data) {
        super(R.layout.item_home_attention_recommend_user, data);
    }

    private void onWorkItemClick(RecommendUserBean item, BaseQuickAdapter helper, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) return;
        // position comes from the nested adapter, whose data is this same works list, so the index
        // points at the tapped work.
        RecommendUserBean.UserRecommendWorksViewsBean workBean = item.getRecommendWorksViews().get(position);
        // Works type 1 opens the work detail screen; any other type opens the video list starting
        // at that work.
        if (workBean.getWorksType() == 1) {
            WorkDetailActivity.start2(mContext, workBean.getWorksId(), false);
        } else {
            VideoListActivity.startWithWorkId(mContext, workBean.getWorksId());
        }
    }

    private void onAvatarClick(RecommendUserBean item, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        Intent intent = new Intent(mContext, UserCenterActivity.class);
        intent.putExtra("INTENT_USER_ID", item.getUserId());
        mContext.startActivity(intent);
    }

    private void onAttentionClick(RecommendUserBean item, View view) {
        // Follow and unfollow taps go through a 1000 ms filter and then a login check, and either
        // one can stop the action.
        if (ClickFilterUtils.isFastClickWithin(view, 1000)) return;
        if (UserSession.redirectToLoginIfNeeded(mContext)) return;
        // This row's views are not changed here; the event posted next carries the user id and the
        // new state for whatever updates the list.
        CommentUtil.toggleUserRelation(true, item.getUserId());
        EventBusUtils.post(new UserAttentionEvent(item.getUserId(), true));
    }

    private void onCancelAttentionClick(RecommendUserBean item, View view) {
        if (ClickFilterUtils.isFastClickWithin(view, 1000)) return;
        if (UserSession.redirectToLoginIfNeeded(mContext)) return;
        // The relation change and its event happen only if the popup's confirm callback runs.
        CancelAttentionPopup cancelAttentionPopup = new CancelAttentionPopup(mContext, v -> {
            CommentUtil.toggleUserRelation(false, item.getUserId());
            EventBusUtils.post(new UserAttentionEvent(item.getUserId(), false));
        });
        cancelAttentionPopup.showPopupWindow();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecommendUserBean item) {
        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), (ImageView) helper.getView(R.id.ivAvator),
                "?x-oss-process=image/resize,p_60");
        helper.setText(R.id.tvNickName, item.getNickName());
        switch (item.getIdentifyType()) {
            case 1:
                // setGone with true shows the badge and with false hides it: type 1 gets the star
                // badge, types 2 and 3 share the business badge, and other types show none.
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

        TextView tvAttention = helper.getView(R.id.tvAttention);
        ImageView ivAttentioned = helper.getView(R.id.ivAttentioned);
        // The user's own row hides both follow controls. For anyone else, an isFavorite value
        // other than 1 shows ivAttentioned, whose tap starts unfollowing, and a value of 1 shows
        // tvAttention, whose tap follows.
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
        RecyclerView recyclerView = helper.getView(R.id.worksRecycler);
        // A new three-column GridLayoutManager is set on every bind.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Decorations would pile up on a recycled holder, so the 16.5 dp spacing is added only the
        // first time this nested list is bound.
        if (recyclerView.getItemDecorationCount() == 0) {
            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(DensityUtils2.dp2px(mContext, 16.5f));
            itemDecoration.setIncludeEdge(false);
            itemDecoration.setVertical(false);
            itemDecoration.setHorizontal(false);
            recyclerView.addItemDecoration(itemDecoration);
        }
        // A new works adapter is made on each bind, so the nested grid shows this row's works and
        // its cell size is computed again.
        BaseQuickAdapter adapter = new RecommendUserWorksAdapter(item.getRecommendWorksViews());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((helper1, view, position) -> onWorkItemClick(item, helper1, view, position));

        // The avatar and the nickname share one listener that opens this user's center screen with
        // the user id.
        View.OnClickListener onClickListener = view -> onAvatarClick(item, view);
        helper.getView(R.id.ivAvator).setOnClickListener(onClickListener);
        helper.getView(R.id.tvNickName).setOnClickListener(onClickListener);
        tvAttention.setOnClickListener(view -> onAttentionClick(item, view));
        ivAttentioned.setOnClickListener(view -> onCancelAttentionClick(item, view));
    }
}
