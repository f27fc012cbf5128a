/*
 * Binds search-result works, which are either picture posts or video posts, into feed cards for a
 * RecyclerView built on BaseQuickAdapter. For each card, convert first runs bindItem to fill in
 * the author, follow state, title, description, tags, comment preview and click listeners. It then
 * runs bindMedia to set up the picture banner or video thumbnail, the linked goods bar and a card
 * size chosen from the work's aspect ratio. Taps either open a detail or image screen, using a
 * shared-element transition named "share_photo" plus the adapter position, or hand the card's
 * video view to the host's VideoPlayListener. Partial rebinds through convertPayloads refresh only
 * the counts, the follow state or the comment bar. Praise taps change the bound WorksListBean in
 * place and post it on the event bus.
 */
package com.melrania.eatcurry.home.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ReplyViewBean;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.event.UserCenterEvent;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.common.activity.WatchImageActivity;
import com.melrania.eatcurry.view.popup.CancelAttentionPopup;
import com.melrania.eatcurry.view.popup.ShareWorkPopup;
import com.melrania.eatcurry.view.popup.VideoLinkShowCasePop;
import com.melrania.eatcurry.view.widget.CornerCoverView;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.videoView.HomeRecommendVideoView;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import app.util.ToastUtils;
import app.ui.adapter.RoundedBannerAdapter;
import app.util.ImageLoader;
import app.util.LogUtils;
import app.util.ClickFilterUtils;
import app.util.DateUtils;
import app.util.UserSession;
import app.util.DensityUtils2;
import app.util.CommentUtil;
import app.util.EventBusUtils;
import app.ui.decoration.SpaceItemDecoration;
import app.cache.ProxyCacheUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import razerdp.util.KeyboardUtils;

public class SearchWorkAdapter extends BaseQuickAdapter<WorksListBean, BaseViewHolder> {


    /**
     * Payload that convertPayloads routes to updateStats, which refreshes follow state, praise and
     * comment counts, the comment preview and the listeners without rebinding text or media. The
     * switch there matches the literal value 100.
     */
    public final static int PAYLOAD_UPDATE_STATS = 100;
    /**
     * Payload that refreshes only the comment input bar's visibility and the avatar beside it. The
     * switch in convertPayloads matches the literal value 102.
     */
    public final static int PAYLOAD_COMMENT_BOTTOM = 102;

    /**
     * Host callback that receives the card's video view whenever a video work should play.
     * playVideo calls it without a null check, so the constructor argument must be non-null for
     * video taps to work.
     */
    private VideoPlayListener videoPlayListener;

    /**
     * Every item inflates item_home_recommend. The list is handed to BaseQuickAdapter, which
     * exposes it as mData.
     */
    public SearchWorkAdapter(@Nullable List<WorksListBean> worksListBeanList, VideoPlayListener videoPlayListener) {
        super(R.layout.item_home_recommend, worksListBeanList);
        this.videoPlayListener = videoPlayListener;
    }

    /**
     * Opens WorkDetailActivity for a picture work, with a scene transition on ivTransition. The
     * transition name "share_photo" plus the adapter position is the same name bindMedia gives
     * that view. The praise icon's scale is reset first so a running bounce animation cannot leave
     * it half-scaled behind the transition.
     */
    private void openWorkDetail(BaseViewHolder holder, WorksListBean item, boolean avatorFinish) {
        holder.getView(R.id.ivPraise).setScaleY(1);
        holder.getView(R.id.ivPraise).setScaleX(1);
        String imgUrl = "";
        int adapterPosition = holder.getAdapterPosition();
        //点击第几页
        int bannerPos = ((Banner)holder.getView(R.id.banner)).getCurrentItem();
        // A banner index above zero picks the picture at index minus one, and index 0 picks
        // picture 0. For example, bannerPos 3 with five pictures gives picture 2. If the list is
        // null or too short, imgUrl stays empty.
        if (item.getPictureArray() != null && item.getPictureArray().size() > Math.max(bannerPos - 1, 0)) {
            if (bannerPos > 0) {
                imgUrl = item.getPictureArray().get(bannerPos - 1);
            } else {
                imgUrl = item.getPictureArray().get(bannerPos);
            }
        }
        // Must equal the name bindMedia set on ivTransition for this position, or the detail
        // screen finds no matching shared view.
        String transitionName = "share_photo" + (adapterPosition);
        ActivityOptionsCompat f = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, holder.getView(R.id.ivTransition), transitionName);
        Intent intent = new Intent(mContext, WorkDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_ID", item.getWorksId());
        bundle.putString("INTENT_TITLE", transitionName);
        bundle.putString("INTENT_WATCHIMAGE", imgUrl);
        bundle.putBoolean("AVATOR_FINISH", avatorFinish);
        // Position within the data list, with header views subtracted so the detail screen can
        // address the same item. The picture index passed below is the raw banner index, not the
        // adjusted one used for imgUrl.
        bundle.putInt("INTENT_POSITION", adapterPosition - getHeaderLayoutCount());
        bundle.putInt("INTENT_WATCHIMAGE_POS", bannerPos);
        bundle.putInt("INTENT_HEIGHT", item.getHeight());
        bundle.putInt("INTENT_WIDTH", item.getWidth());
        intent.putExtras(bundle);
        // ContextCompat.startActivity passes the transition options bundle along with the intent.
        androidx.core.content.ContextCompat.startActivity(mContext, intent, f.toBundle());
    }

