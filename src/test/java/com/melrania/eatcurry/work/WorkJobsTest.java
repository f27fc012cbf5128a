package com.melrania.eatcurry.work;

import static com.melrania.eatcurry.home.HomeJobsTest.count;
import static com.melrania.eatcurry.home.HomeJobsTest.has;
import static com.melrania.eatcurry.home.HomeJobsTest.open;
import static com.melrania.eatcurry.home.HomeJobsTest.popup;
import static com.melrania.eatcurry.home.HomeJobsTest.row;
import static com.melrania.eatcurry.home.HomeJobsTest.rows;
import static com.melrania.eatcurry.home.HomeJobsTest.settleAnimations;
import static com.melrania.eatcurry.home.HomeJobsTest.shown;
import static com.melrania.eatcurry.home.HomeJobsTest.tap;
import static com.melrania.eatcurry.home.HomeJobsTest.type;
import static com.melrania.eatcurry.home.HomeJobsTest.workRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrania.eatcurry.AppTestBase;
import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.common.activity.WatchImageActivity;
import com.melrania.eatcurry.home.fragment.HomeFragment;
import com.melrania.eatcurry.home.fragment.HomeRecommendFragment;
import com.melrania.eatcurry.mine.fragment.UserWorkFragment;
import com.melrania.eatcurry.shop.activity.GoodDetailActivity;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.VideoPlayActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;
import com.melrania.eatcurry.work.activity.WorkReportActivity;
import com.melrania.eatcurry.work.view.CommentBottomDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.util.ClickFilterUtils;
import razerdp.basepopup.BasePopupWindow;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Work jobs: playing a video with its likes, follows, comments, share and goods; swiping through a
 * user's videos; reading a picture work; commenting; reporting.
 */
public class WorkJobsTest extends AppTestBase {

