package com.melrania.eatcurry.view.H5;

import static com.melrania.eatcurry.work.ReleaseJobsTest.next;
import static com.melrania.eatcurry.work.ReleaseJobsTest.popup;
import static com.melrania.eatcurry.work.ReleaseJobsTest.rows;
import static com.melrania.eatcurry.work.ReleaseJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrania.eatcurry.AppTestBase;
import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ActivityBean;
import com.melrania.eatcurry.bean.BannerBean;
import com.melrania.eatcurry.common.activity.ChangeApiActivity;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.community.activity.ChannelDetailActivity;
import com.melrania.eatcurry.community.activity.TopicDetailActivity;
import com.melrania.eatcurry.mine.activity.FeedBackActivity;
import com.melrania.eatcurry.mine.activity.growthsystem.GrowthSystemActivity;
import com.melrania.eatcurry.mine.login.LoginActivity;
import com.melrania.eatcurry.receiver.NetWorkChangReceiver;
import com.melrania.eatcurry.service.CountDownService;
import com.melrania.eatcurry.service.EditNewMobileCountDownService;
import com.melrania.eatcurry.service.LoginCountDownService;
import com.melrania.eatcurry.service.X5NetService;
import com.melrania.eatcurry.shop.activity.GoodDetailActivity;
import com.melrania.eatcurry.shop.activity.UserShowCaseActivity;
import com.melrania.eatcurry.shop.fragment.ShopFragment;
import com.melrania.eatcurry.work.ReleaseJobsTest;
import com.melrania.eatcurry.work.activity.ReleaseBottomActivity;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.HttpClient;
import app.api2.ApiPaths;
import app.config2.Constants;
import app.push.click.PushClickActivity;
import app.ui.init.AppInitializer;
import app.util.BannerJumpUtils;
import app.util.UserSession;

/**
 * H5 pages and their JavaScript bridges, the API switch, banner jumps, and the jobs that run
 * without a screen: the version check and APK download, push click tracking and the services.
 */
public class H5AndBackgroundJobsTest extends AppTestBase {

    @Before
    public void freshStart() throws Exception {
        ReleaseJobsTest.allowTaps();
    }

    /** The X5 view's system web view, which loads the page here. */
    private static android.webkit.WebView web(com.tencent.smtt.sdk.WebView x5) {
        return (android.webkit.WebView) x5.getView();
    }

    private static String loaded(com.tencent.smtt.sdk.WebView x5) {
        return shadowOf(web(x5)).getLastLoadedUrl();
    }

    @SuppressWarnings("unchecked")
    private static <T> T bridge(com.tencent.smtt.sdk.WebView x5) {
        return (T) shadowOf(web(x5)).getJavascriptInterface("android");
    }

    /** The next screen the activity asked for, after the bridge's hop to the main thread. */
    private static Intent started(Activity from, Class<?> screen) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void tapAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        rows(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void h5PagesOpenOnTheStandInsPages() {
        loginAs(10001);
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent().putExtra("INTENT_SKIP_DATA", 1L)).setup().get();
        settle();
        topic.tvInProgress.performClick();
        ActivityH5Activity activityPage = next(topic, ActivityH5Activity.class);
        assertEquals(backend.h5BaseUrl() + "activity/1?isApp=true", loaded(activityPage.webView));

        GrowthSystemActivity growth = Robolectric.buildActivity(GrowthSystemActivity.class).setup().get();
        growth.findViewById(R.id.ivRight).performClick();
        SimpleWebViewActivity rules = next(growth, SimpleWebViewActivity.class);
        assertEquals(backend.h5BaseUrl() + "system?isApp=true", loaded(rules.webView));

        ShareH5Activity promotion = Robolectric.buildActivity(ShareH5Activity.class,
                new Intent().putExtra("INTENT_WEB_URL", ApiPaths.h5BaseUrl + "promotion")).setup().get();
        assertEquals(backend.h5BaseUrl() + "promotion?isApp=true", loaded(promotion.webView));
        assertEquals(View.GONE, promotion.img_right.getVisibility());
    }

