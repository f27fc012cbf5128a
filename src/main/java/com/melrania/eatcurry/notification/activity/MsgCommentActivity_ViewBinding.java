/*
 * Binds views for `MsgCommentActivity`. The constructor fetches the required `refreshLayout` and
 * `recyclerView` from the source view into the target's fields. It also routes taps on `tv_right`
 * to `onClick` through a debouncing listener. `unbind` clears all of these again and may be called
 * only once.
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

public class MsgCommentActivity_ViewBinding implements Unbinder {
    private MsgCommentActivity target;

    private View tvRightView;

    @UiThread
    public MsgCommentActivity_ViewBinding(MsgCommentActivity target) {
        // Without an explicit source, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgCommentActivity_ViewBinding(final MsgCommentActivity target, View source) {
        this.target = target;

        View view;
        // `findRequiredViewAsType` fails with the quoted field description if the id is absent or
        // has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        tvRightView = view;
        // `DebouncingOnClickListener` drops a click that arrives before the previous one has been
        // released, then calls `onClick`.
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
        MsgCommentActivity target = this.target;
        // A second `unbind` throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        // Removing the listener stops the view from still holding a reference to the target.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
