/*
 * Runs the first step of password recovery: the user enters a mobile number, requests an SMS code
 * and submits it for checking. Clicks are validated locally, then passed to a UserPresenter that
 * initData creates and attaches. Replies come back through onRequestSuccess, keyed by request
 * path, and a verified code opens SettingNewPwdActivity with the returned data. A
 * CountDownTextTimer drives the get-code button through its 60-second wait and is cancelled in
 * onDestroy.
 */
package com.melrania.eatcurry.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.view.activity.mine.SettingNewPwdActivity;

import androidx.annotation.Nullable;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.CountDownTextTimer;
import app.ui.dialog.LoadingDialogManager;

public class ForgetPwdGetCodeActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.et_mobile)
    public EditText mEtMobile;
    @BindView(R.id.et_code)
    public EditText mEtCode;
    @BindView(R.id.btn_get_code)
    public TextView mBtnGetCode;
    @BindView(R.id.right_img)
    public ImageView mRightImg;
    @BindView(R.id.btn_next)
    public TextView mBtnNext;
    /**
     * Gate for the get-code branch; while true, every tap with a valid number starts a timer and
     * sends a request.
     */
    public boolean codeEnabled = true;
    /**
     * Created on the first get-code tap, so it stays null until then; onDestroy cancels it to stop
     * updates to the button.
     */
    private CountDownTextTimer mCodeTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showError(String message, Throwable throwable) {
        // The throwable's own message is shown, not the message argument, so this needs a non-null
        // throwable.
        String msg = throwable.getMessage();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSuccess(String tag, BaseObjectBean baseBean) {
        switch (tag) {
            case "user/sendForgetPasswordMessage":
                // A failed send gives no feedback here, unlike a failed verification below.
                if (isSuccess(baseBean)) {
                    Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
                }
                break;
            //验证验证码是否正确
            case "user/forgetPassword":
                if (isSuccess(baseBean)) {
                    Bundle bundle = new Bundle();
                    // String.valueOf turns the response data into text, so a null payload arrives
                    // as the text "null".
                    bundle.putString("forget_password_flag", String.valueOf(baseBean.getData()));
                    navigateWithBundle(SettingNewPwdActivity.class, bundle);
                } else {
                    Toast.makeText(this, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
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
    public void initData() {
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, "忘记密码");
        // The presenter must exist before any click, since both button branches call it without a
        // null check.
        presenter = new UserPresenter();
        presenter.attachView(this);
    }

    @OnClick({R.id.back_img, R.id.btn_get_code, R.id.btn_next})
    public void onViewClicked(View view) {
        String mobile = mEtMobile.getText().toString();
        switch (view.getId()) {
            case R.id.back_img:
                this.closeActivity();
                break;
            case R.id.btn_get_code:
                //开始倒计时
                if (codeEnabled) {
                    if (TextUtils.isEmpty(mobile)) {
                        Toast.makeText(this, R.string.str_input_mobile, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Accepts exactly 11 digits starting with 1: "10000000000" passes, while a
                    // 10-digit number or one starting with 2 is rejected.
                    boolean matches = mobile.matches("^1([0-9]{10})$");
                    if (!matches) {
                        Toast.makeText(this, R.string.str_please_correct_mobile, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //开启60s短信倒计时
                    mCodeTimer = new CountDownTextTimer(60000, 1000, mBtnGetCode, R.color.white);
                    mCodeTimer.start();
                    presenter.sendForgetPasswordMessage(mobile);
                }
                break;

            case R.id.btn_next:
                String code = mEtCode.getText().toString();
                // Checks run in the order empty mobile, empty code, mobile format, so only the
                // first problem is reported.
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(this, R.string.str_input_mobile, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, R.string.str_input_verification_code, Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean matches = mobile.matches("^1([0-9]{10})$");
                if (!matches) {
                    Toast.makeText(this, R.string.str_please_correct_mobile, Toast.LENGTH_SHORT).show();
                    return;
                }
                //验证短信验证码是否正确
                presenter.forgetPassword(mobile, code);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd_get_code;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}
