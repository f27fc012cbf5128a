/*
 * Wires ActivityH5Activity's ButterKnife-bound views and click handlers by hand. The constructor
 * looks up webView and titleCenter in the source view and sends taps on img_right and back_img
 * through debouncing listeners to target.onClick, keeping both clicked views so unbind can clear
 * them. unbind nulls the target's fields and these listeners and may run only once.
 */
package com.melrania.eatcurry.view.H5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.ScrollX5WebView;

/**
 * 活动Wenview UI 绑定
 */
public class ActivityH5Activity_ViewBinding implements Unbinder {
    private ActivityH5Activity target;
    /**
     * Holds the img_right view despite its name.
     */
    private View img_upload_workView;
    private View backImgView;

    @UiThread
    public ActivityH5Activity_ViewBinding(ActivityH5Activity target) {
        // Uses the window's decor view as the lookup root, so every id is searched for across the
        // whole Activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityH5Activity_ViewBinding(final ActivityH5Activity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ScrollX5WebView.class);
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_right, "method 'onClick'");
        img_upload_workView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityH5Activity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.titleCenter = null;

        img_upload_workView.setOnClickListener(null);
        img_upload_workView = null;

        backImgView.setOnClickListener(null);
        backImgView = null;
    }

}
