/*
 * Binds each ContentBean into one list row: author, cover, title, like counter, topic tags,
 * preview comments, follow button and a picture banner or video frame sized to the screen. Full
 * binds run bindItem, bindBanner and bindVideoSize, while payload binds run bindItem alone. Like
 * and follow taps go through separate listener and callback classes that reach back in through the
 * static accessors. While attached to a RecyclerView the adapter is registered with EventBusUtils.
 * Its @Subscribe handlers patch mData in place and refresh rows with REFRESH_COMMENT_FLAG,
 * shifting each index by the header count.
 */
package com.melrania.eatcurry.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.ui.adapter.ImageBannerAdapter;
import app.util.ActivityUtils;
import com.app.common.listener.OnVideoPlayListener;
import app.util.PlaceholderHelper;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.SpUtils;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.recommend.RecommendCommentAdapter;
import com.melrania.eatcurry.bean.event.AttentionEvent;
import com.melrania.eatcurry.bean.event.CommentCountEvent;
import com.melrania.eatcurry.bean.home.CommentMsg;
import com.melrania.eatcurry.bean.home.CommentShowBean;
import com.melrania.eatcurry.bean.login.LoginInfoBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import app.config2.App;
import com.melrania.eatcurry.community.activity.TopicDetailActivity;
import com.melrania.eatcurry.view.activity.UserHomepageActivity;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.common.activity.WatchImageActivity;
import com.melrania.eatcurry.view.activity.home.EmojiActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;
import com.melrania.eatcurry.view.popup.SharePopup;
import com.melrania.eatcurry.view.widget.AttentionView;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeRecommendVideoAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    /**
     * Receives the adapter position when a row's video area is tapped; while it is null those taps
     * do nothing.
     */
    public OnVideoPlayListener listener;
    /**
     * Payload given to notifyItemChanged by every event handler here, so those refreshes go
     * through convertPayloads and leave the banner and media size alone.
     */
    public final int REFRESH_COMMENT_FLAG = 256;
    public boolean showCommentEntry;// 是否显示评论入口
    public boolean showAttention;// 是否显示关注按钮
    /**
     * Created in the constructor; the click listeners still check it for null before each request
     * because the field is public.
     */
    public PlaceholderHelper actionHelper;
    /**
     * Loaded from the local database by the id stored under user_id, default 0. When it is null,
     * bindItem skips the own avatar and onCommentMsg does nothing.
     */
    public LoginInfoBean userInfo;

    public HomeRecommendVideoAdapter(@Nullable List<ContentBean> data, boolean showCommentEntry, boolean showAttention) {
        super(R.layout.item_home_recommend, data);
        this.showCommentEntry = showCommentEntry;
        this.showAttention = showAttention;
        this.actionHelper = new PlaceholderHelper();
        userInfo = App.getInstance().getDatabase().load(LoginInfoBean.class, SpUtils.get("user_id", 0L));
    }

    /**
     * Static accessors for the listener and callback classes; the four context getters all return
     * the same mContext.
     */
    public static PlaceholderHelper getActionHelper(HomeRecommendVideoAdapter adapter) {
        return adapter.actionHelper;
    }

    public static Context getFavoriteContext(HomeRecommendVideoAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getFavoriteToastContext(HomeRecommendVideoAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getFollowContext(HomeRecommendVideoAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getFollowToastContext(HomeRecommendVideoAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Lets FavoriteCallback reach the private toggle after a successful reply.
     */
    public static void toggleFavoriteFromItem(HomeRecommendVideoAdapter adapter, ContentBean bean, TextView view) {
        adapter.toggleFavoriteLike(bean, view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Paired with the unregister in onDetachedFromRecyclerView, so the @Subscribe handlers
        // below run while a RecyclerView holds this adapter.
        EventBusUtils.register(HomeRecommendVideoAdapter.this);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        EventBusUtils.unregister(HomeRecommendVideoAdapter.this);
    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, ContentBean item, @NonNull List<Object> payloads) {
        // Payload refreshes rebind texts, visibility and listeners but keep the banner content and
        // media size from the last full bind.
        super.convertPayloads(helper, item, payloads);
        bindItem(helper, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ContentBean item) {
        // A full bind also fills the banner and sizes the media area.
        bindItem(helper, item);
        bindBanner(helper, item);
    }

    private void bindItem(BaseViewHolder helper, ContentBean item) {
        // Holds the adapter position as of this bind.
        helper.itemView.setTag(helper.getAdapterPosition());
        // 用户名称头像
        ImageLoader.create(mContext).loadImage(item.getUserBean().getSmallHeadImage(), item.getUserBean().getHeadImage(), (ImageView) helper.getView(R.id.riv_head));
        helper.setText(R.id.tv_username, item.getUser().getName());
        // 封面
        ImageLoader.create(mContext).loadImageWithPlaceholder(item.getPicture(), (ImageView) helper.getView(R.id.thumb), R.color.color_F0F0F0);
        // 标题
        helper.setGone(R.id.tv_title, !TextUtils.isEmpty(item.getTitle()));
        helper.setText(R.id.tv_title, item.getTitle());
        // 喜欢数量
        TextView tvPraiseNum = (TextView) helper.getView(R.id.tvPraiseNum);
        // Zero shows as empty text; updateFavoriteCount reads this text back and treats empty as
        // 0.
        if (item.getFavorite() > 0) {
            tvPraiseNum.setText(String.valueOf(item.getFavorite()));
        } else {
            tvPraiseNum.setText("");
        }
        tvPraiseNum.setSelected(item.getFavoriteLike());
        // A fresh listener on each bind captures this row's bean and counter, so a recycled row
        // acts on its current item.
        tvPraiseNum.setOnClickListener(new FavoriteClickListener(this, item, tvPraiseNum));
        // 话题
        if (item.isSelect() || (item.getTopic() != null && !TextUtils.isEmpty(item.getTopic().getName()))) {
            helper.setGone(R.id.tagLL, true);
            if (item.getTopic() != null && !TextUtils.isEmpty(item.getTopic().getName())) {
                helper.setText(R.id.tv_topic_name, item.getTopic().getName());
                helper.setGone(R.id.tv_topic_name, true);
            } else {
                helper.setGone(R.id.tv_topic_name, false);
            }
            // 精选icon
            helper.setGone(R.id.tvSelect, item.isSelect());
        } else {
            helper.setGone(R.id.tagLL, false);
        }

        // 评论数量
        if (item.getComment() > 0) {
            helper.setText(R.id.tv_comment_count, "共" + item.getComment() + "条评论");
        } else {
            helper.setText(R.id.tv_comment_count, "暂无评论");
        }
        // 评论列表
        List<ContentBean.CommentListBean> commentList = item.getCommentList();
        RecyclerView rvComment = (RecyclerView) helper.getView(R.id.rv_comment);
        if (commentList != null && commentList.size() > 0) {
            // A new comment adapter and layout manager are set on every bind, payload binds
            // included, so the preview follows the current commentList. Tapping any comment opens
            // the whole work.
            BaseQuickAdapter<ContentBean.CommentListBean, BaseViewHolder> mCommentAdapter = new RecommendCommentAdapter(R.layout.item_recommend_comment_layout, commentList);
            rvComment.setLayoutManager(new TryCatchLinearlayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rvComment.setAdapter(mCommentAdapter);
            rvComment.setVisibility(View.VISIBLE);
            mCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (ClickFilterUtils.isFastClick(view)) {
                        return;
                    }
                    openWorkDetail(item);
                }
            });
        } else {
            rvComment.setVisibility(View.GONE);
        }

        // 自己头像
        if (userInfo != null) {
            ImageLoader.create(mContext).loadImage(userInfo.getHeadImage(), (ImageView) helper.getView(R.id.ivSelfAvator));
        }
        // 关注按钮
        if (showAttention) {
            AttentionView ivAttention = helper.getView(R.id.ivAttention);
            // Follow types 2 and 5 show the follow button and hide the more button, and any other
            // type does the reverse. onAttentionEvent writes 1 after a follow and 5 after an
            // unfollow, so a follow swaps the two buttons on the next bind.
            if (item.getUser().getFollowType() == 2 || item.getUser().getFollowType() == 5) {
                helper.setGone(R.id.ivAttention, true);
                helper.setGone(R.id.ivMore, false);
            } else {
                helper.setGone(R.id.ivAttention, false);
                helper.setGone(R.id.ivMore, true);
            }
            // The view holder is passed so AttentionCallback can check that the row still shows
            // this item when the reply comes back.
            ivAttention.setOnClickListener(new AttentionClickListener(this, item, ivAttention, helper));
        } else {
            helper.setGone(R.id.ivAttention, false);
            helper.setGone(R.id.ivMore, false);
        }

        if (showCommentEntry) {
            helper.setGone(R.id.releaseCommentLL, true);
        } else {
            helper.setGone(R.id.releaseCommentLL, false);
        }

        // 整体点击
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickFilterUtils.isFastClick(view)) {
                    return;
                }
                //进入作品详情
                openWorkDetail(item);
            }
        });
        // 头像点击
        helper.getView(R.id.riv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilterUtils.isFastClick(v)) {
                    return;
                }
                //进入个人主页
                UserHomepageActivity.start(mContext, item.getUserId());
            }
        });
        // 用户名点击
        helper.getView(R.id.tv_username).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilterUtils.isFastClick(v)) {
                    return;
                }
                UserHomepageActivity.start(mContext, item.getUserId());
            }
        });
        // 视频区域点击
        helper.getView(R.id.flVideoPlayer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilterUtils.isFastClick(v)) {
                    return;
                }
                if (HomeRecommendVideoAdapter.this.listener != null) {
                    // The position is read at tap time rather than bind time, so it matches the
                    // row's current place in the adapter.
                    HomeRecommendVideoAdapter.this.listener.onVideoPlay(helper.getAdapterPosition());
                }
            }
        });
        // 更多
        ImageView ivMore = (ImageView) helper.getView(R.id.ivMore);
        // Only the first tap in each two-second window counts, so a burst of taps
        // opens one SharePopup.
        ivMore.setOnClickListener(view -> {
            if (!ClickFilterUtils.isFastClickWithin(view, 2000)) {
                new SharePopup(mContext, item).showPopupWindow();
            }
        });
        // 发表评论点击
        helper.getView(R.id.releaseCommentLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilterUtils.isFastClick(v)) {
                    return;
                }
                // Only the work id is set; both positions, the comment id and the reply user id
                // are -1, and the name, content and head image are empty.
                showCommentEditor(-1, -1, -1,
                        item.getId(), -1, "", "", "");
            }
        });
        // 话题点击
        helper.getView(R.id.tv_topic_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilterUtils.isFastClick(v)) {
                    return;
                }
                Intent intent = new Intent(mContext, TopicDetailActivity.class);
                intent.putExtra("INTENT_SKIP_DATA", item.getTopic().getId());
                intent.putExtra("ISCHANNEL", false);
                mContext.startActivity(intent);
            }
        });
    }

    private void bindBanner(BaseViewHolder helper, ContentBean item) {
        // banner
        if (item.getWorksType() == 1 && item.getPictures() != null) {
            RectangleIndicator mIndicator = helper.getView(R.id.indicator);
            Banner banner = helper.getView(R.id.banner);
            banner.setAdapter(new ImageBannerAdapter(item.getPictures()))
                    .isAutoLoop(false)
                    .setBannerRound(DensityUtils2.dp2px(mContext, 7.5F))
                    .setIndicator(mIndicator, false)
                    .setIndicatorWidth(DensityUtils2.dp2px(mContext, 5), DensityUtils2.dp2px(mContext, 22))
                    .setIndicatorHeight(DensityUtils2.dp2px(mContext, 3.5F))
                    .setIndicatorNormalColor(Color.parseColor("#A6A6A6"))
                    .setIndicatorSelectedColor(Color.parseColor("#515252"))
                    .setIndicatorRadius(DensityUtils2.dp2px(mContext, 2.5F))
                    .addPageTransformer(new AlphaPageTransformer())
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object o, int position) {
                            // The banner listener gets no View, so the fast-click filter is keyed
                            // on the banner view itself.
                            if (ClickFilterUtils.isFastClick(helper.getView(R.id.banner))) {
                                return;
                            }
                            Intent intent = new Intent(mContext, WatchImageActivity.class);
                            // The image viewer opens at the tapped page and gets the whole picture
                            // list.
                            intent.putExtra("INTENT_WATCHIMAGE_POS", position);
                            intent.putExtra("INTENT_WATCHIMAGE", item.getPictures());
                            mContext.startActivity(intent);
                        }
                    }).start();
        }
        bindVideoSize(helper, item);
    }

    private void bindVideoSize(BaseViewHolder helper, ContentBean item) {
        FrameLayout videoPlayer = (FrameLayout) helper.getView(R.id.flVideoPlayer);
        LinearLayout bannerLL = (LinearLayout) helper.getView(R.id.bannerLL);
        Banner banner = (Banner) helper.getView(R.id.banner);
        // Only a strictly wider-than-tall work counts as landscape; a square one takes the
        // portrait branch.
        boolean isLandScape = item.getWidth() > item.getHeight();
        // The content width is the screen width less 30dp, for example 1080 − 90 = 990 px at
        // density 3.
        int contentWidth = DensityUtils2.getScreenWidth(mContext) - DensityUtils2.dp2px(mContext, 30);
        int videoHeight;
        if (isLandScape) {
            // 横屏
            videoHeight = contentWidth / 16 * 9;
            if (item.getWorksType() == 1) {
                // 图片
                videoPlayer.setVisibility(View.GONE);
                bannerLL.setVisibility(View.VISIBLE);
                // For pictures the banner takes the height, while its container takes the width.
                banner.getLayoutParams().height = videoHeight;
                bannerLL.getLayoutParams().width = contentWidth;
            } else {
                // 视频
                videoPlayer.setVisibility(View.VISIBLE);
                bannerLL.setVisibility(View.GONE);
                videoPlayer.getLayoutParams().height = videoHeight;
                videoPlayer.getLayoutParams().width = contentWidth;
            }

        } else {
            // 竖屏
            if (item.getWorksType() == 1) {
                // 图片
                videoPlayer.setVisibility(View.GONE);
                bannerLL.setVisibility(View.VISIBLE);
                // 4:3 box for portrait pictures: 990 / 4 = 247, times 3 gives 741.
                videoHeight = contentWidth / 4 * 3;
                banner.getLayoutParams().height = videoHeight;
                bannerLL.getLayoutParams().width = contentWidth;
            } else {
                // 视频
                videoHeight = contentWidth / 3 * 4;
                videoPlayer.setVisibility(View.VISIBLE);
                bannerLL.setVisibility(View.GONE);
                videoPlayer.getLayoutParams().height = videoHeight;
                videoPlayer.getLayoutParams().width = contentWidth;
            }
        }
    }

    private void showCommentEditor(int groupPosition, int childPosition,
                                   long mCommentId, long mWorkId,
                                   long mCommentReplyUserId, String mReplyName,
                                   String mComment, String headImg) {
        // Posts CommentShowBean(true) on the default EventBus first, then passes every argument to
        // EmojiActivity under fixed bundle keys.
        EventBus.getDefault().post(new CommentShowBean(true));
        Bundle bundle = new Bundle();
        bundle.putInt("group_position", groupPosition);
        bundle.putInt("child_position", childPosition);
        bundle.putString("nick_name", mReplyName);
        bundle.putString("comment_content", mComment);
        bundle.putString("comment_headimg", headImg);
        bundle.putLong("comment_id", mCommentId);
        bundle.putLong("comment_video_id", mWorkId);
        bundle.putLong("comment_reply_user_id", mCommentReplyUserId);
        mContext.startActivity(new Intent(mContext, EmojiActivity.class).putExtras(bundle));
    }

    /**
     * 设置回调
     *
     * @param listener 回调
     */
    public void setListener(OnVideoPlayListener listener) {
        this.listener = listener;
    }

    /*************************************** 事件处理 *******************************************/

    private void toggleFavoriteLike(ContentBean bean, TextView textView) {
        // The bean's flag picks the direction: a liked bean becomes unliked and its count drops,
        // otherwise it becomes liked and its count rises.
        if (bean.isFavoriteLike()) {
            textView.setSelected(false);
            bean.setFavoriteLike(false);
            updateFavoriteCount(textView, bean, false);
        } else {
            textView.setSelected(true);
            bean.setFavoriteLike(true);
            updateFavoriteCount(textView, bean, true);
        }
    }

    private void updateFavoriteCount(TextView textView, ContentBean bean, boolean isLike) {
        // The new count comes from the text on screen, not from bean.getFavorite(), and is then
        // written into the bean. Empty text counts as 0, so a like shows 1, and an unlike from 1
        // stores 0 and shows empty text. At 0 an unlike changes neither text nor bean.
        String prize = textView.getText().toString();
        if (TextUtils.isEmpty(prize)) {
            prize = "0";
        }
        if (isLike) {
            long count = Long.parseLong(prize) + 1;
            textView.setText(String.valueOf(count));
            bean.setFavorite(count);
        } else {
            long count = Long.parseLong(prize);
            if (count > 0) {
                long likeNum = count - 1;
                bean.setFavorite(likeNum);
                if (likeNum > 0) {
                    textView.setText(String.valueOf(likeNum));
                } else {
                    textView.setText("");
                }
            }
        }
    }

    private void openWorkDetail(ContentBean item) {
        // Picture works open the detail page by id; every other type opens the video list player
        // at this work.
        if (item.getWorksType() == 1) {
            // 图片
            Intent intent = new Intent(mContext, WorkDetailActivity.class);
            intent.putExtra("INTENT_ID", item.getId());
            mContext.startActivity(intent);
        } else {
            // 视频
            ArrayList<ContentBean> data = new ArrayList<>();
            data.add(item);
            // Videos open the list player at that work.
            VideoListActivity.startWithWorkId(mContext, item.getId());
        }
    }

    @Subscribe
    public void onAttentionEvent(AttentionEvent event) {
        // Every row by the same author is updated, since the follow state belongs to the user. The
        // row whose work id equals the event's is skipped because AttentionCallback already
        // updated it.
        for (int i = 0; i < mData.size(); i++) {
            if (event.getUserId() == mData.get(i).getUser().getId()) {
                if (event.getWorksId() == mData.get(i).getId()) {
                    continue;
                }
                // 1 after a follow and 5 after an unfollow; bindItem hides the follow button for 1
                // and shows it for 5.
                mData.get(i).getUser().setFollowType(event.isFollowed() ? 1 : 5);
                mData.get(i).getUser().setFollowed(event.isFollowed());
                // Row i of mData sits at i plus the header count in the RecyclerView.
                notifyItemChanged(i + getHeaderLayoutCount(), REFRESH_COMMENT_FLAG);
            }
        }
    }

    @Subscribe
    public void onCommentCountEvent(CommentCountEvent event) {
        for (int i = 0; i < mData.size(); i++) {
            // Only the first row with this work id is updated before the loop stops.
            if (event.getWorksId() == mData.get(i).getId()) {
                ContentBean bean = mData.get(i);
                bean.setComment(event.getCount());
                mData.set(i, bean);
                notifyItemChanged(i + getHeaderLayoutCount(), REFRESH_COMMENT_FLAG);
                break;
            }
        }
    }

    @Subscribe
    public void onLoginSuccess(String result) {
        // Only the login_success string reloads the user, using the id then stored under user_id;
        // any other string is ignored.
        switch (result) {
            case "login_success":
                userInfo = App.getInstance().getDatabase().load(LoginInfoBean.class, SpUtils.get("user_id", 0L));
                break;
        }
    }

    @Subscribe
    public void onCommentMsg(CommentMsg event) {
        // The new comment takes its nick name and user id from userInfo, so nothing is added
        // without a loaded user.
        if (userInfo == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (event.getWorksId() == mData.get(i).getId()) {
                ContentBean bean = mData.get(i);
                List<ContentBean.CommentListBean> comments = bean.getCommentList();
                if (comments == null) {
                    comments = new ArrayList<>();
                }
                ContentBean.CommentListBean comment = new ContentBean.CommentListBean();
                comment.setComment(event.getContent());
                comment.setId(event.getCommentId());
                comment.setNickName(userInfo.getNickName());
                comment.setUserId(userInfo.getId());
                // The new comment goes to the front of the preview and the total rises by one: 4
                // comments become 5 with this one shown first. A null list is replaced by a new
                // list holding just this comment.
                comments.add(0, comment);
                bean.setCommentList(comments);
                bean.setComment(bean.getComment() + 1);
                mData.set(i, bean);
                notifyItemChanged(i + getHeaderLayoutCount(), REFRESH_COMMENT_FLAG);
                break;
            }
        }
    }

    @Subscribe
    public void onWorksUpdated(ContentBean item) {
        for (int i = 0; i < mData.size(); i++) {
            if (item.getId() == mData.get(i).getId()) {
                // The incoming bean replaces the row but keeps the row's current preview comments.
                item.setCommentList(mData.get(i).getCommentList());
                mData.set(i, item);
                notifyItemChanged(i + getHeaderLayoutCount(), REFRESH_COMMENT_FLAG);
                break;
            }
        }
    }
}
