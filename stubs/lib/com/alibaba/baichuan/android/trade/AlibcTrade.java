/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), a vendor SDK that is not
 * served by Maven Central and cannot reach Taobao here. It lets the project's code run: a trade
 * page opens in the given WebView, or else in whatever app handles the URL.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Opens Taobao trade pages.
 */
public class AlibcTrade {

    /** Failure code for a URL that nothing can open. */
    private static final int CODE_OPEN_FAILED = -1;

    private AlibcTrade() {
    }

    /**
     * With a WebView the URL loads in it, through the given clients. Without one it goes to
     * ACTION_VIEW. The callback hears onTradeSuccess once the page is opened, or onFailure when
     * no app takes the URL.
     */
    public static void openByUrl(Activity activity, String identity, String url, WebView webView,
                                 WebViewClient webViewClient, WebChromeClient webChromeClient,
                                 AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (webView != null) {
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            webView.loadUrl(url);
        } else {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                callback.onFailure(CODE_OPEN_FAILED, "无法打开链接：" + url);
                return;
            }
        }
        callback.onTradeSuccess(new AlibcTradeResult(url));
    }
}
