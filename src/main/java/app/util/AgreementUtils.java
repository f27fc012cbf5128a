package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melrania.eatcurry.bean.login.LoginInfoBean;
import com.melrania.eatcurry.view.H5.SimpleWebViewActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import app.api.HttpClient;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 用户协议、隐私协议和第三方登录
 */
public class AgreementUtils {

    private static final String USER_AGREEMENT_URL = "https://www.main-site.example/services.html";

    private static final String PRIVACY_POLICY_URL = "https://www.main-site.example/secret.html";

    /**
     * 第三方授权的结果：type为4微信、3QQ，openId为平台的unionid
     */
    public interface ShareCallback {
        void onAuthResult(int type, String openId);
    }

    /**
     * 打开用户协议
     */
    public static void openUserAgreement(Context context) {
        openWebPage(context, USER_AGREEMENT_URL, "用户协议");
    }

    /**
     * 打开隐私协议
     */
    public static void openPrivacyPolicy(Context context) {
        openWebPage(context, PRIVACY_POLICY_URL, "隐私协议");
    }

    private static void openWebPage(Context context, String url, String title) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra("INTENT_WEB_URL", url);
        intent.putExtra("INTENT_WEB_TITLE", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 第三方登录，不需要授权结果
     */
    public static void thirdLogin(Activity activity, SHARE_MEDIA platform, BasePresenter<?> presenter) {
        thirdLogin(activity, platform, presenter, null);
    }

    /**
     * 第三方登录：取得平台的用户信息后，用它登录。
     * 授权结果交给shareCallback（可以为null），登录的结果以"third_info/login"交给presenter的view。
     */
    public static void thirdLogin(Activity activity, SHARE_MEDIA platform, BasePresenter<?> presenter, ShareCallback shareCallback) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                int type = share_media == SHARE_MEDIA.QQ ? 3 : 4;
                String unionId = TextUtils.isEmpty(data.get("unionid")) ? data.get("uid") : data.get("unionid");
                if (shareCallback != null) {
                    shareCallback.onAuthResult(type, unionId);
                }
                String gender = data.get("gender");
                Map<String, Object> params = new HashMap<>();
                params.put("unionId", unionId);
                params.put("type", type);
                params.put("nickName", data.get("name"));
                params.put("headImage", data.get("iconurl"));
                params.put("gender", "男".equals(gender) ? 1 : "女".equals(gender) ? 2 : 0);
                login(presenter, params);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                LogUtils.logInfo("thirdLogin", "code:" + action + "  " + throwable.getMessage());
                if (presenter.isViewAttached()) {
                    presenter.getView().showError(throwable.getMessage(), throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                LogUtils.logInfo("thirdLogin", "onCancel:" + action);
            }
        });
    }

    @SuppressLint("CheckResult")
    private static void login(BasePresenter<?> presenter, Map<String, Object> params) {
        HttpClient.getInstance().createService().loginByThirdParty(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (presenter.getView() instanceof BaseView.DataCallback) {
                        ((BaseView.DataCallback) presenter.getView()).onRequestSuccess("third_info/login", bean);
                    }
                }, throwable -> {
                    if (presenter.isViewAttached()) {
                        presenter.getView().showError(throwable.getMessage(), throwable);
                    }
                });
    }

    /**
     * 登录成功：保存token和用户id，通知登录成功，关闭登录页
     */
    public void loginSuccess(Activity activity, LoginInfoBean loginInfo) {
        SpUtils.put("token", loginInfo.getToken());
        SpUtils.put("user_id", loginInfo.getId());
        SpUtils.put("is_login", true);
        EventBusUtils.post("EVENTBUS_LOGIN_SUCCESS");
        activity.finish();
    }
}
