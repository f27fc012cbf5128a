/*
 * Binds the cover image, the title view and nine statistics text views, eleven fields in all, to
 * the target's public fields. It routes clicks on the cover and on the detail button to the
 * target's onClick through debouncing listeners. Both clickable views are kept in fields of this
 * class so that unbind can remove their listeners after nulling the target's fields. The
 * one-argument constructor searches the window's decor view. After one unbind, any further call
 * throws.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.WorkTitleMediumView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WorkEarningActivity_ViewBinding implements Unbinder {
  private WorkEarningActivity target;

  /**
   * Held separately from target.ivWorkItem so its listener can still be removed after that field
   * has been set to null.
   */
  private View ivWorkItemView;

  /**
   * The detail button has no field on the target, so this is the only reference available for
   * detaching its listener.
   */
  private View detailView;

  @UiThread
  public WorkEarningActivity_ViewBinding(WorkEarningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkEarningActivity_ViewBinding(final WorkEarningActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same view serves both as a typed field and as a
    // click target; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivWorkItem, "field 'ivWorkItem' and method 'onClick'");
    target.ivWorkItem = Utils.castView(view, R.id.ivWorkItem, "field 'ivWorkItem'", ImageView.class);
    ivWorkItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tvWorkTitle, "field 'tvWorkTitle'", WorkTitleMediumView.class);
    target.tvPayNumToday = Utils.findRequiredViewAsType(source, R.id.tvPayNumToday, "field 'tvPayNumToday'", TextView.class);
    target.tvPriceToday = Utils.findRequiredViewAsType(source, R.id.tvPriceToday, "field 'tvPriceToday'", TextView.class);
    target.tvEarningToday = Utils.findRequiredViewAsType(source, R.id.tvEarningToday, "field 'tvEarningToday'", TextView.class);
    target.tvPayNumMonth = Utils.findRequiredViewAsType(source, R.id.tvPayNumMonth, "field 'tvPayNumMonth'", TextView.class);
    target.tvPriceMonth = Utils.findRequiredViewAsType(source, R.id.tvPriceMonth, "field 'tvPriceMonth'", TextView.class);
    target.tvEarningMonth = Utils.findRequiredViewAsType(source, R.id.tvEarningMonth, "field 'tvEarningMonth'", TextView.class);
    target.tvPayNumLastMonth = Utils.findRequiredViewAsType(source, R.id.tvPayNumLastMonth, "field 'tvPayNumLastMonth'", TextView.class);
    target.tvPriceLastMonth = Utils.findRequiredViewAsType(source, R.id.tvPriceLastMonth, "field 'tvPriceLastMonth'", TextView.class);
    target.tvEarningLastMonth = Utils.findRequiredViewAsType(source, R.id.tvEarningLastMonth, "field 'tvEarningLastMonth'", TextView.class);
    // Only a click target, so it is looked up without a type and is never stored on the target.
    view = Utils.findRequiredView(source, R.id.tvDetail, "method 'onClick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkEarningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind fail fast instead of clearing fields
    // twice.
    this.target = null;

    target.ivWorkItem = null;
    target.tvWorkTitle = null;
    target.tvPayNumToday = null;
    target.tvPriceToday = null;
    target.tvEarningToday = null;
    target.tvPayNumMonth = null;
    target.tvPriceMonth = null;
    target.tvEarningMonth = null;
    target.tvPayNumLastMonth = null;
    target.tvPriceLastMonth = null;
    target.tvEarningLastMonth = null;

    // Listeners are removed last, using this class's own references, because the target's fields
    // have already been cleared.
    ivWorkItemView.setOnClickListener(null);
    ivWorkItemView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
