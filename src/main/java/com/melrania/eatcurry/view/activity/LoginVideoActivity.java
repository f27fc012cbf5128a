/*
 * Login landing page that plays a looping, muted video behind buttons for mobile-code login and
 * WEIXIN or QQ third-party login. getLayoutId names the layout and getTitleBean hides the shared
 * title. initData attaches a UserPresenter, fetches the DaoSession and starts the video, and the
 * lifecycle overrides resume, pause and release the player along with the activity. Clicks pass a
 * fast-click filter before routing. onRequestSuccess saves accounts that have a mobile number and
 * sends the rest to LoginBindMonileActivity, with the token and id stored in SpUtils.
 */
package com.melrania.eatcurry.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import xyz.doikki.videoplayer.player.VideoView;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.login.LoginInfoBean;
import app.config2.App;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import androidx.annotation.Nullable;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import com.melrania.eatcurry.bean.login.DaoSession;
import app.util.AgreementUtils;
import com.melrania.eatcurry.mine.login.LoginCodeActivity;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.util.SpUtils;
import app.ui.dialog.LoadingDialogManager;

/**
 * 登录页
 *
 */
public class LoginVideoActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.ib_close)
    public ImageButton mIbClose;
    @BindView(R.id.btn_mobile_login)
    public FrameLayout mBtnMobileLogin;
    @BindView(R.id.ib_third_wechat)
    public ImageButton mIbThirdWechat;
    @BindView(R.id.ib_third_qq)
    public ImageButton mIbThirdQq;
    @BindView(R.id.ll_Third_login_btn)
    public LinearLayout mLlThirdLoginBtn;
    @BindView(R.id.ll_user_agreement)
    public LinearLayout mLlUserAgreement;
    @BindView(R.id.btn_user_agreement)
    public TextView mBtnUserAgreement;
    @BindView(R.id.btn_privacy_policy)
    public TextView mBtnPrivacyPolicy;
    /**
     * Player for the background clip; the lifecycle methods null-check it before using it.
     */
    @BindView(R.id.video_view)
    public VideoView mVideoView;

    /**
     * Set by ShareListener to the type reported for the third-party login.
     */
    public int thirdCode;

    /**
     * 第三方登录信息
     */
    public String thirdName;

    public DaoSession userManager;


    @Override
    public void initData() {
        // The presenter is attached first so the login buttons can use it.
        presenter = new UserPresenter();
        presenter.attachView(this);
        userManager = ((App) getApplication()).getDatabase();

        // Plays a clip bundled in the app's assets, scaled with center crop so it fills the view
        // without distortion.
        mVideoView.setUrl("file:///android_asset/video_login.mp4"); //设置视频地址
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP); //设置视频比例
        // Looping keeps the background playing, and mute is applied right after start.
        mVideoView.setLooping(true);
        mVideoView.start();
        mVideoView.setMute(true); }

    @Override
    public void onResume() {
        super.onResume();
        // mVideoView is null-checked here and in onPause and onDestroy, so these calls are skipped
        // when no player was bound.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy runs.
        if (mVideoView != null) {
            mVideoView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The video view gets the back press first, and the activity handles it normally only when
        // that returns false.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }














    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so a WEIXIN or QQ authorization that returns to this
        // page can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestSuccess(String service, BaseObjectBean data) {
        // Code-login and third-party login results share one branch. Unknown services,
        // unsuccessful responses and a null payload are all ignored.
        switch (service) {
            case "user/verifyCodeLogin":
            case "third_info/login"://第三方登录
               if (isSuccess(data)) {
                    LoginInfoBean info = (LoginInfoBean) data.getData();
                    if (info != null) {
                        // With a mobile number, the user is inserted or replaced in the
                        // DaoSession, so logging in again with the same account overwrites the
                        // stored row.
                        if (info.isHasMobile()) {
                            //保存用户信息
                            userManager.insertOrReplace(info);
                            new AgreementUtils().loginSuccess(this, info);

                        } else {
                            // Without a mobile number, the token and user id go to SpUtils and the
                            // bean goes to the bind page under "user_info".
                            SpUtils.put("token", info.getToken());
                            SpUtils.put("user_id", info.getId());
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("user_info", info);
                            navigateWithBundle(LoginBindMonileActivity.class, bundle);
                        }
                    }
                }
                break;
        }
    }

    @OnClick({ R.id.ib_close, R.id.btn_mobile_login, R.id.ib_third_wechat, R.id.ib_third_qq, R.id.btn_privacy_policy, R.id.btn_user_agreement})
    public void onViewClicked(View view) {
        // Taps that ClickFilterUtils reports as too fast are dropped before any branch runs.
        if (ClickFilterUtils.isFastClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.ib_close://关闭
                closeActivity();
                break;
            case R.id.btn_mobile_login://手机号登录
                navigateTo(LoginCodeActivity.class);
                break;
            case R.id.ib_third_wechat://微信登录
                // Cleared before each attempt so that the value ShareListener sets belongs to the
                // current login.
                thirdName = "";
                AgreementUtils.thirdLogin(this, SHARE_MEDIA.WEIXIN, presenter, new ShareListener());
                break;
            case R.id.ib_third_qq://QQ登录
                thirdName = "";
                AgreementUtils.thirdLogin(this, SHARE_MEDIA.QQ, presenter, new ShareListener());
                break;
            case R.id.btn_privacy_policy://点击《隐私协议》
                AgreementUtils.openPrivacyPolicy(this);
                break;
            case R.id.btn_user_agreement://点击《用户协议》
                AgreementUtils.openUserAgreement(this);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void showError(String msg, Throwable throwable) {
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }


    /**
     * 微信、QQ登录回调
     *
 */
    public class ShareListener implements AgreementUtils.ShareCallback {

        @Override
        public void onAuthResult(int type, String raw) {
            // Only records the reported type and raw data; no request starts here.
            thirdCode = type;
            thirdName = raw;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_video;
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