    /**
     * Used for video works. It covers the video area with the bitmap returned by getScreenShot,
     * then passes the adapter position (headers included), the video view and both flags to the
     * host. Among the calls shown, jump is true only for a tap on the comment count, and
     * fullscreen is false at every call.
     */
    private void playVideo(BaseViewHolder holder, boolean jump, boolean fullscreen) {
        holder.getView(R.id.ivPraise).setScaleY(1);
        holder.getView(R.id.ivPraise).setScaleX(1);
        HomeRecommendVideoView homeRecommendVideoView = holder.getView(R.id.videoView);
        ImageView videoMask = holder.getView(R.id.videoMask);
        videoMask.setImageBitmap(homeRecommendVideoView.getScreenShot());
        videoMask.setVisibility(View.VISIBLE);
        videoPlayListener.onPlayVideo(holder.getAdapterPosition(), homeRecommendVideoView, jump, fullscreen);
    }

    /**
     * Installs an exit callback on the hosting activity. During mapping it registers this holder's
     * ivTransition under "share_photo" plus the holder's current adapter position. An activity
     * holds one exit callback, so each call replaces the previous one. The other overrides only
     * add debug logging around the base behaviour.
     */
    private void initExitSharedElementCallback(BaseViewHolder holder) {
        ((Activity) mContext).setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public Parcelable onCaptureSharedElementSnapshot(View view, Matrix matrix, RectF screenBounds) {
                // Forces full opacity before the snapshot is taken, so the returning transition
                // never captures a faded view.
                view.setAlpha(1.0F);
                LogUtils.logDebug("shared", "onCaptureSharedElementSnapshot");
                return super.onCaptureSharedElementSnapshot(view, matrix, screenBounds);
            }

            @Override
            public View onCreateSnapshotView(Context context, Parcelable snapshot) {
                LogUtils.logDebug("shared", "onCreateSnapshotView");
                return super.onCreateSnapshotView(context, snapshot);
            }

            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                super.onMapSharedElements(names, sharedElements);
                View view = holder.getView(R.id.ivTransition);
                if (view != null) {
                    // Adds or replaces the entry for this name after the base mapping. The
                    // position is read at mapping time, so it follows any move of the holder since
                    // installation. A null view leaves the base mapping untouched.
                    sharedElements.put("share_photo" + holder.getAdapterPosition(), view);
                }
                LogUtils.logDebug("shared", "onMapSharedElements");
            }

            @Override
            public void onRejectSharedElements(List<View> rejectedSharedElements) {
                super.onRejectSharedElements(rejectedSharedElements);
                LogUtils.logDebug("shared", "onRejectSharedElements");
            }

            @Override
            public void onSharedElementEnd(List<String> names, List<View> sharedElements, List<View> snapshots) {
                super.onSharedElementEnd(names, sharedElements, snapshots);
                LogUtils.logDebug("shared", "onSharedElementEnd");
            }

            @Override
            public void onSharedElementStart(List<String> names, List<View> sharedElements, List<View> snapshots) {
                super.onSharedElementStart(names, sharedElements, snapshots);
                LogUtils.logDebug("shared", "|onSharedElementStart");
            }

