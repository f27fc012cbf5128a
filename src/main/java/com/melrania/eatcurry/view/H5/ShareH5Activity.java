/*
 * Shows a web page in a ScrollX5WebView with a share icon in the title bar, loading the URL from
 * the intent with an isApp=true query parameter added. Scripts on the page call back through a
 * bridge object registered under the name "android". Through it they supply the share title,
 * description and picture, open the share popup, read the token and user id, and open native
 * screens. Bridge calls that touch views or start activities are first posted to the UI thread.
 * The share fields they fill are read both by the title-bar button and by shareH5Click. An
 * EventBus string event can reload promotion pages.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.community.activity.TopicDetailActivity;
import com.melrania.eatcurry.shop.activity.GoodDetailActivity;
import com.melrania.eatcurry.view.popup.ShareH5Popup;
import com.melrania.eatcurry.view.widget.ScrollX5WebView;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;

import app.ui.base.BaseActivity;
import app.util.AccountJumper;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import app.util.UserSession;

import org.greenrobot.eventbus.Subscribe;

import org.json.JSONObject;

/**
 * 可分享的H5界面
 */

public class ShareH5Activity extends BaseActivity {

    @BindView(R.id.title_center) public TextView titleCenter;
    @BindView(R.id.webView) public ScrollX5WebView webView;
    @BindView(R.id.img_right) public ImageView img_right;
    /**
     * Set once from the intent, then used to load the page, to test for "promotion", as the link
     * handed to the share popup and in the origin check.
     */
    private String url;
    /**
     * Filled only by parseShareData from data sent by the page; while it is null or empty, neither
     * the share button nor shareH5Click shows a popup.
     */
    private String shareTitle;
    private String shareDesc;
    private String sharePicture;

    @Override
    public void handleIntent(Intent intent) {
        // A missing extra leaves url null, which initData treats as nothing to load.
        url = intent.getStringExtra("INTENT_WEB_URL");
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // Puts the share icon in the right-hand title slot that onClick handles as img_right.
        titleBean.setRightImg(R.mipmap.icon_share);
        titleBean.setShow(true);
        return titleBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_h5;
    }

    @Override
    public void initData() {
        // Registration is what lets onEvent receive the reload event.
        EventBusUtils.register(this);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // 推广页不显示分享按钮
        if (!TextUtils.isEmpty(url) && url.contains("promotion")) img_right.setVisibility(View.GONE);

        // 获取title
        webView.setTextTitle(titleCenter);
        // The flag is appended with "&" when a query already exists, otherwise with "?":
        // "page?x=1" becomes "page?x=1&isApp=true", and "page" becomes "page?isApp=true".
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?"))
                webView.loadUrl(url + "&isApp=true");
            else
                webView.loadUrl(url + "?isApp=true");
        }

