package app.swipe.back;

import android.app.Activity;
import android.view.View;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.melrania.eatcurry.R;

import f.d.a.a.h.l_2;
import f.d.a.a.i.a_2;

/**
 * Every override below except f1, o1 and q2 does nothing, or returns 0, unless swipeHelper.k() is
 * true.
 */
public class SwipeCloseConfig extends l_2
{
    public final a_2 swipeHelper;
    public boolean horizontalSwipe;
    public View decorView;
    public Activity hostActivity;

    public SwipeCloseConfig(Activity activity)
    {
        // E is set before the activity and helper are stored and before I2, D2 and E2 run.
        E = false;

        this.hostActivity = activity;
        this.swipeHelper = new a_2(activity);

        I2();
        D2(Integer.MIN_VALUE);
        E2(f.d.a.a.b_2.b(10, activity));
    }

    @Override
    public int g(int x, int y)
    {
        // Returns 0 instead of deferring to super while swipeHelper.k() is false.
        if (swipeHelper.k())
        {
            return super.g(x, y);
        }
        return 0;
    }

    @Override
    public int h(int x, int y)
    {
        if (swipeHelper.k())
        {
            return super.h(x, y);
        }
        return 0;
    }

    @Override
    public boolean Y1(int targetDir, float velocity, float maxVelocity)
    {
        // Always false, whatever the direction or velocity.
        return false;
    }

    @Override
    public boolean X1(int targetDir, float velocity, float dx, float dy, float maxVelocity)
    {
        return super.X1(targetDir, velocity, dx, dy, maxVelocity);
    }

    @Override
    public void i1(int newX, int newY, int dx, int dy)
    {

        if (!swipeHelper.k())
        {
            return;
        }

        if (decorView != null)
        {
            scaleDecorView();
        }

        // Counts as horizontal when either of the two low bits of b is set. For example, b = 1 or
        // 2 gives true, and b = 4 gives false.
        boolean isHorizontal = (b & 3) > 0;

        View content = a.getContentView();
        if (content != null)
        {
            if (isHorizontal)
            {
                // Only one axis is translated per call, following isHorizontal.
                content.setTranslationX(newX);
            } else
            {
                content.setTranslationY(newY);
            }
        }

        s2();
    }

    @Override
    public void f1(SmartSwipeWrapper wrapper, f.d.a.a.i.b_2 info)
    {
        super.f1(wrapper, info);
        // Runs after super.f1.
        a_2.j(hostActivity);
    }

    @Override
    public void h1()
    {
        super.h1();
        swipeHelper.d();
        // The scale is reset after swipeHelper.d().
        restoreDecorScale();
    }

    @Override
    public void g1()
    {
        super.g1();
        swipeHelper.d();
        restoreDecorScale();
    }

    @Override
    public void m1()
    {
        super.m1();

        // The host is finished only when u is null or empty. The decor scale is restored either
        // way.
        if (u == null || u.isEmpty())
        {
            if (hostActivity != null)
            {
                hostActivity.finish();
                hostActivity.overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
            }
        }

        restoreDecorScale();
    }

    @Override
    public void o1(int firstDir, boolean horizontal, float velocityX, float velocityY)
    {
        if (!swipeHelper.k())
        {
            // Only called when k() is false, so it is not repeated while k() is true.
            swipeHelper.f();
        }

        // The decor view of the activity returned by c_2.o(hostActivity) is kept until
        // restoreDecorScale clears it.
        if (x1 > 0)
        {
            horizontalSwipe = (b & 3) > 0;

            Activity currentActivity = f.d.a.a.c_2.o(hostActivity);
            if (currentActivity != null)
            {
                decorView = currentActivity.getWindow().getDecorView();
                scaleDecorView();
            }
        }

        super.o1(firstDir, horizontal, velocityX, velocityY);
    }

    @Override
    public void m0()
    {
    }

    private void scaleDecorView()
    {
        if (decorView != null && swipeHelper.k())
        {
            // For l = 0 the scale is 0.95, for l = 0.5 it is 0.975, and for l = 1 it is 1.0.
            float scale = 0.95F + l * 0.05F;
            decorView.setScaleX(scale);
            decorView.setScaleY(scale);
        }
    }

    /**
     * Resets the scale to 1 and drops the view, so later i1 calls stop scaling until o1 sets it
     * again.
     */
    private void restoreDecorScale()
    {
        if (decorView != null)
        {
            decorView.setScaleX(1);
            decorView.setScaleY(1);
            decorView = null;
        }
    }

    @Override
    public void q2(View contentView)
    {
        if (contentView != null)
        {
            // Lays the view out at the origin with size C by D. Translation is not part of layout.
            contentView.layout(0, 0, C, D);
        }
    }

}
