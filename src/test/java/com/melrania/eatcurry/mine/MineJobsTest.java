package com.melrania.eatcurry.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.InetAddresses;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrania.eatcurry.AppTestBase;
import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.mine.account.UserProfileActivity;
import com.melrania.eatcurry.mine.activity.AboutActivity;
import com.melrania.eatcurry.mine.activity.FansActivity;
import com.melrania.eatcurry.mine.activity.FeedBackActivity;
import com.melrania.eatcurry.mine.activity.NotificationSettingActivity;
import com.melrania.eatcurry.mine.activity.PrivacyActivity;
import com.melrania.eatcurry.mine.activity.SettingActivity;
import com.melrania.eatcurry.mine.fragment.MineFragment;
import com.melrania.eatcurry.mine.fragment.UserGoodsFragment;
import com.melrania.eatcurry.mine.fragment.UserWorkFragment;
import com.melrania.eatcurry.mine.login.LoginActivity;
import com.melrania.eatcurry.system.database.WorkDraftBean;
import com.melrania.eatcurry.view.H5.ShareH5Activity;
import com.melrania.eatcurry.view.H5.SimpleWebViewActivity;
import com.melrania.eatcurry.work.activity.LinkGoodsActivity;
import com.melrania.eatcurry.work.activity.UserReportActivity;

import org.junit.After;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.main.fragment.TabFragmentFactory;
import app.util.UserSession;
import stubs.backend.Store;

/**
 * One's own page, the profile, fans and other users, one's works, settings, feedback and
 * sharing, from the Mine tab against the backend stand-in.
 */
@Config(shadows = MineJobsTest.ShadowInetAddresses.class)
public class MineJobsTest extends AppTestBase {

