/*
 * Helpers that find the Activity behind a Context, check whether an Activity can still be used or
 * launched, and show or hide the soft keyboard. The keyboard methods that act on the focused view
 * first resolve the Activity through getActivity, then act on its focused view or its window. The
 * EditText variants pass straight to KeyboardUtils.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import app.config2.App;

/**
 * 操作activity的工具类
 */
public class ActivityUtils {

    /**
     * 获取上下文的activity
     *
     * @param context 上下文
     * @return 返回对应的activity
     */
    public static Activity getActivity(@NonNull Context context) {
        // A Context that is already an Activity is returned at once, without entering the
        // unwrapping loop.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Caps the unwrapping. The depth check runs before each getBaseContext call, so at most 16
        // unwraps happen and 17 contexts are inspected before the method gives up with null.
        int maxContextWrapperDepth = 15;
        int contextWrapperDepth = 0;
        Context currentContext = context;
        // The loop also ends with null when it reaches a base context that is not a
        // ContextWrapper, because nothing deeper can be unwrapped.
        while (currentContext instanceof ContextWrapper) {
            if (currentContext instanceof Activity) {
                return (Activity) currentContext;
            }
            if (contextWrapperDepth > maxContextWrapperDepth) {
                break;
            }
            currentContext = ((ContextWrapper) currentContext).getBaseContext();
            contextWrapperDepth++;
        }
        return null;
    }

    /**
     * Activity 是否存活
     *
     * @return true: 是<br>
     * false: 否
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) return false;
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices rely on
        // isFinishing alone.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? !activity.isFinishing() && !activity.isDestroyed()
                : !activity.isFinishing();
    }


    /**
     * activity 是否可以被跳转过去
     *
     * @param packageName 包名
     * @param className   类名
     */
    public static boolean isActivityResolvable(@NonNull String packageName, @NonNull String className) {
        Intent intent = new Intent();
        intent.setClassName(packageName, className);

        // Returns true only when all three lookups agree: PackageManager.resolveActivity,
        // Intent.resolveActivity and a non-empty queryIntentActivities list. Any null or empty
        // result gives false.
        return !(App.getInstance().getPackageManager().resolveActivity(intent, 0) == null ||
                intent.resolveActivity(App.getInstance().getPackageManager()) == null ||
                App.getInstance().getPackageManager().queryIntentActivities(intent, 0).size() == 0);
    }

    /**
     * 隐藏输入法（当前有焦点的控件的）
     *
     * @param context 上下文
     */
    public static void hideSoftInput(@NonNull Context context) {
        Activity activity = getActivity(context);
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token that
        // hideSoftInputFromWindow needs. A null Activity has no window, so the method has already
        // returned above.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏输入法
     */
    public static void hideSoftInput(@NonNull Context context, EditText editText) {
        KeyboardUtils.hideKeyboard(context, editText);
    }

    /**
     * 显示输入法
     */
    public static void showSoftInput(@NonNull Context context, EditText editText) {
        KeyboardUtils.showKeyboard(context, editText);
    }

    /**
     * 显示输入法（给当前有焦点的控件）
     */
    public static void showSoftInput(@NonNull Context context) {
        Activity activity = getActivity(context);
        // A missing Activity or a missing focused view skips the direct show and falls through to
        // the toggle below.
        View view = activity == null ? null : activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Before the window has focus (e.g. from onCreate) showSoftInput is ignored, so the toggle stays.
        if (view != null && view.hasWindowFocus()) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            return;
        }
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

}
