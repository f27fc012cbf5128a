/*
 * Connects LoginHelpPopup's find-password and cancel buttons. The constructor finds each view,
 * casts it into the popup's TextView field and attaches a debounced listener that forwards to
 * onViewClicked. unbind() clears the fields and listeners, and only the first call succeeds.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class LoginHelpPopup_ViewBinding implements Unbinder {
  public LoginHelpPopup target;

  /**
   * Held so unbind() can remove the listener without going through the popup's field, which it has
   * already set to null by then.
   */
  public View findPwdView;

  public View cancelView;

  @UiThread
  public LoginHelpPopup_ViewBinding(final LoginHelpPopup target, View source) {
    this.target = target;

    View view;
    // Throws if btn_find_pwd is not in source; the text names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_find_pwd, "field 'mBtnFindPwd' and method 'onViewClicked'");
    target.mBtnFindPwd = Utils.castView(view, R.id.btn_find_pwd, "field 'mBtnFindPwd'", TextView.class);
    findPwdView = view;
    // Debounced, so a tap that quickly follows another is dropped and the screen is not started
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginHelpPopup target = this.target;
    // A second unbind() hits this check, because the line below nulls target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnFindPwd = null;
    target.mBtnCancel = null;

    findPwdView.setOnClickListener(null);
    findPwdView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
