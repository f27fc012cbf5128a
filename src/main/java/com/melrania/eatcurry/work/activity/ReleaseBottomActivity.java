/*
 * Shows the release menu as a full-screen overlay that opens and closes with a ripple animation.
 * launchReleaseBottom stores the target and topic ids in MainActivity statics, handleIntent sizes
 * the ripple, and initData starts it on the first draw. Ripple state 1 fades in the close icon
 * and, 100 ms later, the options. Choosing pictures, video import or recording opens that screen,
 * after a permission request for the two video paths, then runs the closing animation; ripple
 * state 2 finishes the activity. The stored user info is also refreshed from the server.
 */
package com.melrania.eatcurry.work.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.UserInfoBean;
import com.melrania.eatcurry.bean.UserInfoViewBean;
import com.melrania.eatcurry.view.widget.RippleView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.ui.base.PresenterActivity;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import android.util.Size;
import app.util.AnimationFactory;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.PictureSelectorUtils;
import app.util.UserSession;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：发布底部弹窗
 */
public class ReleaseBottomActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.ib_release)
    public ImageView ivClose;
    @BindView(R.id.llReleaseType)
    public LinearLayout llReleaseType;
    @BindView(R.id.rippleView)
    public RippleView rippleView;
    private Size screenSize;
    private RxPermissions rxPermissions;

    /**
     * The ids travel through MainActivity statics rather than the intent, so readers elsewhere see
     * whichever values were set last.
     */
    public static void launchReleaseBottom(Context context, long hierarchyInfo, long categoryInfo) {
        MainActivity.releaseTargetId = hierarchyInfo;
        MainActivity.releaseTopicId = categoryInfo;
        context.startActivity(new Intent(context, ReleaseBottomActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_bottom;
    }

    @Override
    public void handleIntent(Intent intent) {
        int screenWidth = DensityUtils2.getScreenWidth(activity);
        int screenHeight = DensityUtils2.getScreenHeight(activity);
        // Half the screen width by the full height, using integer division; a 1080 by 2340 screen
        // gives 540 by 2340, which is passed to startRipple.
        screenSize = new Size(screenWidth / 2, screenHeight);
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void showError(String errorMsg, Throwable error) {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onData(String key, BaseObjectBean obj, Object data) {
        switch (key) {
            case "userInfo/findByMe":
                if (checkSuccess(obj)) {
                    // The cast assumes the reply data is a UserInfoBean.
                    UserInfoViewBean userInfoViewBean = ((UserInfoBean) obj.getData()).getUserInfoView();
                    // Nothing is saved once the activity is finishing.
                    if (userInfoViewBean != null && !isFinishing()) {
                        UserSession.saveUserInfo(userInfoViewBean);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Zero resources turn off the window transition, leaving the ripple as the only opening
        // effect.
        overridePendingTransition(0, 0);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        // The reply arrives in onData under userInfo/findByMe.
        presenter.loadUserInfo(-1L);
        rxPermissions = new RxPermissions(this);
        // Waits for the first pre-draw so rippleView has been laid out before the ripple starts;
        // the listener removes itself, so it runs once.
        rippleView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                rippleView.getViewTreeObserver().removeOnPreDrawListener(this);
                rippleView.startRipple(screenSize, state -> showCloseIcon(state));
                // Returning true lets that frame draw.
                return true;
            }
        });

    }

    /**
     * Back runs the closing animation instead of finishing at once. The close icon fades while
     * turning from 315 back to 45 degrees, and the options fade over 400 ms. The activity finishes
     * only when endRipple reports state 2.
     */
    @Override
    public void onBackPressed() {
        // 关闭动画
        AlphaAnimation a11 = AnimationFactory.newFadeOutAnimation();
        RotateAnimation ra = AnimationFactory.newRotateAnimationFull(315f, 45f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, 450, null);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(a11);
        animationSet.addAnimation(ra);
        // Setting a duration on the set overrides the 450 ms given to the rotation, so both parts
        // last 400 ms.
        animationSet.setDuration(400);
        // Keeps the faded, rotated end state until the activity closes.
        animationSet.setFillAfter(true);
        ivClose.startAnimation(animationSet);
        AlphaAnimation alphaAnimation = AnimationFactory.newFadeOutAnimationWithDuration(400);
        alphaAnimation.setFillAfter(true);
        llReleaseType.startAnimation(alphaAnimation);

        rippleView.endRipple(state -> handleRippleState(state));
    }

    /**
     * Any state other than 2 is ignored.
     */
    private void handleRippleState(int state) {
        switch (state) {
            case 2:
                closeActivity();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ib_release, R.id.tvReleasePicture, R.id.tvReleaseVideo, R.id.tvRecord})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ib_release:
                onBackPressed();
                break;
            case R.id.tvReleasePicture:
                // Up to 9 items can be picked. The result is copied into an ArrayList for
                // WorkReleaseActivity.startWithMedia, and a null result opens nothing.
                PictureSelectorUtils.openGallery2(activity, 9, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null) {
                            ArrayList<LocalMedia> localMedia = new ArrayList<>(result);
                            WorkReleaseActivity.startWithMedia(activity, localMedia);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // The menu starts closing as soon as the gallery opens, without waiting for a
                // result.
                onBackPressed();
                break;
            case R.id.tvReleaseVideo:
                // 视频编辑
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(status -> onVideoPermissionResult(status));
                break;
            case R.id.tvRecord:
                // 视频录制
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(status -> onCameraPermissionResult(status));
                break;
            default:
                break;
        }
    }

    /**
     * Receives the storage permission result: true only when every requested permission is
     * granted.
     */
    private void onVideoPermissionResult(Boolean status) throws Exception {
        if (status) {
            AlivcEditInputParam editParam = new AlivcEditInputParam();
            EditorMediaActivity.startImport(activity, editParam);
            onBackPressed();
        } else {
            // 权限被拒绝。
            ToastUtils.show("未取得相关权限");
        }
    }

    private void onCameraPermissionResult(Boolean status) throws Exception {
        if (status) {
            // The recorder starts first, then the menu runs its closing animation behind it.
            AlivcSvideoRecordActivity.startRecord(ReleaseBottomActivity.this, new AlivcRecordInputParam.Builder()
                    .setMaxDuration(120000)
                    .setMinDuration(5000)
                    .build());
            onBackPressed();
        } else {
            ToastUtils.show("未取得相关权限");
        }
    }

    /**
     * Ripple callback in which only state 1 acts. The close icon turns from 45 to 315 degrees, the
     * reverse of the closing turn, and the options are scheduled to appear 100 ms later.
     */
    private void showCloseIcon(int state) {
        // 按钮转换，并且显示两个选择按钮
        if (state == 1) {
            AlphaAnimation aa = AnimationFactory.newFadeInAnimation();
            RotateAnimation ra = AnimationFactory.newRotateAnimationFull(45f, 315f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f, 300, null);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(aa);
            animationSet.addAnimation(ra);
            // The 300 ms set duration matches the rotation's own 300 ms.
            animationSet.setDuration(300);
            animationSet.setFillAfter(true);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.startAnimation(animationSet);
            llReleaseType.postDelayed(() -> showReleaseType(), 100);
        }
    }

    /**
     * Makes the option row visible and fades it in over 300 ms, keeping the end state.
     */
    private void showReleaseType() {
        AlphaAnimation a1 = AnimationFactory.newFadeInAnimationFull(300, null);
        a1.setFillAfter(true);
        llReleaseType.setVisibility(View.VISIBLE);
        llReleaseType.startAnimation(a1);

    }


}
