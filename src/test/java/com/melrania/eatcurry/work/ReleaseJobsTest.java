package com.melrania.eatcurry.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.InetAddresses;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrania.eatcurry.AppTestBase;
import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.community.CommunityJobsTest;
import com.melrania.eatcurry.community.activity.ChannelDetailActivity;
import com.melrania.eatcurry.community.fragment.ChannelWorkFragment;
import com.melrania.eatcurry.community.activity.TopicDetailActivity;
import com.melrania.eatcurry.mine.activity.growthsystem.GrowthSystemActivity;
import com.melrania.eatcurry.mine.fragment.MineFragment;
import com.melrania.eatcurry.mine.fragment.UserWorkFragment;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.bean.work.LocalMediaCustom;
import com.melrania.eatcurry.system.database.WorkDraftBean;
import com.melrania.eatcurry.work.activity.LinkGoodsActivity;
import com.melrania.eatcurry.work.activity.ReleaseBottomActivity;
import com.melrania.eatcurry.work.activity.WorkReleaseActivity;
import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.editor.publish.CoverEditActivity;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Release, recording and draft jobs: the release sheet, the recorder and editor, the release
 * screen with its uploads, linked goods and drafts.
 */
@Config(shadows = ReleaseJobsTest.ShadowInetAddresses.class)
public class ReleaseJobsTest extends AppTestBase {

