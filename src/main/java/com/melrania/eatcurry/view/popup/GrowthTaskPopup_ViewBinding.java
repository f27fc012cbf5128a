package com.melrania.eatcurry.view.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;

import e.c.c_2;
import e.c.g_2;

public class GrowthTaskPopup_ViewBinding implements Unbinder {
  private GrowthTaskPopup target;

  private View viewIvClose;

  @y0
  public GrowthTaskPopup_ViewBinding(final GrowthTaskPopup target, View source) {
    this.target = target;

    View view;
    // taskRecycler is set only here, so the constructor may use it only after bindView.
    target.taskRecycler = g_2.f(source, R.id.taskRecycler, "field 'taskRecycler'", RecyclerView.class);
    view = g_2.e(source, R.id.ivClose, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    // A local copy lets this.target be cleared before the target's field is nulled through it.
    GrowthTaskPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskRecycler = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
