/*
 * Binds views for `MsgFansActivity`. The constructor looks up the required refresh layout and
 * recycler view in the source view, which defaults to the window's decor view, and assigns them to
 * the target. It also forwards `tv_right` taps to `onClick` through a debouncing listener.
 * `unbind` nulls the fields and listener, and a second call throws.
 */
package com.melrania.eatcurry.notification.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MsgFansActivity_ViewBinding implements Unbinder {
    private MsgFansActivity target;

    private View tvRightView;

    @UiThread
    public MsgFansActivity_ViewBinding(MsgFansActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgFansActivity_ViewBinding(final MsgFansActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field name when the id is missing or the view
        // has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        tvRightView = view;
        // Repeated taps are filtered here before `onClick`, which also applies its own
        // `isFastClick` check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgFansActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        // Clearing the listener drops the view's reference to the target after unbinding.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
