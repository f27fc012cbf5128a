/*
 * Binds views for `MsgNotificationActivity`. The constructor looks up the required refresh layout
 * and recycler view, from the window's decor view unless a source is given, and assigns them to
 * the target's fields. This binding attaches no click listeners. `unbind` clears the two fields
 * and throws if called twice.
 */
package com.melrania.eatcurry.notification.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class MsgNotificationActivity_ViewBinding implements Unbinder {
    private MsgNotificationActivity target;

    @UiThread
    public MsgNotificationActivity_ViewBinding(MsgNotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgNotificationActivity_ViewBinding(MsgNotificationActivity target, View source) {
        this.target = target;

        // A missing or mistyped view makes the lookup fail, naming the field in its message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgNotificationActivity target = this.target;
        // The target is nulled first, so a repeated call hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
