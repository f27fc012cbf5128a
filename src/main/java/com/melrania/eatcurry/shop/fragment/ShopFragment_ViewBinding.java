package com.melrania.eatcurry.shop.fragment;

import android.view.View;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.refresh.BetterGesturesRecyclerView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import e.c.c_2;
import e.c.g_2;

/**
 * Binds the three view fields and the shadowSearch click for ShopFragment. unbind reverses both.
 */
public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  private View shadowSearchView;

  @y0
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    target.tabCardView = g_2.f(source, R.id.tabCardView, "field 'tabCardView'", ShadowLayout.class);
    target.refreshLayout = g_2.f(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = g_2.f(source, R.id.recyclerView, "field 'recyclerView'", BetterGesturesRecyclerView.class);
    view = g_2.e(source, R.id.shadowSearch, "method 'onClick'");
    shadowSearchView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clickRef1) {
        target.onClick(clickRef1);
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    ShopFragment target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCardView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // The listener is detached so the view no longer holds the fragment through the click
    // callback.
    shadowSearchView.setOnClickListener(null);
    shadowSearchView = null;
  }
}
