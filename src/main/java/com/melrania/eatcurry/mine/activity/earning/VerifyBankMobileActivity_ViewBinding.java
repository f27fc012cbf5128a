/*
 * Butter Knife binding for VerifyBankMobileActivity. It finds six views by id and assigns them to
 * the activity's fields. It also sends clicks on the get-code button, the submit button and the
 * root layout to the activity's single onClick, which tells them apart by view id. The clickable
 * views are kept in fields of their own, so unbind can detach their listeners after nulling the
 * activity's fields. Each findRequired lookup fails at bind time if its id is absent from the
 * layout.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifyBankMobileActivity_ViewBinding implements Unbinder {
  private VerifyBankMobileActivity target;

  /**
   * Kept only so unbind can remove this view's listener later.
   */
  private View btnGetCodeView;

  private View tvSubmitView;

  /**
   * The activity has no field for the root layout, so this reference is the only one unbind can
   * use.
   */
  private View rootLayoutView;

  @UiThread
  public VerifyBankMobileActivity_ViewBinding(VerifyBankMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyBankMobileActivity_ViewBinding(final VerifyBankMobileActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MediumTextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both as the btnGetCode field and as a click source, so the view is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one's
    // re-enable has run. The activity's ClickFilterUtils check then filters again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", MediumTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is bound for clicks only; the activity uses those taps to hide the keyboard.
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
    VerifyBankMobileActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTips = null;
    target.etMobile = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.tvSubmit = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
