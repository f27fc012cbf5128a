/*
 * Shows the signed-in user's account and security state and starts the screen for each change.
 * When the screen resumes, `userInfo` is read from `UserSession`; the `findByMe` response that
 * `initData` requests replaces it. `updateUserViews` then turns it into row labels for mobile, ID
 * verification, WeChat, QQ and password. A tap on an unbound WeChat or QQ row starts Umeng
 * authorization. `onActivityResult` passes the result to `ShareAuthListener`, which sends
 * `bindThird`. `onData` then marks the platform as bound in both the views and the session. The
 * other rows open the phone-binding, password, cancellation or ID-verification screens.
 */
package com.melrania.eatcurry.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.UserInfoBean;
import com.melrania.eatcurry.bean.UserInfoViewBean;
import com.melrania.eatcurry.mine.activity.VerifyMobileActivity;
import com.melrania.eatcurry.mine.activity.functionapply.IDCardVerifyActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ToastUtils;
import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.ClickFilterUtils;
import app.util.NetworkUtils;
import app.util.AccountJumper;
import app.util.DialogUtil;
import app.util.UserSession;
import app.ui.dialog.LoadingDialogManager;

import java.util.Map;

/**
 * 账号与安全
 */

public class AccountSecurityActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {
    @BindView(R.id.tvPhoneNum)
    public TextView tvPhoneNum;
    @BindView(R.id.tvPwd)
    public TextView tvPwd;
    @BindView(R.id.tvPwdTips)
    public TextView tvPwdTips;
    @BindView(R.id.tvWechatBind)
    public TextView tvWechatBind;
    @BindView(R.id.tvQQBind)
    public TextView tvQQBind;
    @BindView(R.id.tvVerifyTips)
    public TextView tvVerifyTips;
    /**
     * Profile currently shown. It is null until `onResume` finds a cached user or the `findByMe`
     * response arrives. While it is null, every row except account cancellation ignores taps.
     */
    private UserInfoViewBean userInfo;
    // 3 QQ，4 微信
    private int bindType = 4;

