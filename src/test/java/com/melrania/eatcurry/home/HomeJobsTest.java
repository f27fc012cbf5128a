package com.melrania.eatcurry.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.melrania.eatcurry.AppTestBase;
import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.home.activity.SearchResultActivity;
import com.melrania.eatcurry.home.fragment.HomeAttentionFragment;
import com.melrania.eatcurry.home.fragment.HomeChannelFragment;
import com.melrania.eatcurry.home.fragment.HomeFragment;
import com.melrania.eatcurry.home.fragment.HomeRecommendFragment;
import com.melrania.eatcurry.mine.login.LoginActivity;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.main.fragment.TabFragmentFactory;
import app.util.ClickFilterUtils;
import razerdp.basepopup.BasePopupWindow;

/**
 * Home tab jobs: the recommended, followed and channel feeds, commenting from a card, daily
 * sign-in, and search.
 */
public class HomeJobsTest extends AppTestBase {

    // ------------------------------------------------------------------ helpers (shared with work)

    /** The text of every visible TextView under the view, joined by "|". */
    public static String shown(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    public static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The row at the adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The feed row (header rows counted) showing the work. */
    public static View workRow(RecyclerView list, long worksId) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((WorksListBean) adapter.getData().get(i)).getWorksId() == worksId) {
                return row(list, i + adapter.getHeaderLayoutCount());
            }
        }
        throw new AssertionError("work " + worksId + " not in the list");
    }

    /** The popup shown last (a BasePopupWindow). */
    public static BasePopupWindow popup() {
        Object root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        return ReflectionHelpers.getField(root, "this$0");
    }

    /** A user's tap: after a pause (the app drops taps closer than 0.6 s), then the answers. */
    public static void tap(View v) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("tap handled", v.performClick());
        settle();
    }

    /** Types the text and presses the keyboard's done key. */
    public static void type(EditText field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
    }

    /** Lets animations (pull-up, popups) run to their end, then the stand-in answer. */
    public static void settleAnimations() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        settle();
    }

    public static String nextScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Opens the screen the activity started last. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T to = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return to;
    }

    /** Counts the stand-in's records of a table that match. */
    public static int count(String table, java.util.function.Predicate<JsonObject> match) {
        synchronized (backend.store()) {
            return backend.store().where(table, match).size();
        }
    }

    public static boolean has(String relation, long a, Object b) {
        synchronized (backend.store()) {
            return backend.store().has(relation, a, b);
        }
    }

    /** Video can't decode here: every source prepares as a one-minute video. Taps start fresh. */
    @Before
    public void freshStart() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ReflectionHelpers.setStaticField(ClickFilterUtils.class, "lastViewId", 0);
    }

    private MainActivity main;
    private ActivityController<MainActivity> started;

    /** Starts the program (closing one started before) and returns its Home tab. */
    private HomeFragment homeTab() {
        if (started != null) {
            started.pause().stop().destroy();
            ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(TabFragmentFactory.class, "fragmentCache").clear();
        }
        started = Robolectric.buildActivity(MainActivity.class).setup();
        main = started.get();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    /** Starts the program on the Home tab and turns to its page at this index. */
    private <T extends Fragment> T homePage(Class<T> type, int page) {
        HomeFragment home = homeTab();
        home.viewPager.setCurrentItem(page);
        settle();
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static void addWorks(int count) {
        synchronized (backend.store()) {
            for (int i = 0; i < count; i++) {
                JsonObject w = new JsonObject();
                w.addProperty("worksId", 29000 + i);
                w.addProperty("userId", 10003);
                w.addProperty("worksType", 1);
                w.addProperty("cnName", "加餐" + i);
                w.addProperty("status", 1);
                w.addProperty("cts", "2020-01-01 00:00:00");
                backend.store().rows("works").add(w);
            }
        }
    }

    // ------------------------------------------------------------------ feeds

    @Test
    public void recommendedFeedLoadsTheNextPageAtTheEnd() {
        addWorks(5);                              // 11 works: a second page of one
        HomeRecommendFragment feed = homePage(HomeRecommendFragment.class, 2);
        assertEquals(10, rows(feed.recommendRecycler).size());
        assertTrue(shown(row(feed.recommendRecycler, 0)).contains("红烧肉的家常做法"));
        feed.refreshLayout.autoLoadMore();
        settleAnimations();
        assertEquals(11, rows(feed.recommendRecycler).size());
        assertTrue(shown(row(feed.recommendRecycler, 10)).contains("加餐"));
    }

    @Test
    public void recommendedFeedShowsItsEmptyViewWhenTheServerIsUnreachable() throws Exception {
        int closedPort;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        app.api2.ApiPaths.apiBaseUrl = backend.baseUrl().replace(":" + backend.port() + "/", ":" + closedPort + "/");
        HomeRecommendFragment feed = homePage(HomeRecommendFragment.class, 2);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) feed.recommendRecycler.getAdapter();
        assertEquals(0, adapter.getData().size());
        assertTrue(shown(adapter.getEmptyView()).contains("暂无推荐内容"));
    }

    @Test
    public void followedFeedShowsFollowedWorksThenRecommendedUsers() {
        loginAs(10001);
        HomeAttentionFragment feed = homePage(HomeAttentionFragment.class, 0);
        assertEquals(2, rows(feed.attentionRecycler).size());
        assertTrue(shown(row(feed.attentionRecycler, 0)).contains("咖喱鸡块|0|0|美食家小王|"));
        assertTrue(shown(row(feed.attentionRecycler, 1)).contains("探店：老城区的咖喱饭|1|0|美食家小王|"));
        // the last page ends with recommended users
        RecyclerView users = row(feed.attentionRecycler, 2).findViewById(R.id.userRecycler);
        assertEquals(3, rows(users).size());
        assertTrue(shown(users).contains("美食家小王|"));
    }

    @Test
    public void followedFeedOffersUsersWhenFollowingNobodyAndLoginWhenLoggedOut() {
        HomeAttentionFragment feed = homePage(HomeAttentionFragment.class, 0);
        tap(feed.attentionRecycler.getRootView().findViewById(R.id.frameLogin));
        assertEquals(LoginActivity.class.getName(), nextScreen(main));

        synchronized (backend.store()) {
            backend.store().rows("follows").removeIf(f -> f.get("a").getAsLong() == 10003);
        }
        loginAs(10003);
        feed = homePage(HomeAttentionFragment.class, 0);
        assertEquals(null, feed.attentionRecycler.getRootView().findViewById(R.id.frameLogin));
        assertEquals(3, rows(feed.attentionRecycler).size());
        assertTrue(shown(feed.attentionRecycler).contains("咖喱小厨"));
    }

    @Test
    public void channelsHomeShowsTheBannerAndFourChannelSections() {
        HomeChannelFragment page = homePage(HomeChannelFragment.class, 1);
        assertEquals(View.VISIBLE, page.bannerFl.getVisibility());
        assertEquals(3, page.banner.getRealCount());
        assertEquals("今天吃什么|家常菜|烘焙甜点|探店", page.tvChannelTitle1.getText() + "|" + page.tvChannelTitle2.getText()
                + "|" + page.tvChannelTitle3.getText() + "|" + page.tvChannelTitle4.getText());
        assertEquals("每天一道家常菜", page.tvChannelDesc1.getText().toString());
        assertEquals(2, rows(page.channelRecycler1).size());
        assertEquals(2, rows(page.channelRecycler2).size());
        assertEquals("探店：老城区的咖喱饭", page.tvBottomTitle.getText().toString());

        tap(row(page.channelRecycler1, 0));   // a video of "今天吃什么"
        assertEquals(VideoListActivity.class.getName(), nextScreen(main));
        tap(page.ivBottomItem);               // the picture work of "探店"
        assertEquals(WorkDetailActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void commentingOnAFeedCardShowsTheCommentOnTheCard() {
        loginAs(10003);
        HomeRecommendFragment feed = homePage(HomeRecommendFragment.class, 2);
        View card = workRow(feed.recommendRecycler, 20001);
        int before = Integer.parseInt(((TextView) card.findViewById(R.id.tvComment)).getText().toString());
        type(card.findViewById(R.id.editComment), "看饿了");
        card = workRow(feed.recommendRecycler, 20001);
        assertEquals(String.valueOf(before + 1), ((TextView) card.findViewById(R.id.tvComment)).getText().toString());
        assertTrue(shown(card.findViewById(R.id.rv_comment)).contains("看饿了"));
        assertEquals(1, count("replies", r -> r.get("comment").getAsString().equals("看饿了")
                && r.get("worksId").getAsLong() == 20001 && r.get("userId").getAsLong() == 10003));
    }

    @Test
    public void likeAndFollowOnAFeedCardToggle() {
        loginAs(10004);
        HomeRecommendFragment feed = homePage(HomeRecommendFragment.class, 2);
        View card = workRow(feed.recommendRecycler, 20006);
        TextView praise = card.findViewById(R.id.tvPraise);
        int likes = Integer.parseInt(praise.getText().toString());
        tap(card.findViewById(R.id.ivPraise));
        assertEquals(String.valueOf(likes + 1), praise.getText().toString());
        assertTrue(card.findViewById(R.id.ivPraise).isSelected());
        assertTrue(has("workLikes", 10004, 20006));
        tap(card.findViewById(R.id.ivPraise));
        assertEquals(String.valueOf(likes), praise.getText().toString());
        assertFalse(has("workLikes", 10004, 20006));

        tap(card.findViewById(R.id.tvAttention));
        card = workRow(feed.recommendRecycler, 20006);
        assertEquals(View.VISIBLE, card.findViewById(R.id.ivAttentioned).getVisibility());
        assertTrue(has("follows", 10004, 10003));
        tap(card.findViewById(R.id.ivAttentioned));
        tap(popup().findViewById(R.id.tvSure));
        card = workRow(feed.recommendRecycler, 20006);
        assertEquals(View.VISIBLE, card.findViewById(R.id.tvAttention).getVisibility());
        assertFalse(has("follows", 10004, 10003));
    }

    @Test
    public void dailySignInHidesTheRedDotAndThenOffersTheInvite() {
        loginAs(10001);
        HomeFragment home = homeTab();
        assertEquals(View.VISIBLE, home.ivSignInDot.getVisibility());
        tap(home.getView().findViewById(R.id.ivSignIn));
        BasePopupWindow signIn = popup();
        assertTrue(shown(signIn.getContentView()).contains("每日签到"));
        tap(signIn.findViewById(R.id.ivSignInButton));
        assertEquals(View.GONE, home.ivSignInDot.getVisibility());
        assertEquals(1, count("growthLogs", g -> g.get("userId").getAsLong() == 10001
                && g.get("task").getAsString().equals("sign") && g.get("cts").getAsString().startsWith(today())));
        tap(signIn.findViewById(R.id.ivSignInButton));
        assertTrue(shown(popup().getContentView()).contains("咖喱小厨|我已经在吃咖300天啦"));

        // once signed in today, the next start shows no dot
        assertEquals(View.GONE, homeTab().ivSignInDot.getVisibility());
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    // ------------------------------------------------------------------ search

    private SearchResultActivity openSearch() {
        HomeFragment home = homeTab();
        tap(home.getView().findViewById(R.id.shadowSearch));
        return open(main, SearchResultActivity.class);
    }

    /** The result list of a tab, after the user turns to it. */
    private static RecyclerView list(SearchResultActivity search, int tab) {
        search.viewPager.setCurrentItem(tab);
        settle();
        return ((Fragment) search.viewPager.getAdapter().instantiateItem(search.viewPager, tab)).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void searchShowsHotWordsKeepsHistoryAndClearsIt() {
        SearchResultActivity search = openSearch();
        assertEquals(View.VISIBLE, search.llNoHistoryView.getVisibility());
        assertEquals(4, rows(search.recyclerView).size());
        assertTrue(shown(search.recyclerView).startsWith("咖喱|早餐|"));
        tap(row(search.recyclerView, 1));        // the hot word "早餐"
        assertEquals(View.VISIBLE, search.resultLayout.getVisibility());
        assertEquals("早餐", search.editSearch.getText().toString());
        tap(search.findViewById(R.id.tv_right)); // back to history
        type(search.editSearch, "蛋糕");
        tap(search.findViewById(R.id.tv_right));
        assertEquals(View.VISIBLE, search.flowLayout.getVisibility());
        assertEquals("蛋糕|早餐|", shown(search.flowLayout));
        tap(search.ivClearHistory);
        assertEquals(View.VISIBLE, search.llNoHistoryView.getVisibility());
        search = openSearch();
        assertEquals(View.GONE, search.flowLayout.getVisibility());
    }

    @Test
    public void searchHistoryShowsTheTenLatestNewestFirst() {
        SearchResultActivity search = openSearch();
        for (int i = 1; i <= 11; i++) {
            type(search.editSearch, "词" + i);
            tap(search.findViewById(R.id.tv_right));
        }
        type(search.editSearch, "词5");          // searching again moves it to the front
        tap(search.findViewById(R.id.tv_right));
        assertEquals("词5|词11|词10|词9|词8|词7|词6|词4|词3|词2|", shown(search.flowLayout));
    }

    @Test
    public void searchAllMixesUsersTopicsWorksAndGoods() {
        SearchResultActivity search = openSearch();
        type(search.editSearch, "咖喱");
        RecyclerView all = list(search, 0);
        String results = shown(all);
        for (int i = 0; i < all.getAdapter().getItemCount(); i++) results += shown(row(all, i));
        assertTrue(results, results.contains("咖喱小厨"));
        assertTrue(results, results.contains("咖喱鸡块"));
        assertTrue(results, results.contains("正宗日式咖喱块 200g"));
    }

    @Test
    public void searchByTypeListsWorksUsersGoodsAndTopicsAndFollowsAUser() {
        loginAs(10004);
        SearchResultActivity search = openSearch();
        type(search.editSearch, "咖喱");
        assertEquals(4, rows(list(search, 3)).size());
        assertEquals(1, rows(list(search, 4)).size());
        assertEquals(0, rows(list(search, 2)).size());
        RecyclerView users = list(search, 1);
        assertEquals(1, rows(users).size());
        tap(row(users, 0).findViewById(R.id.tvAttention));
        assertTrue(has("follows", 10004, 10001));
        tap(row(users, 0).findViewById(R.id.tvAttention));
        assertFalse(has("follows", 10004, 10001));

        type(search.editSearch, "早餐");
        assertTrue(shown(list(search, 2)).contains("早餐打卡"));
    }
}
