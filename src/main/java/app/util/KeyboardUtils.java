/*
 * Shows and hides the soft keyboard for EditText fields through InputMethodManager. It also
 * collects the child views of a layout; that list can be passed to the list form of hideKeyboard.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置控制输入法的工具类
 */
public class KeyboardUtils {

    /**
     * 隐藏输入法
     */
    public static void hideKeyboard(Context context, EditText editText) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * 显示输入法
     */
    public static void showKeyboard(Context context, EditText editText) {
        // Focus is requested first because the input method serves the focused view.
        editText.requestFocus();

        //SHOW_IMPLICIT 可以被屏蔽掉（点击返回键可以使软件盘隐藏）
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏输入法
     */
    public static void hideKeyboard(EditText editText) {
        hideKeyboard(editText.getContext(), editText);
    }

    /**
     * 隐藏输入法，views里的输入框都失去焦点
     */
    public static void hideKeyboard(Context context, List<View> views) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Entries that are not an EditText are skipped; each EditText has its keyboard hidden and
        // also loses focus.
        for (View view : views) {
            if (view instanceof EditText) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                view.clearFocus();
            }
        }
    }

    /**
     * 获取view下面的所有子控件（包括子控件的子控件）
     */
    public static ArrayList<View> getAllChildViews(View view) {
        // Depth-first, pre-order traversal. For a root holding group A (with child a1) followed by
        // view B, the list is A, a1, B. A view that is not a ViewGroup yields an empty list, and
        // the root itself is never included.
        ArrayList<View> allChildren = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                allChildren.add(child);
                allChildren.addAll(getAllChildViews(child));
            }
        }
        return allChildren;
    }

    /**
     * 获取viewGroup的直接子控件，按布局中的顺序
     */
    public static ArrayList<View> getChildViews(ViewGroup viewGroup) {
        ArrayList<View> children = new ArrayList<>();
        // Unlike getAllChildViews, this goes only one level deep.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            children.add(viewGroup.getChildAt(i));
        }
        return children;
    }

}
