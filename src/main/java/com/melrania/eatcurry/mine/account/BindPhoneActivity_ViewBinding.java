/*
 * Wires `BindPhoneActivity`'s two inputs, its get-code button and its submit button to the layout.
 * Both button clicks go to `onClick`, and `unbind` undoes the wiring. Each lookup is required and
 * fails with the field's name when the id is missing. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.melrania.eatcurry.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View getCodeView;
  private View submitView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The get-code view is both a field and a click target, so it is found once, cast to
    // `TextView` and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field \'mBtnGetCode\' and method \'onClick\'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field \'mBtnGetCode\'", TextView.class);
    getCodeView = view;
    // Debouncing lets a double tap reach `onClick` only once, and `onClick` then applies
    // `ClickFilterUtils` as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field \'mEtCode\'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field \'mEtMobile\'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field \'tvSubmit\' and method \'onClick\'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field \'tvSubmit\'", TextView.class);
    submitView = view;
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
    BindPhoneActivity target = this.target;
    // Throws if `unbind` runs twice, since `this.target` is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mEtMobile = null;
    target.tvSubmit = null;

    // The listeners are detached so that the buttons no longer refer to the screen.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
