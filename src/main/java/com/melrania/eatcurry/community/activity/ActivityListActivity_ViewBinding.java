/*
 * Binds the refreshLayout and recyclerView fields of ActivityListActivity to the views with those
 * ids, and clears them again on unbind. Each binding can be unbound only once.
 */
package com.melrania.eatcurry.community.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityListActivity_ViewBinding implements Unbinder {
    private ActivityListActivity activity;

    @UiThread
    public ActivityListActivity_ViewBinding(ActivityListActivity activity) {
        // With no explicit root, views are looked up from the window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ActivityListActivity_ViewBinding(ActivityListActivity activity, View source) {
        this.activity = activity;
        activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityListActivity target = this.activity;
        // A second unbind fails here, because the first one already cleared the target reference.
        if (target == null) throw new IllegalStateException(
                    "Bindings already cleared.");
        this.activity = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
