/*
 * Fills the two TextView fields of SelStorePopup from its layout and sends clicks on both buttons
 * to onViewClicked through debouncing listeners; unbind() reverses this. Both views must exist in
 * source with the right type, or construction throws. unbind() nulls target first, so a second
 * call throws IllegalStateException.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SelStorePopup_ViewBinding implements Unbinder {
    public SelStorePopup target;

    /**
     * These are the binding's own references to the bound views. unbind() needs them after it has
     * nulled the popup's fields.
     */
    public View viewTvAre;
    public View viewTvNo;

    @UiThread
    public SelStorePopup_ViewBinding(final SelStorePopup target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception thrown when tv_are is missing or is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_are, "field 'mTvAre' and method 'onViewClicked'");
        target.mTvAre = Utils.castView(view, R.id.tv_are, "field 'mTvAre'", TextView.class);
        viewTvAre = view;
        // A tap that arrives before the previous one has been handled is dropped, so a quick
        // double tap reports only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no, "field 'mTvNo' and method 'onViewClicked'");
        target.mTvNo = Utils.castView(view, R.id.tv_no, "field 'mTvNo'", TextView.class);
        viewTvNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelStorePopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAre = null;
        target.mTvNo = null;

        // Detaching the listeners lets the views outlive the popup without holding on to it.
        viewTvAre.setOnClickListener(null);
        viewTvAre = null;
        viewTvNo.setOnClickListener(null);
        viewTvNo = null;
    }
}
