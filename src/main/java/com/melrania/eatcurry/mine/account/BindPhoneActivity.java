/*
 * Binds a mobile number to the current account through an SMS code. The user types a number and
 * requests a code; a successful send starts a 60-second countdown on the get-code button. Two text
 * watchers record the length of each input. The submit button is selected only for an 11-character
 * number and a 4-character code. Submission validates the input again and calls `bindMobile`. On
 * success, the session user gets the new number with its password flag cleared, and a dialog
 * offers to go to the password screen.
 */
package com.melrania.eatcurry.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.UserInfoViewBean;
import com.kongzue.dialog.util.BaseDialog;

import app.util.ToastUtils;
import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.ClickFilterUtils;
import app.util.CountDownTextTimer;
import app.util.DialogUtil;
import app.util.EditTextUtils;
import app.util.UserSession;
import app.ui.dialog.LoadingDialogManager;

/**
 * 绑定手机号码
 */

public class BindPhoneActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R.id.et_mobile)
    public EditText mEtMobile;
    @BindView(R.id.btn_get_code)
    public TextView mBtnGetCode;
    @BindView(R.id.et_code)
    public EditText mEtCode;

    /**
     * Updated by the text watchers. Both start at 0, so the submit button starts unselected.
     */
    private int mobileLength = 0;
    private int codeLength = 0;
    /**
     * At most one live countdown. It is replaced on each successful send and cancelled in
     * `onDestroy`.
     */
    private CountDownTextTimer countDownTextTimer;

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("");
        titleBean.setShowDivider(false);
        return titleBean;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onDestroy() {
        // Cancelled before super so that no later tick writes to `mBtnGetCode` after the screen is
        // torn down.
        if (countDownTextTimer != null) {
            countDownTextTimer.cancel();
            countDownTextTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void showError(String tag, Throwable t) {
        dismissLoading();
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void onData(String tag, BaseObjectBean t, Object o) {
        switch (tag) {
            case "sms/sendSmsBindMobile":
                if (checkSuccess(t)) {
                    ToastUtils.show("验证码已发送");
                    // A second successful send cancels the running countdown first, so two timers
                    // never drive the same button.
                    if (countDownTextTimer != null) {
                        countDownTextTimer.cancel();
                    }
                    // 60 * 1000 ms in total with 1000 ms ticks, which gives 60 ticks on
                    // `mBtnGetCode`.
                    countDownTextTimer = new CountDownTextTimer(60 * 1000, 1000, mBtnGetCode);
                    countDownTextTimer.start();
                    mEtCode.requestFocus();
                }
                break;
            case "userInfo/bindByMobile":
                if (checkSuccess(t)) {
                    String mobile = mEtMobile.getText().toString().trim();
                    UserInfoViewBean userInfo = UserSession.getCurrentUser();
                    // Stores the number as currently typed, trimmed, and marks the password as
                    // unset. `AccountSecurityActivity` reads this in `onResume` and shows "设置密码".
                    userInfo.setMobile(mobile);
                    userInfo.setSetPwd(false);
                    UserSession.saveUserInfo(userInfo);
                    // 绑定成功后提示用户去设置密码
                    DialogUtil.showFullDialog(this, null, "绑定新手机号后需要重新设置密码，是否前往？", "确定", "取消", (baseDialog, v) -> onBindDialogConfirm(baseDialog, v), (baseDialog, v) -> onSetPwdDialogCancel(baseDialog, v));
                }
                break;
        }
    }

    /**
     * First dialog listener: it only closes this screen.
     */
    private boolean onBindDialogConfirm(BaseDialog baseDialog, View v) {
        closeActivity();
        return false;
    }

    /**
     * Second dialog listener: it opens `EditPwdActivity` with `INTENT_TYPE` 0 and finishes this
     * screen. 0 is the value `AccountSecurityActivity` sends when no password is set.
     */
    private boolean onSetPwdDialogCancel(BaseDialog baseDialog, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_TYPE", 0);
        navigateWithBundleAndFinish(EditPwdActivity.class, bundle);
        return false;
    }

    @Override
    public void initData() {
        bindInputWatchers();
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
    }

    private void onMobileTextChanged(Editable s) {
        mobileLength = s.length();
        // For example, 11 digits and a 4-digit code select the button, and a fifth code digit
        // deselects it. The selection is only visual; `submitBind` runs its own checks whatever
        // the state.
        if (mobileLength == 11 && codeLength == 4) {
            tvSubmit.setSelected(true);
        } else {
            tvSubmit.setSelected(false);
        }
    }

    private void onCodeTextChanged(Editable s) {
        codeLength = s.length();
        if (mobileLength == 11 && codeLength == 4) {
            tvSubmit.setSelected(true);
        } else {
            tvSubmit.setSelected(false);
        }
    }

    /**
     * Checks run in order: empty number, empty code, number length not 11, code shorter than 4.
     * The first failure shows its toast and returns. A 5-digit code therefore passes here even
     * though it leaves the button unselected.
     */
    private void submitBind() {
        String mobile = mEtMobile.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(R.string.str_please_input_mobile);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.str_please_input_sms_code);
            return;
        }
        if (mobile.length() != 11) {
            ToastUtils.show(R.string.str_please_input_correct_mobile);
            return;
        }
        if (code.length() < 4) {
            ToastUtils.show(R.string.str_please_input_correct_sms_code);
            return;
        }
        presenter.bindMobile(mobile, code);
    }

    private void requestSmsCode() {
        // The input is trimmed, so " 13800000000 " counts as 11 characters, while "138" gets the
        // correct-number toast.
        String mobile = mEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(R.string.str_please_input_mobile);
            return;
        }
        if (mobile.length() != 11) {
            ToastUtils.show(R.string.str_please_input_correct_mobile);
            return;
        }
        presenter.sendBindMobileSms(mobile);
    }

    private void bindInputWatchers() {
        // The watchers fire after every edit, keeping `mobileLength` and `codeLength` in step with
        // both fields.
        EditTextUtils.addAfterTextChangedListener(mEtMobile, s -> onMobileTextChanged(s));
        EditTextUtils.addAfterTextChangedListener(mEtCode, s -> onCodeTextChanged(s));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @OnClick({R.id.btn_get_code, R.id.tvSubmit})
    public void onClick(View view) {
        // Repeated taps are filtered out before either request is sent.
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.tvSubmit: {
                // 确认
                submitBind();
                break;
            }
            case R.id.btn_get_code: {
                // 获取验证码
                requestSmsCode();
                break;
            }
        }
    }
}
