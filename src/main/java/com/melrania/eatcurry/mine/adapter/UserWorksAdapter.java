/*
 * Binds WorksListBean items to a two-column grid of work cards. convert fills text, avatar and
 * visibility flags; bindCover sizes the cover frame from the work's aspect; bindEvent wires avatar
 * and nickname taps to open the author's user center, and praise taps to toggle a like. A like
 * toggle sends the star request through CommentUtil, then flips the bean, adjusts its count, plays
 * a scale animation on the praise icon and posts EventBus messages. The bean itself is mutated, so
 * the adapter's data list carries the current like state.
 */
package com.melrania.eatcurry.mine.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.event.UserCenterEvent;
import com.melrania.eatcurry.common.activity.UserCenterActivity;

import app.util.ClickFilterUtils;
import app.util.CommentUtil;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.UserSession;

import java.util.List;

public class UserWorksAdapter extends BaseQuickAdapter<WorksListBean, BaseViewHolder> {
    /**
     * When true, the play-count layout is shown for works that are not drafts.
     */
    private boolean showPlayCount;

    /**
     * Total horizontal gap in dp, subtracted from the screen width before halving to get each
     * column width.
     */
    private int horizontalSpacing;

    public UserWorksAdapter(@Nullable List<WorksListBean> data, boolean showPlayCount, int horizontalSpacing) {
        super(R.layout.item_user_works, data);
        this.showPlayCount = showPlayCount;
        this.horizontalSpacing = horizontalSpacing;
    }

    /**
     * The listeners capture this helper and bean and are set again on every bind, so a recycled
     * row acts on the work it currently shows.
     */
    private void bindEvent(BaseViewHolder helper, WorksListBean worksListBean) {
        View.OnClickListener openUesrCenterListener = v -> {
            if (ClickFilterUtils.isFastClick(v)) {
                return;
            }

            // Tapping one's own avatar or nickname does nothing; only other authors open the user
            // center.
            if (UserSession.getUserId() == worksListBean.getUserId()) {
                return;
            }

            Intent intent = new Intent(mContext, UserCenterActivity.class);
            //传递参数
            intent.putExtra("INTENT_USER_ID", worksListBean.getUserId());
            mContext.startActivity(intent);
        };
        //点击跳转用户中心
        helper.getView(R.id.tv_nickname).setOnClickListener(openUesrCenterListener);
        helper.getView(R.id.ivAvator).setOnClickListener(openUesrCenterListener);

        ImageView ivPraise = (ImageView) helper.getView(R.id.ivPraise);
        View.OnClickListener listener = v -> {
            // The fast-click filter is keyed on the praise icon for taps on either the icon or the
            // count text, so both views share one throttle.
            if (ClickFilterUtils.isFastClick(ivPraise)) {
                return;
            }

            // When this call reports that login is needed, the like is abandoned.
            if (UserSession.redirectToLoginIfNeeded(mContext)) {
                return;
            }
            // The request is sent before the bean is flipped, so isDoFav is computed from the old
            // value.
            boolean isDoFav = !worksListBean.isFavoriteWorks();
            CommentUtil.toggleStar(isDoFav, worksListBean.getWorksId());
            toggleFavorite(helper, worksListBean);
        };
        ivPraise.setOnClickListener(listener);
        helper.getView(R.id.tv_praise_number).setOnClickListener(listener);
    }

    private void toggleFavorite(BaseViewHolder helper, WorksListBean worksListBean) {
        // The flag is flipped first, then the code branches on the new value: true means a like
        // was added.
        worksListBean.setFavoriteWorks(!worksListBean.isFavoriteWorks());
        if (worksListBean.isFavoriteWorks()) {
            // Count example: favNum 7 becomes 8 on a like. On an unlike, 7 becomes 6, while 0
            // stays 0, so the count never goes negative.
            worksListBean.setFavNum(worksListBean.getFavNum() + 1);
            playPraiseAnimation(helper);

            EventBusUtils.post("EVENT_REFRESH_LIKE_ADD");
            EventBusUtils.post(new UserCenterEvent(worksListBean.getUserId(), 103));
        } else {
            if (worksListBean.getFavNum() > 0) {
                worksListBean.setFavNum(worksListBean.getFavNum() - 1);
            } else {
                worksListBean.setFavNum(0);
            }
            EventBusUtils.post("EVENT_REFRESH_LIKE_REDUCE");
            EventBusUtils.post(new UserCenterEvent(worksListBean.getUserId(), 104));
        }

        // The changed bean itself is posted after the string and UserCenterEvent messages, so
        // subscribers receive this work's new like state and count.
        EventBusUtils.post(worksListBean);
    }

