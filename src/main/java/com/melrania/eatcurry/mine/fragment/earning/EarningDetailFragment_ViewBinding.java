/*
 * Wires the two view fields of EarningDetailFragment to an inflated view and clears them again.
 * The constructor looks up recyclerView and refreshLayout by id with required, type-checked
 * lookups. unbind nulls both fields and drops its own target reference.
 */
package com.melrania.eatcurry.mine.fragment.earning;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class EarningDetailFragment_ViewBinding implements Unbinder {
  private EarningDetailFragment target;

  @UiThread
  public EarningDetailFragment_ViewBinding(EarningDetailFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception raised when the id is missing or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningDetailFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
