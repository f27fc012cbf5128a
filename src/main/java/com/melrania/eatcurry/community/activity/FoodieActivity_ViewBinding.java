/*
 * Binds the list and refresh layout of a FoodieActivity by id and clears both fields on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.melrania.eatcurry.community.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FoodieActivity_ViewBinding implements Unbinder {
  private FoodieActivity target;

  @UiThread
  public FoodieActivity_ViewBinding(FoodieActivity target) {
    // Searches the window's decor view, so both ids must exist somewhere in the window's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodieActivity_ViewBinding(FoodieActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is absent or has another view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
