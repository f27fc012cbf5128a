/*
 * Password login screen: the user either enters a mobile number and password or starts a WEIXIN or
 * QQ third-party login, and either result comes back through onLoginResult. ButterKnife binds the
 * views in onCreate, initData attaches a UserPresenter to this activity and fetches the DaoSession
 * from AppApplication, and every bound click goes to onViewClicked. A password login must pass the
 * checks in submitLogin before the presenter is called with the encrypted password. Accounts that
 * have a mobile number are saved and finished through AgreementUtils. The others are sent to
 * LoginBindMonileActivity, with their token and id kept in SpUtils.
 */
package com.melrania.eatcurry.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.melrania.eatcurry.view.popup.LoginHelpPopup;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import androidx.annotation.Nullable;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import com.melrania.eatcurry.bean.login.DaoSession;
import app.util.AgreementUtils;
import app.common.core.presenter.UserPresenter;
import app.util.EncryptUtils;
import app.util.SpUtils;
import app.ui.dialog.LoadingDialogManager;

/**
 * 密码登录界面
 */
public class LoginPwdActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {


    /**
     * The views below are assigned by ButterKnife.bind in onCreate, so they are null before that
     * call and must match the ids in activity_login_pwd.
     */
    @BindView(R.id.ib_close)
    public ImageButton mIbClose;
    @BindView(R.id.et_mobile)
    public EditText mEtMobile;
    @BindView(R.id.et_code)
    public EditText mEtCode;
    @BindView(R.id.ib_login)
    public Button mIbLogin;
    @BindView(R.id.btn_mobile_login)
    public TextView mBtnMobileLogin;
    @BindView(R.id.btn_forget_pwd)
    public TextView mBtnForgetPwd;
    @BindView(R.id.ll_login)
    public LinearLayout mLlLogin;
    @BindView(R.id.ib_third_wechat)
    public ImageButton mIbThirdWechat;
    @BindView(R.id.ib_third_qq)
    public ImageButton mIbThirdQq;
    @BindView(R.id.ll_Third_login_btn)
    public LinearLayout mLlThirdLoginBtn;
    @BindView(R.id.iv_user)
    public ImageView mIvUser;
    @BindView(R.id.tv_prefix)
    public TextView mTvPrefix;
    @BindView(R.id.rl_mobile)
    public RelativeLayout mRlMobile;
    @BindView(R.id.iv_code)
    public ImageView mIvCode;
    @BindView(R.id.cl_pwd)
    public RelativeLayout mClPwd;
    @BindView(R.id.btn_user_agreement)
    public TextView mBtnUserAgreement;
    @BindView(R.id.btn_privacy_policy)
    public TextView mBtnPrivacyPolicy;
    @BindView(R.id.btn_login_help)
    public TextView mBtnLoginHelp;
    @BindView(R.id.iv_logo)
    public TextView mIvLogo;
    @BindView(R.id.cp_clear_all)
    public ImageView mCpClearAll;
    @BindView(R.id.btn_query_pwd)
    public ImageView mBtnQueryPwd;
    /**
     * Media type reported by ShareListener after a third-party login; it stays 0 until a callback
     * arrives.
     */
    public int thirdCode;
    /**
     * 第三方登录信息
     */
    public String thirdName;

    /**
     * Database session obtained in initData; onLoginResult saves the logged-in user through it.
     */
    public DaoSession userManager;

