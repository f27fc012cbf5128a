/*
 * Binds each feed entry (author, follow state, title, description, topics, likes, comment
 * previews, linked goods, and either a photo carousel or a video cover) into one row of a list.
 * convert runs convertImpl for text, state and listeners, then loadMedia for the media area and
 * its size. Clicks go to private handlers that open the photo viewer, the detail page or the user
 * page, show popups, or pass video playback to the VideoActionListener given at construction.
 * Partial rebinds arrive as integer payloads in convertPayloads. The hosting Context is cast to
 * Activity for transitions, so it must be one.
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

import app.cache.ProxyCacheUtils;
import app.ui.adapter.RoundedBannerAdapter;
import app.ui.decoration.SpaceItemDecoration;
import app.util.ClickFilterUtils;
import app.util.CommentUtil;
import app.util.DateUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.LogUtils;
import app.util.StringUtils;
import app.util.UserSession;

import app.util.ToastUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import razerdp.util.KeyboardUtils;

public class HomeRecommendAdapter extends BaseQuickAdapter<WorksListBean, BaseViewHolder> {
    /**
     * Payload for a partial rebind that refreshes follow, praise, counts and comment previews
     * without reloading media; convertPayloads casts each payload to int, so a payload passed to
     * notifyItemChanged must be an Integer.
     */
    public static final int PAYLOAD_SOCIAL = 100;
    /**
     * Payload that only refreshes the comment bar's visibility and the avatar beside the comment
     * input.
     */
    public static final int PAYLOAD_COMMENT_BOTTOM = 102;

    /**
     * When false, neither follow control is shown on any row, whatever the item's follow flag.
     */
    private boolean showAttention = true;
    /**
     * Receives every video play request from playVideo; a null listener would throw on the first
     * video click.
     */
    private VideoActionListener videoListener;

    /**
     * data may be null; BaseQuickAdapter then starts with an empty list.
     */
    public HomeRecommendAdapter(@Nullable List<WorksListBean> data, boolean showAttention, VideoActionListener listener) {
        super(R.layout.item_home_recommend, data);
        this.showAttention = showAttention;
        this.videoListener = listener;
    }

    /**
     * Fills the text and state parts of a row and rebinds click listeners; holders are recycled,
     * so every branch below sets visibility both ways rather than relying on the layout default.
     */
    private void convertImpl(BaseViewHolder helper, WorksListBean item) {
        // 加载头像
        ImageLoader.create(mContext)
                .loadAvatar(item.getHeadImage(), (ImageView) helper.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_60");
        // 昵称
        helper.setText(R.id.tvNickName, item.getNickName());
        // 用户标签
        int identifyType = item.getIdentifyType();
        // Type 1 and types 2 or 3 get different badges, and any other value hides the badge; with
        // this library's holder, setGone(id, true) shows a view and false hides it.
        switch (identifyType) {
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

        TextView tvAttention = helper.getView(R.id.tvAttention);
        ImageView ivAttentioned = helper.getView(R.id.ivAttentioned);
        // The follow controls are hidden for the signed-in user's own work, so nobody is offered
        // to follow themselves.
        if (showAttention && UserSession.getUserId() != item.getUserId()) {
            if (item.isFavoriteUser()) {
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

        // Date, like count and reply count are refreshed together; counts are printed as plain
        // integers.
        helper.setText(R.id.tvDate, DateUtils.friendlyTime(item.getCts()))
                .setText(R.id.tvPraise, String.valueOf(item.getFavNum()))
                .setText(R.id.tvComment, String.valueOf(item.getReplyNum()));

        // 作品标题
        if (!TextUtils.isEmpty(item.getCnName())) {
            // Titles are cut with StringUtils.truncate at 15 characters; the same limit is used by
            // the description check below.
            helper.setText(R.id.tv_title, StringUtils.truncate(item.getCnName(), 15));
            helper.setGone(R.id.tv_title, true);
        } else {
            helper.setGone(R.id.tv_title, false);
        }

        if (!TextUtils.isEmpty(item.getDescription())) {
            helper.setText(R.id.tvDesc, item.getDescription());
            helper.setGone(R.id.tvDesc, true);
            // The description is hidden only when the title is under 15 characters and equals it
            // exactly, so a short title is not shown twice; a longer or different title leaves the
            // description visible.
            if (!TextUtils.isEmpty(item.getCnName()) && item.getCnName().length() < 15) {
                if (TextUtils.equals(item.getCnName(), item.getDescription())) {
                    helper.setGone(R.id.tvDesc, false);
                }
            }
        } else {
            helper.setGone(R.id.tvDesc, false);
        }

        ((ImageView) helper.getView(R.id.ivPraise)).setSelected(item.isFavoriteWorks());
        //话题
        if (item.getCmsTopicViews() != null && !item.getCmsTopicViews().isEmpty()) {
            // A new layout manager and adapter are attached on every bind, so the list always
            // reflects this item's topics, not those of the row that used the holder before.
            RecyclerView tagRecycler = helper.getView(R.id.tagRecycler);
            tagRecycler.setVisibility(View.VISIBLE);
            tagRecycler.setLayoutManager(
                    new TryCatchLinearlayoutManager(
                            mContext,
                            LinearLayoutManager.HORIZONTAL,
                            false
                    )
            );
            HomeTagAdapter tagAdapter = new HomeTagAdapter(item.getCmsTopicViews(),false);
            tagAdapter.bindToRecyclerView(tagRecycler);
            // Item decorations stack on a RecyclerView, so the 12-unit spacing is added only once
            // per recycled holder; without this check the gaps would grow on each rebind.
            if(tagRecycler.getItemDecorationCount() == 0){
                tagRecycler.addItemDecoration(new SpaceItemDecoration(12));
            }
        } else {
            helper.setGone(R.id.tagRecycler, false);
        }

        // The avatar beside the comment input belongs to the signed-in user, not the author, and
        // falls back to a default image when nobody is signed in.
        if (UserSession.isLoggedIn()) {
            String headImage = UserSession.getHeadImage();
            ImageLoader.create(mContext)
                    .loadAvatar(
                            headImage,
                            (ImageView) helper.getView(R.id.ivCommentAvator),
                            "?x-oss-process=image/resize,p_60"
                    );
        } else {
            helper.setImageResource(R.id.ivCommentAvator, R.mipmap.img_head);
        }

        // Visibility of the comment input bar follows the item's own flag; PAYLOAD_COMMENT_BOTTOM
        // updates just this part.
        helper.setGone(R.id.llCommentBottom, item.isShowComment());

        List<ReplyViewBean> replyViewLists = item.getReplyViewList();
        RecyclerView commentRecycler = helper.getView(R.id.rv_comment);
        // Comment previews get a fresh adapter per bind; tapping a preview behaves like tapping
        // the row, opening the photo detail or playing the video.
        if (replyViewLists != null && replyViewLists.size() > 0) {
            RecommendCommentAdapter commentAdapter = new RecommendCommentAdapter(
                    R.layout.item_recommend_comment_layout,
                    replyViewLists
            );
            commentRecycler.setLayoutManager(
                    new TryCatchLinearlayoutManager(
                            mContext,
                            LinearLayoutManager.VERTICAL,
                            false
                    )
            );
            commentRecycler.setAdapter(commentAdapter);
            commentRecycler.setVisibility(View.VISIBLE);
            commentAdapter.setOnItemClickListener((adapter, view, position) ->
                    onCommentClick(item, helper, adapter, view, position)
            );
        } else {
            commentRecycler.setVisibility(View.GONE);
        }

        // Listeners are set last and capture this item and holder, so they must be rebound on
        // every bind or a recycled row would act on its previous item.
        bindClickListeners(helper, item);
    }

    /**
     * Sets up the media area: a carousel for works type 1, a video cover for anything else, then
     * the linked goods strip and the area's size from the stored width and height.
     */
    private void loadMedia(BaseViewHolder helper, WorksListBean item) {
        if (item.getWorksType() == 1) {
            if (item.getPictureArray() != null && !item.getPictureArray().isEmpty()) {
                RectangleIndicator indicator = helper.getView(R.id.indicator);
                // This transition name is rebuilt from the same prefix and adapter position in
                // openWatchImage, openPhotoDetail and bindSharedElementCallback, so all four must
                // agree for the shared element to match.
                String tag = "share_photo" + helper.getAdapterPosition();
                Banner banner = helper.getView(R.id.banner);
                // The carousel does not loop; tapping a page opens the full-screen viewer at that
                // page.
                banner.setAdapter(new RoundedBannerAdapter(item.getPictureArray()))
                        .isAutoLoop(false)
                        .setBannerRound(DensityUtils2.dp2px(mContext, 15))
                        .setIndicator(indicator, false)
                        .setIndicatorWidth(DensityUtils2.dp2px(mContext, 5), DensityUtils2.dp2px(mContext, 22))
                        .setIndicatorHeight(DensityUtils2.dp2px(mContext, 3))
                        .setIndicatorNormalColor(Color.parseColor("#A6A6A6"))
                        .setIndicatorSelectedColor(Color.parseColor("#515252"))
                        .setIndicatorRadius(DensityUtils2.dp2px(mContext, 2.5f))
                        .addPageTransformer(new AlphaPageTransformer())
                        .setOnBannerListener((data, position) ->
                                openWatchImage(banner, helper, tag, item, data, position)
                        );
                // The shared element is the ivTransition view, not the banner page, so the
                // transition starts from this fixed view.
                helper.getView(R.id.ivTransition).setTransitionName(tag);
            }
        } else {
            // Video rows use a separate name prefix on the cover image, which keeps photo and
            // video names at the same position distinct.
            helper.getView(R.id.thumb).setTransitionName("share_video" + helper.getAdapterPosition());
            ImageLoader.create(mContext)
                    .loadImageWithPlaceholder(
                            item.getPicture(),
                            (ImageView) helper.getView(R.id.thumb),
                            R.color.color_F0F0F0,
                            "?x-oss-process=image/resize,p_80"
                    );
        }

        // The goods strip appears only when the item has linked goods; its label shows getSpuNum,
        // which need not equal the list length.
        if (item.getSpuByWorksViews() != null && !item.getSpuByWorksViews().isEmpty()) {
            helper.setGone(R.id.rlLinkGoods, true);
            helper.setText(R.id.tvGoodsCount, "查看TA提到的好物（" + item.getSpuNum() + "）");
            RecyclerView goodsRecycler = helper.getView(R.id.goodsRecycler);
            goodsRecycler.setLayoutManager(
                    new TryCatchLinearlayoutManager(
                            mContext,
                            LinearLayoutManager.HORIZONTAL,
                            false
                    )
            );
            // Goods rows do not change the strip's own size, so fixed size skips relayout of the
            // parent when the adapter changes.
            goodsRecycler.setHasFixedSize(true);
            HomeRecommendGoodsAdapter goodsAdapter = new HomeRecommendGoodsAdapter(
                    item.getSpuByWorksViews(),
                    item.getSpuNum()
            );
            goodsAdapter.bindToRecyclerView(goodsRecycler);
            // Tapping any goods card or the strip itself opens the same goods popup for the whole
            // work.
            goodsAdapter.setOnItemClickListener((adapter, view, position) ->
                    onGoodsItemClick(item, adapter, view, position)
            );
        } else {
            helper.setGone(R.id.rlLinkGoods, false);
        }

        // fit 1 means landscape and fit 2 means square; a zero width or height is forced to
        // square, which also keeps the BigDecimal division below from dividing by zero.
        int fit = 0;
        if (item.getWidth() == 0 || item.getHeight() == 0) {
            fit = 2;
        } else {
            // A width equal to the height is not greater, so square media also gets fit 2.
            fit = item.getWidth() > item.getHeight() ? 1 : 2;
        }

        // 宽高自适应
        int exactWidth = DensityUtils2.getScreenWidth(mContext) - DensityUtils2.dp2px(mContext, 30);
        // The landscape ratio is rounded to two places and snapped to whichever of 16:9 or 4:3 is
        // closer. With 1920x1080 the ratio is 1.78; its distance to 1.77 is 0.01 and to 1.33 is
        // 0.45, so 16:9 is chosen. With 800x600 the ratio 1.33 picks 4:3.
        if (fit == 1) {
            BigDecimal bigDecimal = new BigDecimal(item.getWidth());
            float division = bigDecimal.divide(new BigDecimal(item.getHeight()), 2, BigDecimal.ROUND_HALF_UP).floatValue();
            if (Math.abs(division - 1.77) < Math.abs(division - 1.33)) {
                //16:9
                int wih = (exactWidth * 9) / 16;
                setMediaLayoutSize(helper, item, exactWidth, wih);
            } else {
                //4:3
                int wih = (exactWidth * 3) / 4;
                setMediaLayoutSize(helper, item, exactWidth, wih);
            }
        } else {
            // Portrait, square and unknown sizes all get a square box as wide as the screen minus
            // the margin.
            setMediaLayoutSize(helper, item, exactWidth, exactWidth);
        }
    }

    //设置尺寸
    private void setMediaLayoutSize(BaseViewHolder helper, WorksListBean item, int exactWidth, int height) {
        // Sets the size of the visible media container and of the overlaid corner view together,
        // so the rounded-corner cover always matches the media under it.
        FrameLayout flVideoPlayer = helper.getView(R.id.flVideoPlayer);
        CornerCoverView cornerView = helper.getView(R.id.cornerView);
        LinearLayout bannerLL = helper.getView(R.id.bannerLL);
        FrameLayout bannerFL = helper.getView(R.id.bannerFL);
        // Only one of the carousel or the video frame is shown per row, matching the type check in
        // loadMedia.
        if (item.getWorksType() == 1) {
            flVideoPlayer.setVisibility(View.GONE);
            bannerLL.setVisibility(View.VISIBLE);
            bannerFL.getLayoutParams().height = height;
            bannerLL.getLayoutParams().width = exactWidth;
            cornerView.getLayoutParams().width = exactWidth;
            cornerView.getLayoutParams().height = height;
        } else {
            flVideoPlayer.setVisibility(View.VISIBLE);
            bannerLL.setVisibility(View.GONE);
            flVideoPlayer.getLayoutParams().height = height;
            flVideoPlayer.getLayoutParams().width = exactWidth;
            cornerView.getLayoutParams().height = height;
            cornerView.getLayoutParams().width = exactWidth;
        }
    }

    /**
     * Opens the full-screen image viewer with a scene transition from ivTransition; the tapped
     * page index and the whole picture list travel in the intent.
     */
    private void openWatchImage(Banner banner, BaseViewHolder helper, String tag, WorksListBean item, Object data, int position) {
        if (ClickFilterUtils.isFastClick(banner)) return;
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, helper.getView(R.id.ivTransition), tag);
        Intent intent = new Intent(mContext, WatchImageActivity.class);
        // The header count is subtracted so the receiver gets the index in the data list rather
        // than the adapter position.
        intent.putExtra("INTENT_POSITION", helper.getAdapterPosition() - getHeaderLayoutCount());
        intent.putExtra("INTENT_TITLE", tag);
        intent.putExtra("INTENT_WATCHIMAGE_POS", position);
        intent.putExtra("INTENT_WATCHIMAGE", item.getPictureArray());
        androidx.core.content.ContextCompat.startActivity(mContext, intent, optionsCompat.toBundle());
    }

    /**
     * Opens the work detail page with the carousel's current picture as the shared image;
     * needFinish is passed on as AVATOR_FINISH.
     */
    private void openPhotoDetail(BaseViewHolder helper, WorksListBean item, boolean needFinish) {
        // The praise icon's scale is reset in case its animation is still running when the page is
        // left.
        helper.getView(R.id.ivPraise).setScaleY(1);
        helper.getView(R.id.ivPraise).setScaleX(1);

        String watchImage = "";
        Banner banner = helper.getView(R.id.banner);
        int pos = banner.getCurrentItem();
        // The picture index is the banner's current item less one, except at zero or below. For
        // example, pos 3 reads picture 2 if the list has at least 3 entries, and pos 0 reads
        // picture 0; when the check fails, an empty string is sent.
        if (item.getPictureArray() != null && item.getPictureArray().size() > pos - 1) {
            int idx = pos <= 0 ? pos : (pos - 1);
            watchImage = item.getPictureArray().get(idx);
        }
        String tag = "share_photo" + helper.getAdapterPosition();
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, helper.getView(R.id.ivTransition), tag);
        Intent intent = new Intent(mContext, WorkDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_ID", item.getWorksId());
        bundle.putString("INTENT_TITLE", tag);
        bundle.putString("INTENT_WATCHIMAGE", watchImage);
        bundle.putBoolean("AVATOR_FINISH", needFinish);
        bundle.putInt("INTENT_POSITION", helper.getAdapterPosition() - getHeaderLayoutCount());
        bundle.putInt("INTENT_WATCHIMAGE_POS", pos);
        bundle.putInt("INTENT_HEIGHT", item.getHeight());
        bundle.putInt("INTENT_WIDTH", item.getWidth());
        intent.putExtras(bundle);
        androidx.core.content.ContextCompat.startActivity(mContext, intent, optionsCompat.toBundle());
    }

    /**
     * Covers the video view with a still of its current frame, then hands the adapter position,
     * the video view and both flags to the listener, which does the actual playback.
     */
    private void playVideo(BaseViewHolder helper, boolean comment, boolean toBigScreen) {
        helper.getView(R.id.ivPraise).setScaleY(1);
        helper.getView(R.id.ivPraise).setScaleX(1);

        HomeRecommendVideoView mVideoView = helper.getView(R.id.videoView);
        ImageView videoMask = helper.getView(R.id.videoMask);
        videoMask.setImageBitmap(mVideoView.getScreenShot());
        videoMask.setVisibility(View.VISIBLE);
        // This position includes header rows, unlike the INTENT_POSITION extras, which subtract
        // them.
        videoListener.onVideoAction(helper.getAdapterPosition(), mVideoView, comment, toBigScreen);
    }

    /**
     * Tapping a comment preview opens the photo detail or plays the video with comment false,
     * after a fast-click check on the tapped view.
     */
    private void onCommentClick(WorksListBean item, BaseViewHolder helper, BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        if (item.getWorksType() == 1) {
            openPhotoDetail(helper, item, false);
            return;
        }
        playVideo(helper, false, false);
    }

    private void showSharePopup(WorksListBean item, View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        new ShareWorkPopup(mContext, item).showPopupWindow();
    }

    /**
     * Handles the IME action of the comment input; returning false lets the editor handle other
     * actions as usual, while true consumes the event.
     */
    private boolean onCommentSubmit(
            EditText editComment, WorksListBean item,
            TextView v, int actionId, KeyEvent event
    ) {
        // Unspecified, Done, Search and a physical Enter key all count as submit; anything else
        // falls through to the false return.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
        } else {
            return false;
        }

        // Repeated submits, a redirect to login and empty input each still return true, so the key
        // event is consumed without sending.
        if (ClickFilterUtils.isFastClick(v)) {
            return true;
        }
        if(UserSession.redirectToLoginIfNeeded(mContext)) return true;

        // Input is trimmed first, so whitespace-only text counts as empty and triggers the toast.
        String comments = editComment.getText().toString().trim();
        if (TextUtils.isEmpty(comments)) {
            ToastUtils.show("请输入评论内容");
            return true;
        }
        // Focus is cleared and KeyboardUtils.close is applied before the comment is sent.
        editComment.clearFocus();
        KeyboardUtils.close(editComment);
        // The input view and item are passed along with the text, so the posting helper can work
        // with both after sending.
        CommentUtil.postComment(mContext, comments, editComment, item);
        return true;
    }

    private void showGoodsPopup(WorksListBean item, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        if (item.getSpuByWorksViews() != null && !item.getSpuByWorksViews().isEmpty()) {
            new VideoLinkShowCasePop(mContext, null, item).showPopupWindow();
        }
    }

    /**
     * Partial rebind for PAYLOAD_SOCIAL; it repeats the follow, praise, count and comment-preview
     * logic of convertImpl but leaves media, title and tags alone.
     */
    private void refreshSocialState(BaseViewHolder helper, WorksListBean item) {
        TextView tvAttention = helper.getView(R.id.tvAttention);
        ImageView ivAttentioned = helper.getView(R.id.ivAttentioned);
        if (showAttention && UserSession.getUserId() != item.getUserId()) {
            if (item.isFavoriteUser()) {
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

        ((ImageView) helper.getView(R.id.ivPraise)).setSelected(item.isFavoriteWorks());
        helper.setText(R.id.tvPraise, String.valueOf(item.getFavNum()))
                .setText(R.id.tvComment, String.valueOf(item.getReplyNum()));

        List<ReplyViewBean> replyViewLists = item.getReplyViewList();
        RecyclerView commentRecycler = helper.getView(R.id.rv_comment);
        if (replyViewLists == null || replyViewLists.size() <= 0) {
            commentRecycler.setVisibility(View.GONE);
        } else {
            RecommendCommentAdapter commentAdapter = new RecommendCommentAdapter(
                    R.layout.item_recommend_comment_layout,
                    replyViewLists
            );
            commentRecycler.setLayoutManager(
                    new TryCatchLinearlayoutManager(
                            mContext,
                            LinearLayoutManager.VERTICAL,
                            false
                    )
            );
            commentRecycler.setAdapter(commentAdapter);
            commentRecycler.setVisibility(View.VISIBLE);
            commentAdapter.setOnItemClickListener((adapter, view, position) ->
                    onCommentClick(item, helper, adapter, view, position)
            );
        }

        // Listeners are rebound here too, so their captured item and holder match the current data
        // after a payload update.
        bindClickListeners(helper, item);
    }

    private void onGoodsItemClick(WorksListBean item, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) return;
        if (item.getSpuByWorksViews() != null && !item.getSpuByWorksViews().isEmpty()) {
            new VideoLinkShowCasePop(mContext, null, item).showPopupWindow();
        }
    }

    /**
     * The view argument is ignored, and no fast-click check is made here, unlike the other
     * handlers.
     */
    private void onVideoClick(BaseViewHolder helper, View view) {
        playVideo(helper, false, false);
    }

    /**
     * The root view and the comment count share this handler; for video, only the comment count
     * passes comment true to the listener.
     */
    private void onItemOrCommentClick(WorksListBean item, BaseViewHolder helper, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.rootView:
                if (item.getWorksType() == 1) {
                    openPhotoDetail(helper, item, false);
                } else {
                    playVideo(helper, false, false);
                }
                break;
            case R.id.tvComment:
                if (item.getWorksType() == 1) {
                    openPhotoDetail(helper, item, false);
                } else {
                    playVideo(helper, true, false);
                }
                break;
        }
    }

    /**
     * The relation request and the event both use the negated pre-click follow flag; the item's
     * own flag is not changed here. Clicks within 1000 ms on the same view are dropped.
     */
    private void toggleAttention(WorksListBean item, View view) {
        if (ClickFilterUtils.isFastClickWithin(view, 1000)) return;
        if(UserSession.redirectToLoginIfNeeded(mContext)) return;
        CommentUtil.toggleUserRelation(!item.isFavoriteUser(), item.getUserId());
        EventBusUtils.post(new UserAttentionEvent(item.getUserId(), !item.isFavoriteUser()));
    }

    /**
     * Unfollowing goes through a confirm popup; the request and event are sent only from the
     * popup's confirm callback.
     */
    private void confirmCancelAttention(WorksListBean item, View view) {
        if (ClickFilterUtils.isFastClickWithin(view, 1000)) return;
        if(UserSession.redirectToLoginIfNeeded(mContext)) return;
        CancelAttentionPopup popup = new CancelAttentionPopup(mContext, popupView -> {
            CommentUtil.toggleUserRelation(false, item.getUserId());
            EventBusUtils.post(new UserAttentionEvent(item.getUserId(), !item.isFavoriteUser()));
        });
        popup.showPopupWindow();
    }

    /**
     * The throttle is keyed on tvPraise even when ivPraise was tapped, so both share one 1000 ms
     * window and a quick tap on each counts once.
     */
    private void togglePraise(BaseViewHolder helper, WorksListBean item, View view) {
        if (ClickFilterUtils.isFastClickWithin(helper.getView(R.id.tvPraise), 1000)) return;
        if(UserSession.redirectToLoginIfNeeded(mContext)) return;
        // The server call is sent first with the new state, then toggleFavorite flips the local
        // item to match.
        CommentUtil.toggleStar(!item.isFavoriteWorks(), item.getWorksId());
        toggleFavorite(helper, item);
    }

    private void openUserCenter(WorksListBean item, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        Intent intent = new Intent(mContext, UserCenterActivity.class);
        intent.putExtra("INTENT_USER_ID", item.getUserId());
        mContext.startActivity(intent);
    }

    /**
     * Every listener captures this helper and item; it is called from both convertImpl and
     * refreshSocialState.
     */
    private void bindClickListeners(BaseViewHolder helper, WorksListBean item) {
        TextView itemTvAttention = helper.getView(R.id.tvAttention);
        itemTvAttention.setOnClickListener(v -> toggleAttention(item, v));

        ImageView itemIvAttentioned = helper.getView(R.id.ivAttentioned);
        itemIvAttentioned.setOnClickListener(v -> confirmCancelAttention(item, v));

        // The like count and the heart icon share one listener.
        View.OnClickListener tvPraiseClick = v -> togglePraise(helper, item, v);
        helper.getView(R.id.tvPraise).setOnClickListener(tvPraiseClick);
        helper.getView(R.id.ivPraise).setOnClickListener(tvPraiseClick);

        // The avatar and the nickname both open the author's user page.
        View.OnClickListener avatarClick = v -> openUserCenter(item, v);
        helper.getView(R.id.ivAvator).setOnClickListener(avatarClick);
        helper.getView(R.id.tvNickName).setOnClickListener(avatarClick);

        HomeRecommendVideoView videoView = helper.getView(R.id.videoView);
        videoView.setVideoClickListener(v -> onVideoClick(helper, v));
        videoView.getProgress();

        // The whole row and the comment count share one handler, which tells them apart by view
        // id.
        View.OnClickListener commentClick = v -> onItemOrCommentClick(item, helper, v);
        helper.itemView.setOnClickListener(commentClick);
        helper.getView(R.id.tvComment).setOnClickListener(commentClick);

        helper.getView(R.id.ivShare).setOnClickListener(v -> showSharePopup(item, v));

        EditText editComment = helper.getView(R.id.editComment);
        editComment.setOnEditorActionListener((v, actionId, event) ->
                onCommentSubmit(editComment, item, v, actionId, event)
        );
        helper.getView(R.id.rlLinkGoods).setOnClickListener(v -> showGoodsPopup(item, v));
    }

    /**
     * Flips the local like state and count, then posts events. For example, 5 likes unliked to
     * liked becomes 6 and plays the animation; unliking from 0 stays at 0 instead of going
     * negative.
     */
    private void toggleFavorite(BaseViewHolder helper, WorksListBean item) {
        item.setFavoriteWorks(!item.isFavoriteWorks());
        if (item.isFavoriteWorks()) {
            item.setFavNum(item.getFavNum() + 1);
            animatePraise(helper);
            EventBusUtils.post(new UserCenterEvent(item.getUserId(), 103));
        } else {
            if (item.getFavNum() > 0) {
                item.setFavNum(item.getFavNum() - 1);
            } else {
                item.setFavNum(0);
            }
            EventBusUtils.post(new UserCenterEvent(item.getUserId(), 104));
        }
        // The updated item itself is posted so that subscribers can sync the same work elsewhere.
        EventBusUtils.post(item);
    }

    /**
     * Scales the heart through 1, 0, 1.3, 1.5 and back to 1 over 500 ms; the five values give four
     * evenly spaced 125 ms steps.
     */
    private void animatePraise(BaseViewHolder helper) {
        ValueAnimator mAnimator = new ValueAnimator();
        mAnimator.setFloatValues(1, 0, 1.3f, 1.5f, 1.0f);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(500);
        // End and cancel both reset the scale to 1, so an interrupted animation never leaves the
        // icon stretched.
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                helper.getView(R.id.ivPraise).setScaleY(1);
                helper.getView(R.id.ivPraise).setScaleX(1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                helper.getView(R.id.ivPraise).setScaleY(1);
                helper.getView(R.id.ivPraise).setScaleX(1);
            }
        });
        mAnimator.addUpdateListener(animation -> {
            float alpha = (float) animation.getAnimatedValue();
            helper.getView(R.id.ivPraise).setScaleX(alpha);
            helper.getView(R.id.ivPraise).setScaleY(alpha);
        });
        mAnimator.start();
    }

    /**
     * Lets code outside the adapter start the private photo-detail flow with a given holder.
     */
    public static void dispatchPhotoDetail(HomeRecommendAdapter adp,BaseViewHolder helper, WorksListBean item,boolean needFinish){
        adp.openPhotoDetail(helper, item, needFinish);
    }

    /**
     * Lets code outside the adapter start the private video flow with a given holder.
     */
    public static void dispatchVideoPlay(HomeRecommendAdapter adp,BaseViewHolder helper, boolean comment, boolean toBigScreen){
        adp.playVideo(helper, comment, toBigScreen);
    }

    /**
     * Sets the exit callback on the hosting activity so the returning transition maps the row's
     * photo name to this holder's ivTransition view; a later call replaces any earlier callback.
     */
    private void bindSharedElementCallback(BaseViewHolder helper) {
        ((Activity) mContext).setExitSharedElementCallback(new SharedElementCallback() {

            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                super.onMapSharedElements(names, sharedElements);
                View transitionView = helper.getView(R.id.ivTransition);
                if (transitionView != null) {
                    // The key is built the same way as in loadMedia, so it matches only while the
                    // holder's adapter position is unchanged.
                    sharedElements.put("share_photo" + helper.getAdapterPosition(), transitionView);
                }
                LogUtils.logDebug("shared", "onMapSharedElements");
            }

            @Override
            public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
                // Alpha is forced to 1 before the snapshot is taken, so a view hidden during the
                // transition is not captured transparent.
                sharedElement.setAlpha(1);
                LogUtils.logDebug("shared", "onCaptureSharedElementSnapshot");
                return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
            }

            @Override
            public View onCreateSnapshotView(Context context, Parcelable snapshot) {
                LogUtils.logDebug("shared", "onCreateSnapshotView");
                return super.onCreateSnapshotView(context, snapshot);
            }

            @Override
            public void onSharedElementsArrived(List<String> sharedElementNames, List<View> sharedElements, OnSharedElementsReadyListener listener) {
                super.onSharedElementsArrived(sharedElementNames, sharedElements, listener);
                LogUtils.logDebug("shared", "onSharedElementsArrived");
            }

            @Override
            public void onRejectSharedElements(List<View> rejectedSharedElements) {
                super.onRejectSharedElements(rejectedSharedElements);
                LogUtils.logDebug("shared", "onRejectSharedElements");
            }

            @Override
            public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots);
                LogUtils.logDebug("shared", "|onSharedElementStart");
            }

            @Override
            public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                LogUtils.logDebug("shared", "onSharedElementEnd");
            }
        });
    }

    /**
     * Drops the pending video preload for a row once it leaves the window, so off-screen rows stop
     * preloading.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // getAdapterPosition can be -1 for a removed holder, which makes the index invalid; any
        // exception here is printed and ignored.
        try {
            WorksListBean item = mData.get(holder.getAdapterPosition() - getHeaderLayoutCount());
            if (item != null && item.getCmsWorksVideoView() != null) {
                String filePath = item.getCmsWorksVideoView().getFile();
                ProxyCacheUtils videoCacheManager = ProxyCacheUtils.getInstance(mContext);
                videoCacheManager.removePreloadTask(filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder holder, WorksListBean item) {
        // Text and listeners are bound before media, and loadMedia reads the adapter position for
        // transition names.
        convertImpl(holder, item);
        loadMedia(holder, item);
    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, WorksListBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        for (Object payload : payloads) {
            switch ((int) payload) {
                case PAYLOAD_SOCIAL:
                    refreshSocialState(helper, item);
                    break;

                case PAYLOAD_COMMENT_BOTTOM:
                    // Same logic as the comment bar and comment avatar block in convertImpl,
                    // repeated without rebinding the rest of the row.
                    helper.setGone(R.id.llCommentBottom, item.isShowComment());
                    if (UserSession.isLoggedIn()) {
                        String headImage = UserSession.getHeadImage();
                        ImageLoader.create(mContext)
                                .loadAvatar(headImage, (ImageView) helper.getView(R.id.ivCommentAvator), "?x-oss-process=image/resize,p_60");
                    } else {
                        helper.setImageResource(R.id.ivCommentAvator, R.mipmap.img_head);
                    }
                    break;
            }
        }
    }

    /**
     * Implemented by the host to play, or enlarge, the video of a row; the position is the adapter
     * position, header rows included.
     */
    public interface VideoActionListener {
        void onVideoAction(int position, View videoView, boolean isCommnet, boolean isBigScreen);
    }

}