        // 挂载
        webView.addJavascriptInterface(new ShareH5JsBridge(), "android"); // 注册与h5交互接口
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page's own history; the activity only closes once the
        // WebView has nothing to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.back_img, R.id.img_right})
    public void onClick(View view) {
        // Repeated taps that ClickFilterUtils counts as too fast are dropped before any branch
        // runs.
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.back_img:
                // The title-bar back icon closes the screen outright, skipping the web history
                // that the hardware back key walks through.
                closeActivity();
                break;
            case R.id.img_right:
                // Nothing is shown until the page has sent a title; description and picture may be
                // empty strings.
                if (!TextUtils.isEmpty(shareTitle)) {
                    ShareH5Popup popup = new ShareH5Popup(activity);
                    popup.setShareTitle(shareTitle);
                    popup.setShareDescription(shareDesc);
                    // Shares the URL exactly as received in the intent, without the isApp
                    // parameter that was added for loading.
                    popup.setShareUrl(url);
                    popup.setShareThumbUrl(sharePicture);
                    popup.showPopupWindow();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Pauses the WebView together with the activity.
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
            // The WebView is detached from its parent before it is torn down.
            if (parent != null) ((ViewGroup) parent).removeView(webView);
            webView.stopLoading();
            // JavaScript is switched off before destroy so the page can no longer reach the bridge
            // during teardown.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        // The base class teardown runs only after the WebView has been released.
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(String s) {
        if (TextUtils.equals(s, "EVENT_PROMOTION_RELOAD")) {
            // The reload event is ignored unless the current URL contains "promotion".
            if (url != null && url.contains("promotion") && webView != null) webView.reload();
        }
    }

    public class ShareH5JsBridge {

        private boolean isOwnOrigin() {
            // Passes this activity, the WebView and the loaded url to WebOrigin.matches; the
            // result gates getToken and getUserId.
            return WebOrigin.matches(ShareH5Activity.this, webView, url);
        }

        /**
         * 状态为0或3时跳转账户页
         */
        @JavascriptInterface
        public void extensionStatus(final int status) {
            // Only statuses 0 and 3 have an effect; see handleExtensionStatus.
            runOnUiThread(new Runnable() {
                public void run() {
                    handleExtensionStatus(status);
                }
            });
        }

        /**
         * @return 获取用户授权
         */
        @JavascriptInterface
        public String getToken() {
            // The page gets null instead of the token when the origin check fails.
            if (!isOwnOrigin()) return null;
            return UserSession.getToken();
        }

        /**
         * @return 获取userid
         */
        @JavascriptInterface
        public String getUserId() {
            if (!isOwnOrigin()) return null;
            // The numeric user id is returned to the page as its decimal string.
            return String.valueOf(UserSession.getUserId());
        }

        /**
         * 话题详情
         */
        @JavascriptInterface
        public void skipToTopicDetail(final String topicId) {
            runOnUiThread(new Runnable() {
                public void run() {
                    openTopicDetail(topicId);
                }
            });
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
         * 分享
         */
        @JavascriptInterface
        public void shareH5Click() {
            runOnUiThread(new Runnable() {
                public void run() {
                    showSharePopup();
                }
            });
        }

        /**
         * 分享参数
         */
        @JavascriptInterface
        public void shareH5(final String data) {
            runOnUiThread(new Runnable() {
                public void run() {
                    parseShareData(data);
                }
            });
        }

        /**
         * A null or non-numeric workId such as "abc" is caught and leaves id at 0, and the detail
         * screen still opens with 0.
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
                // Same fallback as openWorkDetail: a value that does not parse starts the video
                // list with id 0.
                id = Long.valueOf(workId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VideoListActivity.startWithWorkId(activity, id);
        }

        /**
         * Expects JSON such as {"sourceId":"7","spuId":"12"}. getString throws when either key is
         * missing, so the exception is caught and no screen opens.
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

        /**
         * Opens the topic screen with the parsed id (0 if parsing fails) and INTENT_TYPE set to
         * true.
         */
        private void openTopicDetail(String topicId) {
            long id = 0;
            try {
                id = Long.valueOf(topicId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_SKIP_DATA", id);
            bundle.putBoolean("INTENT_TYPE", true);
            navigateWithBundle(TopicDetailActivity.class, bundle);
        }

        private void handleExtensionStatus(int status) {
            // Any other status is ignored. For 0 and 3 the account page opens with the argument 6.
            if (status == 0 || status == 3) {
                AccountJumper.jumpToAccountPage(activity, 6);
            }
        }

        /**
         * Same popup and same checks as the title-bar share button, reached from the page instead
         * of the icon.
         */
        private void showSharePopup() {
            if (!TextUtils.isEmpty(shareTitle)) {
                ShareH5Popup popup = new ShareH5Popup(activity);
                popup.setShareTitle(shareTitle);
                popup.setShareDescription(shareDesc);
                popup.setShareUrl(url);
                popup.setShareThumbUrl(sharePicture);
                popup.showPopupWindow();
            }
        }

        private void parseShareData(String data) {
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsObj = new JSONObject(data);
                    // getString throws when "title" is absent, before any field is assigned, so
                    // all three keep their previous values. optString gives "" for a missing desc
                    // or picture.
                    shareTitle = jsObj.getString("title");
                    shareDesc = jsObj.optString("desc");
                    sharePicture = jsObj.optString("picture");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
