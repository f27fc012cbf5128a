package app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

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
        editText.requestFocus();

        //SHOW_IMPLICIT 可以被屏蔽掉（点击返回键可以使软件盘隐藏）
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

}
