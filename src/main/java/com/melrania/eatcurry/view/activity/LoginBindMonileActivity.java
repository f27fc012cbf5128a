/*
 * Lets a logged-in user who has no mobile number bind one with an SMS code, or skip binding.
 * initData builds and attaches the UserPresenter, opens the application database and reads the
 * pending login record from the "user_info" extra. The get-code button validates the number,
 * starts a countdown on the button and asks the presenter for a bind message; the login button
 * validates both fields and asks the presenter to bind. Results come back through onRequestSuccess
 * keyed by request path, and a successful bind, like a confirmed skip, stores the login record and
 * finishes the login through AgreementUtils.
 */
package com.melrania.eatcurry.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.login.LoginInfoBean;
import app.config2.App;
import com.kongzue.dialog.v3.MessageDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import androidx.annotation.Nullable;

import app.util.ActivityUtils;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import com.melrania.eatcurry.bean.login.DaoSession;
import app.util.AgreementUtils;
import app.common.core.presenter.UserPresenter;
import app.util.CountDownTextTimer;
import app.ui.dialog.LoadingDialogManager;

public class LoginBindMonileActivity extends PresenterActivity<UserPresenter>
        implements BaseView.DataCallback {

    @BindView(R.id.ib_close)
    public ImageButton mIbClose;
    @BindView(R.id.et_mobile)
    public EditText mEtMobile;
    @BindView(R.id.et_code)
    public EditText mEtCode;
    @BindView(R.id.btn_get_code)
    public TextView mBtnGetCode;
    @BindView(R.id.ib_login)
    public Button mIbLogin;
    @BindView(R.id.btn_skip)
    public TextView mBtnSkip;
    @BindView(R.id.ll_login)
    public LinearLayout mLlLogin;
    @BindView(R.id.iv_user)
    public ImageView mIvUser;
    @BindView(R.id.tv_prefix)
    public TextView mTvPrefix;
    @BindView(R.id.rl_mobile)
    public RelativeLayout mRlMobile;
    @BindView(R.id.iv_code)
    public ImageView mIvCode;
    @BindView(R.id.btn_user_agreement)
    public TextView mBtnUserAgreement;
    @BindView(R.id.btn_privacy_policy)
    public TextView mBtnPrivacyPolicy;

    /**
     * Taken from the intent in initData and may be null when the extra is absent; both save paths
     * check it before use.
     */
    public LoginInfoBean loginInfo;
    /**
     * Gates the get-code branch of onViewClicked; it starts true.
     */
    public boolean getCodeEnabled = true;
    /**
     * Database session from the application, used only to store loginInfo once binding succeeds or
     * is skipped.
     */
    public DaoSession dataManager;
    /**
     * At most one countdown runs at a time: a new request cancels the old one, and onDestroy
     * cancels the last.
     */
    private CountDownTextTimer countDownTimer;

    @Override
    public void initData() {
        presenter = new UserPresenter();
        // The presenter must be attached before any click can reach sendBindMobileMessage or
        // bindMobile.
        presenter.attachView(this);
        dataManager = ((App) getApplication()).getDatabase();
        loginInfo = (LoginInfoBean) getIntent().getParcelableExtra("user_info");
    }

    @Override
    public void showError(String msg, Throwable throwable) {
        // Shows the throwable's message; the msg argument is not used.
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so no further ticks update the button of a destroyed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.ib_close, R.id.btn_get_code, R.id.ib_login,
            R.id.btn_skip, R.id.btn_user_agreement, R.id.btn_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                closeActivity();
                break;
            case R.id.btn_get_code:
                if (getCodeEnabled) {
                    final String mobile = mEtMobile.getText().toString();
                    if (TextUtils.isEmpty(mobile)) {
                        Toast.makeText(this, R.string.str_input_mobile, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Accepts exactly eleven digits starting with 1: "12345678901" passes, while
                    // "1234567890" (ten digits) and "22345678901" fail.
                    String regex = "^1([0-9]{10})$";
                    if (!mobile.matches(regex)) {
                        Toast.makeText(this, R.string.str_please_correct_mobile, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Moves focus and the keyboard to the code field before the request goes out,
                    // so the user can type the code as soon as it arrives.
                    mEtCode.requestFocus();
                    ActivityUtils.showSoftInput(this, mEtCode);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // The countdown starts before the request is sent, so the button counts down
                    // even if sending fails; 60*1000 and 1000 give sixty one-second steps if the
                    // timer takes milliseconds.
                    countDownTimer =
                            new CountDownTextTimer(60*1000, 1000, mBtnGetCode, R.color.white);
                    countDownTimer.start();
                    if (getIntent() != null) {
                        presenter.sendBindMobileMessage(mobile);
                    }
                }
                break;
            case R.id.ib_third_qq:
                AgreementUtils.thirdLogin(this, SHARE_MEDIA.QQ, presenter);
                break;
            case R.id.ib_login:
                submitBindMobile();
                break;
            case R.id.btn_user_agreement:
                AgreementUtils.openUserAgreement(this);
                break;
            case R.id.btn_privacy_policy:
                AgreementUtils.openPrivacyPolicy(this);
                break;
            case R.id.btn_skip:
                // Skipping needs confirmation; on confirm the record from the intent is saved and
                // the login is completed without any mobile number.
                MessageDialog messageDialog = MessageDialog.show(this, "",
                        "是否跳过手机号绑定？", "确定", "取消");
                messageDialog.setOnOkButtonClickListener((baseDialog, v) -> {
                    if (loginInfo != null) {
                        dataManager.insertOrReplace(loginInfo);
                        AgreementUtils utils = new AgreementUtils();
                        utils.loginSuccess(this, loginInfo);
                    }
                    return false;
                });
                break;
        }
    }

    /**
     * Checks run in order empty mobile, empty code, then format, so a malformed number with an
     * empty code shows the code prompt first.
     */
    private void submitBindMobile() {
        final String mobile = mEtMobile.getText().toString();
        String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, R.string.str_input_mobile, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, R.string.str_input_verification_code, Toast.LENGTH_SHORT).show();
            return;
        }
        String regex = "^1([0-9]{10})$";
        if (!mobile.matches(regex)) {
            Toast.makeText(this, R.string.str_please_correct_mobile, Toast.LENGTH_SHORT).show();
            return;
        }
        if (getIntent() != null) {
            presenter.bindMobile(mobile, code);
        }
    }

    @Override
    public void onRequestSuccess(String url, BaseObjectBean data) {
        // Each case matches the request path the presenter reports; any other path is ignored, and
        // a failed response shows nothing here.
        switch (url) {
            case "user/sendBindMobileMessage":
                if (isSuccess(data)) {
                    Toast.makeText(this, R.string.str_send_success, Toast.LENGTH_SHORT).show();
                }
                break;
            case "user/bindMobile":
                if (isSuccess(data)) {
                    if (loginInfo != null) {
                        // The stored record is the one passed in the intent, not anything from the
                        // bind response.
                        dataManager.insertOrReplace(loginInfo);
                        new AgreementUtils().loginSuccess(this, loginInfo);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share API so third-party authorization flows started
        // from this screen receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void dismissLoading() { LoadingDialogManager.dismissLoadingDelayed(); }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    /**
     * Left empty because initData reads the intent directly.
     */
    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}
