/*
 * Shows works as cards with a picture, the author's avatar, nickname, title, description and a
 * like button, and handles the like toggle in place. A tap on the like area first checks login and
 * sends the requested state through CommentUtil. It then flips the item's flag and count, plays a
 * scale animation and posts events so other screens can follow. convertPayloads refreshes only the
 * like icon for partial updates.
 */
package com.melrania.eatcurry.home.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.event.UserCenterEvent;

import app.util.CommentUtil;
import app.util.DimensionUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.StringUtils;
import app.util.UserSession;

import java.util.List;

public class HomeChannelPraiseAdapter extends BaseQuickAdapter<WorksListBean, BaseViewHolder> {

    private int itemWidth;
    private int gap;
    private int margin;

    public HomeChannelPraiseAdapter(int itemWidth, int gap, int margin) {
        super(R.layout.item_home_channel_praise);
        this.itemWidth = itemWidth;
        this.gap = gap;
        this.margin = margin;
    }

    private void adjustImageHeight(BaseViewHolder helper) {
        // A width of 0 keeps the layout's height; otherwise the height comes from calcHeight with
        // the stored width, gap and margin.
        if (itemWidth == 0) return;
        int height = DimensionUtils.calcHeight(itemWidth, gap, margin, 2);
        helper.getView(R.id.ivItem).getLayoutParams().height = height;
    }

    private void onPraiseClick(WorksListBean item, BaseViewHolder helper, View view) {
        // Returns here when the login redirect is taken, so a logged-out user changes neither the
        // server state nor the item.
        if (UserSession.redirectToLoginIfNeeded(mContext)) return;
        // The negated current flag is the state being requested; the local flip in togglePraise
        // happens only after this call.
        CommentUtil.toggleStar(!item.isFavoriteWorks(), item.getWorksId());
        togglePraise(helper, item);
    }

    /**
     * 点赞/取消点赞
     */
    private void togglePraise(BaseViewHolder helper, WorksListBean item) {
        // Example: with favNum 5 and not liked, a tap gives liked with 6; unliking at 0 keeps 0
        // instead of going negative.
        item.setFavoriteWorks(!item.isFavoriteWorks());
        if (item.isFavoriteWorks()) {
            item.setFavNum(item.getFavNum() + 1);
            playPraiseAnimation(helper);

            // The event carries the work author's id, with 103 on like and 104 on unlike.
            EventBusUtils.post(new UserCenterEvent(item.getUserId(), 103));
        } else {
            if (item.getFavNum() > 0) {
                item.setFavNum(item.getFavNum() - 1);
            } else {
                item.setFavNum(0);
            }
            EventBusUtils.post(new UserCenterEvent(item.getUserId(), 104));
        }
        // The changed bean itself is posted as an event too, after the user-center event.
        EventBusUtils.post(item);
    }

    private void playPraiseAnimation(BaseViewHolder helper) {
        ValueAnimator praiseAnimator = new ValueAnimator();
        // The scale runs 1, 0, 1.3, 1.5, 1 over 500 ms at a linear rate, so each of the four steps
        // takes about 125 ms.
        praiseAnimator.setFloatValues(1.0f, 0f, 1.3f, 1.5f, 1.0f);
        praiseAnimator.setInterpolator(new LinearInterpolator());
        praiseAnimator.setDuration(500);
        praiseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // The scale is reset on cancel as well as on end, so a view reused by another row
                // is not left mid-scale.
                helper.getView(R.id.ivPraise).setScaleY(1.0f);
                helper.getView(R.id.ivPraise).setScaleX(1.0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                helper.getView(R.id.ivPraise).setScaleY(1.0f);
                helper.getView(R.id.ivPraise).setScaleX(1.0f);
            }
        });
        praiseAnimator.addUpdateListener(animation -> {
            float cVal = (float) animation.getAnimatedValue();
            helper.getView(R.id.ivPraise).setScaleX(cVal);
            helper.getView(R.id.ivPraise).setScaleY(cVal);
        });
        praiseAnimator.start();
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, WorksListBean item) {
        ImageLoader.create(mContext).loadImageWithPlaceholder(item.getPicture(),
                (ImageView) helper.getView(R.id.ivItem), R.color.white, "?x-oss-process=image/resize,p_80");
        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), (ImageView) helper.getView(R.id.ivAvator),
                "?x-oss-process=image/resize,p_60");
        // The selected state mirrors the item's like flag, and it is the only thing
        // convertPayloads refreshes.
        helper.getView(R.id.ivPraise).setSelected(item.isFavoriteWorks());
        helper.setText(R.id.tvTitle, StringUtils.nullToEmpty(item.getCnName()).trim())
                .setText(R.id.tvDesc, StringUtils.nullToEmpty(item.getDescription()).trim())
                .setText(R.id.tvNickName, StringUtils.nullToEmpty(item.getNickName()));
        adjustImageHeight(helper);
        // The listener is replaced on every bind, so a tap acts on the item this holder currently
        // shows.
        helper.getView(R.id.flPraise).setOnClickListener(view -> onPraiseClick(item, helper, view));

    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, WorksListBean item, @NonNull List<Object> payloads) {
        // Only the like icon is refreshed here; every other view keeps what convert last set.
        super.convertPayloads(helper, item, payloads);
        helper.getView(R.id.ivPraise).setSelected(item.isFavoriteWorks());
    }
}
