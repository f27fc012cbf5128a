/*
 * Stand-in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow; not served by any registry),
 * written from the app's callers. Only the members the app calls are here, under their real names.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import razerdp.util.KeyboardUtils;

/**
 * A popup shown over the activity of the given context. Subclasses supply the content view in
 * {@link #onCreateContentView()} (usually {@code createPopupById(R.layout.x)}) and may supply show
 * and dismiss animations. The content view is created in the constructor, so a subclass can use
 * {@link #getContentView()} right after {@code super(context)}.
 *
 * <p>By default the popup covers the whole window with a dimming mask, places the content by
 * {@link #setPopupGravity(int)} (centered when unset), and a tap on the mask dismisses it. With an
 * anchor view the gravity is read relative to the anchor ({@link GravityMode}).
 */
public abstract class BasePopupWindow {

    private static final int DEFAULT_BACKGROUND_COLOR = 0x8f000000;
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    private final Context mRawContext;
    private final Activity mContext;
    private final PopupLayout mRootView;
    private final View mMaskView;
    private final View mContentView;
    private PopupWindow mPopupWindow;

    private int popupGravity = Gravity.NO_GRAVITY;
    private GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    private int offsetX;
    private int offsetY;
    private boolean outSideDismiss = true;
    private boolean outSideTouchable;
    private boolean adjustInputMethod = true;
    private boolean alignBackground;
    private int alignBackgroundGravity = Gravity.TOP;
    private Drawable background = new ColorDrawable(DEFAULT_BACKGROUND_COLOR);
    private EditText autoShowInputEdit;
    private boolean autoShowInput;

    private View anchorView;
    private boolean dismissing;
    private Runnable pendingShow;
    private Runnable finishDismiss;
    private boolean keyboardVisible;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher;

    private OnDismissListener onDismissListener;
    private OnPopupWindowShowListener onPopupWindowShowListener;
    private KeyboardUtils.OnKeyboardChangeListener onKeyboardChangeListener;

    public BasePopupWindow(Context context) {
        mRawContext = context;
        mContext = findActivity(context);
        mRootView = new PopupLayout(context);
        mMaskView = new View(context);
        mRootView.addView(mMaskView, new FrameLayout.LayoutParams(0, 0));
        mContentView = onCreateContentView();
        if (mContentView != null) {
            if (mContentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
            mRootView.addView(mContentView, lp == null
                    ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new FrameLayout.LayoutParams(lp));
            onViewCreated(mContentView);
        }
        watchActivityDestroy();
    }

    /**
     * Returns the view the popup shows, usually {@code createPopupById(R.layout.x)}.
     */
    public abstract View onCreateContentView();

    /**
     * Called once the content view exists, from the constructor.
     */
    public void onViewCreated(View contentView) {
    }

    /**
     * The animation played on the content when the popup shows, or null for none. Asked for on
     * every show.
     */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /**
     * The animation played on the content before the popup goes away, or null for none. Asked for
     * on every dismiss.
     */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /**
     * Called when the popup's activity is destroyed. The popup is already closed then.
     */
    public void onDestroy() {
    }

    /**
     * Inflates a layout with the popup's root as parent, so the layout's own width, height and
     * margins are kept.
     */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mRawContext).inflate(layoutId, mRootView, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : (T) mContentView.findViewById(id);
    }

