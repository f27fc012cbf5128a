package com.melrania.eatcurry.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.InetAddresses;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.melrania.eatcurry.AppTestBase;
import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.RecommendUserBean;
import com.melrania.eatcurry.channels.CookMenuActivity;
import com.melrania.eatcurry.channels.TodayEatActivity;
import com.melrania.eatcurry.channels.TodayEatCategoryActivity;
import com.melrania.eatcurry.channels.fragment.CookWorkFragment;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.community.activity.ChannelDetailActivity;
import com.melrania.eatcurry.community.activity.FoodieActivity;
import com.melrania.eatcurry.community.activity.QADetailActivity;
import com.melrania.eatcurry.community.activity.QuestionListActivity;
import com.melrania.eatcurry.community.activity.TopicDetailActivity;
import com.melrania.eatcurry.community.activity.TopicListActivity;
import com.melrania.eatcurry.community.fragment.ChannelWorkFragment;
import com.melrania.eatcurry.community.fragment.CommunityFragment;
import com.melrania.eatcurry.community.fragment.TopicWorkFragment;
import com.melrania.eatcurry.community.view.popup.AnswerQuestionPopup;
import com.melrania.eatcurry.community.view.popup.TopicDetailPopup;
import com.melrania.eatcurry.home.fragment.HomeChannelFragment;
import com.melrania.eatcurry.home.fragment.HomeFragment;
import com.melrania.eatcurry.mine.login.LoginActivity;
import com.melrania.eatcurry.view.H5.ActivityH5Activity;
import com.melrania.eatcurry.view.popup.ShareH5Popup;
import com.melrania.eatcurry.work.activity.ReleaseBottomActivity;
import com.melrania.eatcurry.work.activity.VideoPlayActivity;

import butterknife.internal.DebouncingOnClickListener;
import razerdp.basepopup.BasePopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Community, Q&A, channel and today-eat jobs, from the Community tab and the Home channels. The
 * stand-in keeps its data for the whole class, so each test changes records no other test reads.
 */
@Config(shadows = CommunityJobsTest.ShadowInetAddresses.class)
public class CommunityJobsTest extends AppTestBase {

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

    @Before
    public void freshScreens() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A ButterKnife click left pending by an earlier test must not swallow this test's clicks.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    // ------------------------------------------------------------------ helpers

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

    public static void click(View v) {
        v.performClick();
        settle();
    }

