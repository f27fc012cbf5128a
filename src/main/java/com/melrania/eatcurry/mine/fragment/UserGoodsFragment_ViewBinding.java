/*
 * Binds the four UserGoodsFragment views by id and forwards flStore clicks, through a debouncing
 * listener, to the fragment's onClick; unbind undoes both once and throws if called again.
 */
package com.melrania.eatcurry.mine.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserGoodsFragment_ViewBinding implements Unbinder {
    private UserGoodsFragment target;

    private View flStoreView;

    @UiThread
    public UserGoodsFragment_ViewBinding(final UserGoodsFragment target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The field recyclerView is filled from R.id.worksRecycler; id and field name differ.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.worksRecycler, "field 'recyclerView'", RecyclerView.class);
        target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tvContentCount, "field 'tvContentCount'", TextView.class);
        // flStore is also kept in flStoreView so unbind can remove its listener after the fragment
        // field is nulled.
        view = Utils.findRequiredView(source, R.id.flStore, "field 'flStore' and method 'onClick'");
        target.flStore = Utils.castView(view, R.id.flStore, "field 'flStore'", FrameLayout.class);
        flStoreView = view;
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
        UserGoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat call fail at the check above.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvContentCount = null;
        target.flStore = null;

        flStoreView.setOnClickListener(null);
        flStoreView = null;
    }
}
