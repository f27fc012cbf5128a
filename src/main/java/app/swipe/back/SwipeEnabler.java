package app.swipe.back;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.melrania.eatcurry.R;

import f.d.a.a.c_2;
import f.d.a.a.e_2;
import f.d.a.a.j.a_2;

public class SwipeEnabler
{

    /**
     * Below Lollipop, only callback, orientation and shadowColor are used, with 0 passed in
     * between; the offsets, close value and blurScale are ignored. Otherwise each activity gets
     * its own SwipeCloseConfig.
     */
    public static void enableSwipeBack(Application app,
                                       c_2.f_2 callback,
                                       int enableSwipeOrientation,
                                       int startOffset,
                                       int endOffset,
                                       int closeValue,
                                       float blurScale,
                                       int shadowColor)
    {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            c_2.n(app, callback, enableSwipeOrientation, 0, shadowColor);
        } else
        {
            c_2.b(app, ctx -> new SwipeCloseConfig(ctx)
            .O2(blurScale)
            .C2(startOffset)
            .D2(endOffset)
            .E2(closeValue)
            .z1(enableSwipeOrientation)
            .v(shadowColor)
            .b(new a_2()
            {
                @Override
                public void e(SmartSwipeWrapper wrapper, e_2 status, int targetDir)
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
