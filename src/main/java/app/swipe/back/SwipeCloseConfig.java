package app.swipe.back;

import android.app.Activity;
import android.view.View;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.melrania.eatcurry.R;

import com.billy.android.swipe.consumer.ActivitySlidingBackConsumer;
import com.billy.android.swipe.internal.ActivityTranslucentUtil;

/**
 * Every override below except onAttachToWrapper, onSwipeAccepted and layoutContentView does nothing, or returns 0, unless swipeHelper.isTranslucent() is
 * true.
 */
public class SwipeCloseConfig extends ActivitySlidingBackConsumer
{
    public final ActivityTranslucentUtil swipeHelper;
    public boolean horizontalSwipe;
    public View decorView;
    public Activity hostActivity;

    public SwipeCloseConfig(Activity activity)
    {
        // mDrawerViewRequired is set before the activity and helper are stored and before showScrimAndShadowOutsideContentView, setShadowColor and setShadowSize run.
        mDrawerViewRequired = false;

        this.hostActivity = activity;
        this.swipeHelper = new ActivityTranslucentUtil(activity);

        showScrimAndShadowOutsideContentView();
        setShadowColor(Integer.MIN_VALUE);
        setShadowSize(com.billy.android.swipe.SmartSwipe.dp2px(10, activity));
    }

    @Override
    public int clampDistanceHorizontal(int x, int y)
    {
        // Returns 0 instead of deferring to super while swipeHelper.isTranslucent() is false.
        if (swipeHelper.isTranslucent())
        {
            return super.clampDistanceHorizontal(x, y);
        }
        return 0;
    }

    @Override
    public int clampDistanceVertical(int x, int y)
    {
        if (swipeHelper.isTranslucent())
        {
            return super.clampDistanceVertical(x, y);
        }
        return 0;
    }

    @Override
    public boolean tryAcceptSettling(int targetDir, float velocity, float maxVelocity)
    {
        // Always false, whatever the direction or velocity.
        return false;
    }

    @Override
    public boolean tryAcceptMoving(int targetDir, float velocity, float dx, float dy, float maxVelocity)
    {
        return super.tryAcceptMoving(targetDir, velocity, dx, dy, maxVelocity);
    }

    @Override
    public void onDisplayDistanceChanged(int newX, int newY, int dx, int dy)
    {

        if (!swipeHelper.isTranslucent())
        {
            return;
        }

        if (decorView != null)
        {
            scaleDecorView();
        }

        // Counts as horizontal when either of the two low bits of mDirection is set. For example, mDirection = 1 or
        // 2 gives true, and mDirection = 4 gives false.
        boolean isHorizontal = (mDirection & 3) > 0;

        View content = mWrapper.getContentView();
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

        layoutScrimView();
    }

    @Override
    public void onAttachToWrapper(SmartSwipeWrapper wrapper, com.billy.android.swipe.internal.SwipeHelper info)
    {
        super.onAttachToWrapper(wrapper, info);
        // Runs after super.onAttachToWrapper.
        ActivityTranslucentUtil.convertWindowToTranslucent(hostActivity);
    }

    @Override
    public void onDetachFromWrapper()
    {
        super.onDetachFromWrapper();
        swipeHelper.convertActivityFromTranslucent();
        // The scale is reset after swipeHelper.convertActivityFromTranslucent().
        restoreDecorScale();
    }

    @Override
    public void onClosed()
    {
        super.onClosed();
        swipeHelper.convertActivityFromTranslucent();
        restoreDecorScale();
    }

    @Override
    public void onOpened()
    {
        super.onOpened();

        // The host is finished only when mListeners is null or empty. The decor scale is restored either
        // way.
        if (mListeners == null || mListeners.isEmpty())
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
    public void onSwipeAccepted(int firstDir, boolean horizontal, float velocityX, float velocityY)
    {
        if (!swipeHelper.isTranslucent())
        {
            // Only called when isTranslucent() is false, so it is not repeated while isTranslucent() is true.
            swipeHelper.convertActivityToTranslucent();
        }

        // The decor view of the activity returned by findPreviousActivity(hostActivity) is kept until
        // restoreDecorScale clears it.
        if (mRelativeMoveFactor > 0)
        {
            horizontalSwipe = (mDirection & 3) > 0;

            Activity currentActivity = com.billy.android.swipe.SmartSwipeBack.findPreviousActivity(hostActivity);
            if (currentActivity != null)
            {
                decorView = currentActivity.getWindow().getDecorView();
                scaleDecorView();
            }
        }

        super.onSwipeAccepted(firstDir, horizontal, velocityX, velocityY);
    }

    @Override
    public void initChildrenFormXml()
    {
    }

    private void scaleDecorView()
    {
        if (decorView != null && swipeHelper.isTranslucent())
        {
            // For mProgress = 0 the scale is 0.95, for mProgress = 0.5 it is 0.975, and for mProgress = 1 it is 1.0.
            float scale = 0.95F + mProgress * 0.05F;
            decorView.setScaleX(scale);
            decorView.setScaleY(scale);
        }
    }

    /**
     * Resets the scale to 1 and drops the view, so later onDisplayDistanceChanged calls stop scaling until onSwipeAccepted sets it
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
    public void layoutContentView(View contentView)
    {
        if (contentView != null)
        {
            // Lays the view out at the origin with size mWidth by mHeight. Translation is not part of layout.
            contentView.layout(0, 0, mWidth, mHeight);
        }
    }

}
