/*
 * Shows one picture work (author, title, favorite count, topic, time and an image banner) above a
 * paged, two-level comment list. initData asks UserPresenter for the work and the first comment
 * page. onWorkLoaded binds the work, and CommentListCallback turns each page into
 * CommentDetailBean groups with ReplyDetailBean children, then rebuilds the adapter over the
 * shared comments list. Likes on comments and replies show at once and PraiseCallback undoes them
 * if the server refuses. New comments written in EmojiActivity arrive as CommentMsg events and are
 * inserted locally, and long presses let the user delete their own entries.
 */
package com.melrania.eatcurry.view.activity.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.adapter.ImageBannerAdapter;
import com.app.core.adapter.home.comment.CommentAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.PresenterActivity;
import app.api.ResultCallback;
import app.ui.base.BaseView;
import app.util.PlaceholderHelper;
import app.common.core.presenter.UserPresenter;
import app.util.ActivityUtils;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.SpUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.CommentListBean;
import com.melrania.eatcurry.bean.home.CommentMsg;
import com.melrania.eatcurry.bean.home.CommentShowBean;
import com.melrania.eatcurry.bean.home.comment.CommentDetailBean;
import com.melrania.eatcurry.bean.home.comment.ReplyDetailBean;
import com.melrania.eatcurry.bean.login.LoginInfoBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.DelMyVideoBean;
import com.melrania.eatcurry.global.AppApplication;
import com.melrania.eatcurry.view.activity.TopicDetailActivity;
import com.melrania.eatcurry.view.activity.UserHomepageActivity;
import com.melrania.eatcurry.view.activity.common.WatchImageActivity;
import com.melrania.eatcurry.view.popup.SharePopup;
import com.melrania.eatcurry.view.widget.CommentExpandableListView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorksDetailActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.ivAvator)
    public RoundedImageView ivAvator;
    @BindView(R.id.tab_rl)
    public RelativeLayout tabRl;
    @BindView(R.id.tvNickName)
    public TextView tvNickName;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.tvPraiseNum)
    public TextView tvPraiseNum;
    @BindView(R.id.tv_topic_name)
    public TextView tvTopicName;
    @BindView(R.id.tvCreateTime)
    public TextView tvCreateTime;
    @BindView(R.id.tvCommentNum)
    public TextView tvCommentNum;
    @BindView(R.id.emptyView)
    public LinearLayout emptyView;
    @BindView(R.id.rvComment)
    public CommentExpandableListView rvComment;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.indicator)
    public RectangleIndicator indicator;

    /**
     * Backing list of top-level comments, each holding its replies. The adapter, the click
     * listeners and the delete dialogs all index into it by group and child position, and each
     * loaded page is appended to it.
     */
    public List<CommentDetailBean> comments = new ArrayList<>();
    public CommentAdapter commentAdapter;
    /**
     * One-shot flag: when true, openCommentEditor passes it to the editor and clears it, so it
     * applies to a single opening only.
     */
    public boolean openEmoji = false;
    /**
     * Total shown in the header. It is set from the work, then replaced by each comment page's
     * total size, and raised by one for each comment posted here.
     */
    public int commentCount;
    /**
     * Taken from the WORKID extra. It is used to fetch the work and its comments, and to match
     * incoming CommentMsg events.
     */
    public long workId;
    public ContentBean work;
    /**
     * 1-based page of the comment list last requested. It is raised before each load-more and
     * lowered again after a failed one.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Set by a long press on a group row so that the group click listener swallows the click that
     * follows it, once.
     */
    public boolean skipGroupClick;
    public PlaceholderHelper praiseHelper = new PlaceholderHelper();
    /**
     * Taken from the comment_id extra, 0 when absent, and passed unchanged to every comment-list
     * request.
     */
    public long commentId;

    /**
     * Creates and attaches the presenter before either request uses it, then fetches the work and
     * page 1 of comments. setupCommentList runs here on the still-empty list so the adapter and
     * listeners exist before any page arrives; CommentListCallback builds them again once data
     * comes in.
     */
    @Override
    public void initData() {
        presenter = new UserPresenter();
        ((UserPresenter) presenter).attachView(this);
        ((UserPresenter) presenter).getPictureWorks(workId);
        ((UserPresenter) presenter).getCommentList(page, pageSize, workId, commentId, this, new CommentListCallback());
        setupCommentList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; onVideoDeleted and onCommentPosted receive
        // events only in between.
        EventBusUtils.register(this);
        Intent intent = getIntent();
        // A missing extra gives 0 for either id.
        workId = intent.getLongExtra("WORKID", 0L);
        commentId = intent.getLongExtra("comment_id", 0L);
        setContentView(R.layout.activity_works_detail);
        // Grows the top bar by the status bar height so its content is not drawn under the status
        // bar.
        ViewGroup.LayoutParams layoutParams = tabRl.getLayoutParams();
        layoutParams.height += ImmersionBar.getStatusBarHeight(this);
        tabRl.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the top bar, author, comment box, favorite and topic clicks, ignoring any click that
     * ClickFilterUtils reports as too fast. Actions that need the work do nothing until
     * onWorkLoaded has set it.
     */
    @OnClick({R.id.back_img, R.id.ivAvator, R.id.tvEditComment, R.id.tvPraiseNum,
            R.id.tvNickName, R.id.tv_topic_name, R.id.ivMore})
    public void onViewClicked(View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.back_img:
                finishPage();
                break;
            case R.id.ivAvator:
            case R.id.tvNickName:
                if (work != null && work.getUser() != null) {
                    UserHomepageActivity.start(this, Long.valueOf(work.getUser().getId()));
                }
                break;
            case R.id.ivMore:
                if (work != null) {
                    new SharePopup(context, work).showPopupWindow();
                }
                break;
            case R.id.tvEditComment:
                // Group and child positions of -1 mark a new top-level comment on the work;
                // onCommentPosted uses the same -1 group position to tell comments from replies.
                openCommentEditor(-1, -1, -1L, workId, -1L, "", "", "");
                break;
            case R.id.tvPraiseNum:
                if (praiseHelper != null && work != null) {
                    // Unlike the comment likes below, the favorite flag and count change only
                    // after the server answers with code 200.
                    praiseHelper.praiseWork(work, context, new ResultCallback() {
                        @Override
                        public void onSuccess(String url, String data) {
                            // Any code other than 200 leaves the favorite unchanged and shows
                            // nothing.
                            int code = JsonUtils.fromJson(data, BaseObjectBean.class).getCode();
                            if (code == 200) {
                                toggleFavorite(work, tvPraiseNum);
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.tv_topic_name:
                if (work != null && work.getTopic() != null) {
                    // Opens the topic page by the topic's id, with ISCHANNEL set to false.
                    Intent intent = new Intent(context, TopicDetailActivity.class);
                    intent.putExtra("TOPICID", work.getTopic().getId());
                    intent.putExtra("ISCHANNEL", false);
                    context.startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds a new adapter over the comments list, expands every group so replies are always
     * visible, and installs the click, long-press and like listeners again. It runs after each
     * page, so groups loaded earlier are expanded again too.
     */
    private void setupCommentList() {
        // Removes the default expand arrow from group rows.
        rvComment.setGroupIndicator(null);
        commentAdapter = new CommentAdapter(context, comments);
        rvComment.setAdapter(commentAdapter);
        for (int i = 0; i < comments.size(); i++) {
            rvComment.expandGroup(i);
        }
        // Tapping a comment opens the editor to answer it, passing the group position with the
        // comment's id, author and text. Returning true consumes the click, so a tap never
        // collapses or expands a group.
        rvComment.setOnGroupClickListener((expandableListView, view, i, l) -> {
            if (skipGroupClick) {
                skipGroupClick = false;
                return true;
            }
            openCommentEditor(i, -1, comments.get(i).getId(), workId, comments.get(i).getReplyUserId(), comments.get(i).getNickName(), comments.get(i).getContent(), comments.get(i).getUserLogo());
            return true;
        });
        // Tapping a reply opens the editor with both its group and child positions, along with the
        // reply's id, author and text.
        rvComment.setOnChildClickListener((expandableListView, view, i, i1, l) -> {
            openCommentEditor(i, i1, comments.get(i).getReplyList().get(i1).getId(), workId, comments.get(i).getReplyList().get(i1).getReplyUserId(), comments.get(i).getReplyList().get(i1).getUserName(), comments.get(i).getReplyList().get(i1).getContent(), comments.get(i).getReplyList().get(i1).getUserLogo());
            return false;
        });
        rvComment.setOnItemLongClickListener(new CommentLongClickListener());
        rvComment.setOnGroupExpandListener(i -> {

        });
        commentAdapter.setLikeListener(new CommentAdapter.LikeListener() {
            @Override
            public void onCommentLike(Long id, Boolean is, ImageView likeIcon, TextView countView) {
                // Updates the icon and count before the server answers, then sends the new state:
                // 1 for liked, 0 for unliked. Empty text counts as 0, and 0 is shown as empty
                // text. For example, "12" becomes "13" when liked, and "1" becomes "" when
                // unliked. PraiseCallback undoes this change on a non-200 answer.
                String text = countView.getText().toString();
                int count = Integer.parseInt(TextUtils.isEmpty(text) ? "0" : text);
                if (!likeIcon.isSelected()) {
                    countView.setText(count + 1 + "");
                    likeIcon.setSelected(true);
                } else {
                    // An already-liked item whose count reads 0 is left as it is, so the request
                    // below sends 1 again.
                    if (count > 0) {
                        likeIcon.setSelected(false);
                        count -= 1;
                        if (count > 0) {
                            countView.setText(count + "");
                        } else {
                            countView.setText("");
                        }
                        likeIcon.setSelected(false);
                    }
                }
                ((UserPresenter) presenter).likeComment(id, likeIcon.isSelected() ? 1 : 0, context, new PraiseCallback(likeIcon, countView));
            }

            @Override
            public void onReplyLike(Long id, Boolean is, ImageView likeIcon, TextView countView) {
                String text = countView.getText().toString();
                int count = Integer.parseInt(TextUtils.isEmpty(text) ? "0" : text);
                if (!likeIcon.isSelected()) {
                    countView.setText(count + 1 + "");
                    likeIcon.setSelected(true);
                } else {
                    if (count > 0) {
                        count -= 1;
                        if (count > 0) {
                            countView.setText(count + "");
                        } else {
                            countView.setText("");
                        }
                        likeIcon.setSelected(false);
                    }
                }
                ((UserPresenter) presenter).likeComment(id, likeIcon.isSelected() ? 1 : 0, context, new PraiseCallback(likeIcon, countView));
            }
        });
    }

    /**
     * Fills the header from work, which must already be set and have a user. A favorite count of 0
     * shows as empty text; updateFavoriteCount and the like handlers read empty text back as 0.
     * The banner shows work.getPictures() without auto-looping.
     */
    private void bindWorkInfo() {
        ImageLoader.create(this).load(work.getUser().getSmallHeadImage(), work.getUser().getHeadImage(), ivAvator);
        tvNickName.setText(work.getUser().getName());
        tvContent.setText(work.getTitle());
        if (work.getFavorite() > 0) {
            tvPraiseNum.setText(String.valueOf(work.getFavorite()));
        } else {
            tvPraiseNum.setText("");
        }
        tvPraiseNum.setSelected(work.isFavoriteLike());
        // The topic row is hidden when the work has no topic or the topic's name is empty; nothing
        // here makes it visible again.
        if (work.getTopic() == null || TextUtils.isEmpty(work.getTopic().getName())) {
            tvTopicName.setVisibility(View.GONE);
        }
        tvTopicName.setText(work.getTopic() != null ? work.getTopic().getName() : "");
        tvCreateTime.setText(work.getCreateTime());
        // Preliminary count from the work; the first comment page replaces it with its total size.
        commentCount = work.getComment();
        tvCommentNum.setText("共" + commentCount + "条评论");
        banner.setAdapter(new ImageBannerAdapter(work.getPictures()))
                .isAutoLoop(false)
                .setIndicator(indicator, false)
                .setIndicatorWidth(DensityUtils2.dp2px(context, 5), DensityUtils2.dp2px(context, 22))
                .setIndicatorHeight(DensityUtils2.dp2px(context, 3.5f))
                .setIndicatorNormalColor(Color.parseColor("#A6A6A6"))
                .setIndicatorSelectedColor(Color.parseColor("#515252"))
                .setIndicatorRadius(DensityUtils2.dp2px(context, 2.5f))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (ClickFilterUtils.isFastClick(banner)) return;
                        Bundle bundle = new Bundle();
                        // Hands the viewer the full picture list and the index of the tapped
                        // picture, so it opens at that image.
                        bundle.putStringArrayList("INTENT_WATCHIMAGE", work.getPictures());
                        bundle.putInt("INTENT_WATCHIMAGE_POS", position);
                        openActivity(WatchImageActivity.class, bundle);
                    }
                })
                .start();
    }

    /**
     * Adds paging on top of the base setup. Each load-more raises page before the request, so it
     * asks for the next page: after page 1, a pull asks for page 2. CommentListCallback lowers
     * page again if that request fails.
     */
    @Override
    public void setupRefresh() {
        super.setupRefresh();
        if (refreshLayout != null) {
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    page++;
                    ((UserPresenter) presenter).getCommentList(page, pageSize, workId, commentId, context, new CommentListCallback());
                }
            });
        }
    }

    /**
     * Stops both the refresh and the load-more indicators; CommentListCallback calls it after
     * every answer, success or failure.
     */
    @Override
    public void finishRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Handles presenter results by URL. Only works/pictureWorks is acted on, and only when
     * isSuccess holds. The work is marked as type 1 before binding; the same object is later given
     * to SharePopup and posted by updateFavoriteCount.
     */
    @Override
    public void onWorkLoaded(String url, BaseObjectBean result) {
        if (!isSuccess(result)) return;
        switch (url) {
            case "works/pictureWorks":
                if (!isSuccess(result)) return;
                work = (ContentBean) result.getData();
                work.setWorksType(1);
                bindWorkInfo();
                break;
        }
    }

    @Override
    public void onNoData() {

    }

    /**
     * Posts CommentShowBean(true), then opens EmojiActivity with the target's positions, ids,
     * author name, text and avatar. From the comment box, the positions and the comment and
     * reply-user ids are all -1, meaning a new top-level comment on workId. Otherwise they
     * identify the comment or reply being answered.
     */
    private void openCommentEditor(int groupPosition, int childPosition, long commentId, long workId, long replyUserId, String replyUserName, String content, String userHeadImg) {
        EventBus.getDefault().post(new CommentShowBean(true));
        Bundle bundle = new Bundle();
        bundle.putInt("group_position", groupPosition);
        bundle.putInt("child_position", childPosition);
        bundle.putString("nick_name", replyUserName);
        bundle.putString("comment_content", content);
        bundle.putString("comment_headimg", userHeadImg);
        bundle.putLong("comment_id", commentId);
        bundle.putLong("comment_video_id", workId);
        bundle.putLong("comment_reply_user_id", replyUserId);
        // The flag is put in the bundle only when set, and cleared so that the next opening does
        // not repeat it.
        if (openEmoji) {
            bundle.putBoolean("comment_open_emoji", openEmoji);
            openEmoji = false;
        }
        ((BaseActivity) context).openActivity(EmojiActivity.class, bundle);
    }

    /**
     * Closes the page when the deleted work is the one shown. Events that arrive before the work
     * has loaded are ignored.
     */
    @Subscribe
    public void onVideoDeleted(DelMyVideoBean del) {
        if (work != null && work.getId() == del.getWorkId()) {
            finishPage();
        }
    }

    /**
     * Flips the view's selected state and the work's favoriteLike flag together, then moves the
     * count one step in the same direction. It runs only after the server accepted the change.
     */
    private void toggleFavorite(ContentBean work, TextView view) {
        if (work.isFavoriteLike()) {
            view.setSelected(false);
            work.setFavoriteLike(false);
            updateFavoriteCount(view, work, false);
        } else {
            view.setSelected(true);
            work.setFavoriteLike(true);
            updateFavoriteCount(view, work, true);
        }
    }

    //点赞反馈
    public class PraiseCallback implements ResultCallback {

        /**
         * The views the like handler changed; onSuccess reads their current state to decide which
         * way to undo.
         */
        public ImageView likeIcon;
        public TextView countView;

        public PraiseCallback(ImageView likeIcon, TextView countView) {
            this.likeIcon = likeIcon;
            this.countView = countView;
        }

        /**
         * A non-200 answer undoes the local change: a rejected like lowers the count by one (never
         * below 0) and clears the icon, a rejected unlike raises it and selects the icon again.
         * onFailure only shows the message.
         */
        @Override
        public void onSuccess(String url, String data) {
            int code = JsonUtils.fromJson(data, BaseObjectBean.class).getCode();
            if (code != 200) {
                String text = countView.getText().toString();
                int count = Integer.parseInt(TextUtils.isEmpty(text) ? "0" : text);
                if (likeIcon.isSelected()) {
                    if (count > 0) {
                        countView.setText(String.valueOf(count - 1));
                    }
                    likeIcon.setSelected(false);
                } else {
                    countView.setText(String.valueOf(count + 1));
                    likeIcon.setSelected(true);
                }
                Toast.makeText(context, R.string.str_praise_fail, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the shown count, treating empty text as 0, and stores the new value in the work.
     * Liking adds one. Unliking subtracts one only from a positive count and shows 0 as empty
     * text: "1" becomes "" with favorite 0, while unliking at "" leaves both view and work
     * untouched. The work is posted on the event bus in every case.
     */
    private void updateFavoriteCount(TextView countView, ContentBean content, boolean isLike) {
        String str = countView.getText().toString();
        if (TextUtils.isEmpty(str)) str = "0";
        if (isLike) {
            long fav = Long.parseLong(str) + 1;
            countView.setText(String.valueOf(fav));
            content.setFavorite(fav);
        } else {
            long fav = Long.parseLong(str);
            if (fav > 0) {
                fav -= 1;
                content.setFavorite(fav);
                if (fav > 0) {
                    countView.setText(String.valueOf(fav));
                } else {
                    countView.setText("");
                }
            }
        }
        EventBusUtils.post(content);
    }

    /**
     * Handles one page of comments. On code 200 with data, it marks the end when there is no next
     * page, shows the empty view when the total is 0, takes the header count from the total, and
     * appends the page before rebuilding the list. Any other code, or a failure, lowers page
     * (never below 1), so the next load-more asks for the same page again: a failed 3 goes back to
     * 2, and the next pull asks for 3. The indicators stop in every case.
     */
    public class CommentListCallback implements ResultCallback {

        @Override
        public void onSuccess(String url, String data) {
            CommentListBean result = JsonUtils.fromJson(data, CommentListBean.class);
            int code = result.getCode();
            if (code == 200) {
                if (result.getData() != null) {
                    CommentListBean.DataBean pageData = result.getData();
                    if (!pageData.isHasNextPage()) {
                        if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // The empty view is shown only here; onCommentPosted hides it again when a
                    // comment is posted.
                    if (pageData.getTotalSize() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        rvComment.setVisibility(View.GONE);
                    }
                    commentCount = pageData.getTotalSize();
                    tvCommentNum.setText("共" + commentCount + "条评论");
                    // toCommentDetails appends to the comments field and returns that same list,
                    // so this assignment keeps the reference and earlier pages stay in place.
                    comments = toCommentDetails(pageData.getContent());
                    setupCommentList();
                }
            } else {
                if (page > 1) page--;
                Toast.makeText(context, R.string.str_get_failed, Toast.LENGTH_SHORT).show();
            }
            finishRefreshing();
        }

        @Override
        public void onFailure(String msg) {
            if (page > 1) page--;
            finishRefreshing();
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives a comment or reply written in the editor. Non-empty text is inserted locally under
     * the logged-in user's name and avatar, loaded from the app database by the stored user_id,
     * and then the count rises by one and the page scrolls to the top. A group position of -1
     * means a top-level comment; any other value is the group being answered. Empty text only
     * shows a toast.
     */
    @Subscribe
    public void onCommentPosted(CommentMsg msg) {
        // Events for other works are ignored, which also leaves the empty view and list visibility
        // unchanged.
        if (msg.getWorksId() == workId) {
            rvComment.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            String content = msg.getContent();
            if (!TextUtils.isEmpty(content)) {
                LoginInfoBean user = ((AppApplication) ActivityUtils.getActivity((Context) this).getApplication()).getDatabase().load(LoginInfoBean.class, SpUtils.get("user_id", Long.valueOf(0L)));
                if (msg.getGroupPosition() == -1) {
                    CommentDetailBean cb = new CommentDetailBean(user.getNickName(), content, "刚刚");
                    cb.setId(msg.getCommentId());
                    cb.setUserId(user.getId());
                    cb.setUserLogo(user.getHeadImage());
                    cb.setReplyUserId(msg.getReplyUserId());
                    // If no adapter exists yet, page 1 is fetched again instead of inserting
                    // locally.
                    if (commentAdapter != null)
                        commentAdapter.addComment(cb);
                    else {
                        page = 1;
                        ((UserPresenter) presenter).getCommentList(page, pageSize, workId, commentId, context, new CommentListCallback());
                    }
                } else {
                    ReplyDetailBean reply = new ReplyDetailBean(msg.getNickname(), user.getNickName(), content, "刚刚");
                    reply.setId(msg.getCommentId());
                    reply.setUserId(user.getId());
                    reply.setUserLogo(user.getHeadImage());
                    reply.setReplyUserId(msg.getReplyUserId());
                    if (msg.getChildPosition() != -1) {
                        if (commentAdapter != null)
                            commentAdapter.addReply(reply, msg.getGroupPosition(), msg.getChildPosition());
                    } else {
                        if (commentAdapter != null)
                            commentAdapter.addReply(reply, msg.getGroupPosition(), msg.getChildPosition());
                    }
                    // Expands the answered group so the new reply is visible.
                    rvComment.expandGroup(msg.getGroupPosition());
                }
                commentCount++;
                tvCommentNum.setText("共有" + commentCount + "条评论");
                nestedScrollView.smoothScrollTo(0, 0);
            } else {
                // The toast wording depends on whether a top-level comment or a reply was empty.
                if (msg.getGroupPosition() == -1)
                    Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(context, "回复内容不能为空", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Converts one server page into CommentDetailBean groups, each with its second-level replies
     * as ReplyDetailBean children, copying ids, authors, like state and count, and the @ user
     * lists. Results are appended to the comments field, which is also the return value, so an
     * empty page leaves the list unchanged. Each entry's getSecondReview() is read without a null
     * check.
     */
    private List<CommentDetailBean> toCommentDetails(List<CommentListBean.DataBean.ContentBean> contents) {
        for (int i = 0; i < contents.size(); i++) {
            CommentListBean.DataBean.ContentBean content = contents.get(i);
            CommentDetailBean cb = new CommentDetailBean(content.getNickName(), content.getComment(), content.getCreateTime());
            cb.setId(content.getId());
            cb.setUserLogo(content.getHeadImage());
            cb.setLinkNum(content.getLikeNum());
            cb.setLike(content.isLike());
            cb.setAuthor(content.isAuthor());
            cb.setUserId(content.getUserId());
            cb.setReplyUserId(content.getReplyUserId());
            cb.setAtUserIdList(content.getAtUserIdList());
            List<ReplyDetailBean> replies = new ArrayList<>();
            for (int j = 0; j < content.getSecondReview().size(); j++) {
                CommentListBean.DataBean.ContentBean.SecondReviewBean reply = content.getSecondReview().get(j);
                ReplyDetailBean rdb = new ReplyDetailBean(reply.getReplyNickName(), reply.getNickName(), reply.getComment(), reply.getCreateTime());
                rdb.setId(reply.getId());
                rdb.setUserId(reply.getUserId());
                rdb.setReplyUserId(reply.getReplyUserId());
                rdb.setUserLogo(reply.getHeadImage());
                rdb.setLike(reply.isLike());
                rdb.setLinkNum(reply.getLikeNum());
                rdb.setAuthor(reply.isAuthor());
                rdb.setAtUserIdList(reply.getAtUserIdList());
                replies.add(rdb);
            }
            cb.setReplyList(replies);
            comments.add(cb);
        }
        return comments;
    }

    /**
     * Turns a long-pressed list position into group and child positions. If the entry belongs to
     * the logged-in user (the user_id stored in SpUtils), it asks for confirmation before
     * deleting. On confirm, the delete request is sent and the entry is removed from comments at
     * once, without waiting for DeleteCommentCallback.
     */
    public class CommentLongClickListener implements AdapterView.OnItemLongClickListener {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // The packed position yields the group, and a child of -1 when the row is a group
            // header.
            long packedPosition = rvComment.getExpandableListPosition(position);
            int groupPos = ExpandableListView.getPackedPositionGroup(packedPosition);
            int childPos = ExpandableListView.getPackedPositionChild(packedPosition);
            long userId = (Long) SpUtils.get("user_id", Long.valueOf(0L));
            if (childPos != -1) {
                if (comments.get(groupPos).getReplyList().get(childPos).getUserId() == userId) {
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
                    dialogBuilder.setTitle("警告");
                    dialogBuilder.setMessage("您正在试图删除该条数据，确定删除吗？");
                    dialogBuilder.setPositiveButton("确定", (dialog, which) -> {
                        ((UserPresenter) presenter).deleteComment(comments.get(groupPos).getReplyList().get(childPos).getId(), context, new DeleteCommentCallback());
                        // The reply's id is read for the request before the reply is removed,
                        // because removal shifts the positions after it.
                        comments.get(groupPos).getReplyList().remove(childPos);
                        commentAdapter.notifyDataSetChanged();
                    });
                    dialogBuilder.setNegativeButton("取消", null);
                    dialogBuilder.show();
                }
                // Consuming the long press on a reply row keeps a child click from following it.
                return true;
            } else {
                // keeps the group click that follows this long press from opening the editor
                skipGroupClick = true;
                if (comments.get(groupPos).getUserId() == userId) {
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
                    dialogBuilder.setTitle("警告");
                    dialogBuilder.setMessage("您正在试图删除该条数据，确定删除吗？");
                    dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((UserPresenter) presenter).deleteComment(comments.get(groupPos).getId(), context, new DeleteCommentCallback());
                            // Removing a group also removes its replies from the list, since they
                            // are held inside it.
                            comments.remove(groupPos);
                            commentAdapter.notifyDataSetChanged();
                        }
                    });
                    dialogBuilder.setNegativeButton("取消", null);
                    dialogBuilder.show();
                }
            }
            // Not consuming the long press on a group row lets a click follow it, which is why
            // skipGroupClick exists.
            return false;
        }

        /**
         * Only reports the result: a success toast on code 200, the server's message on any other
         * code, and the failure text on error. The entry was already removed locally, and nothing
         * here puts it back.
         */
        public class DeleteCommentCallback implements ResultCallback {

            @Override
            public void onSuccess(String url, String data) {
                BaseObjectBean result = JsonUtils.fromJson(data, BaseObjectBean.class);
                int code = result.getCode();
                if (code == 200) {
                    Toast.makeText(context, R.string.str_delete_success, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
