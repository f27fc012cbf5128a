package app.swipe.back;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.melrania.eatcurry.R;

import com.billy.android.swipe.SmartSwipeBack;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;

public class SwipeEnabler
{

    /**
     * Below Lollipop, only callback, orientation and shadowColor are used, with 0 passed in
     * between; the offsets, close value and blurScale are ignored. Otherwise each activity gets
     * its own SwipeCloseConfig.
     */
    public static void enableSwipeBack(Application app,
                                       SmartSwipeBack.ActivitySwipeBackFilter callback,
                                       int enableSwipeOrientation,
                                       int startOffset,
                                       int endOffset,
                                       int closeValue,
                                       float blurScale,
                                       int shadowColor)
    {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            SmartSwipeBack.activityStayBack(app, callback, enableSwipeOrientation, 0, shadowColor);
        } else
        {
            SmartSwipeBack.activityBack(app, ctx -> new SwipeCloseConfig(ctx)
            .setRelativeMoveFactor(blurScale)
            .setScrimColor(startOffset)
            .setShadowColor(endOffset)
            .setShadowSize(closeValue)
            .setEdgeSize(enableSwipeOrientation)
            .enableDirection(shadowColor)
            .addListener(new SimpleSwipeListener()
            {
                @Override
                public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer status, int targetDir)
                {
                    // ctx is the activity the config was built for. Finishing overrides the
                    // pending transition with anim_none for both enter and exit.
                    final Activity hostActivity = ctx;
                    if (hostActivity != null)
                    {
                        hostActivity.finish();
                        hostActivity.overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
                    }
                }
            }), callback);
        }
    }

}