    @Test
    public void bridgesHandTheSessionToThePageAndOpenUsersGoodsWorksAndVideos() {
        loginAs(10001);
        SimpleWebViewActivity page = Robolectric.buildActivity(SimpleWebViewActivity.class,
                new Intent().putExtra("INTENT_WEB_URL", ApiPaths.h5BaseUrl + "agreement")).setup().get();
        SimpleWebViewActivity.SimpleWebViewJsBridge js = bridge(page.webView);
        assertEquals(UserSession.getToken(), js.getToken());
        assertEquals("10001", js.getUserId());
        js.setToken("token-from-h5");
        ShadowLooper.idleMainLooper();
        assertEquals("token-from-h5", UserSession.getToken());
        // A page the web view moved on to, on another host, can neither read nor replace it.
        page.webView.loadUrl("https://elsewhere.example/");
        assertNull(js.getToken());
        js.setToken("token-from-elsewhere");
        ShadowLooper.idleMainLooper();
        assertEquals("token-from-h5", UserSession.getToken());
        js.userCenter("10002");
        assertEquals(10002, started(page, UserCenterActivity.class).getLongExtra("INTENT_USER_ID", 0));
        js.toGoodsDetail("{\"sourceId\":\"600000000001\",\"spuId\":\"50001\"}");
        assertEquals("50001", started(page, GoodDetailActivity.class).getStringExtra("INTENT_SPUID"));
        js.pictureDetail("20001");
        assertEquals(20001, started(page, WorkDetailActivity.class).getLongExtra("INTENT_ID", 0));
        js.videoPlay("20002");
        assertEquals(20002, started(page, VideoListActivity.class).getLongExtra(VideoListActivity.WORKS_ID_KEY, 0));

        ShareH5Activity share = Robolectric.buildActivity(ShareH5Activity.class,
                new Intent().putExtra("INTENT_WEB_URL", ApiPaths.h5BaseUrl + "business")).setup().get();
        ShareH5Activity.ShareH5JsBridge shareJs = bridge(share.webView);
        shareJs.skipToTopicDetail("2");
        Intent topic = started(share, TopicDetailActivity.class);
        assertEquals(2, topic.getLongExtra("INTENT_SKIP_DATA", 0));
        assertTrue(topic.getBooleanExtra("INTENT_TYPE", false));
        shareJs.shareH5("{\"title\":\"商家入驻\",\"desc\":\"来吃咖开店\",\"picture\":\"\"}");
        shareJs.shareH5Click();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(popup()).contains("微信"));

