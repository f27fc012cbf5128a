/*
 * Binds the fragment's refresh layout, list and login layout onto its public fields, and routes
 * clicks on the login frame to onClick through a debouncing listener. unbind clears all of these
 * and can run only once. The click view is kept only so that its listener can be removed.
 */
package com.melrania.eatcurry.shop.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DynamicListFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private DynamicListFragment target;

  private View viewFrameLogin;

  @UiThread
  public DynamicListFragment_ViewBinding(final DynamicListFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.loginLayout, "field 'loginLayout'", LinearLayout.class);
    // frameLogin has no field on the fragment, so its view is held here for unbind to detach.
    view = Utils.findRequiredView(source, R.id.frameLogin, "method 'onClick'");
    viewFrameLogin = view;
    // Clicks pass through Butterknife's DebouncingOnClickListener before reaching target.onClick,
    // which applies its own fast-click filter as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicListFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.loginLayout = null;

    // The listener is removed so the view no longer holds a reference to the fragment.
    viewFrameLogin.setOnClickListener(null);
    viewFrameLogin = null;
  }
}
