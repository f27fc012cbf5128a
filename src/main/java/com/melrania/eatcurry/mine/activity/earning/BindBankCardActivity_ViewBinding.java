/*
 * Connects BindBankCardActivity's four annotated view fields to views found in a layout, and sends
 * clicks on the submit button, the two tip icons and the root layout to target.onClick. The
 * constructor must run before unbind. unbind clears the fields and listeners and may run only
 * once.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BindBankCardActivity target;

  /**
   * Views whose click listeners were set are kept so unbind can remove those listeners later.
   */
  private View viewSubmit;

  private View viewCardNo;

  private View viewMobile;

  private View viewRoot;

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in that
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", MediumTextView.class);
    target.editNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'editNo'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'editMobile'", EditText.class);
    // tvSubmit is both a bound field and a click source, so it is found once and then cast to
    // MediumTextView.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", MediumTextView.class);
    viewSubmit = view;
    // A debouncing listener ignores repeated clicks that arrive in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCardNo, "method 'onClick'");
    viewCardNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMobile, "method 'onClick'");
    viewMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onClick'");
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankCardActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickName = null;
    target.editNo = null;
    target.editMobile = null;
    target.tvSubmit = null;

    // Listeners are removed so the views no longer hold a reference to the target.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCardNo.setOnClickListener(null);
    viewCardNo = null;
    viewMobile.setOnClickListener(null);
    viewMobile = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
