/*
 * Fills the activity's two @BindView fields with the refresh layout and list views, searched by
 * default in the window's decor view, and clears them on unbind.
 */
package com.melrania.eatcurry.channels;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class TodayEatActivity_ViewBinding implements Unbinder {
    private TodayEatActivity target;

    @UiThread
    public TodayEatActivity_ViewBinding(TodayEatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TodayEatActivity_ViewBinding(TodayEatActivity target, View source) {
        this.target = target;

        // ButterKnife fails here if the id is missing or has another type, naming the field in its
        // message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodayEatActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
