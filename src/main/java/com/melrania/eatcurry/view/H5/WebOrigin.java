package com.melrania.eatcurry.view.H5;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.melrania.eatcurry.view.widget.X5WebView;

import java.util.concurrent.FutureTask;

/**
 * The H5 screens' script bridges hand the session only to the page that the screen opened:
 * matches tells whether the web view now shows a page with that URL's scheme, host and port.
 * Bridge calls arrive on a background thread, so the web view is read on the UI thread.
 */
final class WebOrigin {

    private WebOrigin() {
    }

    static boolean matches(Activity activity, X5WebView webView, String trustedUrl) {
        FutureTask<Boolean> task = new FutureTask<>(() -> {
            if (webView == null || TextUtils.isEmpty(trustedUrl)) return false;
            String current = webView.getUrl();
            if (TextUtils.isEmpty(current)) return false;
            Uri expected = Uri.parse(trustedUrl);
            Uri actual = Uri.parse(current);
            return expected.getScheme() != null && expected.getHost() != null
                    && expected.getScheme().equalsIgnoreCase(actual.getScheme())
                    && expected.getHost().equalsIgnoreCase(actual.getHost())
                    && expected.getPort() == actual.getPort();
        });
        activity.runOnUiThread(task);
        try {
            return task.get();
        } catch (Exception e) {
            return false;
        }
    }
}
