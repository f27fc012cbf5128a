/*
 * Butter Knife binding for WithDrawActivity. It finds six views by id and assigns them to the
 * activity's fields. It also sends clicks on the submit button, the withdraw-all area and the root
 * layout to the activity's single onClick. The three clickable views are kept in fields of their
 * own, so unbind can detach their listeners after nulling the activity's fields. Each required
 * lookup fails at bind time if its id is missing from the layout.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.edittext.DecimalEditText;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View tvSubmitView;

  /**
   * The activity has no field for this view or the root layout, so these references are the only
   * ones unbind can use to remove their listeners.
   */
  private View flAllWithDrawView;

  private View rootLayoutView;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvCanWithDrawAmount = Utils.findRequiredViewAsType(source, R.id.tvCanWithDrawAmount, "field 'tvCanWithDrawAmount'", MediumTextView.class);
    target.ivBankType = Utils.findRequiredViewAsType(source, R.id.ivBankType, "field 'ivBankType'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", MediumTextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", TextView.class);
    target.editWithDraw = Utils.findRequiredViewAsType(source, R.id.editWithDraw, "field 'editWithDraw'", DecimalEditText.class);
    // One lookup serves both as the tvSubmit field and as a click source, so the view is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", MediumTextView.class);
    tvSubmitView = view;
    // The debouncing listener drops a click that arrives before the previous one's re-enable has
    // run. The activity's ClickFilterUtils check then filters again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The withdraw-all area is bound for clicks only; onClick uses those taps to fill in the full
    // balance.
    view = Utils.findRequiredView(source, R.id.flAllWithDraw, "method 'onClick'");
    flAllWithDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onClick'");
    rootLayoutView = view;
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
    WithDrawActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCanWithDrawAmount = null;
    target.ivBankType = null;
    target.tvBankName = null;
    target.tvCardNo = null;
    target.editWithDraw = null;
    target.tvSubmit = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    flAllWithDrawView.setOnClickListener(null);
    flAllWithDrawView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
