/*
 * Binds each work in a vertical video list: its cover, author badge, follow and like state, topic
 * tags, counts and click actions. convert runs bindCover, then bindContent, then
 * bindClickListeners. Payload updates rerun only bindContent. When a row attaches and the showcase
 * flag is set, linked goods are fetched, the showcase entry is revealed, and a pop animation is
 * scheduled through the shared handler using the player's duration. Detaching a row cancels its
 * video preload and every pending handler message. Like toggles change the bean in place and are
 * broadcast on the event bus.
 */
package com.melrania.eatcurry.work.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.event.UserCenterEvent;
import com.melrania.eatcurry.bean.event.WorkShowClickEvent;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.bean.shop.WorkLinkGoodBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.home.adapter.HomeTagAdapter;
import com.melrania.eatcurry.view.popup.CancelAttentionPopup;
import com.melrania.eatcurry.view.popup.ShareWorkPopup;
import com.melrania.eatcurry.view.popup.VideoLinkShowCasePop;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.videoView.LikeView;
import com.melrania.eatcurry.work.view.CommentBottomDialog;
import com.melrania.eatcurry.work.view.CommentEditDialog;
import com.melrania.eatcurry.work.view.TikTokView;

import app.util.ToastUtils;

import app.config2.AppManager;
import app.api.HttpClient;
import app.cache.ProxyCacheUtils;
import app.ui.decoration.SpaceItemDecoration;
import app.util.AnimationFactory;
import app.util.ClickFilterUtils;
import app.util.CommentUtil;
import app.util.DateUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.LogUtils;
import app.util.StringUtils;
import app.util.UserSession;

