/*
 * Shows a bottom input popup for writing a comment or reply and reports the text back through
 * CommentEditListener. The constructor stores the reply target name, the starting draft and the
 * listener, then initView binds the field, sets the hint, fills in the draft and opens the
 * keyboard once after the first layout. Each edit is forwarded through onTextChange. An
 * enter-style editor action submits the trimmed text through onSubmit after a fast-click and
 * session check, and hiding the keyboard dismisses the popup.
 */
package com.melrania.eatcurry.work.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import androidx.annotation.NonNull;

import com.melrania.eatcurry.R;

import app.util.ButterKnifeUtil;
import app.util.ClickFilterUtils;
import app.util.EditTextUtils;
import app.util.UserSession;

import razerdp.util.KeyboardUtils;

import razerdp.basepopup.BasePopupWindow;

public class CommentEditDialog extends BasePopupWindow {
    public Context context;

    @BindView(R.id.editComment)
    public AppCompatEditText editComment;
    private String replyToName;
    private String initialText;
    private CommentEditListener listener;

    public CommentEditDialog(@NonNull Context context, String replyToName, String initialText,
                             CommentEditListener listener) {
        super(context);
        this.context = context;
        this.replyToName = replyToName;
        this.initialText = initialText;
        this.listener = listener;
        initView(context);
    }

    public void initView(Context context) {
        ButterKnifeUtil.bindView(this, getContentView());
        setPopupGravity(Gravity.BOTTOM);
        // Unlike the comment list, this popup moves with the keyboard so the field stays visible.
        setAdjustInputMethod(true);
        setOnKeyboardChangeListener((rect, aBoolean) -> onKeyboardChanged(rect, aBoolean));
        setBackground(Color.TRANSPARENT);
        // An empty name gives the general prompt; otherwise the hint names the person being
        // replied to.
        if (TextUtils.isEmpty(replyToName)) {
            editComment.setHint("喜欢就说点什么吧！");
        } else {
            editComment.setHint("回复" + replyToName + ":");
        }
        editComment.setText(initialText);
        EditTextUtils.addAfterTextChangedListener(editComment, editable -> onTextChanged(editable));

        // The keyboard is opened after the first layout, when the field is attached. The cursor is
        // moved past the draft, and the listener removes itself so this runs once.
        editComment.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        KeyboardUtils.open(editComment,150);
                        editComment.setSelection(editComment.getText().length());
                        //永远只执行一次
                        editComment.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
        );

        editComment.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Unspecified, done and search actions and a hardware Enter key all count as submit. Other
        // actions return false and are left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE ||
        actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if(ClickFilterUtils.isFastClick(v)){
                return true;
            }
            if (listener != null) {
                // When the session check returns true, the text is not submitted, but the action
                // is still consumed.
                if(UserSession.redirectToLoginIfNeeded(context)) return true;
                String content = editComment.getText().toString().trim();
                listener.onSubmit(content);
            }
            // The action is consumed even without a listener, so Enter never falls through to
            // default handling.
            return true;
        }
        return false;
    }

    private void onTextChanged(Editable editable) {
        if (listener != null) {
            String text = editable.toString();
            listener.onTextChange(text);
        }
    }

    private void onKeyboardChanged(Rect rect, boolean keyboardVisible) {
        // Hiding the keyboard closes the input popup as well.
        if (!keyboardVisible) {
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_comment_edit_layout);
    }

    /**
     * onSubmit receives the trimmed text, while onTextChange receives the raw text on every edit.
     */
    public interface CommentEditListener {
        void onSubmit(String content);
        void onTextChange(String text);
    }
}
