package com.melrania.eatcurry.shop.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;

import e.c.c_2;
import e.c.g_2;

/**
 * Binds editText and tvSubmit and routes taps on tvSubmit and focusLayout to the activity's
 * onClick.
 */
public class GoodReleaseActivity_ViewBinding implements Unbinder {
    private GoodReleaseActivity target;

    private View focusLayoutView;
    private View tvSubmitView;

    @y0
    public GoodReleaseActivity_ViewBinding(GoodReleaseActivity target) {
        // With no explicit root, the whole window's decor view is searched. The content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @y0
    public GoodReleaseActivity_ViewBinding(final GoodReleaseActivity target, View source) {
        this.target = target;

        View view;
        target.editText = g_2.f(source, R.id.editText, "field 'editText'", AppCompatEditText.class);
        // tvSubmit is both a field and a click target. The same view is kept so its listener can
        // be detached in unbind.
        view = g_2.e(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = g_2.c(view, R.id.tvSubmit, "field 'tvSubmit'", MediumTextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = g_2.e(source, R.id.focusLayout, "method 'onClick'");
        focusLayoutView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @i_2
    public void unbind() {
        GoodReleaseActivity target = this.target;
        // Unbinding is allowed once. A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.tvSubmit = null;

        // Clearing the listeners stops the views from calling back into the activity after
        // unbinding.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        focusLayoutView.setOnClickListener(null);
        focusLayoutView = null;
    }
}