            @Override
            public void onSharedElementsArrived(List<String> names, List<View> sharedElements,
                    SharedElementCallback.OnSharedElementsReadyListener listener) {
                super.onSharedElementsArrived(names, sharedElements, listener);
                LogUtils.logDebug("shared", "onSharedElementsArrived");
            }
        });
    }


    /**
     * Cuts a parsed HTML title to maxLength characters and appends "...". For example, a
     * 20-character title with maxLength 15 becomes its first 15 characters plus "...", 18 in all.
     * subSequence keeps the spans of the kept part. A null or empty title yields an empty
     * SpannableString, and a short one is copied unchanged.
     */
    private CharSequence ellipsize(Spanned title, int maxLength) {
        if (TextUtils.isEmpty(title)) {
            return new SpannableString("");
        }
        if (title.length() > maxLength) {
            SpannableStringBuilder ellipsis = new SpannableStringBuilder();
            ellipsis.append(title.subSequence(0, maxLength)).append("...");
            return ellipsis;
        }
        return new SpannableString(title);

    }


    /**
     * Work behind PAYLOAD_UPDATE_STATS. It repeats the follow, praise, count and comment-preview
     * parts of bindItem but leaves the author, text, tags and media alone. A new comment adapter
     * and layout manager are created on every refresh. The listeners are re-bound so their lambdas
     * capture the current holder and item.
     */
    private void updateStats(BaseViewHolder holder, WorksListBean item) {
        TextView tvAttention = holder.getView(R.id.tvAttention);
        ImageView ivAttentioned = holder.getView(R.id.ivAttentioned);
        // The viewer's own works show neither the follow button nor the followed badge. For other
        // authors, exactly one of the two is visible.
        if(UserSession.getUserId() != item.getUserId()) {
            if (item.isFavoriteUser()) {
                ivAttentioned.setVisibility(View.VISIBLE);
                tvAttention.setVisibility(View.GONE);
            } else {
                ivAttentioned.setVisibility(View.GONE);
                tvAttention.setVisibility(View.VISIBLE);
            }
        }else{
            ivAttentioned.setVisibility(View.GONE);
            tvAttention.setVisibility(View.GONE);
        }
        ImageView ivPraise = holder.getView(R.id.ivPraise);
        ivPraise.setSelected(item.isFavoriteWorks());
        holder.setText(R.id.tvPraise, String.valueOf(item.getFavNum()))
                .setText(R.id.tvComment, String.valueOf(item.getReplyNum()));
        List<ReplyViewBean> replyViewBeanList = item.getReplyViewList();
        RecyclerView recyclerView = holder.getView(R.id.rv_comment);
        if (replyViewBeanList != null && replyViewBeanList.size() > 0) {
            BaseQuickAdapter mCommentViewAdapter = new RecommendCommentAdapter(R.layout.item_recommend_comment_layout, replyViewBeanList);
            TryCatchLinearlayoutManager linearLayoutManager = new TryCatchLinearlayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(mCommentViewAdapter);
            recyclerView.setVisibility(View.VISIBLE);
            // A tap on any comment row opens the work, exactly as a tap on the card does. The row
            // position is ignored.
            mCommentViewAdapter.setOnItemClickListener((adapter, view, position) -> onCommentItemClick(item, holder, adapter, view, position));
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        //点击事件
        bindClickListeners(holder, item);
    }

    /**
     * Attaches every tap handler on the card. It is called from both bindItem and updateStats.
     * Each setter keeps a single listener, so repeated calls replace the old handlers rather than
     * stacking them.
     */
    private void bindClickListeners(BaseViewHolder holder, WorksListBean item) {
        TextView tvAttention = holder.getView(R.id.tvAttention);
        ImageView ivAttentioned = holder.getView(R.id.ivAttentioned);
        tvAttention.setOnClickListener(view -> onAttentionClick(item, view));
        ivAttentioned.setOnClickListener(view -> onCancelAttentionClick(item, view));
        // The praise number and the praise icon share one handler. onPraiseClick throttles on
        // tvPraise in both cases, so taps on either view within one second count once.
        View.OnClickListener praiseClick = v -> onPraiseClick(holder, item, v);
        holder.getView(R.id.tvPraise).setOnClickListener(praiseClick);
        holder.getView(R.id.ivPraise).setOnClickListener(praiseClick);

        View.OnClickListener userClick = v -> onUserClick(item, v);
        holder.getView(R.id.ivAvator).setOnClickListener(userClick);
        holder.getView(R.id.tvNickName).setOnClickListener(userClick);

        HomeRecommendVideoView homeRecommendVideoView = holder.getView(R.id.videoView);
        homeRecommendVideoView.setVideoClickListener(view -> onVideoClick(holder, view));

        homeRecommendVideoView.getProgress();
        // The whole card and the comment count share one handler, and onCardClick tells them apart
        // by view id.
        View.OnClickListener cardClick = v -> onCardClick(item, holder, v);
        holder.itemView.setOnClickListener(cardClick);
        holder.getView(R.id.tvComment).setOnClickListener(cardClick);

        holder.getView(R.id.ivShare).setOnClickListener(view -> showSharePopup(item, view));

        EditText etComment = holder.getView(R.id.editComment);
        // The comment box submits through the keyboard action rather than a send button.
        etComment.setOnEditorActionListener((v, actionId, event) -> onCommentEditorAction(etComment, item, v, actionId, event));

        holder.getView(R.id.rlLinkGoods).setOnClickListener(view -> onLinkGoodsClick(item, view));
    }

    /**
     * The goods bar is shown only when the linked goods list is non-empty. In this holder, setGone
     * with true shows the view and false hides it, as the paired branches here show. The label's
     * count comes from getSpuNum, not from the list size. A horizontal goods list is rebuilt on
     * every bind.
     */
    private void bindGoods(BaseViewHolder holder, WorksListBean item) {
        if (item.getSpuByWorksViews() != null && !item.getSpuByWorksViews().isEmpty()) {
            holder.setGone(R.id.rlLinkGoods, true);
            holder.setText(R.id.tvGoodsCount, "查看TA提到的好物（" + item.getSpuNum() + "）");
            RecyclerView recyclerView = holder.getView(R.id.goodsRecycler);
            LinearLayoutManager layoutManager = new TryCatchLinearlayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            BaseQuickAdapter recommendGoodsAdapter = new HomeRecommendGoodsAdapter(item.getSpuByWorksViews(), item.getSpuNum());
            recommendGoodsAdapter.bindToRecyclerView(recyclerView);
            recommendGoodsAdapter.setOnItemClickListener((adapter, view, position) -> onGoodsItemClick(item, adapter, view, position));
        } else {
            holder.setGone(R.id.rlLinkGoods, false);
        }
    }

    /**
     * Opens the same showcase popup as the goods bar, whichever goods item was tapped. Fast taps
     * are filtered out and nothing opens if the list is null or empty.
     */
    private void onGoodsItemClick(WorksListBean item, BaseQuickAdapter adapter, View view, int position) {
        if (!ClickFilterUtils.isFastClick(view) && item.getSpuByWorksViews() != null && !item.getSpuByWorksViews().isEmpty()) {
            VideoLinkShowCasePop videoLinkShowCasePop = new VideoLinkShowCasePop(mContext, null, item);
            videoLinkShowCasePop.showPopupWindow();
        }
    }

    /**
     * Full bind of everything except media. The follow and comment-preview rules here match
     * updateStats, so a change to one usually needs the same change in the other.
     */
    private void bindItem(BaseViewHolder holder, WorksListBean item) {
        // 头像
        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), holder.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_60");
        //昵称
        holder.setText(R.id.tvNickName, Html.fromHtml(item.getNickNameCopy()));
        // Identify type 1 shows the star badge, types 2 and 3 share the business badge, and any
        // other value hides ivUserType.
        switch (item.getIdentifyType()){
            case 1:
                holder.setGone(R.id.ivUserType, true);
                holder.setImageResource(R.id.ivUserType, R.mipmap.icon_star_vip);
                break;
            case 2:
            case 3:
                holder.setGone(R.id.ivUserType, true);
                holder.setImageResource(R.id.ivUserType, R.mipmap.icon_business_vip);
                break;
            default:
                holder.setGone(R.id.ivUserType, false);
                break;
        }
        //关注
        TextView tvAttention = holder.getView(R.id.tvAttention);
        ImageView ivAttentioned = holder.getView(R.id.ivAttentioned);
        // Same follow-visibility rule as updateStats: hidden entirely on the viewer's own works.
        if(UserSession.getUserId() != item.getUserId()) {
            if (item.isFavoriteUser()) {
                ivAttentioned.setVisibility(View.VISIBLE);
                tvAttention.setVisibility(View.GONE);
            } else {
                ivAttentioned.setVisibility(View.GONE);
                tvAttention.setVisibility(View.VISIBLE);
            }
        }else{
            ivAttentioned.setVisibility(View.GONE);
            tvAttention.setVisibility(View.GONE);
        }
        //时间
        holder.setText(R.id.tvDate, DateUtils.friendlyTime(item.getCts()))
                .setText(R.id.tvPraise, String.valueOf(item.getFavNum()))
                .setText(R.id.tvComment, String.valueOf(item.getReplyNum()));

        // 作品 标题
        if(!TextUtils.isEmpty(item.getCnNameCopy())) {
            // The parsed title is cut at 15 characters by ellipsize, so longer titles end in
            // "...".
            holder.setText(R.id.tv_title, ellipsize(Html.fromHtml(item.getCnNameCopy()), 15));
            holder.setGone(R.id.tv_title, true);
        } else {
            holder.setGone(R.id.tv_title, false);
        }
        if(!TextUtils.isEmpty(item.getDescriptionCopy())) {
            holder.setText(R.id.tvDesc, Html.fromHtml(item.getDescriptionCopy()));
            holder.setGone(R.id.tvDesc, true);
            // Hides the description when the plain cnName is shorter than 15 characters and equal
            // to the plain description, so a title shown in full is not repeated below it. For
            // example, cnName and description both "Green curry" hides tvDesc. The check uses the
            // raw fields, not the Copy fields that are displayed.
            if(!TextUtils.isEmpty(item.getCnName())) {
                if(item.getCnName().length()<15){
                    if(TextUtils.equals(item.getCnName(), item.getDescription())){
                        holder.setGone(R.id.tvDesc, false);
                    }
                }
            }
        } else {
            holder.setGone(R.id.tvDesc, false);
        }
        ImageView ivPraise = holder.getView(R.id.ivPraise);
        ivPraise.setSelected(item.isFavoriteWorks());

        // The tag list gets a new adapter and layout manager on every bind. The if branch shows
        // the list directly, and the else branch hides it.
        if (item.getCmsTopicViews() != null && !item.getCmsTopicViews().isEmpty()) {
            RecyclerView tagRecyclerView = holder.getView(R.id.tagRecycler);
            tagRecyclerView.setVisibility(View.VISIBLE);
            TryCatchLinearlayoutManager layoutManager = new TryCatchLinearlayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            tagRecyclerView.setLayoutManager(layoutManager);
            new HomeTagAdapter(item.getCmsTopicViews(), false).bindToRecyclerView(tagRecyclerView);
            // Recycled holders keep their decorations, so spacing is added only when none is
            // present; otherwise the gaps would grow with each rebind.
            if (tagRecyclerView.getItemDecorationCount() == 0) {
                tagRecyclerView.addItemDecoration(new SpaceItemDecoration(12));
            }
        } else {
            holder.setGone(R.id.tagRecycler, false);
        }


        // The comment bar shows the signed-in user's avatar, or a default image when nobody is
        // signed in. PAYLOAD_COMMENT_BOTTOM repeats this step.
        if (UserSession.isLoggedIn()) {
            String myAvatorUrl = UserSession.getHeadImage();
            ImageLoader.create(mContext).loadAvatar(myAvatorUrl, holder.getView(R.id.ivCommentAvator), "?x-oss-process=image/resize,p_60");
        } else {
            holder.setImageResource(R.id.ivCommentAvator, R.mipmap.img_head);
        }

        holder.setGone(R.id.llCommentBottom, item.isShowComment());

        List<ReplyViewBean> replyViewBeanList = item.getReplyViewList();
        RecyclerView recyclerView = holder.getView(R.id.rv_comment);
        if (replyViewBeanList != null && replyViewBeanList.size() > 0) {
            BaseQuickAdapter mCommentViewAdapter = new RecommendCommentAdapter(R.layout.item_recommend_comment_layout, replyViewBeanList);
            TryCatchLinearlayoutManager linearLayoutManager = new TryCatchLinearlayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(mCommentViewAdapter);
            recyclerView.setVisibility(View.VISIBLE);
            // Same behaviour as onCommentItemClick, written as an anonymous class: picture works
            // open the detail screen, and video works play without the jump flag.
            mCommentViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (ClickFilterUtils.isFastClick(view)) return;
                    if (item.getWorksType() == 1) {
                        openWorkDetail(holder, item, false);
                    } else {
                        playVideo(holder, false, false);
                    }
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        //点击事件
        bindClickListeners(holder, item);
    }

    /**
     * Comment-row handler used by updateStats. Fast taps are filtered out before choosing between
     * detail and playback.
     */
    private void onCommentItemClick(WorksListBean item, BaseViewHolder holder, BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) return;
        if (item.getWorksType() == 1) {
            openWorkDetail(holder, item, false);
        } else {
            playVideo(holder, false, false);
        }
    }

    /**
     * Opens the share popup for this work; repeated fast taps are filtered out.
     */
    private void showSharePopup(WorksListBean item, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        ShareWorkPopup shareWorkPopup = new ShareWorkPopup(mContext, item);
        shareWorkPopup.showPopupWindow();
    }

    /**
     * Handles keyboard actions in the comment box. Only IME_NULL, DONE, SEARCH or an Enter key
     * event go further; any other action returns false so the system handles it. Once accepted,
     * the method returns true on every path, consuming the action even when it is throttled,
     * redirected to login or empty. Blank text after trimming shows a toast and keeps the field as
     * is. Otherwise focus is cleared and the keyboard closed before the comment is posted.
     */
    private boolean onCommentEditorAction(EditText etComment, WorksListBean item, TextView v, int actionId, KeyEvent event) {
        // The event is null for soft-keyboard actions, which is why the Enter check tolerates a
        // missing event.
        if (actionId != EditorInfo.IME_NULL
                && actionId != EditorInfo.IME_ACTION_DONE
                && actionId != EditorInfo.IME_ACTION_SEARCH
                && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        if (ClickFilterUtils.isFastClick(v)) {
            return true;
        }
        if (UserSession.redirectToLoginIfNeeded(mContext)) return true;
        String comment = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.show("请输入评论内容");
            return true;
        }
        etComment.clearFocus();
        KeyboardUtils.close(etComment);
        CommentUtil.postComment(mContext, comment, etComment, item);
        return true;
    }

    private void onLinkGoodsClick(WorksListBean item, View view) {
        if (!ClickFilterUtils.isFastClick(view) && item.getSpuByWorksViews() != null && !item.getSpuByWorksViews().isEmpty()) {
            VideoLinkShowCasePop videoLinkShowCasePop = new VideoLinkShowCasePop(mContext, null, item);
            videoLinkShowCasePop.showPopupWindow();
        }
    }

    /**
     * Follow tap, throttled to one per second and requiring login. It requests the opposite of the
     * current follow flag and posts a UserAttentionEvent with that new state. The item's flag and
     * the card are not changed here.
     */
    private void onAttentionClick(WorksListBean item, View view) {
        if (ClickFilterUtils.isFastClickWithin(view, 1000)) return;
        if (UserSession.redirectToLoginIfNeeded(mContext)) return;
        CommentUtil.toggleUserRelation(!item.isFavoriteUser(), item.getUserId());
        EventBusUtils.post(new UserAttentionEvent(item.getUserId(), !item.isFavoriteUser()));

    }

    /**
     * A tap on the followed badge asks for confirmation first. The confirm callback requests an
     * unfollow and posts a UserAttentionEvent built from the negated flag as it stands at confirm
     * time.
     */
    private void onCancelAttentionClick(WorksListBean item, View view) {
        if (ClickFilterUtils.isFastClickWithin(view, 1000)) return;
        if (UserSession.redirectToLoginIfNeeded(mContext)) return;
        CancelAttentionPopup cancelAttentionPopup = new CancelAttentionPopup(mContext, aView -> {
            CommentUtil.toggleUserRelation(false, item.getUserId());
            EventBusUtils.post(new UserAttentionEvent(item.getUserId(), !item.isFavoriteUser()));
        });
        cancelAttentionPopup.showPopupWindow();
    }

    /**
     * Praise tap, throttled on tvPraise whichever view was tapped, and requiring login. It sends
     * the new praise state and then updates the bean and plays the animation through togglePraise.
     */
    private void onPraiseClick(BaseViewHolder holder, WorksListBean item, View v) {
        if (ClickFilterUtils.isFastClickWithin(holder.getView(R.id.tvPraise), 1000)) return;
        if (UserSession.redirectToLoginIfNeeded(mContext)) return;
        CommentUtil.toggleStar(!item.isFavoriteWorks(), item.getWorksId());
        togglePraise(holder, item);
    }

    /**
     * Opens the author's user centre; repeated fast taps are filtered out.
     */
    private void onUserClick(WorksListBean item, View v) {
        if (ClickFilterUtils.isFastClick(v)) return;
        Intent intent = new Intent(mContext, UserCenterActivity.class);
        intent.putExtra("INTENT_USER_ID", item.getUserId());
        mContext.startActivity(intent);
    }

    /**
     * Video taps play without the jump flag; no fast-tap filter is applied here.
     */
    private void onVideoClick(BaseViewHolder holder, View view) {
        playVideo(holder, false, false);
    }

    /**
     * Dispatches by view id. The card's itemView must carry the id rootView to reach the first
     * case; any other id falls to default and does nothing.
     */
    private void onCardClick(WorksListBean item, BaseViewHolder holder, View v) {
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.rootView:
                if (item.getWorksType() == 1) {
                    openWorkDetail(holder, item, false);
                } else {
                    playVideo(holder, false, false);
                }
                break;
            // The comment count opens the detail screen for pictures, and for videos it plays with
            // jump set to true, the only such call.
            case R.id.tvComment:
                if (item.getWorksType() == 1) {
                    openWorkDetail(holder, item, false);
                } else {
                    playVideo(holder, true, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * When a card leaves the window, cancels the proxy-cache preload of its video file. The
     * adapter position is used directly as an index into mData. Any exception from that lookup,
     * such as an index out of range, is caught and printed so detaching never fails.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        try {
            WorksListBean item = mData.get(holder.getAdapterPosition());
            if (item != null) {
                if (item.getCmsWorksVideoView() != null) {
                    ProxyCacheUtils.getInstance(mContext).removePreloadTask(item.getCmsWorksVideoView().getFile());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds the non-media parts before the media, so layoutMedia sizes the card after its text and
     * listeners are in place.
     */
    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder holder, WorksListBean item) {
        bindItem(holder, item);
        //作品 图片或视频
        bindMedia(holder, item);
    }

    /**
     * Picture works with at least one picture get a banner and a transition name on ivTransition.
     * Video works get a transition name on the thumbnail and a thumbnail image with a light
     * placeholder colour. The goods bar and card sizing run for both types.
     */
    private void bindMedia(BaseViewHolder holder, WorksListBean item) {
        if (item.getWorksType() == 1) {
            if (item.getPictureArray() != null && !item.getPictureArray().isEmpty()) {
                RectangleIndicator indicator = holder.getView(R.id.indicator);
                String imgFixedName = "share_photo" + (holder.getAdapterPosition());
                Banner banner = holder.getView(R.id.banner);
                // The banner never auto-loops. It has 15dp rounded corners, 3dp-high indicator
                // bars with 2.5dp radius, 5dp wide when unselected and 22dp when selected, and a
                // fade between pages. Tapping a page opens the image preview at that page.
                banner
                        .setAdapter(new RoundedBannerAdapter(item.getPictureArray()))
                        .isAutoLoop(false)
                        .setBannerRound(DensityUtils2.dp2px(mContext, 15))
                        .setIndicator(indicator, false)
                        .setIndicatorWidth(DensityUtils2.dp2px(mContext, 5), DensityUtils2.dp2px(mContext, 22))
                        .setIndicatorHeight(DensityUtils2.dp2px(mContext, 3))
                        .setIndicatorNormalColor(Color.parseColor("#A6A6A6"))
                        .setIndicatorSelectedColor(Color.parseColor("#515252"))
                        .setIndicatorRadius(DensityUtils2.dp2px(mContext, 2.5f))
                        .addPageTransformer(new AlphaPageTransformer())
                        .setOnBannerListener((data, position) -> openImagePreview(banner, holder, imgFixedName, item, data, position));
                // This name is shared by openWorkDetail, openImagePreview and the exit callback,
                // so it must stay "share_photo" plus the adapter position.
                holder.getView(R.id.ivTransition).setTransitionName(imgFixedName);
            }
        } else {
            holder.getView(R.id.thumb).setTransitionName("share_video" + (holder.getAdapterPosition()));

            ImageLoader.create(mContext)
                    .loadImageWithPlaceholder(item.getPicture()
                            , holder.getView(R.id.thumb)
                            , R.color.color_F0F0F0
                            , "?x-oss-process=image/resize,p_80");

        }
        //处理 关联商品信息
        bindGoods(holder, item);
        //布局适配
        layoutMedia(holder, item);
    }

    /**
     * Flips the praise flag on the bean. A new praise adds one to the count, plays the bounce
     * animation and posts UserCenterEvent 103. An un-praise subtracts one but never goes below
     * zero, so a count of 0 stays 0, and posts 104. The changed bean itself is then posted. The
     * count text and icon selection are not set here; the bind methods read them from the bean.
     */
    private void togglePraise(BaseViewHolder holder, WorksListBean bean) {
        bean.setFavoriteWorks(!bean.isFavoriteWorks());
        if (bean.isFavoriteWorks()) {
            bean.setFavNum(bean.getFavNum() + 1);
            playPraiseAnimation(holder);
            EventBusUtils.post(new UserCenterEvent(bean.getUserId(), 103));
        } else {
            if (bean.getFavNum() > 0) {
                bean.setFavNum(bean.getFavNum() - 1);
            } else {
                bean.setFavNum(0);
            }
            EventBusUtils.post(new UserCenterEvent(bean.getUserId(), 104));
        }
        EventBusUtils.post(bean);
    }

    /**
     * Picks the card size. Wider-than-tall media counts as landscape, and any zero width or height
     * is treated as non-landscape. The available width is the screen width minus 30dp, and
     * non-landscape media gets a square card.
     */
    private void layoutMedia(BaseViewHolder holder, WorksListBean item) {
        //图片数据进行判断 是否是横图  1 是横图 2 非横图[含竖图]
        int type = item.getWidth() > item.getHeight() ? 1 : 2;
        if (item.getWidth() == 0 || item.getHeight() == 0) {
            type = 2;
        }
        int windowWidth = DensityUtils2.getScreenWidth(mContext) - DensityUtils2.dp2px(mContext, 30);
        if (type != 1) {
            setMediaSize(holder, item, windowWidth, windowWidth);
        } else {
            // The zero check above keeps the height non-zero here, so the division cannot throw.
            // The ratio is rounded to two decimals. It picks 16:9 when nearer 1.77 and 4:3
            // otherwise; a tie goes to 4:3. For example, 1920x1080 gives 1.78, which is 0.01 from
            // 1.77 and 0.45 from 1.33, so a width of 1050 gets height 590. A 1600x1200 image gives
            // 1.33, so the height is 787. Both heights are truncated by integer division.
            double whRadio = new BigDecimal(item.getWidth()).divide(new BigDecimal(item.getHeight()), 2, BigDecimal.ROUND_HALF_UP).floatValue();
            if (Math.abs(whRadio - 1.77) < Math.abs(whRadio - 1.33)) {
                setMediaSize(holder, item, windowWidth, windowWidth * 9 / 16);
            } else {
                setMediaSize(holder, item, windowWidth, windowWidth * 3 / 4);
            }
        }
    }

    /**
     * 设置图片宽高
     *
     * @param holder helper
     * @param item   作品
     * @param width  宽
     * @param height 高
     */
    private void setMediaSize(BaseViewHolder holder, WorksListBean item, int width, int height) {
        // Picture works hide the video container and size the banner: bannerFL takes the height
        // and bannerLL the width. Video works show the container and give it both dimensions.
        // cornerView gets both for either type. The layout params are changed in place.
        FrameLayout videoPlayer = holder.getView(R.id.flVideoPlayer);
        CornerCoverView cornerView = holder.getView(R.id.cornerView);
        LinearLayout bannerLL = holder.getView(R.id.bannerLL);
        FrameLayout bannerFL = holder.getView(R.id.bannerFL);
        if (item.getWorksType() == 1) {
            videoPlayer.setVisibility(View.GONE);
            bannerLL.setVisibility(View.VISIBLE);
            bannerFL.getLayoutParams().height = height;
            bannerLL.getLayoutParams().width = width;
            cornerView.getLayoutParams().width = width;
            cornerView.getLayoutParams().height = height;
        } else {
            videoPlayer.setVisibility(View.VISIBLE);
            bannerLL.setVisibility(View.GONE);
            videoPlayer.getLayoutParams().height = height;
            videoPlayer.getLayoutParams().width = width;
            cornerView.getLayoutParams().height = height;
            cornerView.getLayoutParams().width = width;
        }
    }

    /**
     * Bounces the praise icon through scales 1, 0, 1.3, 1.5 and back to 1 over 500 ms at a linear
     * rate, about 125 ms per step. Both the end and cancel handlers restore a scale of 1, so the
     * icon is never left shrunk.
     */
    private void playPraiseAnimation(BaseViewHolder holder) {
        ValueAnimator animator = new ValueAnimator();
        animator.setFloatValues(1f, 0f, 1.3f, 1.5f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                holder.getView(R.id.ivPraise).setScaleY(1);
                holder.getView(R.id.ivPraise).setScaleX(1);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                holder.getView(R.id.ivPraise).setScaleY(1);
                holder.getView(R.id.ivPraise).setScaleX(1);
            }
        });
        animator.addUpdateListener(animation -> {
            // The animated value is a boxed Float because the animator was given float values.
            float scaleValue = (Float) animation.getAnimatedValue();
            holder.getView(R.id.ivPraise).setScaleX(scaleValue);
            holder.getView(R.id.ivPraise).setScaleY(scaleValue);
        });
        animator.start();

    }


    /**
     * Banner page tap. It opens WatchImageActivity with the full picture list and the tapped page,
     * using the same transition name as bindMedia. The position sent has header views subtracted,
     * like openWorkDetail. The page index comes from the listener, not from the banner's current
     * item.
     */
    private void openImagePreview(Banner banner, BaseViewHolder holder, String imgFixedName, WorksListBean item, Object data, int position) {
        if (ClickFilterUtils.isFastClick(banner)) {
            return;
        }
        ActivityOptionsCompat f = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, holder.getView(R.id.ivTransition),
                imgFixedName);
        Intent intent = new Intent(mContext, WatchImageActivity.class);
        intent.putExtra("INTENT_POSITION", holder.getAdapterPosition() - getHeaderLayoutCount());
        intent.putExtra("INTENT_TITLE", imgFixedName);
        intent.putExtra("INTENT_WATCHIMAGE_POS", position);
        intent.putExtra("INTENT_WATCHIMAGE", item.getPictureArray());
        androidx.core.content.ContextCompat.startActivity(mContext, intent, f.toBundle());
    }

    /**
     * Implemented by the host to take over playback. pos is the raw adapter position, headers
     * included, and view is the card's video view.
     */
    public interface VideoPlayListener {
        void onPlayVideo(int pos, View view, boolean jump, boolean fullscreen);
    }

    /**
     * Each payload must be an Integer, since it is cast to int. Values other than 100 and 102 are
     * ignored, and several payloads in one call are applied in order.
     */
    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, WorksListBean item, @NonNull List<Object> payload) {
        super.convertPayloads(helper, item, payload);
        for (Object model : payload) {
            switch ((int) model) {
                case 100:
                    updateStats(helper, item);
                    break;
                case 102:
                    // Mirrors the comment-bar part of bindItem: visibility follows isShowComment,
                    // and the avatar follows login state.
                    helper.setGone(R.id.llCommentBottom, item.isShowComment());
                    if (UserSession.isLoggedIn()) {
                        String myAvatorUrl = UserSession.getHeadImage();
                        ImageLoader.create(mContext).loadAvatar(myAvatorUrl, helper.getView(R.id.ivCommentAvator), "?x-oss-process=image/resize,p_60");
                    } else {
                        helper.setImageResource(R.id.ivCommentAvator, R.mipmap.img_head);
                    }
                    break;
            }
        }
    }
}
