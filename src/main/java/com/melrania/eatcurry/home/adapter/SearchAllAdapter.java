/*
 * Binds a mixed search-result list in which each row is either a work (an image post or a video
 * post) or a goods entry, each with its own layout. convert picks the path by view type. Works go
 * through bindWorksInfo and then bindMedia, which also fills the linked goods and sizes the media
 * area. Goods go through bindGoodsItem. Partial refreshes through convertPayloads redraw only the
 * follow, like and comment parts. Click handlers first drop repeated taps and usually ask for
 * login. They then start activities, show popups, post event-bus events or pass video taps to the
 * VideoPlayListener given to the constructor.
 */
package com.melrania.eatcurry.home.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ReplyViewBean;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.event.SearchTabEvent;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.event.UserCenterEvent;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.bean.work.WorkOrGoodsBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.common.activity.WatchImageActivity;
import com.melrania.eatcurry.shop.activity.GoodDetailActivity;
import com.melrania.eatcurry.view.popup.CancelAttentionPopup;
import com.melrania.eatcurry.view.popup.ShareWorkPopup;
import com.melrania.eatcurry.view.popup.VideoLinkShowCasePop;
import com.melrania.eatcurry.view.widget.CornerCoverView;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.textview.ShopGoodTitleView;
import com.melrania.eatcurry.view.widget.videoView.HomeRecommendVideoView;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import app.util.ToastUtils;
import app.ui.adapter.RoundedBannerAdapter;
import app.util.PriceFormatter;
import app.util.ImageLoader;
import app.util.ClickFilterUtils;
import app.util.DateUtils;
import app.util.UserSession;
import app.util.DensityUtils2;
import app.util.CommentUtil;
import app.util.EventBusUtils;
import app.ui.decoration.SpaceItemDecoration;

import java.math.BigDecimal;
import java.util.List;

import razerdp.util.KeyboardUtils;

import org.jetbrains.annotations.NotNull;

public class SearchAllAdapter extends BaseMultiItemQuickAdapter<WorkOrGoodsBean, BaseViewHolder> {
    /**
     * Payload for notifyItemChanged that redraws follow, like, count and reply state.
     * convertPayloads casts every payload to int, so any payload that is not an Integer throws
     * ClassCastException.
     */
    public static final int PAYLOAD_SOCIAL = 100;
    /**
     * Payload that only redraws the comment input bar and the current user's avatar beside it.
     */
    public static final int PAYLOAD_COMMENT_BOTTOM = 102;


    /**
     * Receives every video-play request from playVideo. It is used without a null check, so it
     * must be set before any video row can be tapped.
     */
    private VideoPlayListener videoListener;
    /**
     * The view-type keys must match the item types the beans report, because the base adapter
     * picks the layout registered under that key.
     */
    private final int TYPE_WORKS = 0;
    private final int TYPE_GOODS = 1;

    /**
     * 视频播放监听器，用于通知父视图某项开始播放视频
     */
    public interface VideoPlayListener {
        /**
         * position is the raw adapter position, including any header rows, and view is the row's
         * HomeRecommendVideoView. toComment and toReply carry the flags passed to playVideo.
         */
        void onVideoPlay(int position, View view, boolean toComment, boolean toReply);
    }

