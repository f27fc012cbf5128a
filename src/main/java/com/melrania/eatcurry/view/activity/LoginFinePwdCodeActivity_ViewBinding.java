/*
 * Binds the reset-code screen's views into a LoginFinePwdCodeActivity by id under a root view.
 * Clicks on close and confirm go to the activity's onViewClicked through debouncing listeners.
 * Those two views are kept here, so a single unbind call can clear the activity's fields and then
 * detach the listeners.
 */
package com.melrania.eatcurry.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.jkb.vcedittext.VerificationCodeEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class LoginFinePwdCodeActivity_ViewBinding implements Unbinder {
  public LoginFinePwdCodeActivity target;

  public View ibCloseView;

  public View btnConfirmView;

  @UiThread
  public LoginFinePwdCodeActivity_ViewBinding(LoginFinePwdCodeActivity target) {
    // Searches from the window's decor view, which requires the layout to be in place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFinePwdCodeActivity_ViewBinding(final LoginFinePwdCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'mIbClose' and method 'onViewClicked'");
    target.mIbClose = Utils.castView(view, R.id.ib_close, "field 'mIbClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_mobile is looked up with TextView as the requested class.
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The layout's et_code must be the library's VerificationCodeEditText or a subclass, or
    // castView throws.
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", VerificationCodeEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFinePwdCodeActivity target = this.target;
    // Nulling target on the first call makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbClose = null;
    target.mTvMobile = null;
    target.mBtnConfirm = null;
    target.mEtCode = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
