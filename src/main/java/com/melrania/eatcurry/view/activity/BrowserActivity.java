/*
 * Shows a web page inside the app using an X5WebView that is built in code and added to the
 * webView1 container. initData reads the URL and title from the launch intent and calls init to
 * build, configure and load the web view. It then parses a topicId query parameter, and a value of
 * 56 reveals a button that leads to the topic detail screen. The more button opens a share popup,
 * the back key walks web history before leaving, and onDestroy detaches and destroys the web view.
 */
package com.melrania.eatcurry.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.view.popup.ShareH5Popup;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.ui.base.BaseActivity;
import app.util.ClickFilterUtils;
import com.melrania.eatcurry.view.widget.X5WebView;
import app.common.core.web.WebJsInterface;
import com.melrania.eatcurry.community.activity.TopicDetailActivity;

/**
 * 用来处理在应用内弹出的网页
 */
public class BrowserActivity extends BaseActivity {

    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.right_img)
    public ImageView mRightImg;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.webView1)
    public ViewGroup mViewParent;
    @BindView(R.id.ivToTopic)
    public ImageView ivToTopic;

    public String defaultTag = "AABBCC";

    /**
     * Read in onResume: only while it is 0 is a pending filePathCallback answered with null.
     */
    public int chooserState = 0;

    public ValueCallback<Uri[]> filePathCallback;

    public X5WebView webView;

    public String url = "";

    public String title;

    public long topicId = 0L;

    public boolean enabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("web_http_url");
            title = intent.getStringExtra("activity_title");
            addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, title);
        }
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // init loads url before the query string is stripped below, so the page gets the full
        // address while the url field and the share popup keep only the part before '?'.
        init();
        mRightImg.setImageResource(R.mipmap.icon_more);
        //说明携带了topicID到h5
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                String[] s = url.split("\\?");
                if (s != null) {
                    if (s.length > 1) {
                        // For "a.html?topicId=56&x=1" this yields topicId 56 and leaves the url
                        // field as "a.html"; a non-numeric value makes parseLong throw
                        // NumberFormatException.
                        String topicId = Uri.parse(url).getQueryParameter("topicId");
                        if (!TextUtils.isEmpty(topicId)) {
                            this.topicId = Long.parseLong(topicId);
                        }
                        url = s[0];
                    }
                }
            }
        }
        // Only topic 56 shows the topic shortcut; with no topicId in the URL the field keeps its
        // default of 0 and the button stays as laid out.
        if (topicId == 56L) {
            ivToTopic.setVisibility(View.VISIBLE);
        }
    }

    private void init() {
        webView = new X5WebView(BrowserActivity.this, null);
        //设置标题
        if (TextUtils.isEmpty(title)) {
            // Only when no title extra was passed is the centre title view handed to the web view.
            webView.setTextTitle(mTitleCenter);
        }
        /**得到WebView设置*/
        WebSettings webSettings = webView.getSettings();

        /**webView缓存相关*/
        webSettings.setAppCachePath(getDir("appcache", MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(getDir("databases", MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE).getPath());

        /***添加webview到viewgroup中*/
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mViewParent.addView(webView, params2);

        //注册JS接口
        webView.addJavascriptInterface(new WebJsInterface(BrowserActivity.this, webView), "webCtrl");

        webView.loadUrl(url);

        // The back arrow closes the activity directly, unlike the back key, which first steps back
        // through web history.
        mBackImg.setOnClickListener((view) -> {
            closeActivity();
        });
    }

    @OnClick({R.id.right_img, R.id.ivToTopic})
    public void onClick(View view) {
        // Taps that ClickFilterUtils reports as too fast are ignored for both buttons.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            //更多按钮
            case R.id.right_img:
                // Without a URL the more button does nothing.
                if (!TextUtils.isEmpty(url)) {
                    ShareH5Popup share;
                    //没有传入标题时使用网页标题
                    if (TextUtils.isEmpty(title)) {
                        share = new ShareH5Popup(activity, webView.getTitle(), url);
                    } else {
                        share = new ShareH5Popup(activity, title, url);
                    }
                    share.showPopupWindow();
                }
                break;

            //话题跳转
            case R.id.ivToTopic:
                Bundle bundle = new Bundle();
                // TopicDetailActivity receives the parsed topic id and an ISCHANNEL flag of 0.
                bundle.putLong("INTENT_SKIP_DATA", topicId);
                bundle.putInt("ISCHANNEL", 0);
                navigateWithBundle(TopicDetailActivity.class, bundle);
                break;
        }
    }

    //网页后退之后的处理，暂无内容
    private void onBackNavigated(WebView mWebView) {
    }

    @Override
    public void onDestroy() {
        //移除子控件、释放资源
        if (webView != null && webView.getParent() != null) {
            //移除WebView视图
            ((ViewGroup) webView.getParent()).removeView(webView);
            //销毁释放资源
            webView.destroy();
            webView = null;
            //移除其他view
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back first navigates web history and consumes the key; the base class handles it
            // only when there is nothing to go back to.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                // Build.VERSION.SDK holds the API level as a string, so it is parsed before the
                // comparison with 16.
                if (Integer.parseInt(Build.VERSION.SDK) >= 16) {
                    onBackNavigated(webView);
                }
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        //处理其它按键
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chooserState == 0) {
            try {
                // Answering with null tells the web view that no file was chosen, and the catch
                // keeps an exception here from breaking onResume.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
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
