/*
 * Runs phone-number and SMS-code login, and also offers WeChat and QQ sign-in and the agreement
 * pages. Taps on get-code and submit check the input locally before calling the presenter's
 * sendLoginSms or loginByMobileSms. onData then acts on the request path. After an SMS is sent it
 * starts a 60-second countdown on tvGetCode. After a successful mobile or third-party login it
 * saves the user, posts the login-success event and closes. The countdown timer is the only state
 * kept between calls: a new one replaces it on each successful send, and onDestroy cancels it.
 */
package com.melrania.eatcurry.mine.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.LoginResultBean;
import com.melrania.eatcurry.bean.third.ThirdQQBean;
import com.melrania.eatcurry.bean.third.ThirdWechatBean;
import com.melrania.eatcurry.view.H5.SimpleWebViewActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ToastUtils;
import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.ClickFilterUtils;
import app.util.CountDownTextTimer;
import app.util.EventBusUtils;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.RegexUtils;
import app.util.UserSession;
import app.ui.dialog.LoadingDialogManager;

import java.util.Map;

public class LoginCodeActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    /**
     * Read and trimmed by sendCode and submitLogin.
     */
    @BindView(R.id.et_mobile)
    public EditText editPhone;
    @BindView(R.id.et_code)
    public EditText editCode;
    /**
     * The countdown timer is given this view to count down on after a successful send.
     */
    @BindView(R.id.tvGetCode)
    public TextView tvGetCode;

    /**
     * initData sets its text to 13sp, and tapping it switches to LoginPwdActivity.
     */
    @BindView(R.id.tv_right)
    public TextView tvRight;

    /**
     * Null until the first successful send. An old one is cancelled before a new one is made, so
     * only one ever counts down on tvGetCode.
     */
    private CountDownTextTimer countDownTextTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setShowDivider(false);
        titleBean.setRightTitle("手机密码登录");
        return titleBean;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showError(final String path, final Throwable error) {
        // A failed request only hides the loading dialog.
        dismissLoading();
    }

    /**
     * Same platform-profile flow as LoginActivity, except that onStart and onCancel do nothing
     * here.
     */
    public void loginByPlatform(final Activity activity, final SHARE_MEDIA type) {
        boolean installed = UMShareAPI.get(activity).isInstall(activity, type);
        if (!installed) {
            ToastUtils.show("请先安装应用再登录");
            return;
        }
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                int sexCode = 0;
                String photoUrl = "";
                switch (share_media) {
                    case WEIXIN:
                        ThirdWechatBean wechatBean = JsonUtils.fromJson(JsonUtils.toJson(map), ThirdWechatBean.class);
                        // "男" maps to 1, "女" to 2, and anything else to 0.
                        sexCode = wechatBean.getGender().equals("男") ? 1 : wechatBean.getGender().equals("女") ? 2 : 0;
                        photoUrl = wechatBean.getIconurl();
                        if (!TextUtils.isEmpty(photoUrl)) {
                            // Cuts after the last "/" and adds "0": "x/y/132" becomes "x/y/0".
                            photoUrl = wechatBean.getIconurl().substring(0, wechatBean.getIconurl().lastIndexOf("/") + 1) + "0";
                        }
                        presenter.updateUserProfile(sexCode, photoUrl, wechatBean.getName(), wechatBean.getProvince(), wechatBean.getCity(), 4, wechatBean.getUnionid());
                        break;
                    case QQ:
                        ThirdQQBean qqBean = JsonUtils.fromJson(JsonUtils.toJson(map), ThirdQQBean.class);
                        sexCode = qqBean.getGender().equals("男") ? 1 : qqBean.getGender().equals("女") ? 2 : 0;
                        photoUrl = qqBean.getIconurl();
                        if (!TextUtils.isEmpty(photoUrl)) {
                            // "s=100" becomes "s=0" wherever it appears; other URLs are left
                            // unchanged.
                            photoUrl = qqBean.getIconurl().replace("s=100", "s=0");
                        }

                        // The literal 3 is sent for QQ and 4 for WeChat.
                        presenter.updateUserProfile(sexCode, photoUrl, qqBean.getName(), qqBean.getProvince(), qqBean.getCity(), 3, qqBean.getUnionid());
                        break;
                    default:
                        break;
                }


            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Only errors are logged; a cancel is silently ignored.
                LogUtils.logInfo("thirdLogin", "code:" + i + "  " + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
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
    public void onData(final String path, final BaseObjectBean baseResult, final Object requestTag) {
        switch (path) {
            // Both login paths share one success branch: toast, save the user, post the event that
            // also closes a subscribed LoginActivity, then close.
            case "login/loginByMobile":
            case "login/loginByThird":
                if (checkSuccess(baseResult)) {
                    ToastUtils.show("登录成功");
                    UserSession.saveUserInfo(((LoginResultBean) baseResult.getData()).getUserInfo());
                    EventBusUtils.post("EVENTBUS_LOGIN_SUCCESS");
                    closeActivity();
                }
                break;
            case "sms/sendSmsLoginConfirm":
                if (checkSuccess(baseResult)) {
                    ToastUtils.show("验证码已发送");
                    // The old countdown is stopped so that a resend does not leave two timers
                    // counting down on tvGetCode.
                    if (countDownTextTimer != null) {
                        countDownTextTimer.cancel();
                    }
                    // 60 * 1000 = 60000 ms in total with a tick every 1000 ms, which gives about
                    // 60 updates of tvGetCode.
                    countDownTextTimer = new CountDownTextTimer(60 * 1000, 1000, tvGetCode);
                    countDownTextTimer.start();
                    // Moves focus to the code field so the user can type the SMS code straight
                    // away.
                    editCode.requestFocus();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The presenter exists only from here on, and every request made from onClick relies on
        // it.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so the WeChat or QQ authorization can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled and cleared before super.onDestroy(), so no countdown outlives
        // the screen.
        if (countDownTextTimer != null) {
            countDownTextTimer.cancel();
            countDownTextTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.tvUserAgreement, R.id.tvPrivacy, R.id.tv_right, R.id.tvSubmit, R.id.ivLoginWechat, R.id.ivLoginQQ, R.id.tvGetCode})
    public void onClick(View v) {
        // Drops the click if ClickFilterUtils reports it as a fast click.
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_right:
                // Switches to LoginPwdActivity through navigateAndFinish rather than navigateTo.
                navigateAndFinish(LoginPwdActivity.class);
                break;
            case R.id.tvSubmit:
                submitLogin();
                break;
            case R.id.ivLoginWechat:
                loginByPlatform(this, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ivLoginQQ:
                loginByPlatform(this, SHARE_MEDIA.QQ);
                break;
            case R.id.tvGetCode:
                sendCode();
                break;
            case R.id.tvUserAgreement:
                // The web screen reads its URL and title from these two keys.
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_WEB_URL", "https://www.company.example/services.html");
                bundle.putString("INTENT_WEB_TITLE", "用户协议");
                navigateWithBundle(SimpleWebViewActivity.class, bundle);
                break;
            case R.id.tvPrivacy:
                Bundle bundle1 = new Bundle();
                bundle1.putString("INTENT_WEB_URL", "https://www.company.example/secret.html");
                bundle1.putString("INTENT_WEB_TITLE", "隐私协议");
                navigateWithBundle(SimpleWebViewActivity.class, bundle1);
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // Trimming means " 13800000000 " passes the checks below.
        String mobile = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(R.string.str_please_input_mobile);
            return;
        }
        // Requires exactly 11 digits starting with 1: "13800000000" passes, while "1380000000" (10
        // digits) and "23800000000" fail.
        if (!RegexUtils.matches(mobile, "^1([0-9]{10})$")) {
            ToastUtils.show(R.string.str_please_input_correct_mobile);
            return;
        }
        // The countdown starts later in onData, and only once the send succeeds.
        presenter.sendLoginSms(mobile);
    }

    /**
     * 提交登录
     */
    private void submitLogin() {
        String mobile = editPhone.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        // The checks run in order (empty mobile, empty code, mobile format, code length), so only
        // the first failure is shown.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(R.string.str_please_input_mobile);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.str_please_input_sms_code);
            return;
        }
        if (!RegexUtils.matches(mobile, "^1([0-9]{10})$")) {
            ToastUtils.show(R.string.str_please_input_correct_mobile);
            return;
        }
        // At least 4 characters with no upper limit: "123" is rejected, while "1234" and "123456"
        // pass.
        if (code.length() < 4) {
            ToastUtils.show(R.string.str_please_input_correct_sms_code);
            return;
        }

        presenter.loginByMobileSms(mobile, code);
    }


    @Override
    public void handleIntent(Intent intent) {

    }
}
