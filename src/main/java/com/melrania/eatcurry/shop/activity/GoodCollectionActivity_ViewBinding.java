package com.melrania.eatcurry.shop.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import e.c.g_2;

public class GoodCollectionActivity_ViewBinding implements Unbinder {
  private GoodCollectionActivity target;

  @y0
  public GoodCollectionActivity_ViewBinding(GoodCollectionActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @y0
  public GoodCollectionActivity_ViewBinding(GoodCollectionActivity target, View source) {
    this.target = target;

    target.refreshLayout = g_2.f(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = g_2.f(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @i_2
  public void a() {
    GoodCollectionActivity target = this.target;
    // Unbinding twice throws, because target is cleared right below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the screen from holding views after unbinding.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
