package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框文字变化监听的工具类
 */
public class EditTextUtils {

    /**
     * 文字改变之后的回调
     */
    public interface AfterTextChangedListener {
        void afterTextChanged(Editable editable);
    }

    /**
     * 给输入框加一个只关心afterTextChanged的监听
     */
    public static void addAfterTextChangedListener(EditText editText, AfterTextChangedListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.afterTextChanged(s);
            }
        });
    }

    /**
     * 多个输入框共用一个监听，任何一个改变都会回调，回调拿到的是改变的那个输入框的文字
     */
    public static void watchAll(AfterTextChangedListener listener, EditText... editTexts) {
        for (EditText editText : editTexts) {
            addAfterTextChangedListener(editText, listener);
        }
    }
}
