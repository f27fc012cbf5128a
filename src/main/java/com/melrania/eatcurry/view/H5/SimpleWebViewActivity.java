/*
 * Shows a web page without sharing, loading the intent URL with isApp=true appended. It registers
 * a bridge under the name "android". Through it, scripts read the token and user id, store a new
 * token and open the user center, goods, work detail and video screens. Both the title-bar back
 * icon and the hardware back key step through the page's history before leaving.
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
import com.melrania.eatcurry.shop.activity.GoodDetailActivity;
import com.melrania.eatcurry.view.widget.ScrollX5WebView;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;
import com.luck.picture.lib.tools.SPUtils;

import app.ui.base.BaseTitleActivity;
import app.util.ClickFilterUtils;
import app.util.LogUtils;
import app.util.UserSession;

import org.json.JSONObject;

/**
 * 没有分享的H5界面
 */

public class SimpleWebViewActivity extends BaseTitleActivity {

    @BindView(R.id.title_center)
    public TextView titleCenter;
    @BindView(R.id.webView)
    public ScrollX5WebView webView;
    /**
     * Set once from the intent; used for loading and for the origin check in the bridge.
     */
    private String url;

    @Override
    public void handleIntent(Intent intent) {
        url = intent.getStringExtra("INTENT_WEB_URL");
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // Returns the inherited title bean as it is, with no share icon added.
        return titleBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_web_view;
    }

    @Override
    public void initData() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // 获取title
        webView.setTextTitle(titleCenter);
        // Example: "page?x=1" loads "page?x=1&isApp=true"; "page" loads "page?isApp=true". A null
        // or empty url loads nothing.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?"))
                webView.loadUrl(url + "&isApp=true");
            else
                webView.loadUrl(url + "?isApp=true");
        }

        // 挂载
        webView.addJavascriptInterface(new SimpleWebViewJsBridge(), "android"); // 注册与h5交互接口
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.back_img:
                // Routing through onBackPressed means the title-bar icon also walks back through
                // web history first.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Pauses the WebView along with the activity.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (webView != null) webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            // The WebView is detached and its JavaScript disabled before destroy, and only then
            // does the base class teardown run.
            if (parent != null) ((ViewGroup) parent).removeView(webView);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Page calls arrive off the UI thread; the navigation methods and setToken post their work
     * with runOnUiThread.
     */
    public class SimpleWebViewJsBridge {

        private boolean isOwnOrigin() {
            // Passes this activity, the WebView and the loaded url to WebOrigin.matches; the
            // result gates getToken, setToken and getUserId.
            return WebOrigin.matches(SimpleWebViewActivity.this, webView, url);
        }

        /**
         * 获取用户授权
         */
        @JavascriptInterface
        public String getToken() {
            // The page receives null when the origin check fails.
            if (!isOwnOrigin()) return null;
            return UserSession.getToken();
        }

        /**
         * 交互token
         */
        @JavascriptInterface
        public void setToken(final String token) {
            // The origin check runs on the calling thread, before anything is posted.
            if (!isOwnOrigin()) return;
            runOnUiThread(new Runnable() {
                public void run() {
                    // An empty or null token is ignored; otherwise it is stored under the "TOKEN"
                    // key in SPUtils and logged.
                    if (!TextUtils.isEmpty(token)) {
                        SPUtils.getInstance().put("TOKEN", token);
                        LogUtils.logInfo("updateToken", token);
                    }
                }
            });
        }

        /**
         * 获取userid
         */
        @JavascriptInterface
        public String getUserId() {
            if (!isOwnOrigin()) return null;
            // The numeric id is returned as its decimal string.
            return String.valueOf(UserSession.getUserId());
        }

        /**
         * 用户中心
         */
        @JavascriptInterface
        public void userCenter(final String userId) {
            runOnUiThread(new Runnable() {
                public void run() {
                    openUserCenter(userId);
                }
            });
        }

        /**
         * 商品详情
         */
        @JavascriptInterface
        public void toGoodsDetail(final String param) {
            runOnUiThread(new Runnable() {
                public void run() {
                    openGoodsDetail(param);
                }
            });
        }

        /**
         * 图片详情
         */
        @JavascriptInterface
        public void pictureDetail(final String workId) {
            runOnUiThread(new Runnable() {
                public void run() {
                    openWorkDetail(workId);
                }
            });
        }

        /**
         * 视频作品
         */
        @JavascriptInterface
        public void videoPlay(final String workId) {
            runOnUiThread(new Runnable() {
                public void run() {
                    playVideo(workId);
                }
            });
        }

        /**
         * Parse failures are caught and leave the id at 0, and the screen still opens with it.
         */
        private void openWorkDetail(String workId) {
            long id = 0;
            try {
                id = Long.valueOf(workId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            WorkDetailActivity.start2(activity, id, false);
        }

        private void playVideo(String workId) {
            long id = 0;
            try {
                id = Long.valueOf(workId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same fallback: a workId that does not parse starts the video list with 0.
            VideoListActivity.startWithWorkId(activity, id);
        }

        /**
         * Needs JSON carrying both "sourceId" and "spuId"; a missing key or bad JSON is caught and
         * nothing opens.
         */
        private void openGoodsDetail(String param) {
            if (!TextUtils.isEmpty(param)) {
                try {
                    JSONObject jsObj = new JSONObject(param);
                    String sourceId = jsObj.getString("sourceId");
                    String spuId = jsObj.getString("spuId");
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_SOURCEID", sourceId);
                    bundle.putString("INTENT_SPUID", spuId);
                    navigateWithBundle(GoodDetailActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * An unparsable userId still opens the user center, with INTENT_USER_ID set to 0.
         */
        private void openUserCenter(String userId) {
            long id = 0;
            try {
                id = Long.valueOf(userId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_USER_ID", id);
            navigateWithBundle(UserCenterActivity.class, bundle);
        }


    }

}
