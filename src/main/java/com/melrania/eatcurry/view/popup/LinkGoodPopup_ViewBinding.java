/*
 * Connects a LinkGoodPopup to its layout by storing the grid and the count text into the popup's
 * public fields. It routes tvSure clicks to onClick through a debouncing listener. unbind clears
 * those fields, detaches the listener and clears target, and calling it twice throws
 * IllegalStateException.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

public class LinkGoodPopup_ViewBinding implements Unbinder {
    private LinkGoodPopup target;

    /**
     * Kept only so unbind can remove its listener.
     */
    private View sureView;

    @UiThread
    public LinkGoodPopup_ViewBinding(LinkGoodPopup target, View source) {
        this.target = target;

        View view;
        // Both lookups fail when the id is absent from source or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tvSelectCount, "field 'tvSelectCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
        sureView = view;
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
        LinkGoodPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvSelectCount = null;

        sureView.setOnClickListener(null);
        sureView = null;
    }
}
