/*
 * Bottom sheet for login help. The constructor binds btn_find_pwd and btn_cancel through
 * ButterKnifeUtil. onViewClicked then either starts LoginFindPwdActivity or dismisses the sheet.
 * The find-password branch does not call dismiss(), so the sheet stays shown after the new screen
 * is started.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.activity.LoginFindPwdActivity;

import app.util.ActivityUtils;
import app.util.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;

public class LoginHelpPopup extends BasePopupWindow {

    @BindView(R.id.btn_find_pwd)
    public TextView mBtnFindPwd;
    @BindView(R.id.btn_cancel)
    public TextView mBtnCancel;

    public LoginHelpPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        // Both button ids must exist in the content view, or the binding's findRequiredView throws
        // here during construction.
        ButterKnifeUtil.bindView(this, getContentView());
    }

    // 淡入动画
    @Override
    public Animation onCreateDismissAnimation() {
        // Hiding slides the content from offset 0.0 to 1.0 over 500 ms; onCreateShowAnimation
        // plays the reverse.
        return getTranslateVerticalAnimation(0.0f, 1.0f, 500);
    }

    // 淡出动画
    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1.0f, 0.0f, 500);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_login_help);
    }

    @OnClick({R.id.btn_find_pwd, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The screen opens from the popup's own context.
            case R.id.btn_find_pwd:
                // 找回密码
                getContext().startActivity(new Intent(getContext(), LoginFindPwdActivity.class));
                break;
            // Cancel only closes the sheet and starts nothing.
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
