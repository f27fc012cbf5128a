/*
 * Connects a ReleaseBottomActivity to its layout with ButterKnife. The constructor finds each
 * required view under the given root, stores three of them on the activity's fields, and attaches
 * debounced click listeners to four views that all forward to the activity's single onClick. The
 * clickable views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind may be called only once: it nulls the activity's fields, removes the listeners
 * and drops every reference held here.
 */
package com.melrania.eatcurry.work.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.RippleView;

public class ReleaseBottomActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null here marks the binding as already cleared.
     */
    private ReleaseBottomActivity target;

    private View viewIbRelease;
    private View viewTvRecord;
    private View viewTvReleaseVideo;
    private View viewTvReleasePicture;

    @UiThread
    public ReleaseBottomActivity_ViewBinding(ReleaseBottomActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseBottomActivity_ViewBinding(final ReleaseBottomActivity target, View source) {
        this.target = target;

        View view;
        target.rippleView = Utils.findRequiredViewAsType(source, R.id.rippleView, "field 'rippleView'", RippleView.class);
        // The ib_release view is both the ivClose field and a click target, so it is found once as
        // a plain View and cast separately. A missing view makes the lookup throw, and this
        // description appears in its message.
        view = Utils.findRequiredView(source, R.id.ib_release, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.ib_release, "field 'ivClose'", ImageView.class);
        viewIbRelease = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous
        // debounced click has been handled, then forwards the rest. One onClick therefore receives
        // clicks from all four views.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickView) {
                                        target.onClick(clickView);
                                    }
                                });
        target.llReleaseType = Utils.findRequiredViewAsType(source, R.id.llReleaseType, "field 'llReleaseType'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvRecord, "method 'onClick'");
        viewTvRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickView) {
                                        target.onClick(clickView);
                                    }
                                });
        view = Utils.findRequiredView(source, R.id.tvReleaseVideo, "method 'onClick'");
        viewTvReleaseVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickView) {
                                        target.onClick(clickView);
                                    }
                                });
        view = Utils.findRequiredView(source, R.id.tvReleasePicture, "method 'onClick'");
        viewTvReleasePicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickView) {
                                        target.onClick(clickView);
                                    }
                                });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseBottomActivity target = this.target;
        // Clearing target before the other steps makes a second call fail here instead of
        // dereferencing fields that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rippleView = null;
        target.ivClose = null;
        target.llReleaseType = null;

        // Listeners are removed before the references are dropped because each anonymous listener
        // captures the activity and would keep it reachable from the view.
        viewIbRelease.setOnClickListener(null);
        viewIbRelease = null;
        viewTvRecord.setOnClickListener(null);
        viewTvRecord = null;
        viewTvReleaseVideo.setOnClickListener(null);
        viewTvReleaseVideo = null;
        viewTvReleasePicture.setOnClickListener(null);
        viewTvReleasePicture = null;
    }
}
