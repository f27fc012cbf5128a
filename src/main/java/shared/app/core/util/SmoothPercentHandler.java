package shared.app.core.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import shared.app.core.listener.PercentAnimatable;

/**
 * Moves a PercentAnimatable to a target percent in steps on the main thread, one step every 16 ms.
 * The target is held weakly, so a view that is gone stops the steps.
 */
public class SmoothPercentHandler extends Handler {
    private static final int STEP = 1;
    private static final long STEP_DELAY = 16;
    /**
     * A whole move from 0 to 1 takes this long unless a duration is given.
     */
    private static final long FULL_DURATION = 1000;

    private final WeakReference<PercentAnimatable> targetRef;
    private float aimPercent;
    private float stepPercent;

    public SmoothPercentHandler(WeakReference<PercentAnimatable> targetRef) {
        super(Looper.getMainLooper());
        this.targetRef = targetRef;
    }

    /**
     * The target was set to percent directly; any move under way stops there.
     */
    public void syncPercent(float percent) {
        removeMessages(STEP);
        aimPercent = percent;
    }

    public void smoothTo(float percent) {
        PercentAnimatable target = targetRef.get();
        if (target == null) {
            return;
        }
        smoothTo(percent, (long) (Math.abs(percent - target.getPercent()) * FULL_DURATION));
    }

    public void smoothTo(float percent, long duration) {
        PercentAnimatable target = targetRef.get();
        if (target == null) {
            return;
        }
        removeMessages(STEP);
        aimPercent = percent;
        long steps = Math.max(1, duration / STEP_DELAY);
        stepPercent = (percent - target.getPercent()) / steps;
        sendEmptyMessage(STEP);
    }

    @Override
    public void handleMessage(Message msg) {
        PercentAnimatable target = targetRef.get();
        if (msg.what != STEP || target == null) {
            return;
        }
        float aim = aimPercent;
        float next = target.getPercent() + stepPercent;
        boolean reached = stepPercent >= 0 ? next >= aim : next <= aim;
        if (reached || stepPercent == 0) {
            target.setPercent(aim);
            return;
        }
        // setPercent syncs this handler to next and stops the move, so the aim is set again
        // before the next step.
        target.setPercent(next);
        aimPercent = aim;
        sendEmptyMessageDelayed(STEP, STEP_DELAY);
    }
}