    // 友盟第三方授权
    public class ShareAuthListener implements UMAuthListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * Reads the "unionid" entry from the profile map the SDK returns and records the platform
         * in `bindType`. It then sends the id to `bindThird` with the matching code. `bindType`
         * must be set here because `onData` gets no platform from the `bindByThird` response. Any
         * other platform falls through the switch and sends no request.
         */
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            switch (share_media) {
                case WEIXIN:
                    String unionId = map.get("unionid");
                    bindType = 4;
                    presenter.bindThird(unionId, 4);
                    break;
                case QQ:
                    String qqUnionId = map.get("unionid");
                    bindType = 3;
                    presenter.bindThird(qqUnionId, 3);
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Shows the SDK's failure message; `bindType` and the views stay unchanged.
            ToastUtils.show("失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("账户与安全");
        titleBean.setShowDivider(false);
        return titleBean;
    }

    @Override
    public void onRetry() {

    }

    /**
     * A failed request only closes the loading dialog; it shows no message and changes no view.
     */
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

    /**
     * Routes responses by request tag. `checkSuccess(t)` gates each branch, so a failed response
     * leaves both the views and the session untouched.
     */
    @Override
    public void onData(String tag, BaseObjectBean t, Object o) {
        switch (tag) {
            case "userInfo/findByMe":
                // 获取用户信息
                if (checkSuccess(t)) {
                    UserInfoBean userInfoBean = (UserInfoBean) t.getData();
                    // The fresh profile replaces both the field and the cached session copy, so
                    // the next `onResume` shows the same values.
                    userInfo = userInfoBean.getUserInfoView();
                    UserSession.saveUserInfo(userInfo);
                    updateUserViews();
                }
                break;
            case "userInfo/bindByThird":
                // 绑定第三方
                if (checkSuccess(t)) {
                    // Picks the row from the `bindType` set in `onComplete`. The flag is set to
                    // true just before, so the label always becomes "已绑定" and the row is selected.
                    // For example, after a QQ grant `bindType` is 3 and only the QQ row changes.
                    if (bindType == 4) {
                        userInfo.setBindWx(true);
                        tvWechatBind.setText(!userInfo.isBindWx() ? "绑定" : "已绑定");
                        tvWechatBind.setSelected(userInfo.isBindWx());
                        UserSession.saveUserInfo(userInfo);
                    } else {
                        userInfo.setBindQq(true);
                        tvQQBind.setText(!userInfo.isBindQq() ? "绑定" : "已绑定");
                        tvQQBind.setSelected(userInfo.isBindQq());
                        UserSession.saveUserInfo(userInfo);
                    }
                    ToastUtils.show("绑定成功");
                }
                break;
        }
    }

    @Override
    public void initData() {
        // The presenter is attached before `loadUserInfo` so that the `findByMe` response reaches
        // `onData`.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        presenter.loadUserInfo(-1L);
    }

    /**
     * Requires a non-null `userInfo`; `onResume` checks for null and the `findByMe` branch has
     * just assigned it. An empty mobile shows the not-set string, and `certedStatus` 1 shows as
     * verified. The selected state of each bind row follows its bound flag, so the rows can be
     * styled by state.
     */
    private void updateUserViews() {
        if (TextUtils.isEmpty(userInfo.getMobile())) {
            tvPhoneNum.setText(getString(R.string.str_not_set));
        } else {
            tvPhoneNum.setText(userInfo.getMobile());
        }
        tvVerifyTips.setText(userInfo.getCertedStatus() == 1 ? "已认证" : "去认证");
        tvWechatBind.setText(userInfo.isBindWx() ? "已绑定" : "绑定");
        tvWechatBind.setSelected(userInfo.isBindWx());
        tvQQBind.setText(!userInfo.isBindQq() ? "绑定" : "已绑定");
        tvQQBind.setSelected(userInfo.isBindQq());
        tvPwd.setText(userInfo.isSetPwd() ? "修改密码" : "设置密码");
        tvPwdTips.setText(userInfo.isSetPwd() ? "已设置" : "未设置");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the Umeng SDK, which needs them to finish WeChat or QQ authorization
        // and call back into `ShareAuthListener`.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from `UserSession` so that changes saved by other screens appear on return. For
        // example, `BindPhoneActivity` stores a new mobile and clears the password flag. A null
        // user leaves the views as they are.
        userInfo = UserSession.getCurrentUser();
        if (userInfo != null) {
            updateUserViews();
        }
    }

    @OnClick({R.id.bindPhoneRL, R.id.pwdRL, R.id.bindWechatRL, R.id.bindQQRL, R.id.cancellationRL, R.id.verifyRl})
    public void onViewClicked(View view) {
        // Drops repeated taps as decided by `ClickFilterUtils`, on top of the debouncing set up in
        // the binding class.
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.bindPhoneRL: {
                if (userInfo != null) {
                    if (TextUtils.isEmpty(userInfo.getMobile())) {
                        navigateTo(BindPhoneActivity.class);
                    } else {
                        // 已绑定手机号
                        AccountJumper.jumpToAccountPage(activity, 0);
                    }
                }
                break;
            }
            case R.id.pwdRL: {
                if (userInfo != null) {
                    Bundle bundle = new Bundle();
                    // Sends 1 when a password is already set and 0 otherwise. `BindPhoneActivity`
                    // also opens `EditPwdActivity` with 0 after binding a number, because it has
                    // just cleared the password flag.
                    bundle.putInt("INTENT_TYPE", userInfo.isSetPwd() ? 1 : 0);
                    navigateWithBundle(EditPwdActivity.class, bundle);
                }
                break;
            }
            case R.id.bindWechatRL:
                if (userInfo != null) {
                    if (!userInfo.isBindWx()) {
                        // 绑定微信
                        if (!NetworkUtils.isNetworkConnected(this)) {
                            ToastUtils.show(R.string.str_check_net);
                            return;
                        }
                        UMShareConfig config = new UMShareConfig();
                        // Makes `getPlatformInfo` run the authorization step. Its profile map
                        // supplies the unionid that `onComplete` sends to `bindThird`.
                        config.isNeedAuthOnGetUserInfo(true);
                        UMShareAPI.get(this).setShareConfig(config);
                        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new ShareAuthListener());
                    } else {
                        DialogUtil.showMessage(this, getString(R.string.str_already_bind), getString(R.string.str_sure), null);
                    }
                }
                break;
            case R.id.bindQQRL: {
                if (userInfo != null) {
                    if (!userInfo.isBindQq()) {
                        // 绑定QQ
                        if (!NetworkUtils.isNetworkConnected(this)) {
                            ToastUtils.show(R.string.str_check_net);
                            return;
                        }
                        UMShareConfig config = new UMShareConfig();
                        config.isNeedAuthOnGetUserInfo(true);
                        UMShareAPI.get(this).setShareConfig(config);
                        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new ShareAuthListener());
                    } else {
                        DialogUtil.showMessage(this, getString(R.string.str_already_bind), getString(R.string.str_sure), null);
                    }
                }
                break;
            }
            case R.id.cancellationRL: {
                // 注销
                Bundle bundle = new Bundle();
                // Cancellation needs no loaded profile; it opens `VerifyMobileActivity` with
                // `INTENT_VERIFY_MOBILE` set to 3.
                bundle.putInt("INTENT_VERIFY_MOBILE", 3);
                navigateWithBundle(VerifyMobileActivity.class, bundle);
                break;
            }
            case R.id.verifyRl: {
                if (userInfo != null) {
                    // `certedStatus` 1 counts as verified, matching the "已认证" label in
                    // `updateUserViews`. Any other value opens `IDCardVerifyActivity`.
                    if (userInfo.getCertedStatus() == 1) {
                        // 实名认证成功
                        ToastUtils.show("您已实名认证成功");
                    } else {
                        // 身份核实
                        navigateTo(IDCardVerifyActivity.class);
                    }
                }
                break;
            }
        }
    }
}
