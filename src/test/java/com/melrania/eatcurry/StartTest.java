package com.melrania.eatcurry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: the guide on a first launch, then MainActivity with its tabs.
 */
public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchShowsTheGuideAndSkipOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.tvSkip.getVisibility());
        splash.tvSkip.performClick();
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.mRbHome.isSelected());
    }
}