    /**
     * 构造方法
     *
     * @param data     数据列表
     * @param listener 视频播放监听器
     */
    public SearchAllAdapter(List<WorkOrGoodsBean> data, VideoPlayListener listener) {
        // The list is handed to the base adapter, which owns it from here on.
        super(data);
        this.videoListener = listener;

        //绑定布局
        addItemType(TYPE_WORKS, R.layout.item_home_recommend);
        addItemType(TYPE_GOODS, R.layout.item_search_all_goods_layout);
    }


    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, WorkOrGoodsBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        for (Object payload : payloads) {
            int pay = (int) payload;
            switch (pay) {
                case PAYLOAD_SOCIAL: {
                    updateSocialState(helper, item.getWorksListBean());
                    break;
                }
                case PAYLOAD_COMMENT_BOTTOM: {
                    // The bar is shown while isShowComment is true and hidden otherwise. The
                    // avatar is reloaded because the login state may have changed since the full
                    // bind.
                    helper.setGone(R.id.llCommentBottom, item.getWorksListBean().isShowComment());
                    if (UserSession.isLoggedIn()) {
                        String avatar = UserSession.getHeadImage();
                        ImageLoader.create(mContext).loadAvatar(avatar, helper.getView(R.id.ivCommentAvator), "?x-oss-process=image/resize,p_60");
                    } else {
                        helper.setImageResource(R.id.ivCommentAvator, R.mipmap.img_head);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * 更新社交信息
     * 是否关注、是否点赞、评论数、回复列表等
     *
     * @param holder
     * @param item
     */
    private void updateSocialState(BaseViewHolder holder, WorksListBean item) {
        // Repeats the social part of bindWorksInfo: follow buttons, like state, counters and the
        // reply list. It ends by rebinding every click listener so the lambdas capture the current
        // bean.
        TextView tvAttention = holder.getView(R.id.tvAttention);
        ImageView ivAttentioned = holder.getView(R.id.ivAttentioned);
        // On the user's own post neither follow control shows. On another user's post exactly one
        // of the followed icon or the follow button shows, chosen by isFavoriteUser.
        if (UserSession.getUserId() != item.getUserId()) {
            if (item.isFavoriteUser()) {
                //显示你的关注
                ivAttentioned.setVisibility(View.VISIBLE);
                tvAttention.setVisibility(View.GONE);
            } else {
                //显示加关注
                ivAttentioned.setVisibility(View.GONE);
                tvAttention.setVisibility(View.VISIBLE);
            }
        } else {
            ivAttentioned.setVisibility(View.GONE);
            tvAttention.setVisibility(View.GONE);
        }

        ImageView ivPraise = holder.getView(R.id.ivPraise);
        ivPraise.setSelected(item.isFavoriteWorks());
        holder.setText(R.id.tvPraise, String.valueOf(item.getFavNum()))
                .setText(R.id.tvComment, String.valueOf(item.getReplyNum()));

        //绑定回复列表
        List<ReplyViewBean> replyViewList = item.getReplyViewList();
        RecyclerView rv_comment = holder.getView(R.id.rv_comment);
        if (replyViewList != null && replyViewList.size() > 0) {
            // A fresh reply adapter is built on every refresh, replacing the one attached at the
            // last bind.
            BaseQuickAdapter adapter = new RecommendCommentAdapter(R.layout.item_recommend_comment_layout, replyViewList);
            rv_comment.setLayoutManager(new TryCatchLinearlayoutManager(mContext, RecyclerView.VERTICAL, false));
            rv_comment.setAdapter(adapter);
            rv_comment.setVisibility(View.VISIBLE);
            adapter.setOnItemClickListener((adapter1, view, i) -> onReplyItemClick(item, holder, adapter1, view, i));
        } else {
            rv_comment.setVisibility(View.GONE);
        }

        bindClickListeners(holder, item);
    }

    /**
     * 绑定点击监听器
     * 对评论、点赞、关注等项进行点击绑定
     * @param holder 条目的BaseViewHolder
     * @param item   作品数据
     */
    private void bindClickListeners(BaseViewHolder holder, WorksListBean item) {
        // Called from both full and partial binds. Each listener is replaced rather than added, so
        // rebinding never stacks handlers.
        TextView tvAttention = holder.getView(R.id.tvAttention);
        ImageView ivAttentioned = holder.getView(R.id.ivAttentioned);
        tvAttention.setOnClickListener(v -> onAttentionClick(item, v));
        ivAttentioned.setOnClickListener(v -> onCancelAttentionClick(item, v));

        //====点赞====
        View.OnClickListener praiseClick = v -> onPraiseClick(holder, item, v);
        holder.getView(R.id.tvPraise).setOnClickListener(praiseClick);
        holder.getView(R.id.ivPraise).setOnClickListener(praiseClick);

        //====进入个人中心====
        View.OnClickListener toUserDetailClick = v -> openUserCenter(item, v);
        holder.getView(R.id.ivAvator).setOnClickListener(toUserDetailClick);
        holder.getView(R.id.tvNickName).setOnClickListener(toUserDetailClick);

        //====视频====
        HomeRecommendVideoView videoView = holder.getView(R.id.videoView);
        videoView.setVideoClickListener(v -> onVideoClick(holder, v));
        videoView.getProgress();

        //====点击item====
        View.OnClickListener commentClick = v -> onItemOrCommentClick(item, holder, v);
        // The row and the comment counter share a handler that tells them apart by view id in
        // onItemOrCommentClick.
        holder.itemView.setOnClickListener(commentClick);
        holder.getView(R.id.tvComment).setOnClickListener(commentClick);

        //====分享====
        holder.getView(R.id.ivShare).setOnClickListener(v -> {
            showSharePopup(item, v);
        });

        //====评论====
        EditText editComment = holder.getView(R.id.editComment);
        // The action listener's return value decides whether the editor action is consumed; see
        // onCommentSubmit.
        editComment.setOnEditorActionListener((v, actionId, event) -> onCommentSubmit(editComment, item, v, actionId, event));

        //====关联好物====
        holder.getView(R.id.rlLinkGoods).setOnClickListener(v -> {
            showLinkedGoods(item, v);
        });
    }

    /**
     * 绑定作品的基本信息到视图上
     *
     * @param holder 条目的BaseViewHolder
     * @param item   作品数据
     */
    private void bindWorksInfo(BaseViewHolder holder, WorksListBean item) {
        // Fills the header, texts, tags, comment bar and reply list of a works row, then binds the
        // click listeners. bindMedia is expected to run next for the picture or video part.
        ImageLoader.create(mContext)
                .loadAvatar(item.getHeadImage(), holder.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_60");
        holder.setText(R.id.tvNickName, Html.fromHtml(item.getNickNameCopy()));
        //判断用户类型
        int identifyType = item.getIdentifyType();
        // identifyType 1 shows the star badge, and 2 or 3 show the business badge. Any other
        // value, such as 0, hides the badge.
        switch (identifyType) {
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

        TextView tvAttention = holder.getView(R.id.tvAttention);
        ImageView ivAttentioned = holder.getView(R.id.ivAttentioned);
        if (UserSession.getUserId() != item.getUserId()) {
            if (item.isFavoriteUser()) {
                //显示你的关注
                ivAttentioned.setVisibility(View.VISIBLE);
                tvAttention.setVisibility(View.GONE);
            } else {
                //显示加关注
                ivAttentioned.setVisibility(View.GONE);
                tvAttention.setVisibility(View.VISIBLE);
            }
        } else {
            ivAttentioned.setVisibility(View.GONE);
            tvAttention.setVisibility(View.GONE);
        }

        holder.setText(R.id.tvDate, DateUtils.friendlyTime(item.getCts()))
                .setText(R.id.tvPraise, String.valueOf(item.getFavNum()))
                .setText(R.id.tvComment, String.valueOf(item.getReplyNum()));

        if (!TextUtils.isEmpty(item.getCnNameCopy())) {
            // The highlighted title is cut to 15 characters plus "...". For example, a
            // 20-character title shows its first 15 characters followed by "...".
            holder.setText(R.id.tv_title, ellipsize(Html.fromHtml(item.getCnNameCopy()), 15));
            holder.setGone(R.id.tv_title, true);
        } else {
            holder.setGone(R.id.tv_title, false);
        }

        if (!TextUtils.isEmpty(item.getDescriptionCopy())) {
            holder.setText(R.id.tvDesc, Html.fromHtml(item.getDescriptionCopy()));
            holder.setGone(R.id.tvDesc, true);
            // The description is hidden when the plain name is non-empty, under 15 characters and
            // identical to the plain description, so short titles are not printed twice. Example:
            // name "Curry" with description "Curry" hides tvDesc. The check uses the plain fields,
            // not the highlighted Copy variants shown on screen.
            if (!TextUtils.isEmpty(item.getCnName()) && item.getCnName().length() < 15 && TextUtils.equals(item.getCnName(), item.getDescription())) {
                holder.setGone(R.id.tvDesc, false);
            }
        } else {
            holder.setGone(R.id.tvDesc, false);
        }

        ImageView ivPraise = holder.getView(R.id.ivPraise);
        ivPraise.setSelected(item.isFavoriteWorks());
        if (item.getCmsTopicViews() != null && !item.getCmsTopicViews().isEmpty()) {
            RecyclerView tagRecycler = holder.getView(R.id.tagRecycler);
            tagRecycler.setVisibility(View.VISIBLE);
            tagRecycler.setLayoutManager(new TryCatchLinearlayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            HomeTagAdapter adapter = new HomeTagAdapter(item.getCmsTopicViews(), false);
            adapter.bindToRecyclerView(tagRecycler);
            // Recycled rows keep their decorations. Without this check every rebind would add
            // another 12-unit spacer and the gaps between tags would keep growing.
            if (tagRecycler.getItemDecorationCount() == 0) {
                tagRecycler.addItemDecoration(new SpaceItemDecoration(12));
            }
        } else {
            holder.setGone(R.id.tagRecycler, false);
        }

        //评论用头像
        if (UserSession.isLoggedIn()) {
            String avatar = UserSession.getHeadImage();
            ImageLoader.create(mContext).loadAvatar(avatar, holder.getView(R.id.ivCommentAvator), "?x-oss-process=image/resize,p_60");
        } else {
            holder.setImageResource(R.id.ivCommentAvator, R.mipmap.img_head);
        }
        holder.setGone(R.id.llCommentBottom, item.isShowComment());

        //绑定回复列表
        List<ReplyViewBean> replyViewList = item.getReplyViewList();
        RecyclerView rv_comment = holder.getView(R.id.rv_comment);
        if (replyViewList != null && replyViewList.size() > 0) {
            BaseQuickAdapter adapter = new RecommendCommentAdapter(R.layout.item_recommend_comment_layout, replyViewList);
            rv_comment.setLayoutManager(new TryCatchLinearlayoutManager(mContext, RecyclerView.VERTICAL, false));
            rv_comment.setAdapter(adapter);
            rv_comment.setVisibility(View.VISIBLE);
            // Same behaviour as onReplyItemClick. Image works open the detail page, and video
            // works start playback without opening comments or replies.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (ClickFilterUtils.isFastClick(view)) {
                        return;
                    }
                    if (item.getWorksType() == 1) {
                        openWorkDetail(holder, item, false);
                    } else {
                        playVideo(holder, false, false);
                    }
                }
            });
        } else {
            rv_comment.setVisibility(View.GONE);
        }

        // Listeners are bound last, after every view they touch has been filled.
        bindClickListeners(holder, item);
    }

    /**
     * 绑定关联商品信息到视图上
     *
     * @param holder 条目的BaseViewHolder
     * @param item   作品数据
     */
    private void bindLinkedGoods(BaseViewHolder holder, WorksListBean item) {
        // The linked-goods strip shows only when the post carries goods. The header count comes
        // from getSpuNum, which may differ from the size of the list shown.
        if (item.getSpuByWorksViews() != null && !item.getSpuByWorksViews().isEmpty()) {
            holder.setGone(R.id.rlLinkGoods, true);
            holder.setText(R.id.tvGoodsCount, "查看TA提到的好物（" + item.getSpuNum() + "）");
            RecyclerView goodsRecycler = holder.getView(R.id.goodsRecycler);
            goodsRecycler.setLayoutManager(new TryCatchLinearlayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            goodsRecycler.setHasFixedSize(true);
            BaseQuickAdapter adapter = new HomeRecommendGoodsAdapter(item.getSpuByWorksViews(), item.getSpuNum());
            adapter.bindToRecyclerView(goodsRecycler);
            // Any goods tile opens the showcase popup for the whole post, whatever position was
            // tapped.
            adapter.setOnItemClickListener((adapter1, view, i) -> onLinkedGoodsClick(item, adapter1, view, i));
        } else {
            holder.setGone(R.id.rlLinkGoods, false);
        }
    }

    /**
     * 绑定商品信息到视图上
     *
     * @param holder 条目的BaseViewHolder
     * @param item   商品数据
     */
    private void bindGoodsItem(BaseViewHolder holder, MallSpuThirdViewBean item) {
        // Fills one goods row: image, title with source badge, sold count, prices, recommendation
        // label and the "more" link.
        int position = holder.getAdapterPosition();
        // The top section shows only when the row above is not a goods row, so a run of goods gets
        // one heading. Example: works at 3 and goods at 4 and 5 means position 4 shows it and
        // position 5 hides it.
        holder.setGone(R.id.topLayout, !(getItemViewType(position - 1) == TYPE_GOODS));
        ImageLoader.create(mContext)
                .loadImageWithFade(item.getPicture(), holder.getView(R.id.ivItem), "?x-oss-process=image/resize,p_70", false);

        ShopGoodTitleView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setSpannedTextWithSource(Html.fromHtml(item.getTitle()), item.getSourceType());
        holder.setText(R.id.tvSaledCount, "已售 " + item.getVolume())
                .setText(R.id.tvPrice, "¥" + PriceFormatter.trimTrailingZeros(item.getZkFinalPrice()))
                .setText(R.id.tvOriginPrice, "¥" + PriceFormatter.trimTrailingZeros(item.getReservePrice()));
        TextView textView2 = holder.getView(R.id.tvOriginPrice);
        // The flag is OR-ed into the existing paint flags, so binding again leaves the
        // strike-through in place without clearing other flags.
        textView2.setPaintFlags(textView2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // spuType 1 hides the label, 2 and 3 show the matching text, and any other value leaves
        // the label as the recycled view last had it.
        switch (item.getSpuType()) {
            case 1:
                holder.setGone(R.id.tvSpuType, false);
                break;
            case 2:
                holder.setGone(R.id.tvSpuType, true);
                holder.setText(R.id.tvSpuType, "官方推荐");
                break;
            case 3:
                holder.setGone(R.id.tvSpuType, true);
                holder.setText(R.id.tvSpuType, "达人推荐");
                break;
        }
        try {
            // The original price and its caption show only when the two prices parse to different
            // floats. "99.0" against "99" hides them, and "99" against "129" shows them. A null or
            // non-numeric price throws, is caught, and leaves both views unchanged.
            holder.setGone(R.id.tvOriginPrice, Float.parseFloat(item.getZkFinalPrice()) != Float.parseFloat(item.getReservePrice()));
            holder.setGone(R.id.tvOriginPriceTitle, Float.parseFloat(item.getZkFinalPrice()) != Float.parseFloat(item.getReservePrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(v -> openGoodsDetail(item, v));
        holder.getView(R.id.tvMore).setOnClickListener(v -> {
            if (ClickFilterUtils.isFastClick(v)) {
                return;
            }
            // Only posts a SearchTabEvent carrying 4. The adapter does not change the list itself,
            // so the effect depends on the subscriber.
            EventBusUtils.post(new SearchTabEvent(4));
        });
    }

    /**
     * 绑定媒体信息到视图上
     *
     * @param holder 条目的BaseViewHolder
     * @param item   作品数据
     */
    private void bindMedia(BaseViewHolder holder, WorksListBean item) {
        // worksType 1 is treated as a picture post, and any other value as a video. Both paths
        // finish with the linked goods and the media sizing.
        if (item.getWorksType() == 1) {
            //图文则绑定图片
            if (item.getPictureArray() != null && !item.getPictureArray().isEmpty()) {
                RectangleIndicator rectangleIndicator = holder.getView(R.id.indicator);
                // The transition name is fixed at bind time from the adapter position, for example
                // "share_photo7" at position 7. It is captured by the banner listener, while
                // openWorkDetail rebuilds it at click time.
                String imageTransitionName = "share_photo" + holder.getAdapterPosition();
                Banner banner = holder.getView(R.id.banner);
                banner.setAdapter(new RoundedBannerAdapter(item.getPictureArray()))
                        .isAutoLoop(false)
                        .setBannerRound(DensityUtils2.dp2px(mContext, 15f))
                        .setIndicator(rectangleIndicator, false)
                        .setIndicatorWidth(DensityUtils2.dp2px(mContext, 5f), DensityUtils2.dp2px(mContext, 22f))
                        .setIndicatorHeight(DensityUtils2.dp2px(mContext, 3f))
                        .setIndicatorNormalColor(Color.parseColor("#A6A6A6"))
                        .setIndicatorSelectedColor(Color.parseColor("#515252"))
                        .setIndicatorRadius(DensityUtils2.dp2px(mContext, 2.5f))
                        .addPageTransformer(new AlphaPageTransformer())
                        .setOnBannerListener((data, pos) -> openImageViewer(banner, holder, imageTransitionName, item, data, pos));
                // ivTransition carries the same name as the one given to the scene transition, so
                // the shared-element animation finds its start view.
                holder.getView(R.id.ivTransition).setTransitionName(imageTransitionName);
            }

        } else {
            //视频
            //绑定缩略图
            String videoTransitionName = "share_video" + holder.getAdapterPosition();
            // The video thumbnail gets a "share_video" name built in the same way as the picture
            // one.
            holder.getView(R.id.thumb).setTransitionName(videoTransitionName);
            ImageLoader.create(mContext)
                    .loadImageWithPlaceholder(
                            item.getPicture(),
                            holder.getView(R.id.thumb),
                            R.color.color_F0F0F0,
                            "?x-oss-process=image/resize,p_80");
        }

        bindLinkedGoods(holder, item);
        computeMediaSize(holder, item);
    }


    /**
     * 打开图片预览Activity，用户可以滑动图片
     *
     * @param banner
     * @param holder
     * @param transitionName
     * @param item
     * @param data
     * @param pos
     */
    private void openImageViewer(Banner banner, BaseViewHolder holder, String transitionName, WorksListBean item, Object data, int pos) {
        // Opens the full-screen image viewer at the tapped page with a shared-element transition.
        // The cast requires mContext to be an Activity, or it throws ClassCastException.
        if (ClickFilterUtils.isFastClick(banner)) {
            return;
        }
        ActivityOptionsCompat transitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, holder.getView(R.id.ivTransition), transitionName);
        Intent intent = new Intent(mContext, WatchImageActivity.class);
        // Header rows are subtracted, so the position is an index into the data list rather than
        // the adapter.
        intent.putExtra("INTENT_POSITION", holder.getAdapterPosition() - getHeaderLayoutCount());
        intent.putExtra("INTENT_TITLE", transitionName);
        intent.putExtra("INTENT_WATCHIMAGE_POS", pos);
        intent.putExtra("INTENT_WATCHIMAGE", item.getPictureArray());
        ContextCompat.startActivity(mContext, intent, transitionAnimation.toBundle());
    }

    /**
     * 打开商品详情页
     *
     * @param good 商品
     * @param v    视图
     */
    private void openGoodsDetail(MallSpuThirdViewBean good, View v) {
        // Opens the goods detail page with the source id and spu id as extras, unless the tap is a
        // repeat.
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        mContext.startActivity(new Intent(mContext, GoodDetailActivity.class)
                .putExtra("INTENT_SOURCEID", good.getSourceId())
                .putExtra("INTENT_SPUID", good.getSpuId()));
    }

    /**
     * 商品点击处理事件，根据传入的WorksListBean和View显示商品展示页面
     * 该事件仅在商品点击时触发
     *
     * @param workOrGoodsBean 传入的WorksListBean对象
     * @param adapter       BaseQuickAdapter实例
     * @param view          传入的View对象
     * @param position        点击的位置
     */
    private void onLinkedGoodsClick(WorksListBean workOrGoodsBean, BaseQuickAdapter adapter, View view, int position) {
        // The tapped position and adapter are not used. The popup receives the whole post and
        // shows only when the post has linked goods.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        if (workOrGoodsBean.getSpuByWorksViews() != null && !workOrGoodsBean.getSpuByWorksViews().isEmpty()) {
            new VideoLinkShowCasePop(mContext, null, workOrGoodsBean).showPopupWindow();
        }
    }

    /**
     * 处理点赞/取消点赞事件
     *
     * @param holder holder
     * @param item   item
     */
    private void toggleFavoriteWorks(BaseViewHolder holder, WorksListBean item) {
        // Flips the liked flag in place and adjusts the count, never letting it drop below 0.
        // Example: favNum 0 and unlike gives 0, and favNum 4 and like gives 5 and plays the
        // animation. The count text is redrawn only on a later rebind such as PAYLOAD_SOCIAL.
        item.setFavoriteWorks(!item.isFavoriteWorks());
        if (item.isFavoriteWorks()) {
            item.setFavNum(item.getFavNum() + 1);
            //播放点赞动画
            playPraiseAnimation(holder);
            // A like posts code 103 and an unlike posts code 104 for the author. The changed bean
            // itself is posted last in both cases.
            EventBusUtils.post(new UserCenterEvent(item.getUserId(), 103));
        } else {
            if (item.getFavNum() > 0) {
                item.setFavNum(item.getFavNum() - 1);
            } else {
                item.setFavNum(0);
            }
            EventBusUtils.post(new UserCenterEvent(item.getUserId(), 104));
        }
        EventBusUtils.post(item);
    }

    /**
     * 根据帖子的大小调整媒体的样式和大小。
     *
     * @param holder 帖子的BaseViewHolder
     * @param item   帖子的item
     */
    private void computeMediaSize(BaseViewHolder holder, WorksListBean item) {
        //调整样式
        int type = item.getWidth() > item.getHeight() ? 1 : 2;
        // A zero width or height forces the square layout, so the BigDecimal division below never
        // divides by zero. Landscape means width strictly greater than height, so square and
        // portrait media both use the square branch.
        type = item.getWidth() == 0 || item.getHeight() == 0 ? 2 : type;
        // The usable width is the screen width minus 30 dp. On a 1080 px screen at density 3 that
        // gives 1080 - 90 = 990 px.
        int screenWidth = DensityUtils2.getScreenWidth(mContext) - DensityUtils2.dp2px(mContext, 30);
        if (type == 1) {
            //横版
            BigDecimal big1 = new BigDecimal(item.getWidth());
            BigDecimal big2 = new BigDecimal(item.getHeight());
            // The ratio is rounded half-up to two decimals, so 1920x1080 gives 1.78.
            float ratio = big1.divide(big2, 2, BigDecimal.ROUND_HALF_UP).floatValue();
            //16:9 9/16 = 0.5625   4:3 3/4=0.75
            int height = Math.abs(ratio - 1.77) < Math.abs(ratio - 1.33) ? screenWidth * 9 / 16 : screenWidth * 3 / 4;
            applyMediaSize(holder, item, screenWidth, height);
        } else {
            //方形
            applyMediaSize(holder, item, screenWidth, screenWidth);
        }
    }

    /**
     * 应用媒体大小到指定视图。
     *
     * @param holder 帖子的BaseViewHolder
     * @param item   帖子的item
     * @param width  媒体宽度
     * @param height 媒体高度
     */
    private void applyMediaSize(BaseViewHolder holder, WorksListBean item, int width, int height) {
        // Shows either the banner or the video frame and hides the other. It writes the size into
        // the layout params of the shown container and the corner overlay, so the rounded cover
        // matches the media exactly.
        FrameLayout flVideoPlayer = holder.getView(R.id.flVideoPlayer);
        CornerCoverView cornerView = holder.getView(R.id.cornerView);
        LinearLayout bannerLL = holder.getView(R.id.bannerLL);
        FrameLayout bannerFL = holder.getView(R.id.bannerFL);
        if (item.getWorksType() == 1) {
            //图文则绑定图片
            flVideoPlayer.setVisibility(View.GONE);
            bannerLL.setVisibility(View.VISIBLE);
            // For pictures the height goes on the inner FrameLayout and the width on the outer
            // LinearLayout.
            bannerFL.getLayoutParams().height = height;
            bannerLL.getLayoutParams().width = width;
            cornerView.getLayoutParams().width = width;
            cornerView.getLayoutParams().height = height;
        } else {
            flVideoPlayer.setVisibility(View.VISIBLE);
            bannerLL.setVisibility(View.GONE);
            //视频
            flVideoPlayer.getLayoutParams().height = height;
            flVideoPlayer.getLayoutParams().width = width;
            cornerView.getLayoutParams().height = height;
            cornerView.getLayoutParams().width = width;
        }
    }

    /**
     * 播放点赞动画效果
     *
     * @param holder
     */
    private void playPraiseAnimation(BaseViewHolder holder) {
        ValueAnimator valueAnimator = new ValueAnimator();
        // Scale keyframes 1 → 0 → 1.3 → 1.5 → 1 are spread evenly over 500 ms, about 125 ms per
        // step, so the icon shrinks away, overshoots and settles back.
        valueAnimator.setFloatValues(1f, 0f, 1.3f, 1.5f, 1f);
        //持续时间
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Cancel and end both reset the scale to 1, so a recycled or interrupted row never
                // keeps a shrunken or enlarged icon.
                holder.getView(R.id.ivPraise).setScaleY(1);
                holder.getView(R.id.ivPraise).setScaleX(1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                holder.getView(R.id.ivPraise).setScaleY(1);
                holder.getView(R.id.ivPraise).setScaleX(1);
            }
        });
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            holder.getView(R.id.ivPraise).setScaleX(value);
            holder.getView(R.id.ivPraise).setScaleY(value);
        });
        valueAnimator.start();
    }

    /**
     * 进入作品详情
     *
     * @param holder 视图持有者
     * @param item   作品信息
     */
    private void openWorkDetail(BaseViewHolder holder, WorksListBean item, boolean avatarFinish) {
        //先恢复动画
        holder.getView(R.id.ivPraise).setScaleY(1);
        // Scale is reset before leaving because a like animation may still be running on this row.
        holder.getView(R.id.ivPraise).setScaleX(1);
        Banner banner = holder.getView(R.id.banner);
        int currentItem = banner.getCurrentItem();
        String img = "";
        if (item.getPictureArray() != null) {
            // The banner index is shifted down by one when above 0. currentItem 3 picks picture
            // index 2, and currentItem 0 or 1 picks index 0. img stays "" when there are no
            // pictures or the index is out of range.
            if (item.getPictureArray().size() > currentItem - 1) {
                img = item.getPictureArray().get(currentItem > 0 ? currentItem - 1 : currentItem);
            }
        }

        // Rebuilt from the current adapter position, which must match the name bindMedia gave
        // ivTransition for the shared element to animate.
        String transitionName = "share_photo" + holder.getAdapterPosition();
        ActivityOptionsCompat transitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, holder.getView(R.id.ivTransition), transitionName);
        Intent intent = new Intent(mContext, WorkDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_ID", item.getWorksId());
        bundle.putString("INTENT_TITLE", transitionName);
        bundle.putString("INTENT_WATCHIMAGE", img);
        bundle.putBoolean("AVATOR_FINISH", avatarFinish);
        // Header-adjusted data index, while INTENT_WATCHIMAGE_POS passes the raw, unshifted banner
        // index.
        bundle.putInt("INTENT_POSITION", holder.getAdapterPosition() - getHeaderLayoutCount());
        bundle.putInt("INTENT_WATCHIMAGE_POS", currentItem);
        bundle.putInt("INTENT_HEIGHT", item.getHeight());
        bundle.putInt("INTENT_WIDTH", item.getWidth());
        intent.putExtras(bundle);
        ContextCompat.startActivity(mContext, intent, transitionAnimation.toBundle());
    }

    /**
     * 播放视频
     *
     * @param holder     BaseViewHolder的实例化
     * @param showComment
     * @param showReply  是否查看回复
     */
    private void playVideo(BaseViewHolder holder, boolean showComment, boolean showReply) {
        //先恢复动画
        holder.getView(R.id.ivPraise).setScaleY(1);
        holder.getView(R.id.ivPraise).setScaleX(1);
        HomeRecommendVideoView videoView = holder.getView(R.id.videoView);
        ImageView videoMask = holder.getView(R.id.videoMask);
        // Covers the player with a still of its current frame before the listener gets the video
        // view.
        videoMask.setImageBitmap(videoView.getScreenShot());
        videoMask.setVisibility(View.VISIBLE);
        // Passes the raw adapter position, which is not header-adjusted, unlike the positions sent
        // to the detail pages.
        videoListener.onVideoPlay(holder.getAdapterPosition(), videoView, showComment, showReply);
    }

    /**
     * 缩略显示
     * 包括了处理空字符串和超出指定长度的情况，返回缩略后的CharSequence对象
     *
     * @param source 输入的要被缩略的字符串
     * @param max    最多显示的字符数量
     * @return 缩略后的字符串
     */
    private CharSequence ellipsize(Spanned source, int max) {
        // Empty or null input gives an empty SpannableString. Longer input keeps its first max
        // characters, with spans from the Spanned source, and adds "...". Example: 17 characters
        // with max 15 gives 15 characters plus "...", 18 in all.
        if (TextUtils.isEmpty(source)) {
            return new SpannableString("");
        }
        if (source.length() > max) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(source.subSequence(0, max)).append("...");
            return ssb;
        }
        return new SpannableString(source);
    }


    /**
     * 处理回复项的点击事件。
     *
     * @param item     回复项所在的WorksListBean。
     * @param holder   作品条目的BaseViewHolder。
     * @param adapter1 回复项所在的BaseQuickAdapter。
     * @param view     回复项的View。
     * @param position 回复项的位置。
     */
    private void onReplyItemClick(WorksListBean item, BaseViewHolder holder, BaseQuickAdapter adapter1, View view, int position) {
        // Like the row tap, this opens the detail page for image works and plays video works
        // without opening comments.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        if (item.getWorksType() == 1) {
            openWorkDetail(holder, item, false);
        } else {
            playVideo(holder, false, false);
        }
    }

