/*
 * Binds ChangeApiActivity's two RecyclerView fields and the tv_right click to views found under a
 * root view, and clears them again in unbind. The one-argument constructor uses the window's decor
 * view as that root, so the activity's layout must already be set. Clicks pass through
 * DebouncingOnClickListener before reaching target.onClick.
 */
package com.melrania.eatcurry.common.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

public class ChangeApiActivity_ViewBinding implements Unbinder {
  private ChangeApiActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View clickTarget;

  @UiThread
  public ChangeApiActivity_ViewBinding(ChangeApiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeApiActivity_ViewBinding(ChangeApiActivity target, View sources) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(sources, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewH5 = Utils.findRequiredViewAsType(sources, R.id.recyclerViewH5, "field 'recyclerViewH5'", RecyclerView.class);
    clickTarget = Utils.findRequiredView(sources, R.id.tv_right, "method 'onClick'");
    clickTarget.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeApiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call fails the check above instead of
    // running again.
    this.target = null;

    target.recyclerView = null;
    target.recyclerViewH5 = null;

    // Removing the listener drops its reference to the activity.
    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}
