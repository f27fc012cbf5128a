package com.melrania.eatcurry.mine.fragment.earning;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import e.c.g_2;

/**
 * Every field assigned in the constructor must be set back to null in unbind(), so the fragment
 * lets go of its views.
 */
public class EarningDetailFragment_ViewBinding implements Unbinder {
  private EarningDetailFragment target;

  @y0
  public EarningDetailFragment_ViewBinding(EarningDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = g_2.f(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = g_2.f(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    EarningDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind() call throws the exception above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
