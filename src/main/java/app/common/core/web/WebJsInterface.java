package app.common.core.web;

import android.app.Activity;

import com.tencent.smtt.sdk.WebView;

/**
 * The object the in-app browser hands to its pages as "webCtrl". It keeps the page's activity and
 * web view for the calls the pages make.
 */
public class WebJsInterface {
    private final Activity activity;
    private final WebView webView;

    public WebJsInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }
}