    @Before
    public void freshStart() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ReflectionHelpers.setStaticField(ClickFilterUtils.class, "lastViewId", 0);
    }

    private MainActivity main;
    private RecyclerView feed;

    /** Starts the program, turns to the recommended feed and returns the card of the work. */
    private View feedCard(long worksId) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                ((HomeFragment) f).viewPager.setCurrentItem(2);
                settle();
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof HomeRecommendFragment) {
                        feed = ((HomeRecommendFragment) page).recommendRecycler;
                        return workRow(feed, worksId);
                    }
                }
            }
        }
        throw new AssertionError("no recommended feed");
    }

    private static String videoUrl(Object screen, String field) {
        VideoView player = ReflectionHelpers.getField(screen, field);
        return ReflectionHelpers.getField(player, "mUrl");
    }

    private static String file(long worksId) {
        synchronized (backend.store()) {
            return backend.store().find("works", "worksId", worksId).get("video").getAsString();
        }
    }

    private static int views(long worksId) {
        synchronized (backend.store()) {
            return backend.store().find("works", "worksId", worksId).get("viewNum").getAsInt();
        }
    }

    private static void confirm() {
        settle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static boolean reply(String comment, long worksId, long userId, long parentId) {
        return count("replies", r -> r.get("comment").getAsString().equals(comment) && r.get("worksId").getAsLong() == worksId
                && r.get("userId").getAsLong() == userId && r.get("parentId").getAsLong() == parentId) == 1;
    }

    // ------------------------------------------------------------------ video

    @Test
    public void playingAVideoFromTheFeedLikesAndFollowsItsAuthor() {
        loginAs(10004);
        int viewed = views(20002);
        tap(feedCard(20002));
        VideoPlayActivity play = open(main, VideoPlayActivity.class);
        assertTrue(videoUrl(play, "player").endsWith(file(20002)));
        assertEquals("三分钟早餐蛋饼|@咖喱小厨", play.tvTitle.getText() + "|" + play.tvNickName.getText());
        assertEquals(viewed + 1, views(20002));

        int likes = Integer.parseInt(play.tvPraise.getText().toString());
        tap(play.findViewById(R.id.rlPraise));
        assertEquals(String.valueOf(likes + 1), play.tvPraise.getText().toString());
        assertTrue(has("workLikes", 10004, 20002));

        tap(play.findViewById(R.id.flAttention));
        assertEquals(View.VISIBLE, play.ivAttentioned.getVisibility());
        assertTrue(has("follows", 10004, 10001));
        // The feed marks the author followed too.
        for (Object work : rows(feed)) {
            if (((WorksListBean) work).getUserId() == 10001) assertTrue(((WorksListBean) work).isFavoriteUser());
        }
    }

    @Test
    public void videoCommentsArePostedRepliedLikedAndDeleted() {
        loginAs(10004);
        tap(feedCard(20002));
        VideoPlayActivity play = open(main, VideoPlayActivity.class);
        tap(play.findViewById(R.id.rlComment));
        CommentBottomDialog comments = (CommentBottomDialog) popup();
        assertEquals("共1条评论", comments.tvCommentCount.getText().toString());
        assertTrue(shown(row(comments.commentRecycler, 0)).contains("美食家小王|"));

        tap(comments.tvCommentEdit);
        EditText box = popup().findViewById(R.id.editComment);
        box.setText("真香");
        box.onEditorAction(EditorInfo.IME_ACTION_NEXT);   // a keyboard key that sends no key event
        assertFalse(reply("真香", 20002, 10004, 0));
        type(box, "真香");
        assertTrue(reply("真香", 20002, 10004, 0));
        assertEquals("共2条评论", comments.tvCommentCount.getText().toString());
        assertEquals("2", play.tvComment.getText().toString());

        tap(row(comments.commentRecycler, 1));   // reply to 美食家小王's comment
        assertEquals("回复美食家小王:", ((TextView) popup().findViewById(R.id.editComment)).getHint().toString());
        type(popup().findViewById(R.id.editComment), "同意");
        assertTrue(reply("同意", 20002, 10004, 30005));
        assertTrue(shown(row(comments.commentRecycler, 1)).contains("同意"));

        tap(row(comments.commentRecycler, 1).findViewById(R.id.tvPraise));
        assertTrue(has("replyLikes", 10004, 30005));

        row(comments.commentRecycler, 0).performLongClick();   // one's own comment
        confirm();
        assertFalse(reply("真香", 20002, 10004, 0));
        assertEquals("共2条评论", comments.tvCommentCount.getText().toString());   // the reply counts too
        assertEquals(1, rows(comments.commentRecycler).size());
    }

    @Test
    public void sharingAVideoAndOpeningItsLinkedGoods() {
        loginAs(10004);
        tap(feedCard(20002));
        VideoPlayActivity play = open(main, VideoPlayActivity.class);
        tap(play.findViewById(R.id.ivShare));
        tap(popup().findViewById(R.id.btn_share_wechat));
        assertEquals(1, count("growthLogs", g -> g.get("userId").getAsLong() == 10004 && g.get("task").getAsString().equals("share")));

        assertEquals(View.VISIBLE, play.rlShowCase.getVisibility());
        tap(play.rlShowCase);
        BasePopupWindow goods = popup();
        assertEquals("共1件商品", ((TextView) goods.findViewById(R.id.tvTotal)).getText().toString());
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        assertTrue(shown(row(list, 0)).contains("手工辣椒酱 3瓶装"));
        tap(row(list, 0));
        Intent detail = shadowOf(play).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("50004", detail.getStringExtra("INTENT_SPUID"));
    }

    @Test
    public void swipingThroughAUsersLikedVideosCountsEachView() {
        synchronized (backend.store()) {
            for (long w : new long[]{20002, 20006}) {
                JsonObject like = new JsonObject();
                like.addProperty("a", 10002);
                like.addProperty("b", w);
                backend.store().rows("workLikes").add(like);
            }
        }
        tap(feedCard(20003).findViewById(R.id.ivAvator));     // 美食家小王's page
        UserCenterActivity user = open(main, UserCenterActivity.class);
        int viewed = views(20002);
        user.viewpager.setCurrentItem(1);                      // the liked tab
        settle();
        Fragment liked = (Fragment) user.viewpager.getAdapter().instantiateItem(user.viewpager, 1);
        tap(row(((UserWorkFragment) liked).worksRecycler, 0));
        VideoListActivity list = open(user, VideoListActivity.class);
        assertEquals(2, rows(list.videoRecycler).size());
        assertTrue(videoUrl(list, "videoView").endsWith(file(20006)));
        list.videoRecycler.smoothScrollToPosition(1);
        settleAnimations();
        assertTrue(videoUrl(list, "videoView").endsWith(file(20002)));
        assertEquals(viewed + 1, views(20002));
    }

    // ------------------------------------------------------------------ picture work

    @Test
    public void readingAPictureWorkWithItsPicturesAndComments() {
        loginAs(10004);
        tap(feedCard(20001));
        WorkDetailActivity detail = open(main, WorkDetailActivity.class);
        assertEquals("红烧肉的家常做法", detail.titleText.getText().toString());
        assertEquals("1/2", detail.pageNoText.getText().toString());
        assertEquals("共4条评论", detail.commentCountText.getText().toString());
        assertEquals(2, rows(detail.commentRecycler).size());

        tap(detail.tvEditComment);
        type(popup().findViewById(R.id.editComment), "收藏了");
        assertTrue(reply("收藏了", 20001, 10004, 0));
        assertEquals("共5条评论", detail.commentCountText.getText().toString());
        row(detail.commentRecycler, 1).performLongClick();
        confirm();
        assertFalse(reply("收藏了", 20001, 10004, 0));
        assertEquals("共4条评论", detail.commentCountText.getText().toString());
        tap(row(detail.commentRecycler, 2));      // reply to 美食家小王's comment
        assertEquals("回复美食家小王:", ((TextView) popup().findViewById(R.id.editComment)).getHint().toString());
        type(popup().findViewById(R.id.editComment), "同问");
        assertTrue(reply("同问", 20001, 10004, 30001));
        RecyclerView child = row(detail.commentRecycler, 2).findViewById(R.id.childRecycler);
        assertTrue(shown(row(child, 1)).contains("同问"));

        View page = ((RecyclerView) detail.banner.getViewPager2().getChildAt(0)).getChildAt(0);
        tap(page);
        WatchImageActivity pictures = open(detail, WatchImageActivity.class);
        assertEquals("1/2", pictures.tvPageNo.getText().toString());
    }

    @Test
    public void aWorksCommentsLoadPageAfterPage() {
        synchronized (backend.store()) {
            for (int i = 0; i < 31; i++) {           // three pages of 15
                JsonObject r = new JsonObject();
                r.addProperty("replyId", 39000 + i);
                r.addProperty("worksId", 20005);
                r.addProperty("userId", 10002);
                r.addProperty("comment", "第" + i + "楼");
                r.addProperty("parentId", 0);
                r.addProperty("daysAgo", 1);
                backend.store().rows("replies").add(r);
            }
        }
        tap(feedCard(20005));
        WorkDetailActivity detail = open(main, WorkDetailActivity.class);
        detail.refreshLayout.autoLoadMore();
        for (int i = 0; i < 10 && detail.refreshLayout.getState() != RefreshState.None; i++) {
            settleAnimations();                      // the footer closes only after the page arrives
        }
        detail.refreshLayout.autoLoadMore();
        settleAnimations();
        assertEquals(31, rows(detail.commentRecycler).size());
    }

    @Test
    public void reportingAWorkNeedsAReasonAndIsStored() {
        loginAs(10004);
        tap(feedCard(20001));
        WorkDetailActivity detail = open(main, WorkDetailActivity.class);
        tap(detail.findViewById(R.id.ivShare));
        tap(popup().findViewById(R.id.btn_report));
        WorkReportActivity report = open(detail, WorkReportActivity.class);
        tap(report.findViewById(R.id.tvSubmit));
        assertEquals("请选择你想要投举报的类型", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.rb_shehuang).performClick();
        report.mEtDetail.setText("图片不适");
        tap(report.findViewById(R.id.tvSubmit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
        assertEquals(1, count("reports", r -> r.get("targetId").getAsLong() == 20001 && r.get("reporterId").getAsLong() == 10004
                && r.get("reportType").getAsString().equals("色情低俗") && r.get("content").getAsString().equals("图片不适")));
    }
}
