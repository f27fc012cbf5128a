/*
 * Wires a BannerH5Activity to its layout: the constructor finds the web view and title text by id
 * and stores them in the activity's fields. It then puts debounced click listeners on the back and
 * right images, and both listeners forward to the activity's onClick. unbind reverses this and may
 * run only once; afterwards the activity's two view fields are null.
 */
package com.melrania.eatcurry.view.H5;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.ScrollX5WebView;

public class BannerH5Activity_ViewBinding implements Unbinder {
    private BannerH5Activity target;

    /**
     * Kept only so unbind can detach the click listeners, since the activity has no field for
     * these two views.
     */
    private View viewBackImg;
    private View viewImgRight;

    @UiThread
    public BannerH5Activity_ViewBinding(BannerH5Activity target) {
        // The window's decor view is the lookup root, so every bound id must already be in the
        // activity's content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BannerH5Activity_ViewBinding(final BannerH5Activity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ScrollX5WebView.class);
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "method 'onClick'");
        viewImgRight = view;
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
        BannerH5Activity target = this.target;
        // target is cleared at the top of the first call, so any later unbind fails here instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.titleCenter = null;

        this.viewBackImg.setOnClickListener(null);
        this.viewBackImg = null;
        this.viewImgRight.setOnClickListener(null);
        this.viewImgRight = null;
    }
}
