package com.melrania.eatcurry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.tools.SPUtils;
import com.melrania.eatcurry.work.activity.ReleaseBottomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import app.config2.App;

/**
 * The start: the guide on a first launch, then MainActivity with its tabs and release button.
 */
public class StartTest extends AppTestBase {

    private MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstLaunchShowsTheGuideAndSkipOpensMainOnHome() {
        // The application started: the real App ran its start-up.
        assertNotNull(App.getInstance());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.tvSkip.getVisibility());
        assertEquals(View.VISIBLE, splash.viewPager.getVisibility());
        splash.tvSkip.performClick();
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.mRbHome.isSelected());
    }

    @Test
    public void laterLaunchGoesOnAfterTheDelay() {
        SPUtils.getInstance().put("IS_FIRST_APP", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.tvSkip.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabButtonsSwitchTabs() {
        loginAs(10001);
        MainActivity main = openMain();
        main.mRbMine.performClick();
        settle();
        assertEquals(3, main.viewPager.getCurrentItem());
        assertTrue(main.mRbMine.isSelected() && !main.mRbHome.isSelected());
        main.mRbMsg.performClick();
        settle();
        assertEquals(2, main.viewPager.getCurrentItem());
        main.mRbCommunity.performClick();
        settle();
        assertEquals(1, main.viewPager.getCurrentItem());
        main.mRbHome.performClick();
        settle();
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    /** The screens the activity started since the last call, by class name. */
    private static java.util.List<String> startedScreens(MainActivity main) {
        java.util.List<String> started = new java.util.ArrayList<>();
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void loggedOutMineAndADroppedTokenOpenOneLoginScreen() {
        String login = com.melrania.eatcurry.mine.login.LoginActivity.class.getName();
        MainActivity main = openMain();
        startedScreens(main);
        main.mRbMine.performClick();
        settle();
        assertEquals(java.util.Collections.singletonList(login), startedScreens(main));
        assertEquals(0, main.viewPager.getCurrentItem());

        loginAs(10001);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The server drops the token; the Mine tab's requests come back 401 together.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(backend, "tokens")).clear();
        main.mRbMine.performClick();
        settle();
        assertEquals(java.util.Collections.singletonList(login), startedScreens(main));
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.mRbHome.isSelected());
        assertNull(app.util.UserSession.getCurrentUser());
    }

    @Test
    public void releaseButtonOpensTheReleaseSheetOnceLoggedIn() {
        MainActivity main = openMain();
        main.mIbRelease.performClick();
        settle();
        assertEquals(com.melrania.eatcurry.mine.login.LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        loginAs(10001);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        main.mIbRelease.performClick();
        settle();
        assertEquals(ReleaseBottomActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-1, MainActivity.releaseTopicId);
        assertTrue(RuntimeEnvironment.getApplication() != null);
    }
}