    private void bindCover(BaseViewHolder helper, WorksListBean item) {
        // 1：宽图（宽>高）
        // 2：高图（宽 < 高）
        // 3：正方形（宽 = 高）
        int worksShape;
        // The shape depends only on comparing width and height; equal values, including both zero,
        // count as square.
        if (item.getWidth() > item.getHeight()) {
            worksShape = 1;
        } else if (item.getWidth() < item.getHeight()) {
            worksShape = 2;
        } else {
            worksShape = 3;
        }

        // Column width example: a 1080px screen with 30dp spacing at density 3 gives (1080 - 90) /
        // 2 = 495px. A wide work is then 495 * 3 / 4 = 371px tall, a tall one 495 * 4 / 3 = 660px,
        // and a square one 495px.
        int itemWidth = (DensityUtils2.getScreenWidth(mContext) - DensityUtils2.dp2px(mContext, horizontalSpacing)) / 2;
        switch (worksShape) {
            case 1:
                int workHeight1 = itemWidth * 3 / 4;
                setWorkSize(helper, itemWidth, workHeight1);

                ImageLoader.create(mContext).loadImageWithPlaceholder(item.getPicture(), (ImageView) helper.getView(R.id.iv_cover), R.color.white, "?x-oss-process=image/resize,p_80");
                break;
            case 2:
                int workHeight2 = itemWidth * 4 / 3;
                setWorkSize(helper, itemWidth, workHeight2);

                ImageLoader.create(mContext).loadImageWithPlaceholder(item.getPicture(), (ImageView) helper.getView(R.id.iv_cover), R.color.white, "?x-oss-process=image/resize,p_80");
                break;
            case 3:
                setWorkSize(helper, itemWidth, itemWidth);

                ImageLoader.create(mContext).loadImageWithPlaceholder(item.getPicture(), (ImageView) helper.getView(R.id.iv_cover), R.color.white, "?x-oss-process=image/resize,p_80");
                break;
            default:
                ImageLoader.create(mContext).loadImageWithPlaceholder(item.getPicture(), (ImageView) helper.getView(R.id.iv_cover), R.color.white, "?x-oss-process=image/resize,p_80");
                break;
        }

        // Each cover gets a transition name unique to its adapter position, such as user_work_5.
        helper.getView(R.id.iv_cover).setTransitionName("user_work_" + helper.getAdapterPosition());
    }

    /**
     * Mutates the existing layout params of flWork in place, fixing the frame to the computed
     * column width and height.
     */
    private void setWorkSize(BaseViewHolder helper, int itemWidth, int workHeight2) {
        FrameLayout frameLayout = (FrameLayout) helper.getView(R.id.flWork);
        ViewGroup.LayoutParams lp = frameLayout.getLayoutParams();
        lp.height = workHeight2;
        lp.width = itemWidth;
    }

    /**
     * 点赞图片动画
     */
    private void playPraiseAnimation(BaseViewHolder helper) {
        ValueAnimator animator = new ValueAnimator();//animator对象

        // The values are spread evenly over the 500ms, so the icon shrinks to nothing, grows
        // through 1.3 to 1.5, then settles at 1.0, about 125ms per step.
        animator.setFloatValues(1f, 0f, 1.3f, 1.5f, 1.0f);//float值变化范围
        animator.setInterpolator(new LinearInterpolator());//变化插值器，匀速
        animator.setDuration(500);//变化持续时间
        // Both end and cancel reset the scale to 1, so an interrupted animation never leaves the
        // icon shrunk or enlarged.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                helper.getView(R.id.ivPraise).setScaleY(1);//还原起始状态
                helper.getView(R.id.ivPraise).setScaleX(1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                helper.getView(R.id.ivPraise).setScaleY(1);//还原起始状态
                helper.getView(R.id.ivPraise).setScaleX(1);
            }
        });
        animator.addUpdateListener(animation -> {
            float currentValue = (float) animation.getAnimatedValue();
            helper.getView(R.id.ivPraise).setScaleX(currentValue);//控件X方向缩放变化
            helper.getView(R.id.ivPraise).setScaleY(currentValue);
        });
        animator.start();//开始动画
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, WorksListBean item) {
        ImageView ivPraise = (ImageView) helper.getView(R.id.ivPraise);

        ivPraise.setSelected(item.isFavoriteWorks());
        helper.setText(R.id.tv_praise_number, String.valueOf(item.getFavNum()))
                .setText(R.id.tv_nickname, item.getNickName())
                .setText(R.id.tv_browse_number, String.valueOf(item.getViewNum()));

        // The title is shown only when non-empty; otherwise the view is hidden so an empty line
        // takes no space.
        if (!TextUtils.isEmpty(item.getCnName())) {
            helper.setText(R.id.tvContent, item.getCnName())
                    .setGone(R.id.tvContent, true);
        } else {
            helper.setGone(R.id.tvContent, false);
        }

        //草稿箱显示
        helper.setGone(R.id.draftView, !TextUtils.isEmpty(item.getCnNameCopy()));
        // Along with the draft view above, a non-empty cnNameCopy marks a draft: the bottom layout
        // is hidden here and the play count below.
        helper.setGone(R.id.bottomLayout, TextUtils.isEmpty(item.getCnNameCopy()));

        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), (ImageView) helper.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_60");

        // The play count needs both the constructor flag and a non-draft work.
        helper.setGone(R.id.playCountLayout, showPlayCount && TextUtils.isEmpty(item.getCnNameCopy()));

        bindCover(helper, item);

        // The video tag shows only for worksType 1.
        helper.setGone(R.id.ivVideoTag, item.getWorksType() == 1);
        bindEvent(helper, item);
    }
}
