/*
 * Handles login by mobile number and SMS code, with WeChat and QQ sign-in and a switch to password
 * login. onCreate sets the layout and binds the views; initData attaches the UserPresenter and
 * opens the application database. The get-code and login buttons validate input and call the
 * presenter, whose results reach onSuccess by request path. A successful code or third-party login
 * either saves the record and completes the login, or, when the account has no mobile number,
 * stores the token and user id and opens LoginBindMonileActivity with the record as the
 * "user_info" extra, which that screen reads in initData.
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
import com.melrania.eatcurry.bean.login.LoginInfoBean;
import com.melrania.eatcurry.global.AppApplication;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import androidx.annotation.Nullable;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import com.melrania.eatcurry.bean.login.DaoSession;
import app.util.AgreementUtils;
import app.common.core.presenter.UserPresenter;
import app.util.CountDownTextTimer;
import app.util.SpUtils;
import app.ui.dialog.LoadingDialogManager;

public class LoginCodeActivity extends PresenterActivity<UserPresenter>
        implements BaseView.DataCallback {

    @BindView(R.id.ib_close)
    public ImageButton mIbClose;
    @BindView(R.id.et_mobile)
    public EditText mEtMobile;
    @BindView(R.id.et_code)
    public EditText mEtCode;
    @BindView(R.id.btn_get_code) public TextView mBtnGetCode;
    @BindView(R.id.ib_login)
    public Button mIbLogin;
    @BindView(R.id.btn_pwd_login)
    public TextView mBtnPwdLogin;
    @BindView(R.id.ll_login)
    public LinearLayout mLlLogin;
    @BindView(R.id.iv_user)
    public ImageView mIvUser;
    @BindView(R.id.tv_prefix) public TextView mTvPrefix;
    @BindView(R.id.rl_mobile)
    public RelativeLayout mRlMobile;
    @BindView(R.id.iv_code)
    public ImageView mIvCode;
    @BindView(R.id.btn_user_agreement)
    public TextView mBtnUserAgreement;
    @BindView(R.id.btn_privacy_policy)
    public TextView mBtnPrivacyPolicy;
    @BindView(R.id.ib_third_wechat)
    public ImageButton mIbThirdWechat;
    @BindView(R.id.ib_third_qq)
    public ImageButton mIbThirdQq;

    /**
     * Gates the get-code branch; it starts true.
     */
    public boolean getCodeEnabled = true;
    // Filled in by ThirdPartyLoginListener once the third-party authorization returns
    public int loginType;
    /**
     * Cleared before each third-party login and filled by ThirdPartyLoginListener when
     * authorization returns.
     */
    public String thirdPartyOpenId;
    /**
     * Database session from the application, used to save the login record once the account has a
     * mobile number.
     */
    public DaoSession dataManager;
    /**
     * Only one countdown exists at a time; each new code request replaces it and onDestroy cancels
     * it.
     */
    private CountDownTextTimer timer;

    @Override
    public void initData() {
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        dataManager = ((AppApplication) getApplication()).getDatabase();
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the throwable's message is shown.
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.show(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_code);
        // Binding fills the @BindView fields and routes the listed ids to onViewClicked; it must
        // follow setContentView so the views exist.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ib_close, R.id.btn_get_code, R.id.ib_third_wechat, R.id.ib_third_qq,
            R.id.ib_login, R.id.btn_user_agreement, R.id.btn_privacy_policy, R.id.btn_pwd_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finishPage();
                break;
            case R.id.btn_get_code:
                if (getCodeEnabled) {
                    final String mobile = mEtMobile.getText().toString();
                    if (TextUtils.isEmpty(mobile)) {
                        Toast.makeText(this, R.string.str_input_mobile, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Same rule as the bind screen: eleven digits beginning with 1, so
                    // "12345678901" passes and "123" fails.
                    String regex = "^1([0-9]{10})$";
                    if (!mobile.matches(regex)) {
                        Toast.makeText(this, R.string.str_please_correct_mobile, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                    // The countdown on the button starts before the SMS request goes out and runs
                    // even if the request fails.
                    timer =
                            new CountDownTextTimer(60*1000, 1000, mBtnGetCode, R.color.white);
                    timer.start();
                    mPresenter.sendMessage(mobile);
                    mEtCode.requestFocus();
                }
                break;
            case R.id.ib_third_wechat:
                // Reset so a value left over from an earlier attempt is not taken for the new one.
                thirdPartyOpenId = "";
                AgreementUtils.thirdLogin(this, SHARE_MEDIA.WEIXIN, mPresenter, new ThirdPartyLoginListener());
                break;
            case R.id.ib_third_qq:
                thirdPartyOpenId = "";
                AgreementUtils.thirdLogin(this, SHARE_MEDIA.QQ, mPresenter, new ThirdPartyLoginListener());
                break;
            case R.id.ib_login:
                submitLogin();
                break;
            case R.id.btn_user_agreement:
                AgreementUtils.openUserAgreement(this);
                break;
            case R.id.btn_privacy_policy:
                AgreementUtils.openPrivacyPolicy(this);
                break;
            case R.id.btn_pwd_login:
                openActivity(LoginPwdActivity.class);
                break;
        }
    }

    /**
     * Fields are checked mobile-empty, code-empty, then format, and the first failure shows its
     * toast and stops.
     */
    private void submitLogin() {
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
        mPresenter.verifyCodeLogin(mobile, code);
    }

    @Override
    public void onSuccess(String url, BaseObjectBean data) {
        // Dispatches on the presenter's request path; a response that is not successful does
        // nothing here.
        switch (url) {
            case "user/sendMessage":
               if (isSuccessful(data)) {
                   Toast.makeText(this, R.string.str_send_success, Toast.LENGTH_SHORT).show();
               }
                break;
            case "user/verifyCodeLogin":
            // Code login and third-party login return the same kind of record and share one
            // branch.
            case "third_info/login":
                if (isSuccessful(data)) {
                    LoginInfoBean loginInfo = (LoginInfoBean) data.getData();
                    // With a mobile number on file the login finishes now; without one the token
                    // and user id are stored first and the record is handed to the binding screen.
                    if (loginInfo.isHasMobile()) {
                        dataManager.saveLoginInfo(loginInfo);
                        AgreementUtils utils = new AgreementUtils();
                        utils.loginSuccess(this, loginInfo);
                    } else {
                        SpUtils.put("token", loginInfo.getToken());
                        SpUtils.put("user_id", Long.valueOf(loginInfo.getId()));
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("user_info", loginInfo);
                        openActivityWithExtras(LoginBindMonileActivity.class, bundle);
                    }
                }
                break;
        }
    }

    /**
     * Inner class so it can write the activity's loginType and thirdPartyOpenId directly.
     */
    public class ThirdPartyLoginListener implements AgreementUtils.ShareCallback {
        @Override
        public void onAuthResult(int type, String openId) {
            loginType = type;
            thirdPartyOpenId = openId;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the Umeng share API so the WeChat or QQ authorization started here
        // can report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so ticks stop updating the button of a destroyed
        // screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void hideLoading() { LoadingDialogManager.dismissLoadingDelayed(); }
}
