/*
 * Connects MyShowCaseActivity's layout views to its five view fields and sends taps on four views
 * to its onClick. For tvUpdateTimeFilter, tvSubmit, statusFLFilter and img_right, the constructor
 * keeps each view and sets a debounced listener on it. unbind clears the fields, detaches those
 * listeners and can run only once.
 */
package com.melrania.eatcurry.shop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyShowCaseActivity_ViewBinding implements Unbinder {
    private MyShowCaseActivity target;

    private View statusFLFilterView;
    private View tvUpdateTimeFilterView;
    private View imgRightView;
    private View tvSubmitView;

    @UiThread
    public MyShowCaseActivity_ViewBinding(MyShowCaseActivity target) {
        // Uses the window decor view as the search root, so an id anywhere in the activity's
        // window is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyShowCaseActivity_ViewBinding(final MyShowCaseActivity target, View source) {
        this.target = target;

        View view;
        target.filterLL = Utils.findRequiredViewAsType(source, R.id.filterLL, "field 'filterLL'", LinearLayout.class);
        target.tvStatusFilter = Utils.findRequiredViewAsType(source, R.id.tvStatusFilter, "field 'tvStatusFilter'", DrawableTextView.class);
        // tvUpdateTimeFilter is both a field and a click target, so it is looked up once and cast,
        // and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tvUpdateTimeFilter, "field 'tvUpdateTimeFilter' and method 'onClick'");
        target.tvUpdateTimeFilter = Utils.castView(view, R.id.tvUpdateTimeFilter, "field 'tvUpdateTimeFilter'", TextView.class);
        tvUpdateTimeFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // tvSubmit, statusFLFilter and img_right are only click targets; their views are kept here
        // solely so unbind can detach the listeners.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.statusFLFilter, "method 'onClick'");
        statusFLFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "method 'onClick'");
        imgRightView = view;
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
        MyShowCaseActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterLL = null;
        target.tvStatusFilter = null;
        target.tvUpdateTimeFilter = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        // Each listener is detached before its reference is dropped, so later taps no longer reach
        // the activity.
        tvUpdateTimeFilterView.setOnClickListener(null);
        tvUpdateTimeFilterView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        statusFLFilterView.setOnClickListener(null);
        statusFLFilterView = null;
        imgRightView.setOnClickListener(null);
        imgRightView = null;
    }
}
