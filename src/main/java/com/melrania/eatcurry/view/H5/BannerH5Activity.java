/*
 * Shows a web page whose URL, title and share image arrive as Intent string extras, and lets the
 * page drive in-app navigation through BannerH5JsBridge. initData loads the URL with isApp=true
 * added as a query parameter and registers the bridge under the name android. The share button
 * shares the raw URL with the passed title and image, while the back button closes the Activity
 * without consulting web history. Bridge calls parse ids or small JSON objects from the page and
 * open topic, video, showcase, goods, user or work screens; the token and user id go only to pages
 * whose origin matches the URL.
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
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.community.activity.TopicDetailActivity;
import com.melrania.eatcurry.shop.activity.GoodDetailActivity;
import com.melrania.eatcurry.shop.activity.UserShowCaseActivity;
import com.melrania.eatcurry.view.popup.ShareH5Popup;
import com.melrania.eatcurry.view.widget.ScrollX5WebView;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;

import app.ui.base.BaseTitleActivity;
import app.util.ClickFilterUtils;
import app.util.UserSession;

import org.json.JSONObject;

/**
 * 首页bannerh5页
 */

public class BannerH5Activity extends BaseTitleActivity {

    @BindView(R.id.webView)
    public ScrollX5WebView webView;
    @BindView(R.id.title_center)
    public TextView        titleCenter;
    private String webUrl;
    private String titleText;
    private String watchImage;

    @Override
    public void handleIntent(Intent intent) {
        // Any of these is null when its extra is absent; a missing or empty URL means nothing is
        // loaded.
        webUrl = intent.getStringExtra("INTENT_WEB_URL");
        titleText = intent.getStringExtra("INTENT_WEB_TITLE");
        watchImage = intent.getStringExtra("INTENT_WATCHIMAGE");
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setRightImg(R.mipmap.icon_share);
        titleBean.setShow(true);
        return titleBean;
    }

    @Override
    public void initData() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        webView.setTextTitle(titleCenter);
        // Picks the separator: a URL that already has a query gets &isApp=true, e.g. a.html?id=5
        // becomes a.html?id=5&isApp=true, otherwise ?isApp=true is added.
        if (!TextUtils.isEmpty(webUrl)) {
            if (webUrl.contains("?")) {
                webView.loadUrl(webUrl + "&isApp=true");
            } else {
                webView.loadUrl(webUrl + "?isApp=true");
            }
        }
        webView.addJavascriptInterface(new BannerH5JsBridge(), "android");
    }

    @OnClick({R.id.back_img, R.id.img_right})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) return;

        switch (view.getId()) {
            case R.id.img_right:
                ShareH5Popup shareH5Popup = new ShareH5Popup(activity);
                // The share uses the Intent's values as given, so the isApp flag added for loading
                // is not part of the shared link.
                shareH5Popup.setShareTitle(titleText);
                shareH5Popup.setShareUrl(webUrl);
                shareH5Popup.setShareThumbUrl(watchImage);
                shareH5Popup.showPopupWindow();
                break;
            case R.id.back_img:
                // Unlike ActivityH5Activity, this button closes at once rather than stepping back
                // through web history; the system back key keeps the base class behaviour.
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The view leaves its parent first, as WebView.destroy expects, then loading stops and
        // script, history and child views are cleared before destroy.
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
    public void onRetry() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_h5;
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.onPause();
        }
    }

    /**
     * Its methods are called on the WebView's bridge thread, so each navigating one posts its work
     * to the UI thread while the private helpers do the parsing and launching.
     */
    public class BannerH5JsBridge {

        private boolean isOwnOrigin() {
            // Compares the current page with webUrl as it came from the Intent, not with the
            // address that has isApp appended.
            return WebOrigin.matches(BannerH5Activity.this, webView, webUrl);
        }

        private void openTopicDetail(String param) {
            // A bad id becomes 0 and the topic screen still opens; INTENT_TYPE is always true on
            // this path.
            long workId = 0;
            try {
                workId = Long.valueOf(param);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_SKIP_DATA", workId);
            bundle.putBoolean("INTENT_TYPE", true);
            navigateWithBundle(TopicDetailActivity.class, bundle);
        }

        private void openUserCenter(String param) {
            long userId = 0;
            try {
                userId = Long.valueOf(param);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_USER_ID", userId);
            navigateWithBundle(UserCenterActivity.class, bundle);
        }

        /**
         * Expects JSON like {"userId":7,"title":"Shop"}; a missing key or malformed text throws
         * JSONException, which is caught and logged so nothing opens, and empty or null input is
         * skipped before parsing.
         */
        private void openShowcase(String param) {
            if (!TextUtils.isEmpty(param)) {
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    long userId = jsonObject.getLong("userId");
                    String name = jsonObject.getString("title");
                    Bundle bundle = new Bundle();
                    bundle.putLong("INTENT_USER_ID", userId);
                    bundle.putString("INTENT_NAME", name);
                    navigateWithBundle(UserShowCaseActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        /**
         * Reads both keys as strings, and getString also accepts numbers, e.g.
         * {"sourceId":3,"spuId":"A1"} yields "3" and "A1"; any parse failure means no navigation.
         */
        private void openGoodDetail(String param) {
            if (!TextUtils.isEmpty(param)) {
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    String sourceId = jsonObject.getString("sourceId");
                    String spuId = jsonObject.getString("spuId");
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_SOURCEID", sourceId);
                    bundle.putString("INTENT_SPUID", spuId);
                    navigateWithBundle(GoodDetailActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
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
        public void skipToTopicDetail(String param) {
            runOnUiThread(() -> {
                openTopicDetail(param);
            });
        }

        @JavascriptInterface
        public void videoPlay(String param) {
            runOnUiThread(() -> {
                playVideo(param);
            });
        }

        @JavascriptInterface
        public void skipToShowcase(String param) {
            runOnUiThread(() -> {
                openShowcase(param);
            });
        }

        @JavascriptInterface
        public void toGoodsDetail(String param) {
            runOnUiThread(() -> {
                openGoodDetail(param);
            });
        }

        @JavascriptInterface
        public void userCenter(String param) {
            runOnUiThread(() -> {
                openUserCenter(param);
            });
        }

        /**
         * This and getUserId return null to any page whose origin does not match webUrl.
         */
        @JavascriptInterface
        public String getToken() {
            if (!isOwnOrigin()) return null;
            return UserSession.getToken();
        }

        @JavascriptInterface
        public String getUserId() {
            if (!isOwnOrigin()) return null;
            // String.valueOf turns the session's user id into text before it is handed to the
            // page.
            return String.valueOf(UserSession.getUserId());
        }

        @JavascriptInterface
        public void pictureDetail(String param) {
            runOnUiThread(() -> {
                openPictureDetail(param);
            });
        }

    }
}
