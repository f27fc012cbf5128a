/*
 * Binds the refresh layout and recycler view of CookWorkFragment from the given root view, failing
 * if either id is missing or has the wrong type; unbind clears both fields.
 */
package com.melrania.eatcurry.channels.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CookWorkFragment_ViewBinding implements Unbinder {
  private CookWorkFragment target;

  @UiThread
  public CookWorkFragment_ViewBinding(CookWorkFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.worksRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'worksRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CookWorkFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.worksRecycler = null;
  }
}