        BannerH5Activity banner = Robolectric.buildActivity(BannerH5Activity.class,
                new Intent().putExtra("INTENT_WEB_URL", ApiPaths.h5BaseUrl + "bazaar")).setup().get();
        BannerH5Activity.BannerH5JsBridge bannerJs = bridge(banner.webView);
        bannerJs.skipToShowcase("{\"userId\":10002,\"title\":\"小王的橱窗\"}");
        assertEquals(10002, started(banner, UserShowCaseActivity.class).getLongExtra("INTENT_USER_ID", 0));
    }

    @Test
    public void activityPageLikesWorksAndStartsAReleaseOrALogin() {
        ActivityBean topic = new ActivityBean();
        topic.setTopicId(1);
        topic.setTopicUrl(ApiPaths.h5BaseUrl + "activity/");
        ActivityH5Activity page = Robolectric.buildActivity(ActivityH5Activity.class,
                new Intent().putExtra("INTENT_BEAN", topic)).setup().get();
        ActivityH5Activity.ActivityH5JsBridge js = bridge(page.webView);
        // Logged out, releasing asks for a login first.
        js.releaseWorkActivity();
        started(page, LoginActivity.class);
        js.skipToLogin();
        started(page, LoginActivity.class);

        loginAs(10003);
        js.workLike("20001");
        settle();
        synchronized (backend.store()) {
            assertTrue(backend.store().has("workLikes", 10003, 20001L));
        }
        js.workUnLike("20001");
        settle();
        synchronized (backend.store()) {
            assertFalse(backend.store().has("workLikes", 10003, 20001L));
        }
        js.releaseWorkActivity();
        started(page, ReleaseBottomActivity.class);
        assertEquals(1, MainActivity.releaseTopicId);
    }

    @Test
    public void changeTheApiEnvironmentFromTheHomeLongPressWhenDebugIsOn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View signIn = main.findViewById(R.id.ivSignIn);
        signIn.performLongClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        Constants.debugToast = true;
        try {
            // A second press within 600 ms counts as a repeat.
            sleep(700);
            signIn.performLongClick();
            ChangeApiActivity change = next(main, ChangeApiActivity.class);
            assertTrue(rows(change.recyclerViewH5).contains("test_app_h5"));
            change.recyclerViewH5.getChildAt(1).performClick();
            assertEquals("http://page.company.example/test_app_h5/index.html#/", ApiPaths.h5BaseUrl);
            assertFalse(change.isFinishing());
            HttpClient before = HttpClient.getInstance();
            sleep(700);
            rows(change.recyclerView);
            change.recyclerView.getChildAt(0).performClick();
            assertEquals("https://api.company.example/api/", ApiPaths.apiBaseUrl);
            assertTrue(before != HttpClient.getInstance());
            assertTrue(change.isFinishing());
        } finally {
            Constants.debugToast = false;
        }
    }

    @Test
    public void anUncaughtExceptionIsListedInTheCrashLog() throws Exception {
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash for the log");
        });
        crashing.start();
        crashing.join();
        ChangeApiActivity change = Robolectric.buildActivity(ChangeApiActivity.class).setup().get();
        change.findViewById(R.id.tv_right).performClick();
        com.melrania.eatcurry.sdk.cockroach.CrashLogActivity log = next(change, com.melrania.eatcurry.sdk.cockroach.CrashLogActivity.class);
        assertTrue(rows(log.recyclerView).contains("java.lang.IllegalStateException: crash for the log"));
    }

    @Test
    public void shopBannersOpenTheirTargets() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mRbMsg.performClick();
        settle();
        ShopFragment shop = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) shop = (ShopFragment) f;
        }
        rows(shop.recyclerView);
        RecyclerView tasks = shop.getView().findViewById(R.id.taskRecycler);
        tapAt(tasks, 0);
        assertEquals("50001", started(main, GoodDetailActivity.class).getStringExtra("INTENT_SPUID"));
        sleep(700);
        tapAt(tasks, 1);
        started(main, FeedBackActivity.class);
    }

    @Test
    public void bannerTypesMapToTheirScreens() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The home channel's banners (an H5 page, a channel, a user), then today-eat's (a work).
        List<BannerBean.AppBannerViewsBean> banners = new ArrayList<>();
        banners.addAll(HttpClient.getInstance().createService().getBannerByPosition(2, 1).blockingFirst().getData().getAppBannerViews());
        banners.addAll(HttpClient.getInstance().createService().getBannerByPosition(2, 2).blockingFirst().getData().getAppBannerViews());
        for (BannerBean.AppBannerViewsBean b : banners) {
            BannerJumpUtils.jumpByBanner(from, b);
        }
        // The last one started comes first.
        assertEquals(20002, started(from, VideoListActivity.class).getLongExtra(VideoListActivity.WORKS_ID_KEY, 0));
        assertEquals(10001, started(from, UserCenterActivity.class).getLongExtra("INTENT_USER_ID", 0));
        assertEquals(2, started(from, ChannelDetailActivity.class).getLongExtra("INTENT_SKIP_DATA", 0));
        Intent h5 = started(from, BannerH5Activity.class);
        assertEquals(backend.h5BaseUrl() + "activity/1", h5.getStringExtra("INTENT_WEB_URL"));
        assertEquals("一人食活动", h5.getStringExtra("INTENT_WEB_TITLE"));
        BannerH5Activity page = Robolectric.buildActivity(BannerH5Activity.class, h5).setup().get();
        assertEquals(backend.h5BaseUrl() + "activity/1?isApp=true", loaded(page.webView));

        BannerBean.AppBannerViewsBean none = new BannerBean.AppBannerViewsBean();
        none.setRedirectType(0);
        BannerJumpUtils.jumpByBanner(from, none);
        BannerJumpUtils.jumpByBanner(from, null);
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void networkComingBackChecksTheVersionAndDownloadsTheApk() throws Exception {
        NetWorkChangReceiver.versionQueried = false;
        // The platform creates the manifest's providers at start; the download library needs its own.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File downloads = main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        ShadowStatFs.registerStats(downloads, 100_000, 100_000, 100_000);
        Intent connected = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main.sendBroadcast(connected);
        settle();
        AlertDialog update = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("发现新版本 1.4.4", shadowOf(update).getTitle().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 5; i++) settle();
        File apk = downloads.listFiles()[0];
        assertTrue(apk.getName().matches("chika_\\d+\\.apk"));
        assertTrue(new String(Files.readAllBytes(apk.toPath())).contains("/download/eatcurry-1.4.4.apk"));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.melrania.eatcurry.fileprovider/downloads/" + apk.getName(), install.getData().toString());
        // The progress dialog shows the whole download; once the version is known, a network coming
        // back doesn't ask again.
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("100%"));
        int dialogs = ShadowDialog.getShownDialogs().size();
        main.sendBroadcast(connected);
        settle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void pushClicksAreTracked() {
        List<UMessage> clicks = UTrack.getInstance(RuntimeEnvironment.getApplication()).getTrackedClicks();
        int before = clicks.size();
        Robolectric.buildActivity(PushClickActivity.class, new Intent()
                .putExtra("body", "{\"display_type\":\"notification\"}").putExtra("id", "m1").putExtra("task_id", "t1")).setup();
        assertEquals(before + 1, clicks.size());
        assertEquals("m1", clicks.get(before).message_id);
        assertEquals("t1", clicks.get(before).task_id);
        // A body that isn't JSON is not tracked, and the screen still opens.
        Robolectric.buildActivity(PushClickActivity.class, new Intent().putExtra("body", "not json")).setup();
        assertEquals(before + 1, clicks.size());
    }

    @Test
    public void theFirstPageStartsTheX5CoreServiceWhichStopsItselfOnceTheCoreIsReady() throws Exception {
        Field initialized = AppInitializer.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        Robolectric.buildActivity(LoginActivity.class).setup();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(X5NetService.class.getName(), start.getComponent().getClassName());
        X5NetService x5 = Robolectric.buildService(X5NetService.class, start).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(x5).getLastForegroundNotification());
        for (int i = 0; i < 3; i++) settle();
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(X5NetService.class.getName(), stop.getComponent().getClassName());
    }

    @Test
    public void countdownServicesBroadcastEachSecondForAMinuteThenStop() {
        Service[] services = {Robolectric.buildService(CountDownService.class).create().get(),
                Robolectric.buildService(LoginCountDownService.class).create().get(),
                Robolectric.buildService(EditNewMobileCountDownService.class).create().get()};
        String[][] broadcasts = {{"android.intent.action.yule.service", "countdown_time", "countdown_end"},
                {"android.intent.action.login.service", "countdown_login_time", "countdown_login_end"},
                {"android.intent.action.EditNewMobile.service", "countdown_edit_mobile_time", "countdown_edit_mobile_end"}};
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int k = 0; k < 3; k++) {
            List<Integer> seconds = new ArrayList<>();
            int ends = 0;
            for (Intent intent : sent) {
                if (broadcasts[k][0].equals(intent.getAction())) seconds.add(intent.getIntExtra(broadcasts[k][1], -1));
                if (broadcasts[k][2].equals(intent.getAction())) ends++;
            }
            assertEquals(60, seconds.size());
            assertEquals(60, (int) seconds.get(0));
            assertEquals(1, ends);
            assertTrue(shadowOf(services[k]).isStoppedBySelf());
        }
    }
}