    /**
     * Robolectric takes every host name for a numeric address, which sends the OSS client down
     * its IP-endpoint path; host names are told apart from addresses here as on a device.
     */
    @Implements(InetAddresses.class)
    public static class ShadowInetAddresses {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            return address.matches("[0-9.]+|.*:.*");
        }
    }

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

    /** Opens the next screen the activity started, skipping others, as the user sees it. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (screen.getName().equals(intent.getComponent().getClassName())) {
                T to = Robolectric.buildActivity(screen, intent).setup().get();
                settle();
                return to;
            }
        }
        throw new AssertionError("no " + screen.getSimpleName() + " started");
    }

    /** The intent as another screen gets it: extras are copied, not shared. */
    public static Intent across(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** The content of the popup shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The text of a list's rows, laid out as on a screen. */
    public static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return shown(list);
    }

    /** Taps the first row of a list that shows this text (any row for ""), or a view in it. */
    public static void tapRow(RecyclerView list, String text, int childId) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shown(row).contains(text)) {
                (childId == 0 ? row : row.findViewById(childId)).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + shown(list));
    }

    /** A picked picture file in the app's cache. */
    static LocalMedia picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name.isEmpty() ? "noname" : name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("picture " + name).getBytes());
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        m.setFileName(name);
        m.setMimeType("image/jpeg");
        m.setWidth(600);
        m.setHeight(800);
        return m;
    }

    private static JsonObject lastWork() {
        synchronized (backend.store()) {
            List<JsonObject> works = backend.store().rows("works");
            return works.get(works.size() - 1);
        }
    }

    private static int workCount() {
        synchronized (backend.store()) {
            return backend.store().rows("works").size();
        }
    }

    private static void tapDialog(int which) {
        settle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        settle();
    }

    /** The release screen from the tab bar, with pictures picked on the sheet. */
    private WorkReleaseActivity releaseWithPictures(MainActivity main, LocalMedia... pictures) {
        main.mIbRelease.performClick();
        ReleaseBottomActivity sheet = next(main, ReleaseBottomActivity.class);
        sheet.findViewById(R.id.tvReleasePicture).performClick();
        assertEquals(9, PictureSelectionConfig.getInstance().maxSelectNum);
        PictureSelectionConfig.listener.onResult(Arrays.asList(pictures));
        return next(sheet, WorkReleaseActivity.class);
    }

    /** The release screen with a recorded video, through the recorder and the editor. */
    private WorkReleaseActivity releaseWithRecording(MainActivity main) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main.mIbRelease.performClick();
        ReleaseBottomActivity sheet = next(main, ReleaseBottomActivity.class);
        sheet.findViewById(R.id.tvRecord).performClick();
        settle();
        AlivcSvideoRecordActivity recorder = next(sheet, AlivcSvideoRecordActivity.class);
        EditorMediaActivity editor = next(recorder, EditorMediaActivity.class);
        return next(editor, WorkReleaseActivity.class);
    }

    private static MineFragment mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab");
    }

    /** The list of one's own works on the Mine tab. */
    private static RecyclerView mineWorks(MainActivity main) {
        for (Fragment c : mine(main).getChildFragmentManager().getFragments()) {
            if (c instanceof UserWorkFragment && c.getArguments().getInt("isPraiseWorks") == 0) {
                return ((UserWorkFragment) c).worksRecycler;
            }
        }
        throw new AssertionError("no works list on the Mine tab");
    }

    @Before
    public void freshStart() throws Exception {
        allowTaps();
        // The draft tables outlive a test here, as a new process would not.
        LitePal.deleteAll(WorkDraftBean.class);
        LitePal.deleteAll(LocalMediaCustom.class);
        LitePal.deleteAll(MallSpuThirdViewBean.class);
    }

    /**
     * ButterKnife ignores taps until the main looper ran after the last one, and a test that ended
     * right after a tap leaves it so. Videos don't decode here: each is taken as a second long.
     */
    public static void allowTaps() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void releaseSheetOpensFromTabBarMineTopicsChannelsAndGrowthTasks() {
        // A user who released nothing today, so the growth task still counts.
        loginAs(10003);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mIbRelease.performClick();
        ReleaseBottomActivity sheet = next(main, ReleaseBottomActivity.class);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, sheet.llReleaseType.getVisibility());
        assertTrue(shown(sheet.getWindow().getDecorView()).contains("拍摄|上传视频|发布图片|"));
        sheet.ivClose.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(sheet.isFinishing());

        main.mRbMine.performClick();
        settle();
        mine(main).floatRelease.performClick();
        next(main, ReleaseBottomActivity.class);

        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent().putExtra("INTENT_SKIP_DATA", 2L)).setup().get();
        topic.findViewById(R.id.slTopicRelease).performClick();
        next(topic, ReleaseBottomActivity.class);
        assertEquals(2, MainActivity.releaseTopicId);

        ChannelDetailActivity channel = Robolectric.buildActivity(ChannelDetailActivity.class,
                new Intent().putExtra("INTENT_SKIP_DATA", 3L)).setup().get();
        channel.findViewById(R.id.slTopicRelease).performClick();
        next(channel, ReleaseBottomActivity.class);
        assertEquals(3, MainActivity.releaseTargetId);

        GrowthSystemActivity growth = Robolectric.buildActivity(GrowthSystemActivity.class).setup().get();
        settle();
        growth.findViewById(R.id.tvToTask).performClick();
        settle();
        tapRow(popup().findViewById(R.id.taskRecycler), "发布作品", 0);
        next(growth, ReleaseBottomActivity.class);
    }

    @Test
    public void recordOrImportAVideoToTheReleaseScreen() {
        loginAs(10001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkReleaseActivity recorded = releaseWithRecording(main);
        // A video allows 60 characters of text and offers to pick its cover.
        assertEquals("0/60", recorded.tvContentCount.getText().toString());
        assertTrue(rows(recorded.mediaRecycler).contains("封面"));

        main.mIbRelease.performClick();
        ReleaseBottomActivity sheet = next(main, ReleaseBottomActivity.class);
        sheet.findViewById(R.id.tvReleaseVideo).performClick();
        settle();
        EditorMediaActivity editor = next(sheet, EditorMediaActivity.class);
        WorkReleaseActivity imported = next(editor, WorkReleaseActivity.class);
        assertEquals("0/60", imported.tvContentCount.getText().toString());
        assertTrue(rows(imported.mediaRecycler).contains("封面"));
    }

    @Test
    public void releasePicturesWithTopicThenTheWorkShowsOnMine() throws Exception {
        loginAs(10001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkReleaseActivity release = releaseWithPictures(main, picture("a.png"), picture(""));
        release.editTitle.setText("周末的早午餐");
        release.editContent.setText("煎蛋配吐司");
        release.findViewById(R.id.llTopic).performClick();
        settle();
        tapRow(popup().findViewById(R.id.topicRecycler), "一人食", 0);
        popup().findViewById(R.id.tvSure).performClick();
        settle();
        assertTrue(shown(release.topicRecycler).contains("一人食"));
        release.findViewById(R.id.tvSubmit).performClick();
        settle();

        JsonObject work = lastWork();
        assertEquals("周末的早午餐", work.get("cnName").getAsString());
        assertEquals("[\"1\"]", work.get("topicIds").toString());
        // Each picture goes to the key handed out for it, with the file's extension or .jpg.
        String png = work.getAsJsonArray("pictureArray").get(0).getAsString();
        String jpg = work.getAsJsonArray("pictureArray").get(1).getAsString();
        assertTrue(png.matches("works/10001/\\d+\\.png") && jpg.matches("works/10001/\\d+\\.jpg"));
        assertEquals("picture a.png", new String(backend.ossObject(png)));
        assertEquals("picture ", new String(backend.ossObject(jpg)));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        settle();
        assertTrue(release.isFinishing());
        assertEquals(3, main.viewPager.getCurrentItem());
        assertTrue(rows(mineWorks(main)).contains("周末的早午餐"));
    }

    @Test
    public void aWorkReleasedFromAChannelShowsInThatChannelsLatestList() throws Exception {
        loginAs(10001);
        ChannelDetailActivity channel = Robolectric.buildActivity(ChannelDetailActivity.class,
                new Intent().putExtra("INTENT_SKIP_DATA", 2L)).setup().get();
        settle();
        channel.findViewById(R.id.slTopicRelease).performClick();
        ReleaseBottomActivity sheet = next(channel, ReleaseBottomActivity.class);
        sheet.findViewById(R.id.tvReleasePicture).performClick();
        PictureSelectionConfig.listener.onResult(Arrays.asList(picture("c.png")));
        WorkReleaseActivity release = next(sheet, WorkReleaseActivity.class);
        release.editTitle.setText("家常小炒");
        release.findViewById(R.id.tvSubmit).performClick();
        settle();
        assertEquals(2, lastWork().get("channelId").getAsLong());

        ChannelDetailActivity again = Robolectric.buildActivity(ChannelDetailActivity.class,
                new Intent().putExtra("INTENT_SKIP_DATA", 2L)).setup().get();
        again.viewpager.setCurrentItem(1);
        settle();
        assertTrue(rows(CommunityJobsTest.<ChannelWorkFragment>page(again.viewpager, 1).worksRecycler).contains("家常小炒"));
    }

    @Test
    public void releaseARecordedVideoWithAPickedCoverThroughTheVodUpload() {
        loginAs(10001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkReleaseActivity release = releaseWithRecording(main);
        tapRow(release.mediaRecycler, "封面", R.id.tvThumb);
        Intent coverRequest = shadowOf(release).getNextStartedActivity();
        CoverEditActivity cover = Robolectric.buildActivity(CoverEditActivity.class, coverRequest).setup().get();
        shadowOf(release).receiveResult(coverRequest, shadowOf(cover).getResultCode(), shadowOf(cover).getResultIntent());
        release.editTitle.setText("三分钟蛋炒饭");
        int before = workCount();
        release.findViewById(R.id.tvSubmit).performClick();
        settle();
        settle();
        JsonObject work = lastWork();
        assertEquals(before + 1, workCount());
        assertEquals(2, work.get("worksType").getAsInt());
        assertNotNull(backend.vodVideo(work.get("videoId").getAsString()));
        // The cover picked for the recording went up with it.
        assertTrue(work.get("picture").getAsString().matches(".*/cover_record_\\d+\\.mp4_\\d+\\.png"));
        // The publish retries stop once the server took the video.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        settle();
        assertEquals(before + 1, workCount());
        assertTrue(release.isFinishing());
    }

    @Test
    public void linkGoodsFromOnesShowcaseToTheNewWork() throws Exception {
        loginAs(10002);
        WorkReleaseActivity release = Robolectric.buildActivity(WorkReleaseActivity.class, new Intent()
                .putParcelableArrayListExtra("MEDIALIST", new ArrayList<>(Arrays.asList(picture("b.png"))))).setup().get();
        settle();
        release.tvLinkGoods.performClick();
        Intent request = shadowOf(release).getNextStartedActivityForResult().intent;
        LinkGoodsActivity link = Robolectric.buildActivity(LinkGoodsActivity.class, across(request)).setup().get();
        settle();
        tapRow(link.recyclerView, "正宗日式咖喱块", R.id.tvSelect);
        tapRow(link.recyclerView, "不粘炒锅", R.id.tvSelect);
        assertEquals("2", link.tvSelectCount.getText().toString());
        link.findViewById(R.id.tvSelectGood).performClick();
        settle();
        tapRow(popup().findViewById(R.id.recyclerView), "不粘炒锅", R.id.ivDelete);
        assertEquals("1", link.tvSelectCount.getText().toString());
        link.tvRight.performClick();
        settle();
        assertTrue(link.isFinishing());
        shadowOf(release).receiveResult(request, shadowOf(link).getResultCode(), across(shadowOf(link).getResultIntent()));
        assertEquals(View.VISIBLE, release.linkGoodsLL.getVisibility());
        assertTrue(rows(release.linkGoodsRecycler).contains("正宗日式咖喱块"));
        release.editTitle.setText("咖喱饭");
        release.findViewById(R.id.tvSubmit).performClick();
        settle();
        assertEquals("[\"50001\"]", lastWork().get("spuIds").toString());
    }

    @Test
    public void linkGoodsFromAllGoodsToAWorkOnMine() {
        loginAs(10001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mRbMine.performClick();
        settle();
        RecyclerView works = mineWorks(main);
        rows(works);
        for (int i = 0; i < works.getChildCount(); i++) {
            if (shown(works.getChildAt(i)).contains("红烧肉的家常做法")) works.getChildAt(i).performLongClick();
        }
        settle();
        popup().findViewById(R.id.tvUpdate).performClick();
        LinkGoodsActivity link = next(main, LinkGoodsActivity.class);
        // The work's goods come selected; a user without a showcase picks from all goods.
        assertEquals("1", link.tvSelectCount.getText().toString());
        tapRow(link.recyclerView, "正宗日式咖喱块", R.id.tvSelect);
        assertEquals("你已选中该商品", ShadowToast.getTextOfLatestToast());
        tapRow(link.recyclerView, "不粘炒锅", R.id.tvSelect);
        link.tvRight.performClick();
        settle();
        assertEquals("更新商品成功!", ShadowToast.getTextOfLatestToast());
        synchronized (backend.store()) {
            assertEquals("[\"50001\",\"50002\"]", backend.store().find("works", "worksId", 20001L).get("spuIds").toString());
        }
    }

    @Test
    public void saveADraftOnLeavingThenRestoreItFromMineAndDiscardIt() throws Exception {
        loginAs(10001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkReleaseActivity release = releaseWithPictures(main, picture("c.png"));
        release.editTitle.setText("没写完的菜谱");
        release.findViewById(R.id.back_img).performClick();
        settle();
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(release.isFinishing());
        assertEquals("没写完的菜谱", LitePal.findFirst(WorkDraftBean.class).getTitle());

        main.mRbMine.performClick();
        settle();
        RecyclerView works = mineWorks(main);
        tapRow(works, "没写完的菜谱", 0);
        WorkReleaseActivity restored = next(main, WorkReleaseActivity.class);
        assertEquals("没写完的菜谱", restored.editTitle.getText().toString());
        assertEquals(2, restored.mediaRecycler.getAdapter().getItemCount());
        restored.onBackPressed();
        tapDialog(DialogInterface.BUTTON_NEGATIVE);
        assertNull(LitePal.findFirst(WorkDraftBean.class));
        assertFalse(rows(works).contains("没写完的菜谱"));
        main.mIbRelease.performClick();
        next(main, ReleaseBottomActivity.class);
    }

    @Test
    public void draftKeepsTitleAndTopicsStopsAtAMissingFileAndAnEmptyScreenAsksNothing() throws Exception {
        loginAs(10001);
        WorkReleaseActivity empty = Robolectric.buildActivity(WorkReleaseActivity.class).setup().get();
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
        assertNull(ShadowAlertDialog.getLatestDialog());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent().putExtra("INTENT_SKIP_DATA", 1L)).setup().get();
        topic.findViewById(R.id.slTopicRelease).performClick();
        ReleaseBottomActivity sheet = next(topic, ReleaseBottomActivity.class);
        sheet.findViewById(R.id.tvReleasePicture).performClick();
        LocalMedia gone = picture("gone.png");
        PictureSelectionConfig.listener.onResult(Arrays.asList(gone, picture("kept.png")));
        WorkReleaseActivity release = next(sheet, WorkReleaseActivity.class);
        // A release started from a topic comes with the topic chosen.
        assertTrue(rows(release.topicRecycler).contains("一人食"));
        release.editTitle.setText("半成品");
        release.onBackPressed();
        tapDialog(DialogInterface.BUTTON_POSITIVE);

        assertTrue(new File(gone.getRealPath()).delete());
        main.mRbMine.performClick();
        settle();
        mine(main).floatRelease.performClick();
        WorkReleaseActivity restored = next(main, WorkReleaseActivity.class);
        assertEquals("半成品", restored.editTitle.getText().toString());
        assertTrue(rows(restored.topicRecycler).contains("一人食"));
        // The first missing picture ends the restore: only the add tile is left.
        assertEquals(1, restored.mediaRecycler.getAdapter().getItemCount());
    }

    @Test
    public void aVideoTheServerRefusesIsRetriedForAMinuteThenReportedFailed() {
        loginAs(10001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkReleaseActivity release = releaseWithRecording(main);
        int before = workCount();
        // Without a title or text the server refuses the work on every try.
        release.findViewById(R.id.tvSubmit).performClick();
        settle();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        settle();
        assertEquals(before, workCount());
        assertFalse("发布失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        settle();
        assertEquals("发布失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, workCount());
        assertFalse(release.isFinishing());
    }
}
