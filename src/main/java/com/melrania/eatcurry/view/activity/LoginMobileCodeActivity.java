/*
 * Runs the screen where the user enters an SMS verification code for the mobile number passed in
 * the "account_mobile" intent extra. initData attaches a new UserPresenter, starts a 60-second
 * countdown on the get-code button and shows the number. A TextWatcher submits the code through
 * presenter.verifyCodeLogin as soon as the field holds four characters. The get-code button
 * re-validates the number, restarts the countdown and asks the presenter for a new code, while the
 * third-party buttons start a login through AgreementUtils. The presenter reports back through
 * onRequestSuccess, keyed by API action string; a successful login is stored in the DaoSession
 * taken in onResume and then passed to AgreementUtils.loginSuccess.
 */
package com.melrania.eatcurry.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import app.ui.base.PresenterActivity;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.login.LoginInfoBean;
import com.melrania.eatcurry.bean.login.DaoSession;
import app.config2.App;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.CountDownTextTimer;
import app.ui.dialog.LoadingDialogManager;
import app.util.AgreementUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import androidx.annotation.Nullable;

/**
 * Implements BaseView.DataCallback so the presenter attached in initData can deliver results,
 * errors and loading state to the methods at the end of the class.
 */
public class LoginMobileCodeActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.iv_login)
    public ImageView mIvLogin;
    @BindView(R.id.tv_str_login)
    public TextView mTvStrLogin;
    @BindView(R.id.tv_send_mobile)
    public TextView mTvSendMobile;
    @BindView(R.id.ll_mobile)
    public LinearLayout mLlMobile;
    @BindView(R.id.btn_get_code)
    public TextView mBtnGetCode;
    @BindView(R.id.ib_third_wechat)
    public ImageButton mIbThirdWechat;
    @BindView(R.id.ib_third_qq)
    public ImageButton mIbThirdQq;
    @BindView(R.id.ll_Third_login_btn)
    public LinearLayout mLlThirdLoginBtn;
    @BindView(R.id.btn_user_agreement)
    public TextView mBtnUserAgreement;
    @BindView(R.id.btn_privacy_policy)
    public TextView mBtnPrivacyPolicy;
    @BindView(R.id.ll_user_agreement)
    public LinearLayout mLlUserAgreement;
    @BindView(R.id.et_code)
    public EditText mEtCode;
    /**
     * Re-read from the App on every onResume; the login branch of onRequestSuccess writes through
     * it.
     */
    public DaoSession loginInfoManager;
    /**
     * Holds the one countdown in use: created in initData, replaced on each valid get-code tap,
     * and cancelled and cleared in onDestroy.
     */
    private CountDownTextTimer mTimerCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initListener() {
        super.initListener();
        // mEtCode is dereferenced here, so view binding must be complete before initListener runs.
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit automatically once the 4-digit code has been entered
                if (s.length() == 4) {
                    // onTextChanged runs after every edit, so submission happens whenever an edit
                    // leaves exactly four characters. Typing 1, 12, 123, 1234 submits on the
                    // fourth key, a fifth key does not, and deleting back from five characters to
                    // four submits again.
                    submitLogin();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        addStatusBarPaddingWithTitle(mTabRl, new TextView(this), "");

        // attachView must run before any presenter call so that its callbacks reach this activity.
        presenter = new UserPresenter();
        presenter.attachView(this);

        // 60 * 1000 = 60000 ms in total with a 1000 ms step, giving 60 ticks on mBtnGetCode. It
        // starts on entry, without any send request made from this screen.
        mTimerCount = new CountDownTextTimer(60 * 1000, 1000, mBtnGetCode, R.color.white);
        mTimerCount.start();

        String mobile = getIntent().getStringExtra("account_mobile");
        // With no extra, or an empty one, tv_send_mobile keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(mobile)) {
            mTvSendMobile.setVisibility(View.VISIBLE);
            mTvSendMobile.setText("已发送到" + mobile);
        }
    }

    /**
     * 登陆请求
     */
    private void submitLogin() {
        // The number is read from the intent on each call, so it is always the value the screen
        // was started with.
        String accountMobile = getIntent().getStringExtra("account_mobile");
        String accountCode = mEtCode.getText().toString();
        // The checks run in order: missing number, missing code, then format. The first failure
        // shows its toast and returns before any request is made.
        if (TextUtils.isEmpty(accountMobile)) {
            Toast.makeText(this,R.string.str_input_mobile , Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(accountCode)) {
            Toast.makeText(this,R.string.str_input_verification_code, Toast.LENGTH_SHORT).show();
            return;
        } else if (!accountMobile.matches("^1([0-9]{10})$")) {
            Toast.makeText(this, R.string.str_please_correct_mobile, Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.verifyCodeLogin(accountMobile, accountCode);
    }

    @OnClick({R.id.back_img, R.id.btn_get_code, R.id.btn_privacy_policy, R.id.btn_user_agreement, R.id.ib_third_qq, R.id.ib_third_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.btn_get_code:
                String accountMobile = getIntent().getStringExtra("account_mobile");
                if (TextUtils.isEmpty(accountMobile)) {
                    Toast.makeText(this, R.string.str_input_mobile, Toast.LENGTH_SHORT).show();
                    return;
                } else if (!accountMobile.matches("^1([0-9]{10})$")) {
                    Toast.makeText(this, R.string.str_please_correct_mobile, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each valid tap replaces the running timer with a new 60-second one on the same button.
                if (mTimerCount != null) {
                    mTimerCount.cancel();
                }
                mTimerCount = new CountDownTextTimer(60 * 1000, 1000, mBtnGetCode, R.color.white);
                mTimerCount.start();
                // The countdown has already restarted at this point, whatever the outcome of the
                // send request.
                presenter.sendMessage(accountMobile);
                break;
            case R.id.ib_third_wechat:
                AgreementUtils.thirdLogin(this, SHARE_MEDIA.WEIXIN, presenter);
                break;
            case R.id.ib_third_qq:
                AgreementUtils.thirdLogin(this, SHARE_MEDIA.QQ, presenter);
                break;
            case R.id.btn_user_agreement:
                AgreementUtils.openUserAgreement(this);
                break;
            case R.id.btn_privacy_policy:
                AgreementUtils.openPrivacyPolicy(this);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login branch of onRequestSuccess relies on this assignment having run.
        loginInfoManager = ((App) getApplication()).getDatabase();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so the countdown does not outlive the screen. Nulling
        // the field leaves nothing for a later check to cancel again.
        if (mTimerCount != null) {
            mTimerCount.cancel();
            mTimerCount = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the result of the activity it launched forwarded here to complete a
        // third-party login started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestSuccess(String apiAction, BaseObjectBean bean) {
        // Actions not listed fall through untouched, and a result for which isSuccess is false
        // does nothing.
        switch (apiAction) {
            // The two login actions share one branch. The returned data is cast to LoginInfoBean
            // and written with insertOrReplace, so an existing row with the same key is
            // overwritten, and it is then passed to loginSuccess.
            case "user/verifyCodeLogin":
            case "third_info/login":
                if (isSuccess(bean)) {
                    LoginInfoBean loginInfoBean = (LoginInfoBean) bean.getData();
                    loginInfoManager.insertOrReplace(loginInfoBean);
                    AgreementUtils excuteAction = new AgreementUtils();
                    excuteAction.loginSuccess(this, loginInfoBean);
                }
                break;
            case "user/sendMessage":
                if (isSuccess(bean)) {
                    // Only a toast is shown, because the countdown was already restarted when the
                    // tap was handled.
                    Toast.makeText(this, R.string.str_send_success, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        // The loading dialog shown here is dismissed in dismissLoading.
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showError(String msg, Throwable e) {
        // The toast text comes from the throwable rather than from msg.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_mobile_code;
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
