package com.melrania.eatcurry.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrania.eatcurry.AppTestBase;
import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.community.activity.TopicDetailActivity;
import com.melrania.eatcurry.mine.fragment.MineFragment;
import com.melrania.eatcurry.notification.activity.MsgCenterActivity;
import com.melrania.eatcurry.notification.activity.MsgCommentActivity;
import com.melrania.eatcurry.notification.activity.MsgFansActivity;
import com.melrania.eatcurry.notification.activity.MsgNotificationActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Messages from the Mine tab: the message centre with its unread dots, the comment, like and fans
 * lists, and the assistant and system messages.
 */
public class MessageJobsTest extends AppTestBase {

    /** A fresh stand-in for each test, so each starts from the seeded messages. */
    @Override
    public void pointAppAtBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
        super.pointAppAtBackend();
    }

    private static MineFragment openMine(long userId) {
        loginAs(userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mRbMine.performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    private static MsgCenterActivity openMessageCentre(long userId) {
        MineFragment mine = openMine(userId);
        assertEquals(View.VISIBLE, mine.ivRedDot.getVisibility());
        mine.getView().findViewById(R.id.ivMsg).performClick();
        return next(mine.getActivity(), MsgCenterActivity.class);
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return opened;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int readFlag(long umId) {
        synchronized (backend.store()) {
            return backend.store().find("messages", "umId", umId).get("isRead").getAsInt();
        }
    }

    @Test
    public void messageCentreShowsUnreadCountsAndLatestMessages() {
        MsgCenterActivity centre = openMessageCentre(10001);
        assertEquals("1", centre.tvDotFans.getText().toString());
        assertEquals("辣妹子 关注了你", centre.tvContentFans.getText().toString());
        assertEquals("1", centre.tvDotReply.getText().toString());
        assertEquals("美食家小王 看起来好好吃！", centre.tvContentReply.getText().toString());
        assertEquals(View.VISIBLE, centre.tvDotUp.getVisibility());
        assertEquals(View.GONE, centre.tvDotAt.getVisibility());
        assertEquals(2, centre.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void commentAndLikeListsMarkReadAndFansFollowBack() {
        MsgCenterActivity centre = openMessageCentre(10001);
        centre.findViewById(R.id.llReply).performClick();
        MsgCommentActivity replies = next(centre, MsgCommentActivity.class);
        View first = row(replies.recyclerView, 0);
        assertEquals("看起来好好吃！", text(first, R.id.tv_content));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvDot).getVisibility());
        first.performClick();
        settle();
        assertEquals(WorkDetailActivity.class.getName(), shadowOf(replies).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, readFlag(60003));
        assertEquals(View.GONE, row(replies.recyclerView, 0).findViewById(R.id.tvDot).getVisibility());
        assertEquals(View.GONE, centre.tvDotReply.getVisibility());

        centre.findViewById(R.id.llUp).performClick();
        MsgCommentActivity likes = next(centre, MsgCommentActivity.class);
        assertEquals("你被赞了", ((TextView) likes.findViewById(R.id.title_center)).getText().toString());
        likes.findViewById(R.id.tv_right).performClick();
        settle();
        assertEquals(1, readFlag(60004));
        assertEquals(View.GONE, centre.tvDotUp.getVisibility());

        centre.findViewById(R.id.llFans).performClick();
        MsgFansActivity fans = next(centre, MsgFansActivity.class);
        View fan = row(fans.recyclerView, 0);
        assertEquals("关注", text(fan, R.id.tvAttention));
        fan.findViewById(R.id.tvAttention).performClick();
        settle();
        synchronized (backend.store()) {
            assertTrue(backend.store().has("follows", 10001, 10003L));
        }
        assertEquals("已关注", text(row(fans.recyclerView, 0), R.id.tvAttention));
        row(fans.recyclerView, 0).performClick();
        settle();
        Intent profile = shadowOf(fans).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(10003, profile.getLongExtra("INTENT_USER_ID", 0));
        assertEquals(1, readFlag(60005));
    }

    @Test
    public void assistantTopicOpensTheTopicAndSystemNoticesOpen() {
        MsgCenterActivity centre = openMessageCentre(10001);
        View topic = row(centre.recyclerView, 0);
        assertEquals("新话题：一人食", text(topic, R.id.tvTitle));
        topic.findViewById(R.id.clickLayout).performClick();
        Intent opened = shadowOf(centre).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1L, opened.getLongExtra("INTENT_SKIP_DATA", -1));
        assertEquals("欢迎来到吃咖喱", text(row(centre.recyclerView, 1), R.id.tvTitle));

        centre.findViewById(R.id.llNotification).performClick();
        MsgNotificationActivity notices = next(centre, MsgNotificationActivity.class);
        assertEquals("系统通知", ((TextView) notices.findViewById(R.id.title_center)).getText().toString());
    }

    @Test
    public void dotsCapAtNinetyNineAndGoWhenAllIsRead() {
        synchronized (backend.store()) {
            for (int i = 0; i < 100; i++) {
                JsonObject like = new JsonObject();
                like.addProperty("umId", 70000 + i);
                like.addProperty("toId", 10001);
                like.addProperty("fromUserId", 10002);
                like.addProperty("category", "up");
                like.addProperty("bizMsg", "赞了你的作品");
                like.addProperty("isRead", 2);
                backend.store().rows("messages").add(like);
            }
        }
        MsgCenterActivity centre = openMessageCentre(10001);
        assertEquals("···", centre.tvDotUp.getText().toString());
        assertEquals("1", centre.tvDotFans.getText().toString());
        centre.findViewById(R.id.llUp).performClick();
        MsgCommentActivity likes = next(centre, MsgCommentActivity.class);
        likes.findViewById(R.id.tv_right).performClick();
        settle();
        assertEquals(View.GONE, centre.tvDotUp.getVisibility());
        assertEquals(View.GONE, row(likes.recyclerView, 0).findViewById(R.id.tvDot).getVisibility());
        assertEquals(View.VISIBLE, centre.tvDotFans.getVisibility());

        synchronized (backend.store()) {
            for (JsonObject m : backend.store().rows("messages")) {
                m.addProperty("isRead", 1);
            }
        }
        assertEquals(View.INVISIBLE, openMine(10001).ivRedDot.getVisibility());
    }
}
