/*
 * Connects ShopFragment to its inflated layout. The constructor looks up three view fields and the
 * search button, which must exist with the expected types, and wires the search click to onClick
 * through a listener that drops rapid repeat clicks. unbind reverses this and may run only once; a
 * second call throws.
 */
package com.melrania.eatcurry.shop.fragment;

import android.view.View;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.refresh.BetterGesturesRecyclerView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View shadowSearchView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    target.tabCardView = Utils.findRequiredViewAsType(source, R.id.tabCardView, "field 'tabCardView'", ShadowLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BetterGesturesRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shadowSearch, "method 'onClick'");
    shadowSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickRef1) {
        target.onClick(clickRef1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // Clearing target first marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCardView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    shadowSearchView.setOnClickListener(null);
    shadowSearchView = null;
  }
}