    /**
     * A vertical slide of the content, in fractions of its own height: 0 is its place, 1 one
     * height lower and -1 one height higher.
     */
    protected Animation getTranslateVerticalAnimation(float start, float end, int durationMillis) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, start, Animation.RELATIVE_TO_SELF, end);
        animation.setDuration(durationMillis);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    public Activity getContext() {
        return mContext;
    }

    public View getContentView() {
        return mContentView;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void showPopupWindow() {
        tryToShow(null);
    }

    public void showPopupWindow(View anchorView) {
        tryToShow(anchorView);
    }

    public void dismiss() {
        if (pendingShow != null && mContext != null) {
            mContext.getWindow().getDecorView().removeCallbacks(pendingShow);
            pendingShow = null;
        }
        if (!isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        Animation animation = mContentView == null ? null : onCreateDismissAnimation();
        if (animation == null) {
            mPopupWindow.dismiss();
            return;
        }
        final Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (finishDismiss == this && mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        };
        finishDismiss = finish;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                mRootView.post(finish);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        mContentView.clearAnimation();
        mContentView.startAnimation(animation);
        // A backstop for when no frame is drawn (hidden window, tests): the end callback needs one.
        mRootView.postDelayed(finish, animation.computeDurationHint());
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        this.popupGravity = popupGravity;
        return this;
    }

    public BasePopupWindow setPopupGravityMode(GravityMode mode) {
        this.gravityMode = mode;
        return this;
    }

    public BasePopupWindow setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public BasePopupWindow setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    /**
     * Sets the height of the content in pixels, replacing the layout's own.
     */
    public BasePopupWindow setHeight(int height) {
        if (mContentView != null) {
            mContentView.getLayoutParams().height = height;
            mContentView.requestLayout();
        }
        return this;
    }

    /**
     * Whether a tap outside the content dismisses the popup (default true).
     */
    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    /**
     * Whether touches outside the content reach the window below (default false). When true the
     * popup covers only its content and shows no mask.
     */
    public BasePopupWindow setOutSideTouchable(boolean outSideTouchable) {
        this.outSideTouchable = outSideTouchable;
        return this;
    }

    /**
     * Whether the popup is resized to stay above the soft keyboard (default true).
     */
    public BasePopupWindow setAdjustInputMethod(boolean adjustInputMethod) {
        this.adjustInputMethod = adjustInputMethod;
        if (mPopupWindow != null) {
            mPopupWindow.setSoftInputMode(softInputMode());
        }
        return this;
    }

    /**
     * Focuses the given field (or the first focusable view when it is null) and opens the
     * keyboard each time the popup shows.
     */
    public BasePopupWindow setAutoShowInputMethod(EditText editText, boolean autoShow) {
        this.autoShowInputEdit = editText;
        this.autoShowInput = autoShow;
        return this;
    }

    /**
     * Makes the mask cover only the side of the screen the popup is on, starting at the popup's
     * edge named by {@link #setAlignBackgroundGravity(int)}.
     */
    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        this.alignBackground = alignBackground;
        mRootView.requestLayout();
        return this;
    }

    public BasePopupWindow setAlignBackgroundGravity(int gravity) {
        this.alignBackgroundGravity = gravity;
        mRootView.requestLayout();
        return this;
    }

    /**
     * Sets the mask colour; 0 leaves no mask.
     */
    public BasePopupWindow setBackgroundColor(int color) {
        return setBackground(new ColorDrawable(color));
    }

    /**
     * Sets the mask from a drawable resource; 0 leaves no mask.
     */
    public BasePopupWindow setBackground(int drawableResId) {
        return setBackground(drawableResId == 0 ? null : mRawContext.getDrawable(drawableResId));
    }

    /**
     * Sets the mask drawable; null leaves no mask.
     */
    public BasePopupWindow setBackground(Drawable background) {
        this.background = background;
        mMaskView.setBackground(background);
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * The listener is told each time the popup has been shown.
     */
    public BasePopupWindow setOnPopupWindowShowListener(OnPopupWindowShowListener listener) {
        this.onPopupWindowShowListener = listener;
        return this;
    }

    /**
     * The listener is told when the soft keyboard opens or closes while the popup shows.
     */
    public BasePopupWindow setOnKeyboardChangeListener(KeyboardUtils.OnKeyboardChangeListener listener) {
        this.onKeyboardChangeListener = listener;
        return this;
    }

    private void tryToShow(View anchor) {
        if (isShowing() || mContext == null || mContentView == null) {
            return;
        }
        final View decorView = mContext.getWindow().getDecorView();
        if (decorView.getWindowToken() == null) {
            // The activity's window is not attached yet (show from onCreate): show once it is.
            if (pendingShow == null) {
                pendingShow = () -> {
                    pendingShow = null;
                    if (decorView.getWindowToken() != null) {
                        tryToShow(anchor);
                    }
                };
                decorView.post(pendingShow);
            }
            return;
        }
        anchorView = anchor;
        dismissing = false;
        keyboardVisible = false;
        mMaskView.setBackground(outSideTouchable ? null : background);

        int width;
        int height;
        int x = 0;
        int y = 0;
        if (outSideTouchable) {
            // Only the content is a window, so touches around it reach the activity.
            Rect frame = new Rect();
            decorView.getWindowVisibleDisplayFrame(frame);
            int[] decorLocation = new int[2];
            decorView.getLocationOnScreen(decorLocation);
            Rect parent = new Rect(decorLocation[0], decorLocation[1],
                    decorLocation[0] + decorView.getWidth(), decorLocation[1] + decorView.getHeight());
            mRootView.measure(View.MeasureSpec.makeMeasureSpec(parent.width(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(parent.height(), View.MeasureSpec.AT_MOST));
            width = mContentView.getMeasuredWidth();
            height = mContentView.getMeasuredHeight();
            Rect place = computePlace(parent, width, height);
            x = place.left;
            y = place.top;
        } else {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        mPopupWindow = new PopupWindow(mRootView, width, height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(!outSideTouchable);
        mPopupWindow.setOutsideTouchable(outSideTouchable && outSideDismiss);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(softInputMode());
        mPopupWindow.setOnDismissListener(this::onPopupDismissed);
        mPopupWindow.showAtLocation(decorView, Gravity.NO_GRAVITY, x, y);

        watchKeyboard();
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            mContentView.clearAnimation();
            mContentView.startAnimation(animation);
        }
        if (autoShowInput) {
            View field = autoShowInputEdit != null ? autoShowInputEdit : mContentView.findFocus();
            if (field != null) {
                KeyboardUtils.open(field, 350);
            }
        }
        if (onPopupWindowShowListener != null) {
            onPopupWindowShowListener.onShowing();
        }
    }

    private int softInputMode() {
        return adjustInputMethod
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
    }

    private void onPopupDismissed() {
        if (finishDismiss != null) {
            mRootView.removeCallbacks(finishDismiss);
            finishDismiss = null;
        }
        if (mContentView != null) {
            mContentView.clearAnimation();
        }
        if (keyboardWatcher != null) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
            keyboardWatcher = null;
        }
        dismissing = false;
        anchorView = null;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    private void watchKeyboard() {
        if (onKeyboardChangeListener == null || keyboardWatcher != null) {
            return;
        }
        keyboardWatcher = () -> {
            View decorView = mContext.getWindow().getDecorView();
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            int screenBottom = mRawContext.getResources().getDisplayMetrics().heightPixels;
            int keyboardHeight = screenBottom - visible.bottom;
            boolean visibleNow = keyboardHeight
                    > KEYBOARD_MIN_HEIGHT_DP * mRawContext.getResources().getDisplayMetrics().density;
            if (visibleNow != keyboardVisible) {
                keyboardVisible = visibleNow;
                Rect keyboardBounds = visibleNow
                        ? new Rect(visible.left, visible.bottom, visible.right, screenBottom)
                        : new Rect();
                onKeyboardChangeListener.onKeyboardChange(keyboardBounds, visibleNow);
            }
        };
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    private void watchActivityDestroy() {
        if (mContext == null) {
            return;
        }
        Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity != mContext) {
                    return;
                }
                mContext.getApplication().unregisterActivityLifecycleCallbacks(this);
                if (pendingShow != null) {
                    mContext.getWindow().getDecorView().removeCallbacks(pendingShow);
                    pendingShow = null;
                }
                if (isShowing()) {
                    mPopupWindow.dismiss();
                }
                onDestroy();
            }
        };
        mContext.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Where the content goes inside {@code parent} (both in the same coordinates).
     */
    private Rect computePlace(Rect parent, int width, int height) {
        int horizontal = popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = popupGravity & Gravity.VERTICAL_GRAVITY_MASK;
        int x;
        int y;
        if (anchorView == null) {
            switch (horizontal) {
                case Gravity.LEFT:
                    x = parent.left;
                    break;
                case Gravity.RIGHT:
                    x = parent.right - width;
                    break;
                default:
                    x = parent.left + (parent.width() - width) / 2;
                    break;
            }
            switch (vertical) {
                case Gravity.TOP:
                    y = parent.top;
                    break;
                case Gravity.BOTTOM:
                    y = parent.bottom - height;
                    break;
                default:
                    y = parent.top + (parent.height() - height) / 2;
                    break;
            }
        } else {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            Rect anchor = new Rect(location[0], location[1],
                    location[0] + anchorView.getWidth(), location[1] + anchorView.getHeight());
            boolean relative = gravityMode == GravityMode.RELATIVE_TO_ANCHOR;
            switch (horizontal) {
                case Gravity.LEFT:
                    x = relative ? anchor.left - width : anchor.left;
                    break;
                case Gravity.RIGHT:
                    x = relative ? anchor.right : anchor.right - width;
                    break;
                case Gravity.CENTER_HORIZONTAL:
                    x = anchor.centerX() - width / 2;
                    break;
                default:
                    x = anchor.left;
                    break;
            }
            switch (vertical) {
                case Gravity.TOP:
                    y = relative ? anchor.top - height : anchor.top;
                    break;
                case Gravity.CENTER_VERTICAL:
                    y = anchor.centerY() - height / 2;
                    break;
                case Gravity.BOTTOM:
                    y = relative ? anchor.bottom : anchor.bottom - height;
                    break;
                default:
                    y = anchor.bottom;
                    break;
            }
            // Keep the popup on screen where it fits.
            x = Math.max(parent.left, Math.min(x, parent.right - width));
            y = Math.max(parent.top, Math.min(y, parent.bottom - height));
        }
        x += offsetX;
        y += offsetY;
        return new Rect(x, y, x + width, y + height);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * How the popup gravity is read when the popup is shown at an anchor: RELATIVE_TO_ANCHOR puts
     * the popup beside the anchor on the gravity's side (BOTTOM = below it), ALIGN_TO_ANCHOR_SIDE
     * lines the popup's edge up with the anchor's edge on that side.
     */
    public enum GravityMode {
        RELATIVE_TO_ANCHOR,
        ALIGN_TO_ANCHOR_SIDE
    }

    /**
     * Told after the popup has gone away.
     */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    public interface OnPopupWindowShowListener {
        void onShowing();
    }

    /**
     * The popup's root: the mask plus the content, placed by gravity. A tap outside the content
     * dismisses the popup when allowed.
     */
    private final class PopupLayout extends FrameLayout {

        PopupLayout(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int width = right - left;
            int height = bottom - top;
            if (mContentView == null) {
                return;
            }
            Rect place;
            if (outSideTouchable) {
                place = new Rect(0, 0, mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight());
            } else {
                int[] location = new int[2];
                getLocationOnScreen(location);
                Rect parent = new Rect(location[0], location[1], location[0] + width, location[1] + height);
                place = computePlace(parent, mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight());
                place.offset(-location[0], -location[1]);
            }
            mContentView.layout(place.left, place.top, place.right, place.bottom);

            Rect mask = new Rect(0, 0, width, height);
            if (alignBackground) {
                switch (alignBackgroundGravity & Gravity.VERTICAL_GRAVITY_MASK) {
                    case Gravity.TOP:
                        mask.top = Math.max(0, place.top);
                        break;
                    case Gravity.BOTTOM:
                        mask.bottom = Math.min(height, place.bottom);
                        break;
                    default:
                        break;
                }
                switch (alignBackgroundGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.LEFT:
                        mask.left = Math.max(0, place.left);
                        break;
                    case Gravity.RIGHT:
                        mask.right = Math.min(width, place.right);
                        break;
                    default:
                        break;
                }
            }
            mMaskView.measure(MeasureSpec.makeMeasureSpec(mask.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mask.height(), MeasureSpec.EXACTLY));
            mMaskView.layout(mask.left, mask.top, mask.right, mask.bottom);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Touches the content did not take land here, outside it or on its empty parts.
            if (outSideTouchable) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && outSideDismiss && !isInsideContent(event)) {
                dismiss();
            }
            return true;
        }

        private boolean isInsideContent(MotionEvent event) {
            return event.getX() >= mContentView.getLeft() && event.getX() < mContentView.getRight()
                    && event.getY() >= mContentView.getTop() && event.getY() < mContentView.getBottom();
        }
    }
}
