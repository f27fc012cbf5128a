/*
 * Wires SelectActivityPopup to its content view by assigning ongoingRecycler, pastRecycler and
 * tagFlowLayout and sending tvSure clicks to the popup's onClick; unbind undoes the same three
 * fields and the one listener.
 */
package com.melrania.eatcurry.work.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Assigns the popup's three view fields from source by id and routes tvSure clicks to the popup's
 * onClick. unbind() reverses both.
 */
public class SelectActivityPopup_ViewBinding implements Unbinder {
    /**
     * Held until unbind and used there to detect a second call.
     */
    private SelectActivityPopup target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View viewTvSure;

    @UiThread
    public SelectActivityPopup_ViewBinding(final SelectActivityPopup target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted string names the
        // field in the error.
        target.ongoingRecycler = Utils.findRequiredViewAsType(source, R.id.ongoingRecycler, "field 'ongoingRecycler'", RecyclerView.class);
        target.pastRecycler = Utils.findRequiredViewAsType(source, R.id.pastRecycler, "field 'pastRecycler'", RecyclerView.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        View view;
        // The quoted string names the target method in the error thrown when tvSure is absent.
        view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
        viewTvSure = view;
        // Debounces clicks here as well as through the popup's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectActivityPopup target = this.target;
        // target is cleared on the first unbind() call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a failure after this point still blocks a second unbind.
        this.target = null;
        target.ongoingRecycler = null;
        target.pastRecycler = null;
        target.tagFlowLayout = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