    /** Opens the screen the activity started last, as the user would see it next. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T to = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return to;
    }

    public static String nextScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The rows of a list (BaseQuickAdapter data, without header and footer). */
    public static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The list row that shows this text, scrolled into view. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shown(holder.itemView).contains(text)) return holder.itemView;
        }
        throw new AssertionError("no row shows " + text + ": " + shown(list));
    }

    /** The popup shown last. */
    public static BasePopupWindow popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null ? null : ReflectionHelpers.getField(window.getContentView(), "this$0");
    }

    /** The fragment on page i of a pager. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(ViewPager pager, int i) {
        return (T) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    public static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    public static List<JsonObject> stored(String table) {
        synchronized (backend.store()) {
            return new ArrayList<>(backend.store().rows(table));
        }
    }

    private CommunityFragment communityTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.mRbCommunity);
        return tab(main, CommunityFragment.class);
    }

    private HomeChannelFragment homeChannels() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        for (Fragment f : tab(main, HomeFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeChannelFragment) return (HomeChannelFragment) f;
        }
        throw new AssertionError("no channel tab");
    }

    private QADetailActivity openQuestion(String question) {
        CommunityFragment tab = communityTab();
        click(tab.getView().findViewById(R.id.tvAnswerMore));
        QuestionListActivity questions = next(tab.getActivity(), QuestionListActivity.class);
        click(row(questions.recyclerView, question));
        return next(questions, QADetailActivity.class);
    }

    private TopicDetailActivity openTopic(String name) {
        CommunityFragment tab = communityTab();
        click(tab.getView().findViewById(R.id.rlTopicMore));
        TopicListActivity list = next(tab.getActivity(), TopicListActivity.class);
        assertEquals(3, rows(list.recyclerView).size());
        click(row(list.recyclerView, name));
        return next(list, TopicDetailActivity.class);
    }

    static LocalMedia picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("picture " + name).getBytes());
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        m.setFileName(name);
        m.setMimeType("image/jpeg");
        return m;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void communityTabShowsTopicsFoodiesAndHotQuestions() {
        CommunityFragment tab = communityTab();
        String topics = tab.tvTopicName1.getText() + "|" + tab.tvTopicName2.getText();
        assertTrue(topics, topics.contains("一人食") && topics.contains("早餐打卡"));
        assertEquals(3, rows(tab.userRecycler).size());
        assertNotNull(row(tab.userRecycler, "美食家小王"));
        assertEquals(3, rows(tab.answerRecycler).size());
        assertNotNull(row(tab.answerRecycler, "咖喱怎么做才浓稠？"));
        click(tab.getView().findViewById(R.id.tvAnswerMore));
        assertEquals(QuestionListActivity.class.getName(), nextScreen(tab.getActivity()));
    }

    @Test
    public void topicPageShowsHotAndLatestWorksDescriptionShareAndPost() {
        TopicDetailActivity topic = openTopic("早餐打卡");
        assertEquals("早餐打卡", topic.tvTopicName.getText().toString());
        assertEquals("参与人次    2", topic.tvTotal.getText().toString());
        topic.viewpager.setCurrentItem(1);
        settle();
        TopicWorkFragment hot = page(topic.viewpager, 0), latest = page(topic.viewpager, 1);
        assertEquals(2, rows(hot.worksRecycler).size());
        assertNotNull(row(hot.worksRecycler, "三分钟早餐蛋饼"));
        assertNotNull(row(latest.worksRecycler, "麻婆豆腐"));

        click(topic.tvInProgress);
        assertTrue(popup() instanceof TopicDetailPopup);
        assertEquals("早餐打卡|晒出你的早餐|确定|", shown(popup().getContentView()));
        click(topic.findViewById(R.id.ivShare));
        assertEquals(backend.h5BaseUrl() + "topicList/2", ReflectionHelpers.getField(popup(), "shareUrl"));

        loginAs(10003);
        click(topic.findViewById(R.id.slTopicRelease));
        assertEquals(ReleaseBottomActivity.class.getName(), nextScreen(topic));
        assertEquals(2, MainActivity.releaseTopicId);
    }

    @Test
    public void foodiesListAndFollowOneFromTheirPage() {
        loginAs(10004);
        CommunityFragment tab = communityTab();
        click(tab.getView().findViewById(R.id.tvFoodieMore));
        FoodieActivity foodies = next(tab.getActivity(), FoodieActivity.class);
        assertEquals(3, rows(foodies.recyclerView).size());
        click(row(foodies.recyclerView, "咖喱小厨"));
        UserCenterActivity user = next(foodies, UserCenterActivity.class);
        assertEquals("+  关注", user.tvAttention.getText().toString());
        click(user.tvAttention);
        assertEquals("已关注", user.tvAttention.getText().toString());
        for (Object r : rows(foodies.recyclerView)) {
            RecommendUserBean u = (RecommendUserBean) r;
            if (u.getUserId() == 10001) assertEquals(2, u.getIsFavorite());
        }
        synchronized (backend.store()) {
            assertTrue(backend.store().has("follows", 10004, 10001));
        }
    }

    @Test
    public void questionAnswersLikeFollowTheAnswererAndDeleteOwnAnswer() {
        loginAs(10003);
        QADetailActivity qa = openQuestion("咖喱怎么做才浓稠？");
        assertTrue(shown(qa.recyclerView).startsWith("咖喱怎么做才浓稠？|每次做的咖喱都稀稀的|"));
        View other = row(qa.recyclerView, "加一点土豆泥");
        assertEquals("1", ((TextView) other.findViewById(R.id.tvPraise)).getText().toString());
        click(other.findViewById(R.id.tvPraise));
        assertEquals("2", ((TextView) other.findViewById(R.id.tvPraise)).getText().toString());
        click(other.findViewById(R.id.tvAttention));
        assertEquals(View.VISIBLE, other.findViewById(R.id.ivAttentioned).getVisibility());

        View own = row(qa.recyclerView, "咖喱块多放半块就好");
        assertEquals(View.GONE, own.findViewById(R.id.tvAttention).getVisibility());
        click(own.findViewById(R.id.ivDelete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, rows(qa.recyclerView).size());
        assertFalse(shown(qa.recyclerView).contains("咖喱块多放半块就好"));
        synchronized (backend.store()) {
            assertTrue(backend.store().has("answerLikes", 10003, 41001));
            assertTrue(backend.store().has("follows", 10003, 10002));
            assertNull(backend.store().find("answers", "answerId", 41002));
        }
    }

    @Test
    public void answerAQuestionWithTextAndPictures() throws Exception {
        loginAs(10001);
        QADetailActivity qa = openQuestion("戚风蛋糕为什么会塌？");
        click(qa.slTopicRelease);
        AnswerQuestionPopup answer = (AnswerQuestionPopup) popup();
        assertEquals("戚风蛋糕为什么会塌？", answer.tvTitle.getText().toString());
        answer.editText.setText("蛋白打发到硬性发泡");
        click(answer.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivItem));
        PictureSelectionConfig.listener.onResult(Arrays.asList(picture("a.png"), picture("b.jpg")));
        settle();
        click(answer.getContentView().findViewById(R.id.tvSure));
        settle();

        assertEquals("发布回答成功", ShadowToast.getTextOfLatestToast());
        assertFalse(answer.isShowing());
        assertTrue(shown(qa.recyclerView).contains("1个回答|咖喱小厨|蛋白打发到硬性发泡|"));
        JsonObject saved;
        synchronized (backend.store()) {
            saved = backend.store().find("answers", "content", "蛋白打发到硬性发泡");
        }
        assertEquals(40003, saved.get("qaId").getAsLong());
        assertEquals(10001, saved.get("userId").getAsLong());
        assertEquals(2, saved.getAsJsonArray("pictures").size());
        String first = saved.getAsJsonArray("pictures").get(0).getAsString();
        assertTrue(first, first.endsWith(".png"));
        assertEquals("picture a.png", new String(backend.ossObject(first)));
    }

    @Test
    public void todayEatCategoriesAndACookMenu() {
        HomeChannelFragment channels = homeChannels();
        click(channels.getView().findViewById(R.id.rlChannel1));
        TodayEatActivity today = next(channels.getActivity(), TodayEatActivity.class);
        RecyclerView hot = today.findViewById(R.id.categoryRecycler);
        assertEquals("川菜|早餐|晚餐|全部分类|", shown(hot));
        assertEquals(5, rows((RecyclerView) today.findViewById(R.id.mealTypeRecycler)).size());
        assertNotNull(row(today.findViewById(R.id.recommendUserRecycler), "美食家小王"));
        assertEquals(2, rows(today.recyclerView).size());

        click(row(hot, "全部分类"));
        TodayEatCategoryActivity all = next(today, TodayEatCategoryActivity.class);
        assertEquals("菜系|餐别|", shown(all.parentRecycler));
        assertEquals("川菜|粤菜|湘菜|", shown(all.childRecycler));
        click(row(all.parentRecycler, "餐别"));
        assertEquals("早餐|午餐|下午茶|晚餐|夜宵|", shown(all.childRecycler));
        click(row(all.childRecycler, "晚餐"));
        CookMenuActivity menu = next(all, CookMenuActivity.class);
        assertEquals("餐别", menu.title_center.getText().toString());
        assertEquals(3, menu.viewPager.getCurrentItem());
        CookWorkFragment dinner = page(menu.viewPager, 3);
        assertEquals(2, rows(dinner.worksRecycler).size());
        assertNotNull(row(dinner.worksRecycler, "红烧肉的家常做法"));
    }

    @Test
    public void channelPageShowsWorksRecommendedUsersAndShares() {
        HomeChannelFragment channels = homeChannels();
        click(channels.getView().findViewById(R.id.rlChannel2));
        ChannelDetailActivity channel = next(channels.getActivity(), ChannelDetailActivity.class);
        channel.viewpager.setCurrentItem(1);
        settle();
        assertEquals("咖喱小厨|关注|辣妹子|", shown(channel.starRecycler));
        ChannelWorkFragment hot = page(channel.viewpager, 0), latest = page(channel.viewpager, 1);
        assertEquals(2, rows(hot.worksRecycler).size());
        assertNotNull(row(hot.worksRecycler, "红烧肉的家常做法"));
        assertNotNull(row(latest.worksRecycler, "麻婆豆腐"));
        click(channel.ivShare);
        assertTrue(popup() instanceof ShareH5Popup);
        assertEquals(backend.h5BaseUrl() + "channelDetail/2", ReflectionHelpers.getField(popup(), "shareUrl"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void answeringNeedsALoginAndText() {
        QADetailActivity qa = openQuestion("新手买什么锅好？");
        click(qa.slTopicRelease);
        assertEquals(LoginActivity.class.getName(), nextScreen(qa));

        loginAs(10004);
        click(qa.slTopicRelease);
        AnswerQuestionPopup answer = (AnswerQuestionPopup) popup();
        answer.editText.setText("   ");
        click(answer.getContentView().findViewById(R.id.tvSure));
        assertEquals("回答不能为空哦", ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isShowing());
        assertTrue(stored("answers").stream().noneMatch(a -> a.get("userId").getAsLong() == 10004));
    }

    @Test
    public void anAnswerPictureNamedWithoutADotIsSentAsJpg() throws Exception {
        loginAs(10001);
        QADetailActivity qa = openQuestion("新手买什么锅好？");
        click(qa.slTopicRelease);
        AnswerQuestionPopup answer = (AnswerQuestionPopup) popup();
        answer.editText.setText("铸铁锅也不错");
        click(answer.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivItem));
        PictureSelectionConfig.listener.onResult(Arrays.asList(picture("IMG_0001")));
        settle();
        click(answer.getContentView().findViewById(R.id.tvSure));
        settle();

        assertEquals("发布回答成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved;
        synchronized (backend.store()) {
            saved = backend.store().find("answers", "content", "铸铁锅也不错");
        }
        String picture = saved.getAsJsonArray("pictures").get(0).getAsString();
        assertTrue(picture, picture.endsWith(".jpg"));
    }

    @Test
    public void backFromAChannelVideoOpenedBeforeAnyPlayedKeepsTheChannel() {
        // Channel 2's hot list starts with a picture work, so no video plays before the tap.
        ActivityController<ChannelDetailActivity> screen = Robolectric.buildActivity(ChannelDetailActivity.class,
                new Intent().putExtra("INTENT_SKIP_DATA", 2L)).setup();
        settle();
        ChannelWorkFragment hot = page(screen.get().viewpager, 0);
        click(row(hot.worksRecycler, "麻婆豆腐"));
        assertEquals(VideoPlayActivity.class.getName(), nextScreen(screen.get()));
        // Back from the video, the channel screen is the top task again.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(screen.get(), ChannelDetailActivity.class);
        shadowOf(screen.get().getSystemService(ActivityManager.class)).setTasks(Arrays.asList(task));
        screen.pause().resume();
        settle();
        assertNotNull(row(hot.worksRecycler, "麻婆豆腐"));
    }

    @Test
    public void questionFooterPreviewsTheNextQuestionAndPullingUpOpensIt() {
        QADetailActivity qa = openQuestion("新手买什么锅好？");
        RecyclerView list = qa.recyclerView;
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        settle();
        View footer = list.findViewHolderForAdapterPosition(last).itemView;
        String preview = ((TextView) footer.findViewById(R.id.tvTitle)).getText().toString();
        assertFalse(preview.isEmpty() || preview.equals("新手买什么锅好？"));

        qa.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertTrue(shown(list).startsWith(preview + "|"));
    }

    @Test
    public void topicStatusDecidesWhatItsBadgeOpens() {
        TopicDetailActivity running = openTopic("一人食");
        click(running.tvInProgress);
        Intent h5 = shadowOf(running).getNextStartedActivity();
        assertEquals(ActivityH5Activity.class.getName(), h5.getComponent().getClassName());

        TopicDetailActivity ended = openTopic("年夜饭");
        assertEquals("年夜饭", ended.tvTopicName.getText().toString());
        click(ended.tvInProgress);
        assertNull(nextScreen(ended));
        assertFalse(popup() instanceof TopicDetailPopup);
    }
}
