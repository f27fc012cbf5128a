/*
 * Bottom sheet of extra actions with unfollow and cancel buttons. The constructor binds both
 * buttons through ButterKnifeUtil, and onViewClicked routes each tap by view id. The unfollow
 * action is carried out only through the listener that the host supplies with setListener; the
 * sheet itself does no work for it.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;

import app.util.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 平台助手更多操作
 */
public class MsgAideMorePopup extends BasePopupWindow {
    @BindView(R.id.btn_unfollow)
    public TextView mBtnUnfollow;
    @BindView(R.id.btn_cancel)
    public TextView mBtnCancel;

    public interface MsgAideMoreListener {
        void onUnfollow();
    }

    /**
     * Null until setListener is called; while it is null, the unfollow button is inert.
     */
    public MsgAideMoreListener listener;

    public MsgAideMorePopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        ButterKnifeUtil.bindView(this, getContentView());

        init();
    }

    private void init() {

    }

    // 淡入动画
    @Override
    public Animation onCreateDismissAnimation() {
        // Hiding slides the content from offset 0.0 to 1.0 over 500 ms; showing runs the reverse.
        return getTranslateVerticalAnimation(0.0f, 1.0f, 500);
    }

    // 淡出动画
    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1.0f, 0.0f, 500);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_msg_aide_more);
    }

    @OnClick({R.id.btn_unfollow, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_unfollow:
                // With no listener set, an unfollow tap does nothing, and dismiss() is not called
                // either.
                if (listener != null) {
                    listener.onUnfollow();

                    dismiss();
                }
                break;
            case R.id.btn_cancel:
                // Cancel calls only dismiss(); the listener is not told.
                dismiss();
                break;
        }
    }

    /**
     * Must be called before the unfollow button can have any effect; a later call replaces the
     * earlier listener.
     */
    public void setListener(MsgAideMoreListener listener) {
        this.listener = listener;
    }
}
