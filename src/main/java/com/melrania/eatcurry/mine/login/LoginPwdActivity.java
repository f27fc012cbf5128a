/*
 * Password login screen: checks a phone number and password locally and passes them to an
 * ApiRequestPresenter, or runs a third-party login through the UMShareAPI SDK and passes the
 * returned profile to the same presenter. Clicks from the bound views all arrive in onClick, which
 * branches on the view id. Server replies come back through the ApiCallback methods, and onData
 * stores the user info and closes the screen when a login reply succeeds. onActivityResult has to
 * keep passing results to the SDK, since third-party authorization returns through it.
 */
package com.melrania.eatcurry.mine.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.melrania.eatcurry.view.widget.edittext.PwdEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ToastUtils;
import app.ui.base.PresenterActivity;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.AccountJumper;
import app.util.ClickFilterUtils;
import app.util.EditTextUtils;
import app.util.EventBusUtils;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.RegexUtils;
import app.util.UserSession;
import app.ui.dialog.LoadingDialogManager;

import java.util.Map;

public class LoginPwdActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.et_mobile)
    public EditText editPhone;
    @BindView(R.id.et_pwd)
    public PwdEditText editPwd;
    @BindView(R.id.ivPwd)
    public ImageView ivPwd;
    @BindView(R.id.ivClear)
    public ImageView ivClear;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_pwd;
    }

    /**
     * Shows the clear icon only while the phone field has text. It runs after every edit,
     * including the one made by the clear icon itself, so clearing the field hides the icon again.
     */
    private void updateClearButton(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            ivClear.setVisibility(View.GONE);
        } else {
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    //验证
    private void submitLogin() {
        // Both inputs are trimmed first, so surrounding spaces neither count toward the
        // six-character minimum nor get sent; for example " abc12 " becomes "abc12" and is
        // rejected.
        String str_phone = editPhone.getText().toString().trim();
        String str_pwd = editPwd.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure with a single toast: empty
        // phone, empty password, phone format, then password length.
        if (TextUtils.isEmpty(str_phone)) {
            ToastUtils.show(R.string.str_please_input_mobile);
            return;
        }
        if (TextUtils.isEmpty(str_pwd)) {
            ToastUtils.show(R.string.str_please_input_pwd);
            return;
        }
        // Accepts exactly eleven digits starting with 1: "12345678901" passes, while "1234567890"
        // (ten digits) and "22345678901" (wrong first digit) fail.
        if (!RegexUtils.matches(str_phone, "^1([0-9]{10})$")) {
            ToastUtils.show(R.string.str_please_input_correct_mobile);
            return;
        }
        if (str_pwd.length() < 6) {
            ToastUtils.show(R.string.str_please_input_correct_pwd);
            return;
        }
        // Reached only when every check passes; presenter must already have been set by initData.
        presenter.loginWithPassword(str_phone, str_pwd);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public BaseTitleBean getTitleBean() {
        // Changes the titleBean inherited from the base class; the tv_right click in onClick
        // replaces this screen with LoginCodeActivity.
        titleBean.setShowDivider(false);
        titleBean.setRightTitle("手机验证码登录");
        return titleBean;
    }

    @Override
    public void initData() {
        // The size is given in scaled pixels, so it follows the user's font scale setting.
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The presenter is created and attached here, before any click can reach submitLogin or
        // thirdPartyLogin, which both call it.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        watchPhoneInput();
    }

    private void watchPhoneInput() {

        EditTextUtils.addAfterTextChangedListener(editPhone, s -> updateClearButton(s));
    }

    @OnClick({R.id.tv_right, R.id.ivPwd, R.id.ivClear, R.id.tvSubmit, R.id.tvUserAgreement, R.id.tvPrivacy, R.id.ivLoginWechat, R.id.ivLoginQQ, R.id.tvForgetPwd})
    public void onClick(View view) {
        // When isFastClick reports a rapid repeat on this view, the click is dropped before any
        // branch runs.
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.tv_right:
                navigateAndFinish(LoginCodeActivity.class);
                break;
            case R.id.ivClear:
                // Setting empty text fires the phone watcher, which then hides this clear icon.
                editPhone.setText("");
                break;
            case R.id.ivPwd:
                // The selected state of ivPwd records whether the password is visible: selected
                // shows plain text, unselected masks it.
                ivPwd.setSelected(!ivPwd.isSelected());
                if (ivPwd.isSelected()) {
                    editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method redraws the text, so the cursor is put back
                // at the end and typing continues there.
                editPwd.setSelection(editPwd.getText().length());
                break;
            case R.id.tvSubmit:
                submitLogin();
                break;
            case R.id.tvUserAgreement:
                // Both policy links open SimpleWebViewActivity with the page address and title
                // passed under the INTENT_WEB_URL and INTENT_WEB_TITLE keys.
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_WEB_URL", "https://www.sample-app.example/services.html");
                bundle.putString("INTENT_WEB_TITLE", "用户协议");
                navigateWithBundle(SimpleWebViewActivity.class, bundle);
                break;
            case R.id.tvPrivacy:
                Bundle bundlePrivacy = new Bundle();
                bundlePrivacy.putString("INTENT_WEB_URL", "https://www.sample-app.example/secret.html");
                bundlePrivacy.putString("INTENT_WEB_TITLE", "隐私协议");
                navigateWithBundle(SimpleWebViewActivity.class, bundlePrivacy);
                break;
            case R.id.ivLoginWechat:
                thirdPartyLogin(LoginPwdActivity.this, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ivLoginQQ:
                thirdPartyLogin(LoginPwdActivity.this, SHARE_MEDIA.QQ);
                break;
            case R.id.tvForgetPwd:
                AccountJumper.jumpToAccountPage(activity, 4);
                break;
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showError(String apiPath, Throwable errorMsg) {
        // Any API failure only closes the loading dialog; no message is shown from here.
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

    /**
     * Stops with a toast when the chosen platform app is not installed. Otherwise it configures
     * the SDK and requests the user profile, and the result comes back in the listener below.
     */
    public void thirdPartyLogin(Activity activity, SHARE_MEDIA share_media) {
        if (!UMShareAPI.get(activity).isInstall(activity, share_media)) {
            ToastUtils.show("请先安装应用再登录");
            return;
        }
        UMShareConfig config = new UMShareConfig();
        // The config is set before getPlatformInfo so that the request asks for authorization
        // along with the user info.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                switch (platform) {
                    case QQ:
                        // The SDK's string map is turned into JSON and parsed back, so its keys
                        // fill the ThirdQQBean fields.
                        String jsonData = JsonUtils.toJson(data);
                        ThirdQQBean thirdQQBean = JsonUtils.fromJson(jsonData, ThirdQQBean.class);
                        // Gender text is mapped to a code: "男" (male) gives 1, "女" (female) gives
                        // 2, and anything else gives 0. The WEIXIN branch uses the same mapping.
                        int gender;
                        if (thirdQQBean.getGender().equals("男")) {
                            gender = 1;
                        } else if (thirdQQBean.getGender().equals("女")) {
                            gender = 2;
                        } else {
                            gender = 0;
                        }
                        String pic = thirdQQBean.getIconurl();
                        if (!TextUtils.isEmpty(pic)) {
                            // swap the size parameter of the avatar URL
                            pic = thirdQQBean.getIconurl().replace("s=100", "s=0");
                        }
                        // The platform is passed as a constant, 3 here and 4 in the WEIXIN branch,
                        // together with the union id.
                        presenter.updateUserProfile(gender, pic, thirdQQBean.getName(), thirdQQBean.getProvince(), thirdQQBean.getCity(), 3, thirdQQBean.getUnionid());
                        break;
                    case WEIXIN:
                        String wechatJsonData = JsonUtils.toJson(data);
                        ThirdWechatBean thirdWechatBean = JsonUtils.fromJson(wechatJsonData, ThirdWechatBean.class);
                        int wechatGender;
                        if (thirdWechatBean.getGender().equals("男")) {
                            wechatGender = 1;
                        } else if (thirdWechatBean.getGender().equals("女")) {
                            wechatGender = 2;
                        } else {
                            wechatGender = 0;
                        }
                        String wechatIconUrl = thirdWechatBean.getIconurl();
                        // Example: "a/b/132" becomes "a/b/0". With no slash at all, lastIndexOf
                        // gives -1, the kept prefix is empty and the result is just "0".
                        if (!TextUtils.isEmpty(wechatIconUrl)) {
                            // replace the last path segment of the avatar URL with "0"
                            wechatIconUrl = thirdWechatBean.getIconurl().substring(0, thirdWechatBean.getIconurl().lastIndexOf('/') + 1) + "0";
                        }

                        presenter.updateUserProfile(wechatGender, wechatIconUrl, thirdWechatBean.getName(), thirdWechatBean.getProvince(), thirdWechatBean.getCity(), 4, thirdWechatBean.getUnionid());
                        break;
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Errors are only logged with the action code and message; the user sees no
                // feedback.
                LogUtils.logInfo("thirdLogin", "code:" + action + "  " + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }

    @Override
    public void onData(String apiPath, BaseObjectBean baseObjectBean, Object extra) {
        // Password and third-party login replies share one handler. Other paths, and replies that
        // checkSuccess rejects, are ignored.
        switch (apiPath) {
            case "login/loginByPwd":
            case "login/loginByThird":
                if (checkSuccess(baseObjectBean)) {
                    ToastUtils.show("登录成功");
                    LoginResultBean loginResultBean = (LoginResultBean) baseObjectBean.getData();
                    // User info is saved before the login event is posted, so it is already stored
                    // when the event goes out.
                    UserSession.saveUserInfo(loginResultBean.getUserInfo());
                    EventBusUtils.post("EVENTBUS_LOGIN_SUCCESS");
                    closeActivity();
                    break;
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on lets the SDK finish third-party authorization and call the
        // listener set in thirdPartyLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
