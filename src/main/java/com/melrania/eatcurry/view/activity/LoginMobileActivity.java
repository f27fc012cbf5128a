/*
 * Entry screen for mobile login. Editing the number enables the get-code button only while the
 * text is well formed. A click revalidates the number, remembers it and asks UserPresenter to send
 * a code. On success for "user/sendMessage" the screen opens LoginCodeActivity with that number.
 * The WeChat and QQ buttons call AgreementUtils.thirdLogin with the presenter. A successful
 * "third_info/login" response is stored through the DaoSession taken from App and then passed to
 * AgreementUtils.loginSuccess. Every activity result is forwarded to UMShareAPI as well as the
 * base class.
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
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.login.LoginInfoBean;
import app.config2.App;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import androidx.annotation.Nullable;

import java.util.regex.Pattern;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import com.melrania.eatcurry.bean.login.DaoSession;
import app.util.AgreementUtils;
import com.melrania.eatcurry.mine.login.LoginCodeActivity;
import app.common.core.presenter.UserPresenter;
import app.ui.dialog.LoadingDialogManager;

public class LoginMobileActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.iv_login)
    public ImageView mIvLogin;
    @BindView(R.id.tv_str_login)
    public TextView mTvStrLogin;
    @BindView(R.id.et_mobile)
    public EditText mEtMobile;
    @BindView(R.id.btn_get_code)
    public TextView mBtnGetCode;
    @BindView(R.id.ll_mobile)
    public LinearLayout mLlMobile;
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

    /**
     * Comes from App. It stores the login info returned by a third-party login.
     */
    public DaoSession loginManager;

    /**
     * Set only after validation passes, immediately before the send request.
     */
    private String mSentMobile;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Runs on every change to the field, including changes made from code.
        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The pattern already forces 11 characters, so the length test only
                // short-circuits. "13812345678" enables the button, while "1381234567" and
                // "23812345678" disable it.
                if (s.length() == 11 && Pattern.matches("^1([0-9]{10})$", s)) {
                    mBtnGetCode.setEnabled(true);
                    // Enabled state and colour change together, so the button's look tracks
                    // whether it accepts clicks.
                    mBtnGetCode.setTextColor(getResources().getColor(R.color.color_ff9600));
                } else {
                    mBtnGetCode.setEnabled(false);
                    mBtnGetCode.setTextColor(getResources().getColor(R.color.color_999));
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
        // The cast requires the application object to be App. The DaoSession it returns is used
        // here only to save a third-party login.
        loginManager = ((App) getApplication()).getDatabase();
        presenter = new UserPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onRequestSuccess(String apiName, BaseObjectBean baseBean) {
        switch (apiName) {
            case "user/sendMessage":
                if (checkSuccess(baseBean)) {
                    Toast.makeText(this, R.string.str_send_success, Toast.LENGTH_SHORT).show();
                    Bundle bundle = new Bundle();
                    // Uses the number saved when the click happened, so an edit made before the
                    // response arrives does not change the number passed on.
                    bundle.putString("account_mobile", mSentMobile);
                    navigateWithBundle(LoginCodeActivity.class, bundle);
                }
                break;
            case "third_info/login":
                if (checkSuccess(baseBean)) {
                    // The cast assumes the data for this API is a LoginInfoBean; any other type
                    // throws ClassCastException here.
                    LoginInfoBean loginInfoBean = (LoginInfoBean) baseBean.getData();
                    // The login is saved before AgreementUtils.loginSuccess is called, and
                    // insertOrReplace overwrites a row with the same key instead of failing on a
                    // duplicate.
                    loginManager.insertOrReplace(loginInfoBean);
                    new AgreementUtils().loginSuccess(this, loginInfoBean);
                }
                break;
        }
    }

    @Override
    public void showError(String msg, Throwable e) {
        // Shows getMessage of e and ignores msg, so e must be non-null.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed on to UMShareAPI after the base class
        // handles it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_get_code, R.id.ib_third_wechat, R.id.ib_third_qq, R.id.back_img,
            R.id.btn_user_agreement, R.id.btn_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.btn_get_code:
                // The button is enabled only for valid input, but the checks are repeated here, so
                // this path never sends an unchecked number.
                String mobile = mEtMobile.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(this, R.string.str_input_mobile, Toast.LENGTH_SHORT).show();
                    return;
                } else if (!mobile.matches("^1([0-9]{10})$")) {
                    Toast.makeText(this, R.string.str_please_correct_mobile, Toast.LENGTH_SHORT).show();
                    return;
                }
                mSentMobile = mobile;
                presenter.sendMessage(mobile);
                break;
            case R.id.btn_user_agreement:
                AgreementUtils.openUserAgreement(this);
                break;
            case R.id.btn_privacy_policy:
                AgreementUtils.openPrivacyPolicy(this);
                break;
            case R.id.ib_third_wechat:
                // The two third-party buttons share one path and differ only in the SHARE_MEDIA
                // value passed.
                AgreementUtils.thirdLogin(this, SHARE_MEDIA.WEIXIN, presenter);
                break;
            case R.id.ib_third_qq:
                AgreementUtils.thirdLogin(this, SHARE_MEDIA.QQ, presenter);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_mobile;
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
