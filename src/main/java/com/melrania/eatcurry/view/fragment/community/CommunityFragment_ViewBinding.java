/*
 * Connects a CommunityFragment to its inflated layout: the constructor finds three views by id,
 * stores them in the fragment's fields and sends taps on the search icon to onClick through a
 * debouncing listener. unbind reverses this and may be called only once.
 */
package com.melrania.eatcurry.view.fragment.community;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
    public CommunityFragment target;

    /**
     * Held so unbind can remove the listener it was given.
     */
    public View clickView;

    @UiThread
    public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and the quoted name
        // identifies the field in that error.
        target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        clickView = Utils.findRequiredView(source, R.id.ivSearch, "method 'onClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabRl = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        // Removing the listener drops its reference to the fragment.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
