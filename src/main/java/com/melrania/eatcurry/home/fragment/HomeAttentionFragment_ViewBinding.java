package com.melrania.eatcurry.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import e.c.g_2;

public class HomeAttentionFragment_ViewBinding implements Unbinder {
  private HomeAttentionFragment target;

  @y0
  public HomeAttentionFragment_ViewBinding(HomeAttentionFragment target, View source) {
    this.target = target;

    target.refreshLayout = g_2.f(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.attentionRecycler = g_2.f(source, R.id.attentionRecycler, "field 'attentionRecycler'", RecyclerView.class);
  }

  @Override
  @i_2
  public void unbind() {
    HomeAttentionFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment does not keep views after they are unbound.
    target.refreshLayout = null;
    target.attentionRecycler = null;
  }
}
