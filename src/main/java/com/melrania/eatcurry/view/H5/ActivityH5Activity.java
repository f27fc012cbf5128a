/*
 * Displays a campaign web page in a ScrollX5WebView and lets the page call back into the app.
 * handleIntent reads an ActivityBean from the launching Intent; initData then, only when that bean
 * exists, wires the title view, registers ActivityH5JsBridge under the name android and loads
 * topicUrl plus topicId with isApp=true added. The share button builds a popup from the same bean,
 * and both back paths walk the web history first. Bridge methods turn page calls into navigation,
 * star toggles or a token read, posting most work to the UI thread.
 */
package com.melrania.eatcurry.view.H5;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ActivityBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.mine.login.LoginActivity;
import com.melrania.eatcurry.view.popup.ShareH5Popup;
import com.melrania.eatcurry.view.widget.ScrollX5WebView;
import com.melrania.eatcurry.work.activity.ReleaseBottomActivity;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;

import app.ui.base.BaseTitleActivity;
import app.util.ClickFilterUtils;
import app.util.CommentUtil;
import app.util.UserSession;

/**
 * 活动h5页
 */

public class ActivityH5Activity extends BaseTitleActivity {

    @BindView(R.id.webView)
    public ScrollX5WebView webView;
    @BindView(R.id.title_center)
    public TextView titleCenter;
    private ActivityBean activityBean;

    @Override
    public void handleIntent(Intent intent) {
        // Null when the Intent lacks INTENT_BEAN; initData then loads nothing and the share button
        // does nothing.
        activityBean = (ActivityBean) intent.getSerializableExtra("INTENT_BEAN");
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setShow(true);
        titleBean.setRightImg(R.mipmap.icon_share);
        return titleBean;
    }

    @Override
    public void initData() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        if (activityBean != null) {
            webView.setTextTitle(titleCenter);
            // Registering before loadUrl matters, because an added JavaScript interface only
            // becomes visible to pages loaded after the call.
            webView.addJavascriptInterface(new ActivityH5JsBridge(), "android");
            // The id is joined straight onto topicUrl with no separator, so topicUrl has to end
            // exactly where the id belongs.
            webView.loadUrl(activityBean.getTopicUrl() + activityBean.getTopicId() + "?isApp=true");
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through web history first, so the Activity closes only once the page can go
        // back no further.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRetry() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @OnClick({R.id.img_right, R.id.back_img})
    public void onClick(View view) {
        // Taps that isFastClick flags return here without any action.
        if (ClickFilterUtils.isFastClick(view)) return;

        switch (view.getId()) {
            case R.id.img_right:
                if (activityBean != null) {
                    ShareH5Popup shareH5Popup = new ShareH5Popup(activity);
                    shareH5Popup.setShareUrl(activityBean.getTopicUrl() + activityBean.getTopicId());
                    String title = webView.getTitle();
                    // Title and description each fall back to the loaded page's title when the
                    // bean's own text is null or empty.
                    if (TextUtils.isEmpty(activityBean.getCnName())) {
                        shareH5Popup.setShareTitle(title);
                    } else {
                        shareH5Popup.setShareTitle(activityBean.getCnName());
                    }
                    if (TextUtils.isEmpty(activityBean.getDescription())) {
                        shareH5Popup.setShareDescription(title);
                    } else {
                        shareH5Popup.setShareDescription(activityBean.getDescription());
                    }
                    shareH5Popup.setShareThumbUrl(activityBean.getPicture());
                    shareH5Popup.showPopupWindow();
                }
                break;
            case R.id.back_img:
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    super.onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // WebView.destroy expects the view to be out of the view hierarchy, so it is removed from
        // its parent before loading stops and the remaining teardown runs.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume so the WebView is told whenever the Activity leaves and returns to
        // the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.onPause();
        }
    }

    public class ActivityH5JsBridge {

        /**
         * Checks the WebView's current page against topicUrl through WebOrigin.matches, passing
         * null when there is no bean; getToken answers only when this returns true.
         */
        private boolean isOwnOrigin() {
            return WebOrigin.matches(ActivityH5Activity.this, webView, activityBean == null ? null : activityBean.getTopicUrl());
        }

        private void openUserCenter(String userIdStr) {
            // Null or non-numeric input is caught and leaves the id at 0, which is still passed
            // on, e.g. "abc" opens the user centre with INTENT_USER_ID 0.
            long userId = 0;
            try {
                userId = Long.valueOf(userIdStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_USER_ID", userId);
            navigateWithBundle(UserCenterActivity.class, bundle);
        }

        private void openLogin() {
            navigateTo(LoginActivity.class);
        }

        private void openPictureDetail(String pictureIdStr) {
            long pictureId = 0;
            try {
                pictureId = Long.valueOf(pictureIdStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            WorkDetailActivity.start2(activity, pictureId, false);
        }

        private void playVideo(String videoIdStr) {
            long videoId = 0;
            try {
                videoId = Long.valueOf(videoIdStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VideoListActivity.startWithWorkId(activity, videoId);
        }

        @JavascriptInterface
        public void videoPlay(String param) {
            runOnUiThread(() -> {
                playVideo(param);
            });
        }

        @JavascriptInterface
        public void userCenter(String param) {
            runOnUiThread(() -> {
                openUserCenter(param);
            });
        }

        @JavascriptInterface
        public void releaseWorkActivity() {
            // Unlike its siblings this runs on the bridge thread directly; it stops when
            // redirectToLoginIfNeeded returns true, otherwise it opens the release screen with -1
            // and the bean's topic id and suppresses the transition animation.
            if (UserSession.redirectToLoginIfNeeded(activity)) return;
            ReleaseBottomActivity.launchReleaseBottom(activity, -1L, activityBean.getTopicId());
            overridePendingTransition(0, 0);
        }

        @JavascriptInterface
        public void skipToLogin() {
            runOnUiThread(() -> {
                openLogin();
            });
        }

        @JavascriptInterface
        public void workLike(String param) {
            runOnUiThread(() -> {
                long workId = 0;
                try {
                    workId = Long.valueOf(param);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // true stars the work while workUnLike passes false; an unparsable id still
                // reaches toggleStar as 0.
                CommentUtil.toggleStar(true, workId);
            });
        }

        @JavascriptInterface
        public String getToken() {
            if (!isOwnOrigin()) return null;
            return UserSession.getToken();
        }

        @JavascriptInterface
        public void workUnLike(String param) {
            runOnUiThread(() -> {
                long workId = 0;
                try {
                    workId = Long.valueOf(param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CommentUtil.toggleStar(false, workId);
            });
        }

        @JavascriptInterface
        public void pictureDetail(String param) {
            runOnUiThread(() -> {
                openPictureDetail(param);
            });
        }

        @JavascriptInterface
        public void activityRule() {
            // Posts an empty runnable, so a call from the page has no visible effect.
            runOnUiThread(() -> {
            });
        }
    }
}