    /**
     * 展示分享操作面板。
     *
     * @param item 分享项所在的WorksListBean。
     * @param v    当前View。
     */
    private void showSharePopup(WorksListBean item, View v) {
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        new ShareWorkPopup(mContext, item).showPopupWindow();
    }

    /**
     * 处理评论提交事件。
     *
     * @param editComment 评论输入框。
     * @param item        当前WorksListBean。
     * @param v           输入框的View。
     * @param actionId    事件ID。
     * @param event       事件对象。
     * @return 是否处理了事件。
     */
    private boolean onCommentSubmit(EditText editComment, WorksListBean item, TextView v, int actionId, KeyEvent event) {
        // Submit counts for unspecified, done and search actions, or for any key event whose code
        // is Enter. Any other action returns false and the editor handles it normally.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (ClickFilterUtils.isFastClick(v)) {
                // A repeat tap or a login redirect still returns true, so the editor action is
                // treated as handled.
                return true;
            }
            if (UserSession.redirectToLoginIfNeeded(mContext)) {
                return true;
            }
            String comment = editComment.getText().toString().trim();
            // Text that is empty after trimming only shows a toast and posts nothing.
            if (TextUtils.isEmpty(comment)) {
                ToastUtils.show("请输入评论内容");
            } else {
                // Focus is cleared and KeyboardUtils.close is called on the field before the comment is posted.
                editComment.clearFocus();
                KeyboardUtils.close(editComment);
                CommentUtil.postComment(mContext, comment, editComment, item);
            }
            return true;
        }
        return false;
    }

    /**
     * 显示关联商品列表。
     *
     * @param item 当前WorksListBean。
     * @param v    当前View。
     */
    private void showLinkedGoods(WorksListBean item, View v) {
        // Does nothing unless the post has linked goods, which matches the condition that made
        // rlLinkGoods visible.
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        if (item.getSpuByWorksViews() != null && !item.getSpuByWorksViews().isEmpty()) {
            new VideoLinkShowCasePop(mContext, null, item).showPopupWindow();
        }
    }

    /**
     * 处理关注事件。
     *
     * @param item 目标用户的WorksListBean。
     * @param v    关注按钮的View。
     */
    private void onAttentionClick(WorksListBean item, View v) {
        // Repeat taps within 1000 ms are ignored, and signed-out users are sent to login first.
        if (ClickFilterUtils.isFastClickWithin(v, 1000)) {
            return;
        }
        if (UserSession.redirectToLoginIfNeeded(mContext)) {
            return;
        }
        // The request and the event carry the opposite of the current follow flag. The bean is not
        // changed here, so the button changes only when the row is rebound later.
        CommentUtil.toggleUserRelation(!item.isFavoriteUser(), item.getUserId());
        EventBusUtils.post(new UserAttentionEvent(item.getUserId(), !item.isFavoriteUser()));
    }

    /**
     * 处理取消关注事件。
     *
     * @param item 目标用户的WorksListBean。
     * @param v    取消关注按钮的View。
     */
    private void onCancelAttentionClick(WorksListBean item, View v) {
        if (ClickFilterUtils.isFastClickWithin(v, 1000)) {
            return;
        }
        if (UserSession.redirectToLoginIfNeeded(mContext)) {
            return;
        }
        // The unfollow runs only after the user confirms in the popup. This icon is shown only for
        // followed users, so isFavoriteUser is true and the event carries false.
        new CancelAttentionPopup(mContext, (popupView) -> {
            CommentUtil.toggleUserRelation(false, item.getUserId());
            EventBusUtils.post(new UserAttentionEvent(item.getUserId(), !item.isFavoriteUser()));
        }).showPopupWindow();
    }

    /**
     * 处理点赞事件。
     *
     * @param holder BaseViewHolder实例。
     * @param item   目标帖子的WorksListBean。
     * @param v      点赞按钮的View。
     */
    private void onPraiseClick(BaseViewHolder holder, WorksListBean item, View v) {
        // The throttle is keyed on tvPraise even when the icon was tapped.
        if (ClickFilterUtils.isFastClickWithin(holder.getView(R.id.tvPraise), 1000)) {
            return;
        }
        if (UserSession.redirectToLoginIfNeeded(mContext)) {
            return;
        }
        // The request is sent before toggleFavoriteWorks flips the flag. Reversing the order would
        // send the state the user is leaving instead of the new one.
        CommentUtil.toggleStar(!item.isFavoriteWorks(), item.getWorksId());
        toggleFavoriteWorks(holder, item);
    }

    /**
     * 打开用户中心。
     *
     * @param item 用户的WorksListBean。
     * @param v    头像或昵称的View。
     */
    private void openUserCenter(WorksListBean item, View v) {
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        Intent userIntent = new Intent(mContext, UserCenterActivity.class);
        // Opens the author's user center with the author's id taken from the post, unless the tap
        // is a repeat.
        userIntent.putExtra("INTENT_USER_ID", item.getUserId());
        mContext.startActivity(userIntent);
    }

    /**
     * 播放视频事件。
     *
     * @param holder BaseViewHolder实例。
     * @param v      视频的View。
     */
    private void onVideoClick(BaseViewHolder holder, View v) {
        // Unlike the other handlers, this one has no repeat-tap filter.
        playVideo(holder, false, false);
    }


    /**
     * 处理item点击事件。
     *
     * @param item       目标item的WorksListBean。
     * @param holder   BaseViewHolder实例。
     * @param v          点击的View。
     */
    private void onItemOrCommentClick(WorksListBean item, BaseViewHolder holder, View v) {
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        // The row must have the id rootView for row taps to work; any other id is ignored. A
        // comment tap on a video passes toComment true so the player opens with comments.
        switch (v.getId()) {
            case R.id.rootView:
                if (item.getWorksType() == 1) {
                    openWorkDetail(holder, item, false);
                } else {
                    playVideo(holder, false, false);
                }
                break;
            case R.id.tvComment:
                if (item.getWorksType() == 1) {
                    openWorkDetail(holder, item, false);
                } else {
                    playVideo(holder, true, false);
                }
                break;
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, WorkOrGoodsBean item) {
        // The view type is read from the holder's current position. Works rows get info before
        // media, and goods rows bind only the goods bean.
        switch (getItemViewType(helper.getAdapterPosition())) {
            case TYPE_WORKS:
                bindWorksInfo(helper, item.getWorksListBean());
                bindMedia(helper, item.getWorksListBean());
                break;
            case TYPE_GOODS:
                bindGoodsItem(helper, item.getMallSpuThirdViewBean());
                break;
            default:
                break;
        }
    }

}
