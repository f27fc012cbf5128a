/*
 * Connects BusinessJoinResultActivity's annotated view fields and its tvAgain click handler to
 * views through ButterKnife. The constructor looks up each view under the given root, stores it in
 * the activity and wires tvAgain's click to onViewClicked. unbind reverses this and may run only
 * once; afterwards the activity no longer holds those views.
 */
package com.melrania.eatcurry.mine.activity.functionapply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BusinessJoinResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private BusinessJoinResultActivity target;

  /**
   * Kept only so unbind can detach the listener it installed.
   */
  private View tvAgainView;

  @UiThread
  public BusinessJoinResultActivity_ViewBinding(BusinessJoinResultActivity target) {
    // When only the activity is given, the window's decor view is the search root, so any view in
    // the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessJoinResultActivity_ViewBinding(final BusinessJoinResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested class. A layout change therefore fails at bind time instead of as a later null.
    target.resultScrollView = Utils.findRequiredViewAsType(source, R.id.resultScrollView, "field 'resultScrollView'", NestedScrollView.class);
    target.llResultFailed = Utils.findRequiredViewAsType(source, R.id.llResultFailed, "field 'llResultFailed'", LinearLayout.class);
    target.llResultIng = Utils.findRequiredViewAsType(source, R.id.llResultIng, "field 'llResultIng'", LinearLayout.class);
    target.ivAvator = Utils.findRequiredViewAsType(source, R.id.ivAvator, "field 'ivAvator'", RoundedImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tvCredit, "field 'tvCredit'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAgain, "method 'onViewClicked'");
    tvAgainView = view;
    // The debouncing listener swallows repeated clicks that arrive in quick succession.
    // onViewClicked still applies its own fast-click filter on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessJoinResultActivity target = this.target;
    // target is read and cleared first, so a second unbind call fails loudly instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultScrollView = null;
    target.llResultFailed = null;
    target.llResultIng = null;
    target.ivAvator = null;
    target.tvCompanyName = null;
    target.tvCompanyAddress = null;
    target.tvCredit = null;
    target.tvUserName = null;
    target.tvMobile = null;

    // Removing the listener stops the anonymous class, which captures target, from keeping the
    // activity reachable through the view.
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
  }
}
