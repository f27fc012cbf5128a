/*
 * Sets GrowthTaskPopup's taskRecycler field and wires its close button to onClick, then undoes
 * both on unbind().
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GrowthTaskPopup_ViewBinding implements Unbinder {
  private GrowthTaskPopup target;

  private View viewIvClose;

  @UiThread
  public GrowthTaskPopup_ViewBinding(final GrowthTaskPopup target, View source) {
    this.target = target;

    View view;
    // Throws if taskRecycler is missing or is not a RecyclerView, so the field is non-null once
    // the constructor returns.
    target.taskRecycler = Utils.findRequiredViewAsType(source, R.id.taskRecycler, "field 'taskRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the popup reachable after this.target is nulled, so its field can still
    // be cleared below.
    GrowthTaskPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskRecycler = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
