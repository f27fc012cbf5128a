/*
 * Wires UserShopVideoFragment's recycler and refresh layout to the views of an inflated layout.
 * unbind() sets both fields back to null and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.melrania.eatcurry.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserShopVideoFragment_ViewBinding implements Unbinder {
    private UserShopVideoFragment target;

    @UiThread
    public UserShopVideoFragment_ViewBinding(UserShopVideoFragment target, View source) {
        this.target = target;

        // A missing or wrongly typed view fails here, with the field named in the message.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserShopVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, which makes unbind single-use.
        this.target = null;

        target.mRecycler = null;
        target.mSrlRefresh = null;
    }
}
