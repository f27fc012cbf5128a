/*
 * Binds GrowthValueDetailActivity's refresh layout and list fields to the views with those ids,
 * and unbind clears both fields; a second unbind throws.
 */
package com.melrania.eatcurry.mine.activity.growthsystem;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GrowthValueDetailActivity_ViewBinding implements Unbinder {
  private GrowthValueDetailActivity target;

  @UiThread
  public GrowthValueDetailActivity_ViewBinding(GrowthValueDetailActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthValueDetailActivity_ViewBinding(GrowthValueDetailActivity target, View source) {
    this.target = target;

    // Throws with the field name if either view is missing or has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthValueDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
