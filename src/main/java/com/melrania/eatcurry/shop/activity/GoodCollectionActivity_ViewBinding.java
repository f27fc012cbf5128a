/*
 * Finds the two list views in a given root view and stores them in the screen's refreshLayout and
 * recyclerView fields. unbind clears those fields again and can run only once.
 */
package com.melrania.eatcurry.shop.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class GoodCollectionActivity_ViewBinding implements Unbinder {
  private GoodCollectionActivity target;

  @UiThread
  public GoodCollectionActivity_ViewBinding(GoodCollectionActivity target) {
    // With no root given, the decor view of the target's window is searched, so both ids must be
    // present in that view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodCollectionActivity_ViewBinding(GoodCollectionActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type; the quoted field name is used in
    // that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCollectionActivity target = this.target;
    // A second unbind call throws instead of passing silently, because target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