    @Override
    public void initListener() {
        super.initListener();
        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the setText("") from the clear button, so
                // clearing the field also hides the button again.
                if (TextUtils.isEmpty(editable.toString())) {
                    mCpClearAll.setVisibility(View.GONE);
                } else {
                    mCpClearAll.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * 登录
     */
    private void submitLogin() {
        // Checks run in a fixed order and stop at the first failure with a toast: empty mobile,
        // then empty password, then mobile format. The format message therefore only appears once
        // both fields are filled.
        String mobile = mEtMobile.getText().toString();
        String pwd = mEtCode.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, R.string.str_input_mobile, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Requires exactly 11 digits starting with 1: "12345678901" passes, while "1234567890" (10
        // digits) and "22345678901" (starts with 2) fail. Spaces or a leading plus sign are not
        // stripped, so they fail too.
        if (!mobile.matches("^1([0-9]{10})$")) {
            Toast.makeText(this, R.string.str_please_correct_mobile, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the result of EncryptUtils.encrypt is handed to the presenter; the plain password
        // stays in the EditText.
        mPresenter.passwordLogin(mobile, EncryptUtils.encrypt(pwd));
    }

    @Override
    public void initData() {
        // The presenter must be attached before any click reaches submitLogin or a third-party
        // login, because both use mPresenter.
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        userManager = ((AppApplication) getApplication()).getDatabase();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the UMShareAPI instance so third-party logins started
        // from this page can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoginResult(String service, BaseObjectBean data) {
        // Password and third-party logins share one branch. Other service names fall through the
        // switch and are ignored, and so are responses that isSuccess rejects.
        switch (service) {
            case "user/passwordLogin"://密码登录
            case "third_info/login"://第三方登录
                if (isSuccess(data)) {
                    LoginInfoBean info = (LoginInfoBean) data.getData();
                    // An account with a mobile number is saved locally and finished through
                    // AgreementUtils; without one, the user must bind a number first.
                    if (info.isHasMobile()) {
                        //保存用户信息
                        userManager.save(info);
                        new AgreementUtils().onLoginSuccess(this, info);

                    } else {
                        // The token and user id are written to SpUtils before the bind page opens,
                        // and the whole LoginInfoBean travels in the bundle under "user_info".
                        SpUtils.put("token", info.getToken());
                        SpUtils.put("user_id", info.getId());
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("user_info", info);
                        openActivityWithExtras(LoginBindMonileActivity.class, bundle);
                    }
                }
                break;
        }
    }

    /**
     * Single handler for every bound click; the ViewBinding routes each listed id here through a
     * debouncing listener.
     */
    @OnClick({R.id.ib_close, R.id.btn_forget_pwd, R.id.ib_login, R.id.btn_mobile_login, R.id.ib_third_wechat, R.id.ib_third_qq, R.id.btn_privacy_policy, R.id.btn_user_agreement, R.id.btn_login_help, R.id.cp_clear_all, R.id.btn_query_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_pwd://忘记密码
                openActivity(ForgetPwdGetCodeActivity.class);
                break;
            case R.id.ib_close://关闭
                closePage();
                break;
            case R.id.ib_login://----登录
                submitLogin();
                break;
            case R.id.btn_mobile_login://手机号登录
                openActivityAndFinish(LoginCodeActivity.class);
                break;
            case R.id.ib_third_wechat://微信登录
                // Clears any name left by an earlier attempt; ShareListener refills thirdName when
                // AgreementUtils reports the new result.
                thirdName = "";
                AgreementUtils.thirdLogin(this, SHARE_MEDIA.WEIXIN, mPresenter, new LoginPwdActivity.ShareListener());
                break;
            case R.id.ib_third_qq://QQ登录
                thirdName = "";
                AgreementUtils.thirdLogin(this, SHARE_MEDIA.QQ, mPresenter, new LoginPwdActivity.ShareListener());
                break;
            case R.id.btn_privacy_policy://点击《隐私协议》
                AgreementUtils.openPrivacyPolicy(this);
                break;
            case R.id.btn_user_agreement://点击《用户协议》
                AgreementUtils.openUserAgreement(this);
                break;
            case R.id.btn_login_help://登录帮助
                LoginHelpPopup helpPopup = new LoginHelpPopup(this);
                helpPopup.showPopupWindow();
                break;
            case R.id.cp_clear_all:
                mEtMobile.setText("");
                break;
            case R.id.btn_query_pwd:
                // The selected state doubles as the show-password flag: each tap flips it, and the
                // transformation is then chosen from the new value.
                mBtnQueryPwd.setSelected(!mBtnQueryPwd.isSelected());
                if (mBtnQueryPwd.isSelected()) {
                    //如果选中，显示密码
                    mEtCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    mEtCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is put back after
                // the last character.
                mEtCode.setSelection(mEtCode.getText().length());
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // setContentView must come before ButterKnife.bind, because binding looks the views up in
        // the inflated layout and fails if a required one is missing.
        super.onCreate(bundle);
        setContentView(R.layout.activity_login_pwd);
        ButterKnife.bind(this);
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void hideLoading() {
        // Dismissal is delayed here, while showLoading shows the dialog at once.
        LoadingDialogManager.dismissLoadingDelayed();
    }

    /**
     * 微信、QQ登录回调
     */
    public class ShareListener implements AgreementUtils.ShareCallback {

        @Override
        public void onShareResult(int type, String raw) {
            // Called through AgreementUtils.ShareCallback after a WEIXIN or QQ login. It only
            // records the type and raw data in the outer fields and starts no request itself.
            thirdCode = type;
            thirdName = raw;
        }
    }

}
