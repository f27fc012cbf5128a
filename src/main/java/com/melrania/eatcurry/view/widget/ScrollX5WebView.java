/*
 * X5WebView that passes the new left and top scroll offsets to an optional callback each time the
 * view scrolls.
 */
package com.melrania.eatcurry.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ScrollX5WebView extends X5WebView {


    public interface ScrollChangedCallback{
        public void onScrolled(int l, int t);
    }

    /**
     * Optional; when null, scrolling reports to nobody.
     */
    private ScrollChangedCallback scrollCallback;

    public ScrollX5WebView(Context context) {
        super(context);
    }

    public ScrollX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollChangedCallback getOnScrollChangedCallback() {
        return scrollCallback;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base handling runs first, then only the new offsets are passed; the old ones are
        // dropped.
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollCallback != null){
            scrollCallback.onScrolled(l, t);
        }
    }

    public void setOnScrollChangedCallback(ScrollChangedCallback sc) {
        this.scrollCallback = sc;
    }
}