import io.reactivex.observers.DefaultObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class VideoAdapter extends BaseQuickAdapter<WorksListBean, BaseViewHolder> {
    /**
     * May be null. It is checked before each comment submission.
     */
    private CommentSubmitListener submitListener;
    /**
     * Holds the most recently opened comment dialog for any row. It is handed to the listener on
     * submit.
     */
    private CommentEditDialog commentDialog;
    /**
     * Supplies the flags for time display, avatar behaviour and showcase fetching. It is
     * dereferenced without a null check, so it must be non-null.
     */
    private WorkShowClickEvent showClickEvent;

    /**
     * One handler is shared by all rows. A message with what 0 and a holder as obj shows that
     * row's showcase pop. Anything else is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0 && msg.obj != null && msg.obj instanceof BaseViewHolder) {
                showPopAnimation((BaseViewHolder) msg.obj);
            }
        }
    };

    public VideoAdapter(@Nullable List<WorksListBean> data, WorkShowClickEvent showClickEvent, CommentSubmitListener submitListener) {
        super(R.layout.item_video_list, data);
        this.showClickEvent = showClickEvent;
        this.submitListener = submitListener;
    }

    /**
     * Listeners are set on every full bind so the lambdas capture the row's current item rather
     * than one from an earlier use of the recycled view. The avatar and nickname share one
     * listener, and the showcase entry and its pop share another.
     */
    private void bindClickListeners(BaseViewHolder helper, WorksListBean item) {
        View.OnClickListener avatarClickListener = v -> onAvatarClick(item, v);
        helper.getView(R.id.ivAvator).setOnClickListener(avatarClickListener);
        helper.getView(R.id.tvNickName).setOnClickListener(avatarClickListener);
        helper.getView(R.id.flAttention).setOnClickListener(v -> onAttentionClick(item, v));
        helper.getView(R.id.rlPraise).setOnClickListener(v -> onPraiseClick(item, helper, v));
        LikeView likeView = helper.getView(R.id.likeView);
        likeView.setOnLikeListener(() -> onLikeViewPraise(item, helper));
        helper.getView(R.id.llVideoInfo).setOnClickListener(v -> {
        });
        helper.getView(R.id.ivShare).setOnClickListener(v -> onShareClick(item, v));
        View.OnClickListener showCaseClickListener = v -> onShowCaseClick(item, helper, v);
        helper.getView(R.id.rlShowCase).setOnClickListener(showCaseClickListener);
        helper.getView(R.id.flPop).setOnClickListener(showCaseClickListener);
        TextView textView = helper.getView(R.id.tvEditComment);
        textView.setOnClickListener(v -> onEditCommentClick(textView, helper, v));
        helper.getView(R.id.rlComment).setOnClickListener(v -> onCommentClick(item, v));
    }

    /**
     * Runs on both full and payload binds, so it must reset every view it may have changed for a
     * previous item.
     */
    private void bindContent(BaseViewHolder helper, WorksListBean item) {
        TikTokView tiktokView = helper.getView(R.id.tiktokView);
        // Clears any pop state left over from the item this recycled view last showed.
        tiktokView.setHasPop(false);
        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(),
                helper.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_60");
        helper.setText(R.id.tvNickName, "@" + item.getNickName());
        // Type 1 shows the star badge and types 2 and 3 the business badge. Any other value hides
        // the badge, since setGone(id, true) means visible.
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
        TextView textView = helper.getView(R.id.tvAttention);
        ImageView imageView = helper.getView(R.id.ivAttentioned);
        // On the viewer's own works both the follow text and the followed icon are hidden.
        // Otherwise exactly one of them shows, depending on the follow state.
        if (item.isFavoriteUser()) {
            imageView.setVisibility(UserSession.getUserId() == item.getUserId() ? View.GONE : View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(UserSession.getUserId() == item.getUserId() ? View.GONE : View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.getCnName())) {
            String title = item.getCnName();
            String show = StringUtils.truncate(title, 15);
            helper.setText(R.id.tvTitle, show);
            helper.setGone(R.id.tvTitle, true);
        } else {
            helper.setGone(R.id.tvTitle, false);
        }
        if (!TextUtils.isEmpty(item.getDescription())) {
            helper.setText(R.id.tvDesc, item.getDescription());
            helper.setGone(R.id.tvDesc, true);
            // A short title that repeats the description already shows it
            if (!TextUtils.isEmpty(item.getCnName()) && item.getCnName().length() < 15) {
                if (TextUtils.equals(item.getCnName(), item.getDescription())) {
                    helper.setGone(R.id.tvDesc, false);
                }
            }

        } else {
            helper.setGone(R.id.tvDesc, false);
        }

        if (item.getCmsTopicViews() != null && !item.getCmsTopicViews().isEmpty()) {
            RecyclerView tagRecyclerView = helper.getView(R.id.tagRecycler);
            tagRecyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and tag adapter are attached on each bind.
            tagRecyclerView.setLayoutManager(new TryCatchLinearlayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false));
            new HomeTagAdapter(item.getCmsTopicViews(), true).bindToRecyclerView(tagRecyclerView);
            // A recycled RecyclerView keeps its decorations, so without this check every bind
            // would add more spacing.
            if (tagRecyclerView.getItemDecorationCount() == 0) {
                tagRecyclerView.addItemDecoration(new SpaceItemDecoration(12));
            }
        } else {
            helper.setGone(R.id.tagRecycler, false);
        }

        ((ImageView) helper.getView(R.id.ivPraise)).setSelected(item.isFavoriteWorks());
        helper.setText(R.id.tvPraise, String.valueOf(item.getFavNum()));
        helper.setText(R.id.tvComment, String.valueOf(item.getReplyNum()));
        // Time is shown only when the screen's click-event config asks for it.
        if (showClickEvent.isShowTime()) {
            helper.setText(R.id.tvTime, DateUtils.friendlyTime(item.getCts()));
            helper.setGone(R.id.tvTime, true);
        } else {
            helper.setGone(R.id.tvTime, false);
        }
        // linkGoods is filled by the attach-time fetch, so the entry stays hidden until goods are
        // known and non-empty.
        boolean isShowShowCase = item.getLinkGoods() != null && item.getLinkGoods().size() > 0;
        helper.setGone(R.id.rlShowCase, isShowShowCase);
    }

    private void bindCover(BaseViewHolder helper, WorksListBean item) {
        // Starts preloading the videos after this row, beginning one position ahead.
        preloadVideos(helper.getAdapterPosition(), 1);

        ImageView ivThumb = helper.getView(R.id.iv_thumb);
        // Portrait covers taller than 1.3:1 are cropped to fill. For example, 1920x1080 gives 1.78
        // and uses CENTER_CROP, while 1280x1080 gives 1.19 and uses FIT_CENTER. Landscape covers
        // use FIT_CENTER.
        if (item.getHeight() >= item.getWidth()) {
            // Catches a zero width before the BigDecimal division, which would otherwise throw
            // ArithmeticException.
            if (item.getHeight() == 0 || item.getWidth() == 0) {
                ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else if (new BigDecimal(item.getHeight()).divide(new BigDecimal(item.getWidth()), 2,
                    BigDecimal.ROUND_HALF_DOWN).floatValue() > 1.3f) {
                ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        } else {
            ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        ImageLoader.create(mContext).loadImageWithFade(item.getPicture(), ivThumb, "?x-oss-process=image/resize,p_80", false);
    }

    /**
     * Updates the bean before any server reply. Callers pass !isFavoriteWorks() to toggleStar
     * first, so that call must come before this flip or it would send the wrong state.
     */
    private void toggleFavorite(BaseViewHolder helper, WorksListBean item) {
        item.setFavoriteWorks(!item.isFavoriteWorks());
        if (item.isFavoriteWorks()) {
            item.setFavNum(item.getFavNum() + 1);
            playPraiseAnimation(helper);
            EventBusUtils.post(new UserCenterEvent(item.getUserId(), 103));
        } else {
            // Keeps the count from going below zero on an unlike.
            if (item.getFavNum() > 0) {
                item.setFavNum(item.getFavNum() - 1);
            } else {
                item.setFavNum(0);
            }
            EventBusUtils.post(new UserCenterEvent(item.getUserId(), 104));
        }
        // Posting the bean itself lets other subscribers sync their copy of this work.
        EventBusUtils.post(item);
    }

    private void playPraiseAnimation(BaseViewHolder helper) {
        ValueAnimator valueAnimator = new ValueAnimator();
        // Scale runs 1 → 0 → 1.3 → 1.5 → 1.0 over 500 ms. With five values and a linear
        // interpolator, each step takes 125 ms.
        valueAnimator.setFloatValues(1f, 0f, 1.3f, 1.5f, 1.0f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        valueAnimator.setInterpolator(linearInterpolator);
        valueAnimator.setDuration(500);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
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
        valueAnimator.addUpdateListener((animation) -> {
            Float value = (Float) animation.getAnimatedValue();
            helper.getView(R.id.ivPraise).setScaleX(value);
            helper.getView(R.id.ivPraise).setScaleY(value);
        });
        valueAnimator.start();
    }

    /**
     * Recurses with count 1, 2 and 3, queueing the video and cover of up to three following items.
     * It stops at the list's end. For example, at position 4 of 6 items only index 5 is queued,
     * because the count-2 check 6 > 6 fails. Covers are preloaded only for items that have a video
     * file.
     */
    private void preloadVideos(int currentPos, int count) {
        int total = mData.size();
        if (total > currentPos + count) {
            WorksListBean workBean = mData.get(currentPos + count);
            if (workBean.getCmsWorksVideoView() != null && !TextUtils.isEmpty(workBean.getCmsWorksVideoView().getFile())) {
                // The cache task is tagged with the target item's position. Detach removes it
                // again by file.
                ProxyCacheUtils.getInstance(mContext).addPreloadTask(workBean.getCmsWorksVideoView().getFile(), currentPos + count);
                ImageLoader.create(mContext).preloadImage(workBean.getPicture(), "?x-oss-process=image/resize,p_80");
            }
            if (count < 3) {
                preloadVideos(currentPos, count + 1);
            }
        }
    }

    // region Click Handlers

    private void showPopAnimation(BaseViewHolder helper) {
        final FrameLayout flPop = helper.getView(R.id.flPop);
        final ImageView ivPop = helper.getView(R.id.ivShowCasePop);
        ImageView showCaseIcon = helper.getView(R.id.ivShowCase);
        int editCommentWidth = ((TextView) helper.getView(R.id.tvEditComment)).getMeasuredWidth();
        // Centres the pop over the showcase icon. For example, a 300 px comment box, an 80 px icon
        // and a 200 px pop give 300 + 40 - 100 = 240 px.
        int leftMargin = editCommentWidth + showCaseIcon.getWidth() / 2 - flPop.getWidth() / 2;
        flPop.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) flPop.getLayoutParams();
        lp.leftMargin = leftMargin;
        flPop.requestLayout();
        AlphaAnimation alphaAnimation = AnimationFactory.newFadeAnimationWithDuration(0, 1, 200);
        // The fade ends up lasting 300 ms, while the scale and slide-up last 500 ms.
        alphaAnimation.setDuration(300);

        TranslationConfig animationConfig = new TranslationConfig();
        animationConfig.duration(500);
        animationConfig.from(Direction.BOTTOM);
        Animation toTopAnimation = AnimationHelper.asAnimation().withTranslation(animationConfig).toShow();

        ScaleAnimation animation = new ScaleAnimation(0.2f, 1f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        // true makes the three animations share one interpolator. fillAfter keeps the pop at full
        // size and opacity when they finish.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(toTopAnimation);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                TikTokView tiktokView = helper.getView(R.id.tiktokView);
                tiktokView.setHasPop(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ivPop.startAnimation(animationSet);
    }

    private void onAvatarClick(WorksListBean item, View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        // With the avatar-finish flag, the click closes the current screen instead of opening the
        // user's page.
        if (showClickEvent.isAvatorFinish()) {
            AppManager.getInstance().finishCurrent();
        } else {
            Intent intent = new Intent(mContext, UserCenterActivity.class);
            intent.putExtra("INTENT_USER_ID", item.getUserId());
            mContext.startActivity(intent);
        }
    }

    private void onAttentionClick(WorksListBean item, View view) {
        if (ClickFilterUtils.isFastClickWithin(view, 1000)) {
            return;
        }
        if (UserSession.redirectToLoginIfNeeded(mContext)) {
            return;
        }
        // Unfollowing needs confirmation in a popup, while following happens at once. The event
        // carries the opposite of the current flag. This method leaves the bean's flag unchanged.
        if (item.isFavoriteUser()) {
            new CancelAttentionPopup(mContext, v -> {
                CommentUtil.toggleUserRelation(false, item.getUserId());
                EventBusUtils.post(new UserAttentionEvent(item.getUserId(), !item.isFavoriteUser()));
            }).showPopupWindow();
        } else {
            CommentUtil.toggleUserRelation(true, item.getUserId());
            EventBusUtils.post(new UserAttentionEvent(item.getUserId(), !item.isFavoriteUser()));
        }
    }

    private void onPraiseClick(WorksListBean item, BaseViewHolder helper, View view) {
        if (ClickFilterUtils.isFastClickWithin(view, 1000)) {
            return;
        }
        if (UserSession.redirectToLoginIfNeeded(mContext)) {
            return;
        }
        // Sends the new state (the opposite of the current flag) before toggleFavorite flips the
        // bean.
        CommentUtil.toggleStar(!item.isFavoriteWorks(), item.getWorksId());
        toggleFavorite(helper, item);
    }

    private void onLikeViewPraise(WorksListBean item, BaseViewHolder helper) {
        // The like gesture only adds a like, never removes one, and unlike the praise button it
        // has no fast-click filter.
        if (item.isFavoriteWorks()) {
            return;
        }
        if (UserSession.redirectToLoginIfNeeded(mContext)) {
            return;
        }
        CommentUtil.toggleStar(!item.isFavoriteWorks(), item.getWorksId());
        toggleFavorite(helper, item);
    }

    private void onShareClick(WorksListBean item, View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        new ShareWorkPopup(mContext, item).showPopupWindow();
    }

    private void onShowCaseClick(WorksListBean item, BaseViewHolder helper, View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        // Hides and unflags the pending pop so it does not stay over the opened showcase popup.
        if (item.getLinkGoods() != null) {
            helper.setVisible(R.id.flPop, false);
            ((TikTokView) helper.getView(R.id.tiktokView)).setHasPop(false);
            new VideoLinkShowCasePop(mContext, item.getLinkGoods(), item).showPopupWindow();
        }
    }

    private void onEditCommentClick(TextView textView, BaseViewHolder helper, View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        // The dialog starts from the text already in the comment box and mirrors each edit back
        // into it, so a closed dialog keeps the draft. Submitting clears the box and passes the
        // text, the row's current position and the dialog to the listener.
        commentDialog = new CommentEditDialog(mContext, "",
                textView.getText().toString().trim(), new CommentEditDialog.CommentEditListener() {
            @Override
            public void onSubmit(String text) {
                textView.setText("");
                if (submitListener != null) {
                    submitListener.onCommentSubmitted(text, helper.getAdapterPosition(), commentDialog);
                }
            }

            @Override
            public void onTextChange(String text) {
                textView.setText(text);
            }
        });
        commentDialog.showPopupWindow();
    }

    private void onCommentClick(WorksListBean item, View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        new CommentBottomDialog(mContext, item).showPopupWindow();
    }

    // endregion

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The position can be -1 once the item is gone, hence the range check before reading
        // mData.
        int position = holder.getAdapterPosition();
        WorksListBean workBean = position >= 0 && position < mData.size() ? mData.get(position) : null;
        if (workBean != null && workBean.getCmsWorksVideoView() != null) {
            ProxyCacheUtils.getInstance(mContext).removePreloadTask(workBean.getCmsWorksVideoView().getFile());
        }
        if (handler != null) {
            // removeCallbacksAndMessages(null) drops every queued message and delayed runnable on
            // the shared handler, which also cancels pending pops for other rows.
            handler.removeMessages(0);
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Lets the hosting screen post the comment for the given adapter position. It receives the
     * dialog so the host can act on it.
     */
    public interface CommentSubmitListener {
        void onCommentSubmitted(String text, int position, CommentEditDialog dialog);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WorksListBean item) {
        // A null item leaves the row as it was.
        if (item == null) {
            return;
        }
        bindCover(helper, item);
        bindContent(helper, item);
        bindClickListeners(helper, item);
    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, WorksListBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        bindContent(helper, item);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        LogUtils.logInfo("getLink", String.valueOf(holder.getAdapterPosition()));
        TikTokView tiktokView = holder.getView(R.id.tiktokView);
        tiktokView.setHasPop(false);
        WorksListBean workBean = mData.get(holder.getAdapterPosition());
        if (workBean != null && showClickEvent.isShowCase() && workBean.getLinkGoods() == null) {
            HttpClient.getInstance().createService()
                    .getWorkLinkedGoodsAsync(workBean.getWorksId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<BaseObjectBean>() {
                        @Override
                        public void onNext(@NonNull BaseObjectBean response) {
                            if (response.getCode() == 0) {
                                WorkLinkGoodBean data = (WorkLinkGoodBean) response.getData();
                                int pos = holder.getAdapterPosition();
                                // By the time the reply arrives the holder may have been rebound
                                // to another work. The views are touched only when it still shows
                                // the same bean, compared by reference.
                                boolean sameWork = pos >= 0 && pos < mData.size() && mData.get(pos) == workBean;
                                if (data != null && data.getSpuByWorksViews() != null && data.getSpuByWorksViews().size() > 0) {
                                    ArrayList<MallSpuThirdViewBean> showcases = data.getSpuByWorksViews();
                                    // Stored even when the row has moved on, so a later bind shows
                                    // the entry. An empty result leaves linkGoods null, so a later
                                    // attach fetches again.
                                    workBean.setLinkGoods(showcases);
                                    if (sameWork) {
                                        holder.setGone(R.id.rlShowCase, true);
                                        // The pop is scheduled 2 s after the goods arrive, reading
                                        // the player's duration at that point.
                                        handler.postDelayed(() -> schedulePop(holder), 2000);
                                    }
                                } else if (sameWork) {
                                    holder.setGone(R.id.rlShowCase, false);
                                }
                            } else {
                                // A non-zero code surfaces the server's message and leaves the
                                // bean untouched.
                                ToastUtils.show(response.getMessage());
                            }
                        }

                        // Shows the pop at a fifth of videos longer than 15 s, at most 30 s in
                        private void schedulePop(BaseViewHolder holder) {
                            // For example, a 60 s video at 5 s queues the pop after 12 - 5 = 7 s.
                            // A 200 s video, whose fifth is 40 s, is capped at 30 s minus the
                            // current position. Videos of 15 s or less, or a missing controller,
                            // get no pop, and if the target time has already passed the pop shows
                            // at once.
                            TikTokView tiktokView = holder.getView(R.id.tiktokView);
                            ControlWrapper controlWrapper = tiktokView.getControlWrapper();
                            if (controlWrapper != null) {
                                long duration = controlWrapper.getDuration();
                                if (duration > 15 * 1000) {
                                    long time = duration / 5;
                                    time = time - controlWrapper.getCurrentPosition();
                                    if (time > 0) {
                                        if (duration / 5 > 30 * 1000) {
                                            time = 30 * 1000 - controlWrapper.getCurrentPosition();
                                        }
                                        // obtainMessage leaves what at 0, which is the value
                                        // handleMessage checks for.
                                        Message msg = handler.obtainMessage();
                                        msg.obj = holder;
                                        handler.sendMessageDelayed(msg, time);
                                    } else {
                                        showPopAnimation(holder);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }


}
