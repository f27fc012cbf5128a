/*
 * Wires UserLinkVideoFragment's recycler, refresh layout and cancellation text to the views of an
 * inflated layout. unbind() sets those fields back to null and drops the target, so it can run
 * only once.
 */
package com.melrania.eatcurry.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserLinkVideoFragment_ViewBinding implements Unbinder {
    private UserLinkVideoFragment target;

    @UiThread
    public UserLinkVideoFragment_ViewBinding(UserLinkVideoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or holds another view type, naming
        // the field in its message.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
        target.tvCancellation = Utils.findRequiredViewAsType(source, R.id.tvCancellation, "field 'tvCancellation'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserLinkVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind finds null and throws.
        this.target = null;

        target.mRecycler = null;
        target.mSrlRefresh = null;
        target.tvCancellation = null;
    }
}
