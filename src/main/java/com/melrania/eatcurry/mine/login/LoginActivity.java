/*
 * Shows the first login screen: a muted, looping background video, plus buttons for phone login,
 * closing, WeChat or QQ sign-in and two agreement pages. A WeChat or QQ tap runs loginByPlatform,
 * which asks the share SDK for the user's profile, maps the fields it gets back and passes them to
 * the presenter's updateUserProfile. Replies arrive in onData keyed by request path, and a
 * successful "login/loginByThird" stores the user, posts the login-success event and closes the
 * screen. The presenter is only created in initData, so loginByPlatform and onData depend on
 * initData having run. initData also registers the screen on the event bus, so a login finished on
 * another screen closes this one too.
 */
package com.melrania.eatcurry.mine.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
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
import app.util.EventBusUtils;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.UserSession;
import app.ui.dialog.LoadingDialogManager;

import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.Map;

public class LoginActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {
    /**
     * Set by LoginActivity_ViewBinding; unbind sets it back to null, which is why the lifecycle
     * methods below check it first.
     */
    @BindView(R.id.videoView)
    public VideoView videoPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The title bar is turned off for this screen; the ivClose button is what closes it.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showError(final String path, final Throwable error) {
        // A failed request only hides the loading dialog; no message is shown here.
        dismissLoading();
    }


    /**
     * Gets a profile from the given platform, asking the SDK to run authorization as part of
     * fetching the user info.
     */
    public void loginByPlatform(final Activity activity, final SHARE_MEDIA type) {
        boolean installed = UMShareAPI.get(activity).isInstall(activity, type);
        // If the platform's app is not installed, a toast is shown and nothing is requested.
        if (!installed) {
            ToastUtils.show("请先安装应用再登录");
            return;
        }
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // The config is applied before getPlatformInfo so that call runs with authorization turned
        // on.
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.logInfo("thirdLogin", "onStart");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // These defaults are only used if a case below overwrites them; the default branch
                // sends nothing.
                int sexCode = 0;
                String photoUrl = "";
                switch (share_media) {
                    case WEIXIN:
                        // The SDK's string map is turned into JSON and read back as a typed bean.
                        ThirdWechatBean wechatBean = JsonUtils.fromJson(JsonUtils.toJson(map), ThirdWechatBean.class);
                        // The gender text "男" gives 1, "女" gives 2, and any other value gives 0.
                        sexCode = wechatBean.getGender().equals("男") ? 1 : wechatBean.getGender().equals("女") ? 2 : 0;
                        photoUrl = wechatBean.getIconurl();
                        if(!TextUtils.isEmpty(photoUrl)){
                            // Keeps everything up to and including the last "/" and appends "0",
                            // so "x/y/132" becomes "x/y/0".
                            photoUrl = wechatBean.getIconurl().substring(0,wechatBean.getIconurl().lastIndexOf("/") + 1) + "0";
                        }
                        // The WeChat branch passes the literal 4 with the unionid; the QQ branch
                        // below passes 3.
                        presenter.updateUserProfile(sexCode,photoUrl,wechatBean.getName(), wechatBean.getProvince(),wechatBean.getCity(),4,wechatBean.getUnionid());
                        break;
                    case QQ:
                        ThirdQQBean qqBean = JsonUtils.fromJson(JsonUtils.toJson(map), ThirdQQBean.class);
                        sexCode = qqBean.getGender().equals("男") ? 1 : qqBean.getGender().equals("女") ? 2 : 0;
                        photoUrl = qqBean.getIconurl();
                        if(!TextUtils.isEmpty(photoUrl)){
                            // Replaces every "s=100" with "s=0", so "...&s=100" becomes "...&s=0";
                            // a URL without it stays the same.
                            photoUrl = qqBean.getIconurl().replace("s=100","s=0");
                        }
                        presenter.updateUserProfile(sexCode,photoUrl,qqBean.getName(), qqBean.getProvince(),qqBean.getCity(),3,qqBean.getUnionid());
                        break;
                    default:
                        break;
                }


            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Errors and cancels are only logged, with no toast and no call to dismissLoading.
                LogUtils.logInfo("thirdLogin", "code:" + i + "  " + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtils.logInfo("thirdLogin", "onCancel:" + i);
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
        // Only the third-party login path is handled here; any other path is ignored.
        switch (path) {
            case "login/loginByThird":
                if (checkSuccess(baseResult)) {
                    // The cast to LoginResultBean is reached only when checkSuccess passes.
                    UserSession.saveUserInfo(((LoginResultBean) baseResult.getData()).getUserInfo());
                    // This screen is subscribed as well, so its own onEvent also receives this
                    // post and calls closeActivity.
                    EventBusUtils.post("EVENTBUS_LOGIN_SUCCESS");
                    closeActivity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        videoPlayer.setPlayerFactory(AndroidMediaPlayerFactory.create());
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            // Opens the bundled video asset. If that throws, the stack trace is printed and setup
            // carries on with the remaining settings.
            assetFileDescriptor = this.getAssets().openFd("video_login.mp4");
            videoPlayer.setAssetFileDescriptor(assetFileDescriptor);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Center-crop scaling, looping and muting let the clip play as a silent background.
        videoPlayer.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoPlayer.setLooping(true);
        videoPlayer.setMute(true);
        videoPlayer.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK, which needs them so that getPlatformInfo's listener
        // gets the other app's answer.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_mobile_login, R.id.ivClose, R.id.ivLoginWechat, R.id.ivLoginQQ,
            R.id.btn_user_agreement, R.id.btn_privacy_policy})
    public void onClick(View v) {
        // Drops the click if ClickFilterUtils reports it as a fast click.
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_mobile_login:
                // This screen is not closed here. It closes when LoginCodeActivity posts the
                // login-success event that onEvent listens for.
                navigateTo(LoginCodeActivity.class);
                break;
            case R.id.ivClose:
                closeActivity();
                break;
            case R.id.ivLoginWechat:
                loginByPlatform(this, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ivLoginQQ:
                loginByPlatform(this, SHARE_MEDIA.QQ);
                break;
            case R.id.btn_user_agreement:
                // The web screen gets its URL and title under the INTENT_WEB_URL and
                // INTENT_WEB_TITLE keys.
                Bundle bundle1 = new Bundle();
                bundle1.putString("INTENT_WEB_URL", "https://www.company.example/services.html");
                bundle1.putString("INTENT_WEB_TITLE", "用户协议");
                navigateWithBundle(SimpleWebViewActivity.class, bundle1);
                break;
            case R.id.btn_privacy_policy:
                Bundle bundle2 = new Bundle();
                bundle2.putString("INTENT_WEB_URL", "https://www.company.example/secret.html");
                bundle2.putString("INTENT_WEB_TITLE", "隐私协议");
                navigateWithBundle(SimpleWebViewActivity.class, bundle2);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked because unbind can clear the bound field.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // Only the login-success string is acted on; any other String event posted on the bus is
        // ignored.
        switch (event) {
            case "EVENTBUS_LOGIN_SUCCESS":
                closeActivity();
                break;

        }
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with resume in onResume, so the video stops while the screen is not in the
        // foreground.
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.resume();
        }
    }
}
