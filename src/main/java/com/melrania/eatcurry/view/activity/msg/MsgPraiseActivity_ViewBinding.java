/*
 * Binds MsgPraiseActivity's four view fields by id within a root view and routes back-button taps
 * to onViewClicked; unbind clears those fields and the listener. The one-argument constructor uses
 * the window's decor view as the root.
 */
package com.melrania.eatcurry.view.activity.msg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MsgPraiseActivity_ViewBinding implements Unbinder {
    public MsgPraiseActivity target;

    public View viewBackImg;

    @UiThread
    public MsgPraiseActivity_ViewBinding(MsgPraiseActivity target) {
        // The decor view is the root, so the lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgPraiseActivity_ViewBinding(final MsgPraiseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted description goes into that error message.
        target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
        target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        viewBackImg = view;
        // The debouncing listener drops taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MsgPraiseActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleCenter = null;
        target.mTabRl = null;
        target.mRecycler = null;
        target.mSrlRefresh = null;

        // Removing the listener stops the view from holding a reference to the activity.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
    }
}
