/*
 * Binds CardVolumeListFragment's RecyclerView and SmartRefreshLayout fields from the fragment's
 * view. unbind nulls both fields and may run only once.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * 代金券列表
 */

public class CardVolumeListFragment_ViewBinding implements Unbinder {
    public CardVolumeListFragment target;

    @UiThread
    public CardVolumeListFragment_ViewBinding(CardVolumeListFragment target, View source) {
        this.target = target;

        // Both views must exist in the source with the right type, or the lookup fails with the
        // field description.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CardVolumeListFragment target = this.target;
        // A second unbind call fails here because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecycler = null;
        target.mSmartRefresh = null;
    }
}
