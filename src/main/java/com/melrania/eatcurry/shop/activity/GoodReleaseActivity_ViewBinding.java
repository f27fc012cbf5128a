/*
 * Connects GoodReleaseActivity's layout views to its fields and its click handler. The constructor
 * looks up the edit field and the submit view, then sets debounced listeners on submit and on the
 * focus layout, and both listeners call target.onClick. unbind reverses this and can run only
 * once.
 */
package com.melrania.eatcurry.shop.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoodReleaseActivity_ViewBinding implements Unbinder {
    private GoodReleaseActivity target;

    private View focusLayoutView;
    private View tvSubmitView;

    @UiThread
    public GoodReleaseActivity_ViewBinding(GoodReleaseActivity target) {
        // Uses the activity's window decor view as the root for every view lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodReleaseActivity_ViewBinding(final GoodReleaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, so a layout change must keep these ids and types.
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", MediumTextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.focusLayout, "method 'onClick'");
        focusLayoutView = view;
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
        GoodReleaseActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.tvSubmit = null;

        // Detaching the listeners stops later clicks from reaching the activity after unbinding.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        focusLayoutView.setOnClickListener(null);
        focusLayoutView = null;
    }
}
