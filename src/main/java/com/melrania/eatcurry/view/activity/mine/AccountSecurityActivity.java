/*
 * Shows the account security page, where the user sees the phone, WeChat, QQ and password status
 * and can start changing each one. Every onResume attaches a new UserPresenter and requests
 * "user/accountInfo". onDataResult stores the reply in accountBean and fills in the labels. The
 * phone, password, WeChat and QQ rows do nothing until accountBean holds data. Binding WeChat or
 * QQ goes through UMShareAPI.getPlatformInfo, and ShareAuthListener then passes the returned
 * unionid to bindThirdAccount. A successful "third_info/bind" reply asks for the account info
 * again, so the labels show the new binding.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.mine.AccountSecurityBean;
import com.melrania.eatcurry.view.popup.EditMobilePopup;
import com.kongzue.dialog.v3.MessageDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import androidx.annotation.Nullable;

import java.util.Map;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.JsonUtils;
import app.util.NetworkUtils;
import app.util.ClickFilterUtils;
import app.ui.dialog.LoadingDialogManager;

/**
 * 账户安全
 */
public class AccountSecurityActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.tvPhoneNum)
    public TextView tvPhoneNum;
    @BindView(R.id.tvQQBind)
    public TextView tvQQBind;
    @BindView(R.id.tvWechatBind)
    public TextView tvWechatBind;
    @BindView(R.id.tvPwd)
    public TextView tvPwd;
    @BindView(R.id.tvPwdTips)
    public TextView tvPwdTips;

    /**
     * Set only by the "user/accountInfo" reply and overwritten on every successful reply. It stays
     * null until the first reply with non-null data arrives, and the click handler checks it
     * before acting.
     */
    public AccountSecurityBean accountBean;

    @Override
    public void injectComponent() {
        // Shows the loading dialog, which releaseComponent later closes with a delay.
        LoadingDialogManager.show(this);
    }
    @Override
    public void initData() {
        setTitleBar(mTabRl, mTitleCenter, getString(R.string.str_account_and_safety));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so it can finish the login that getPlatformInfo
        // started and call back into ShareAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is rebuilt and the data fetched again on every resume, so returning from a
        // phone, password or cancellation screen shows current values.
        presenter = new UserPresenter();
        presenter.attachView(this);
        presenter.getAccountInfo();
    }

    @OnClick({R.id.back_img, R.id.bindPhoneRL, R.id.pwdRL, R.id.bindWechatRL, R.id.bindQQRL, R.id.cancellationRL})
    public void onViewClicked(View view) {
        // Repeated taps within ClickFilterUtils' interval are dropped here, on top of the debouncing in
        // the generated binding.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.back_img:
                closePage();
                break;

            //绑定手机号码
            case R.id.bindPhoneRL:
                // Before account info has loaded, the tap is ignored.
                if (accountBean != null) {
                    // With no phone number on file the new-number screen opens. Otherwise the
                    // popup gets the current number in both of its arguments.
                    if (TextUtils.isEmpty(accountBean.getMobile())) {
                        openActivity(EditNewMobileActivity.class);
                    } else {
                        new EditMobilePopup(this, accountBean.getMobile(), accountBean.getMobile()).showPopupWindow();
                    }
                }
                break;

            //密码设置及管理
            case R.id.pwdRL:
                if (accountBean != null) {
                    Bundle bundle = new Bundle();
                    // The extras key "account_is_password" carries whether a password already
                    // exists.
                    bundle.putBoolean("account_is_password", accountBean.isHavePassword());
                    openActivity(EditPwdActivity.class, bundle);
                }
                break;

            //设置及管理微信号
            case R.id.bindWechatRL:
                if (accountBean != null) {
                    // Only an unbound account starts the third-party login. An account that is
                    // already bound gets the message dialog.
                    if (!accountBean.isBindWeChat()) {
                        // The network check comes first so that no login starts while offline.
                        if (!NetworkUtils.isNetworkConnected(this)) {
                            Toast.makeText(this, R.string.str_check_net, Toast.LENGTH_SHORT).show();
                        } else {
                            // The config is installed on the shared UMShareAPI instance before
                            // getPlatformInfo, so it applies to this request.
                            UMShareConfig umShareConfig = new UMShareConfig();
                            umShareConfig.isNeedAuthOnGetUserInfo(true);
                            UMShareAPI.get(this).setShareConfig(umShareConfig);
                            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new ShareAuthListener());
                        }
                    } else {
                        MessageDialog.show(this, R.string.str_empty, R.string.str_binding);
                    }
                }
                break;

            //设置及管理QQ号
            case R.id.bindQQRL:
                if (accountBean != null) {
                    // Follows the same path as the WeChat branch, but with SHARE_MEDIA.QQ.
                    if (!accountBean.isBindQQ()) {
                        if (!NetworkUtils.isNetworkConnected(this)) {
                            Toast.makeText(this, R.string.str_check_net, Toast.LENGTH_SHORT).show();
                        } else {
                            UMShareConfig umShareConfig = new UMShareConfig();
                            umShareConfig.isNeedAuthOnGetUserInfo(true);
                            UMShareAPI.get(this).setShareConfig(umShareConfig);
                            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new ShareAuthListener());
                        }
                    } else {
                        MessageDialog.show(this, R.string.str_empty, R.string.str_binding);
                    }
                }
                break;

            //注销账号
            case R.id.cancellationRL:
                openActivity(AccountCancellationActivity.class);
                break;
        }
    }

    /**
     * Gets the result of the third-party login. Only onComplete and onError act. A start or a
     * cancel changes nothing on screen.
     */
    public class ShareAuthListener implements UMAuthListener{

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            switch (platform) {
                case QQ:
                    JsonUtils.toJson(data);
                    // If the map has no "unionid" entry, get returns null and that null is passed
                    // on to bindThirdAccount.
                    String unionId = data.get("unionid");
                    // QQ is sent as type 3 and WeChat as type 4. The presenter's reply then
                    // arrives in onDataResult under "third_info/bind".
                    presenter.bindThirdAccount(3, unionId);

                    break;
                case WEIXIN:
                    String unionid = data.get("unionid");
                    JsonUtils.toJson(data);
                    presenter.bindThirdAccount(4, unionid);
                    break;

                // Any other platform is ignored.
                default:
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Shows the SDK's error message after a "失败：" prefix.
            Toast.makeText(context, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    }

    @Override
    public void onDataResult(String apiPath, BaseObjectBean baseObjectBean) {
        // Replies are routed by API path. Any path not listed here is ignored.
        switch (apiPath) {
            case "user/accountInfo":
                if (isSuccess(baseObjectBean)) {
                    // A successful reply with null data sets accountBean back to null and leaves
                    // the labels as they were.
                    accountBean = (AccountSecurityBean) baseObjectBean.getData();
                    if (accountBean == null) {
                        return;
                    }

                    if (TextUtils.isEmpty(accountBean.getMobile())) {
                        // An empty or null mobile shows the "not set" text. Otherwise
                        // getMobileString supplies the text shown.
                        tvPhoneNum.setText(getString(R.string.str_is_not_set));
                    } else {
                        tvPhoneNum.setText(accountBean.getMobileString());
                    }
                    tvWechatBind.setText(accountBean.isBindWeChat() ? "已绑定" : "绑定");
                    // The selected state follows the bind flag, so the layout can style bound and
                    // unbound rows differently.
                    tvWechatBind.setSelected(accountBean.isBindWeChat());
                    tvQQBind.setText(accountBean.isBindQQ() ? "已绑定" : "绑定");
                    tvQQBind.setSelected(accountBean.isBindQQ());
                    // Both password labels switch on isHavePassword: "修改密码"/"已设置" when it is true,
                    // "设置密码"/"未设置" when it is false.
                    tvPwd.setText(accountBean.isHavePassword() ? "修改密码" : "设置密码");
                    tvPwdTips.setText(accountBean.isHavePassword() ? "已设置" : "未设置");
                }
                break;
            case "third_info/bind":
                if (isSuccess(baseObjectBean)) {
                    Toast.makeText(this, R.string.str_bind_success, Toast.LENGTH_SHORT).show();
                    // Fetching again updates the bind labels and accountBean, so a second tap on
                    // the row goes to the "already bound" branch.
                    presenter.getAccountInfo();
                }
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Shows the throwable's message as a short toast.
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void releaseComponent() {
        // Closes, after a delay, the loading dialog that injectComponent opened.
        LoadingDialogManager.dismissLoadingDelayed();
    }

}
