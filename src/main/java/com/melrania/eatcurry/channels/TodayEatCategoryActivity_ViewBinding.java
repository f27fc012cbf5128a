/*
 * Binds the two RecyclerView fields of TodayEatCategoryActivity to views found by id under a
 * source view, and sets them back to null on unbind. Each lookup is a required one, so a missing
 * view or one of the wrong type fails at bind time instead of later.
 */
package com.melrania.eatcurry.channels;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

public class TodayEatCategoryActivity_ViewBinding implements Unbinder {
  private TodayEatCategoryActivity target;

  @UiThread
  public TodayEatCategoryActivity_ViewBinding(TodayEatCategoryActivity target) {
    // Uses the window's decor view as the root that is searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayEatCategoryActivity_ViewBinding(TodayEatCategoryActivity target, View source) {
    this.target = target;

    target.parentRecycler = Utils.findRequiredViewAsType(source, R.id.parentRecycler, "field 'parentRecycler'", RecyclerView.class);
    target.childRecycler = Utils.findRequiredViewAsType(source, R.id.childRecycler, "field 'childRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayEatCategoryActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentRecycler = null;
    target.childRecycler = null;
  }
}