    /** Host names are told apart from addresses as on a device, so the OSS client takes its host path. */
    @Implements(InetAddresses.class)
    public static class ShadowInetAddresses {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            return address.matches("[0-9.]+|.*:.*");
        }
    }

    /** Each test gets a freshly seeded stand-in. */
    @After
    public void dropBackend() {
        backend.stop();
        backend = null;
    }

    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    /** Logs in (unless userId is 0), starts the app and opens the Mine tab. */
    private MineFragment openMineTab(long userId) throws Exception {
        if (userId != 0) {
            loginAs(userId);
        }
        // The tab fragments live in a static cache; an earlier test's MainActivity still holds them.
        java.lang.reflect.Field cache = TabFragmentFactory.class.getDeclaredField("fragmentCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        settle();
        main.findViewById(R.id.rb_mine).performClick();
        settle();
        return (MineFragment) TabFragmentFactory.getFragment(3);
    }

    /** A tap; ButterKnife takes the next tap only after the main looper ran. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row of a list at the position, laid out as on a screen. */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The position of the goods row with this spuId. */
    private static int rowOf(RecyclerView list, String spuId) {
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (spuId.equals(((MallSpuThirdViewBean) rows.get(i)).getSpuId())) return i;
        }
        throw new AssertionError("no goods " + spuId);
    }

    /** The text a list shows while it is empty. */
    private static String emptyText(RecyclerView list) {
        ViewGroup empty = (ViewGroup) ((ViewGroup) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getEmptyView()).getChildAt(0);
        return ((TextView) empty.getChildAt(1)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(ViewPager pager, int index) {
        return (T) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** The screen the activity started last, built and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The screen of the intent, built and shown. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen;
        // The stand-in answers only after the first frame laid the screen out, as on a device.
        synchronized (backend.store()) {
            screen = Robolectric.buildActivity(type, intent).setup().get();
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        settle();
        return screen;
    }

    /** The content of the popup shown last. */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Presses the confirm button of the dialog shown last. */
    private static void confirm() {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
    }

    /** Picks a picture in the picture selector the screen opened. */
    private static void pickPicture(String name, String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        media.setFileName(name);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    private static File pictureFile(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), ("picture " + name).getBytes());
        return f;
    }

    private static JsonObject row(String table, String field, Object value) {
        Store db = backend.store();
        synchronized (db) {
            return db.find(table, field, value);
        }
    }

    private static boolean follows(long a, long b) {
        Store db = backend.store();
        synchronized (db) {
            return db.has("follows", a, b);
        }
    }

    private static List<NumberPicker> wheels(View root) {
        List<NumberPicker> out = new ArrayList<>();
        if (root instanceof NumberPicker) {
            if (root.getVisibility() == View.VISIBLE) out.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(wheels(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** Turns a wheel of the picker shown last to the entry with this text, as a swipe does. */
    private static void turn(int wheel, String text) {
        NumberPicker picker = wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(wheel);
        int old = picker.getValue();
        int value = Arrays.asList(picker.getDisplayedValues()).indexOf(text);
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    @Test
    public void ownPageShowsHeaderCountsTabsWalletRedDotAndDraft() throws Exception {
        WorkDraftBean draft = new WorkDraftBean();
        draft.setTitle("没写完的咖喱");
        draft.save();
        MineFragment mine = openMineTab(10001);

        assertEquals("咖喱小厨", mine.tvNickName.getText().toString());
        assertEquals("食友ID：10001", mine.tvUserId.getText().toString());
        assertEquals("爱做饭的上班族", mine.tvDesc.getText().toString());
        assertTrue(mine.tvAgeAndCity.getText().toString().endsWith("岁 | 北京市"));
        assertEquals("美食达人", mine.tvCertificationName.getText().toString());
        assertEquals("2", mine.tvFansCount.getText().toString());
        assertEquals("1", mine.tvAttentionCount.getText().toString());
        assertEquals("3", mine.tvPraiseCount.getText().toString());
        assertEquals("修改个人资料", mine.tvUserProfile.getText().toString());
        assertEquals("820.50", mine.tvPriceAmount.getText().toString());
        assertEquals("520.50", mine.tvCanWithDrawAmount.getText().toString());
        assertEquals("88.00", mine.tvFrozenAmount.getText().toString());
        assertEquals(View.VISIBLE, mine.ivRedDot.getVisibility());

        assertEquals(3, mine.viewpager.getAdapter().getCount());
        UserWorkFragment works = tab(mine.viewpager, 0);
        assertEquals("作品 · 3", works.tvContentCount.getText().toString());
        assertEquals(4, works.worksRecycler.getAdapter().getItemCount());
        View first = item(works.worksRecycler, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.draftView).getVisibility());
        assertEquals("没写完的咖喱", text(first, R.id.tvContent));
        assertEquals(View.GONE, item(works.worksRecycler, 1).findViewById(R.id.draftView).getVisibility());

        mine.viewpager.setCurrentItem(1);
        settle();
        UserWorkFragment likes = tab(mine.viewpager, 1);
        assertEquals("喜欢 · 2", likes.tvContentCount.getText().toString());
        assertEquals(2, likes.worksRecycler.getAdapter().getItemCount());
    }

    @Test
    public void editProfileUploadsTheAvatarAndTheMineTabShowsTheChange() throws Exception {
        MineFragment mine = openMineTab(10003);
        tap(mine.tvUserProfile);
        UserProfileActivity profile = next(main, UserProfileActivity.class);
        assertEquals("辣妹子", profile.editNickName.getText().toString());

        tap(profile.mIvHead);
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // The screen drops one leading slash: a device reads such paths from "/".
        pickPicture("avatar.png", "/" + pictureFile("avatar.png").getAbsolutePath());
        profile.editNickName.setText("辣妹子二号");
        tap(profile.rbMan);
        tap(profile.findViewById(R.id.rlBirthday));
        turn(0, "2000年");
        turn(1, "1月");
        turn(2, "2日");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        assertEquals("2000-01-02", profile.tvBirthday.getText().toString());
        tap(profile.findViewById(R.id.rlAddress));
        settle();
        turn(0, "广东省");
        turn(1, "广州市");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        assertEquals("广东省广州市", profile.tvAddress.getText().toString());
        profile.editDesc.setText("川菜湘菜都爱");
        tap(profile.findViewById(R.id.tvSubmit));
        settle();

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());
        JsonObject stored = row("users", "userId", 10003L);
        assertEquals("辣妹子二号", stored.get("nickName").getAsString());
        assertEquals(1, stored.get("gender").getAsInt());
        assertEquals("2000-01-02", stored.get("birthday").getAsString());
        assertEquals("广东省", stored.get("province").getAsString());
        assertEquals("广州市", stored.get("city").getAsString());
        assertEquals("川菜湘菜都爱", stored.get("description").getAsString());
        String head = stored.get("headImage").getAsString();
        assertTrue(head, head.matches("user/10003/\\d+\\.png"));
        assertEquals("picture avatar.png", new String(backend.ossObject(head)));

        mainController.pause().resume();
        settle();
        assertEquals("辣妹子二号", mine.tvNickName.getText().toString());
        assertEquals("川菜湘菜都爱", mine.tvDesc.getText().toString());
        assertTrue(mine.tvAgeAndCity.getText().toString().endsWith("岁 | 广州市"));
    }

    @Test
    public void fansAndFollowingListsFollowAndUnfollowAfterAsking() throws Exception {
        openMineTab(10001);
        tap(main.findViewById(R.id.fansLL));
        FansActivity fans = next(main, FansActivity.class);
        View stranger = item(fans.recyclerView, 0);
        View mutual = item(fans.recyclerView, 1);
        assertEquals("辣妹子", text(stranger, R.id.tvNickName));
        assertEquals("关注", text(stranger, R.id.tvAttention));
        assertEquals("美食家小王", text(mutual, R.id.tvNickName));
        assertEquals("互相关注", text(mutual, R.id.tvAttention));

        tap(stranger.findViewById(R.id.tvAttention));
        settle();
        assertTrue(follows(10001, 10003));
        assertEquals("已关注", text(item(fans.recyclerView, 0), R.id.tvAttention));

        tap(item(fans.recyclerView, 1).findViewById(R.id.tvAttention));
        assertTrue(follows(10001, 10002));
        tap(popup().findViewById(R.id.tvSure));
        settle();
        assertFalse(follows(10001, 10002));
        assertEquals("关注", text(item(fans.recyclerView, 1), R.id.tvAttention));

        tap(main.findViewById(R.id.attentionLL));
        FansActivity following = next(main, FansActivity.class);
        assertEquals(1, following.recyclerView.getAdapter().getItemCount());
        assertEquals("辣妹子", text(item(following.recyclerView, 0), R.id.tvNickName));
        assertEquals("互相关注", text(item(following.recyclerView, 0), R.id.tvAttention));
    }

    @Test
    public void anotherUsersPageShowsTabsFollowsSharesAndPreviewsTheAvatar() throws Exception {
        openMineTab(10001);
        tap(main.findViewById(R.id.fansLL));
        FansActivity fans = next(main, FansActivity.class);
        tap(item(fans.recyclerView, 1));
        UserCenterActivity center = next(fans, UserCenterActivity.class);

        assertEquals("美食家小王", center.tvNickName.getText().toString());
        assertEquals("小王美食店", center.tvCertificationName.getText().toString());
        assertEquals("已关注", center.tvAttention.getText().toString());
        assertEquals(3, center.viewpager.getAdapter().getCount());
        assertEquals(2, center.viewpager.getCurrentItem());
        UserWorkFragment works = tab(center.viewpager, 0);
        assertEquals("作品 · 2", works.tvContentCount.getText().toString());
        assertEquals(2, works.worksRecycler.getAdapter().getItemCount());

        tap(center.tvAttention);
        settle();
        assertEquals("+  关注", center.tvAttention.getText().toString());
        assertFalse(follows(10001, 10002));

        tap(center.findViewById(R.id.attentionLL));
        FansActivity following = next(center, FansActivity.class);
        assertEquals("咖喱小厨", text(item(following.recyclerView, 0), R.id.tvNickName));
        assertEquals(View.GONE, item(following.recyclerView, 0).findViewById(R.id.tvAttention).getVisibility());

        tap(center.ivAvator);
        assertTrue(popup().findViewById(R.id.iv_img).isShown());
        tap(center.findViewById(R.id.ivShare));
        assertEquals(View.VISIBLE, popup().findViewById(R.id.llBottom).getVisibility());
        tap(popup().findViewById(R.id.btn_report));
        UserReportActivity report = next(center, UserReportActivity.class);
        assertEquals(10002L, report.getIntent().getLongExtra("INTENT_USER_ID", 0));
        tap(report.findViewById(R.id.rb_laji));
        report.mEtDetail.setText("一直发广告");
        tap(report.findViewById(R.id.tvSubmit));
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = row("reports", "targetId", 10002L);
        assertEquals("垃圾广告", sent.get("reportType").getAsString());
        assertEquals("一直发广告", sent.get("content").getAsString());
    }

    @Test
    public void deleteOwnWorkOrChangeItsLinkedGoods() throws Exception {
        MineFragment mine = openMineTab(10002);
        mine.viewpager.setCurrentItem(0);
        settle();
        UserWorkFragment works = tab(mine.viewpager, 0);
        assertEquals("作品 · 2", works.tvContentCount.getText().toString());

        item(works.worksRecycler, 0).performLongClick();
        tap(popup().findViewById(R.id.tvDelete));
        confirm();
        assertNull(row("works", "worksId", 20004L));
        assertEquals(1, works.worksRecycler.getAdapter().getItemCount());
        assertEquals("作品 · 1", works.tvContentCount.getText().toString());

        item(works.worksRecycler, 0).performLongClick();
        assertEquals(View.VISIBLE, popup().findViewById(R.id.tvUpdate).getVisibility());
        tap(popup().findViewById(R.id.tvUpdate));
        LinkGoodsActivity link = next(main, LinkGoodsActivity.class);
        assertEquals("2", link.tvSelectCount.getText().toString());
        tap(item(link.recyclerView, rowOf(link.recyclerView, "50001")).findViewById(R.id.tvSelect));
        assertEquals("3", link.tvSelectCount.getText().toString());
        tap(link.tvRight);
        settle();
        assertEquals("更新商品成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("[\"50002\",\"50003\",\"50001\"]", row("works", "worksId", 20003L).get("spuIds").toString());
    }

    @Test
    public void settingsSwitchAutoplayClearTheCacheAndLogOut() throws Exception {
        openMineTab(10001);
        tap(main.findViewById(R.id.ivSetting));
        SettingActivity settings = next(main, SettingActivity.class);
        assertTrue(settings.switchWifi.isChecked());
        tap(settings.findViewById(R.id.tvWifiPlay));
        assertTrue(UserSession.isMobileAutoPlay());
        settings.onBackPressed();
        settle();
        assertEquals(0, row("users", "userId", 10001L).get("isWifi").getAsInt());

        File cached = new File(settings.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "old.jpg");
        Files.write(cached.toPath(), new byte[]{1});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        tap(settings.findViewById(R.id.tvClearCache));
        settle();
        assertFalse(cached.exists());
        confirm();
        assertEquals("com.melrania.eatcurry.SplashActivity", shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        WorkDraftBean draft = new WorkDraftBean();
        draft.setTitle("草稿");
        draft.save();
        tap(settings.findViewById(R.id.tvLogout));
        confirm();
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn());
        assertNull(LitePal.findFirst(WorkDraftBean.class));
        assertTrue(main.mRbHome.isSelected());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackSendsAReasonTextAndOnePicture() throws Exception {
        openMineTab(10001);
        tap(main.findViewById(R.id.ivSetting));
        SettingActivity settings = next(main, SettingActivity.class);
        tap(settings.findViewById(R.id.tvOpinion));
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        View reason = item(feedback.reasonRecycler, 1);
        tap(reason);
        assertTrue(item(feedback.reasonRecycler, 1).isSelected());
        feedback.mEtContent.setText("视频加载有点慢");
        assertEquals("7/300", feedback.tvNum.getText().toString());
        tap(feedback.ivAddPicture);
        pickPicture("shot.jpg", pictureFile("shot.jpg").getAbsolutePath());
        tap(feedback.tvSubmit);
        settle();

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        JsonObject sent = row("feedbacks", "userId", 10001L);
        assertEquals("视频加载有点慢", sent.get("content").getAsString());
        assertEquals(((TextView) reason).getText().toString(), sent.get("reason").getAsString());
        assertEquals("picture shot.jpg", new String(backend.ossObject(sent.get("picture").getAsString())));
    }

    @Test
    public void aFeedbackPictureNamedWithoutADotIsSentAsJpg() throws Exception {
        openMineTab(10002);
        tap(main.findViewById(R.id.ivSetting));
        SettingActivity settings = next(main, SettingActivity.class);
        tap(settings.findViewById(R.id.tvOpinion));
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        tap(item(feedback.reasonRecycler, 1));
        feedback.mEtContent.setText("截图没有后缀");
        tap(feedback.ivAddPicture);
        pickPicture("Screenshot_1", pictureFile("Screenshot_1").getAbsolutePath());
        tap(feedback.tvSubmit);
        settle();

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String picture = row("feedbacks", "content", "截图没有后缀").get("picture").getAsString();
        assertTrue(picture, picture.endsWith(".jpg"));
    }

    @Test
    public void notificationPrivacyAndAboutScreensShowWhatTheyHold() throws Exception {
        openMineTab(10001);
        tap(main.findViewById(R.id.ivSetting));
        SettingActivity settings = next(main, SettingActivity.class);
        tap(settings.findViewById(R.id.tvNotification));
        NotificationSettingActivity notification = next(settings, NotificationSettingActivity.class);
        tap(notification.findViewById(R.id.rl_notification_setting));
        Intent system = shadowOf(notification).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", system.getAction());
        assertEquals("package:" + notification.getPackageName(), system.getDataString());

        tap(settings.findViewById(R.id.tvPrivacy));
        PrivacyActivity privacy = next(settings, PrivacyActivity.class);
        assertEquals("隐私", text(privacy.getWindow().getDecorView(), R.id.title_center));

        tap(settings.findViewById(R.id.tvAboutUs));
        AboutActivity about = next(settings, AboutActivity.class);
        assertEquals("V1.4.3", about.mTvVersionNum.getText().toString());
        tap(about.findViewById(R.id.btn_user_agreement));
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("INTENT_WEB_TITLE"));
    }

    /** Opens the screen behind the Mine banner's second page. */
    private ShareH5Activity bannerPage(MineFragment mine) {
        mine.banner.getViewPager2().setCurrentItem(2, false);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView pages = (RecyclerView) mine.banner.getViewPager2().getChildAt(0);
        tap(pages.findViewHolderForAdapterPosition(2).itemView);
        return next(main, ShareH5Activity.class);
    }

    @Test
    public void shareOwnProfileAndOpenThePromotionAndBusinessPages() throws Exception {
        MineFragment mine = openMineTab(10002);
        tap(main.findViewById(R.id.ivShare));
        assertTrue(popup().isShown());
        assertEquals(View.GONE, popup().findViewById(R.id.llBottom).getVisibility());
        tap(popup().findViewById(R.id.btn_share_wechat));
        settle();
        assertFalse(popup().isShown());
        assertNull(ShadowToast.getTextOfLatestToast());

        ShareH5Activity business = bannerPage(mine);
        assertEquals(backend.h5BaseUrl() + "business?isApp=true", business.webView.getUrl());
        assertEquals(View.VISIBLE, business.img_right.getVisibility());
        ShareH5Activity promotion = bannerPage(openMineTab(10001));
        assertEquals(backend.h5BaseUrl() + "promotion?isApp=true", promotion.webView.getUrl());
        assertEquals(View.GONE, promotion.img_right.getVisibility());
    }

    @Test
    public void countsFromTenThousandAreShownInWan() throws Exception {
        Store db = backend.store();
        synchronized (db) {
            for (int i = 0; i < 12345; i++) {
                JsonObject fan = new JsonObject();
                fan.addProperty("a", 200000 + i);
                fan.addProperty("b", 10003);
                db.rows("follows").add(fan);
            }
        }
        MineFragment mine = openMineTab(10003);
        assertEquals("1.23w", mine.tvFansCount.getText().toString());
        assertEquals("1", mine.tvAttentionCount.getText().toString());
    }

    @Test
    public void aNewUserSeesEmptyListsTheReleaseButtonAndTheProfileHint() throws Exception {
        MineFragment mine = openMineTab(10004);
        assertEquals("补全资料+50成长值", mine.tvUserProfile.getText().toString());
        assertEquals("介绍一下自己吧", mine.tvDesc.getText().toString());
        assertEquals(View.GONE, mine.labelLL.getVisibility());
        assertEquals(View.GONE, mine.certificationLL.getVisibility());
        assertEquals(View.VISIBLE, mine.floatRelease.getVisibility());
        mine.viewpager.setCurrentItem(1);
        settle();
        assertEquals("还没有喜欢的作品", emptyText(((UserWorkFragment) tab(mine.viewpager, 1)).worksRecycler));
        assertEquals(View.GONE, mine.floatRelease.getVisibility());
        tap(main.findViewById(R.id.fansLL));
        assertEquals("暂无粉丝", emptyText(next(main, FansActivity.class).recyclerView));

        UserCenterActivity center = open(UserCenterActivity.class, new Intent(main, UserCenterActivity.class).putExtra("INTENT_USER_ID", 10003L));
        tap(center.findViewById(R.id.attentionLL));
        assertEquals("他还没有关注哦~", emptyText(next(center, FansActivity.class).recyclerView));
    }

    @Test
    public void aBusinessPageOpensOnItsGoodsTab() throws Exception {
        MineFragment mine = openMineTab(10002);
        assertEquals(3, mine.viewpager.getAdapter().getCount());
        assertEquals(2, mine.viewpager.getCurrentItem());
        UserGoodsFragment goods = tab(mine.viewpager, 2);
        assertEquals("商品 · 3", goods.tvContentCount.getText().toString());
        assertEquals(3, goods.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, goods.flStore.getVisibility());
    }

    @Test
    public void loggedOutTheMineTabAndFollowingLeadToLogin() throws Exception {
        openMineTab(0);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserSession.isLoggedIn());

        UserCenterActivity center = open(UserCenterActivity.class, new Intent(main, UserCenterActivity.class).putExtra("INTENT_USER_ID", 10002L));
        tap(center.tvAttention);
        assertEquals(LoginActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        assertEquals("+  关注", center.tvAttention.getText().toString());
    }

    @Test
    public void theProfileNeedsANicknameAndKeepsTheAvatarWhenNoneIsPicked() throws Exception {
        MineFragment mine = openMineTab(10001);
        tap(mine.tvUserProfile);
        UserProfileActivity profile = next(main, UserProfileActivity.class);
        profile.editNickName.setText("  ");
        tap(profile.findViewById(R.id.tvSubmit));
        settle();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());

        profile.editNickName.setText("咖喱大厨");
        tap(profile.findViewById(R.id.tvSubmit));
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = row("users", "userId", 10001L);
        assertEquals("咖喱大厨", stored.get("nickName").getAsString());
        assertEquals("seed/u10001.png", stored.get("headImage").getAsString());
        assertEquals(2, stored.get("gender").getAsInt());
    }
}
