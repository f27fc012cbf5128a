/*
 * Connects `AccountSecurityActivity`'s text fields and its click handler to the inflated layout,
 * and releases them later. The two-argument constructor looks up six text views and six clickable
 * rows by id. Each lookup is required and fails when the id is absent. Every row's click goes to
 * `onViewClicked`. The one-argument form uses the window's decor view as the root. `unbind` clears
 * the target's fields and the row listeners, and may run only once.
 */
package com.melrania.eatcurry.mine.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in `unbind`; null marks the binding as released.
   */
  private AccountSecurityActivity target;

  /**
   * The rows are kept so that `unbind` can detach their click listeners.
   */
  private View bindPhoneRowView;
  private View pwdRowView;
  private View bindWechatRowView;
  private View bindQqRowView;
  private View cancellationRowView;
  private View verifyRowView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // Each text view is found and cast in one step. A missing id or a view of another type raises
    // an error that names the field.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field \'tvPhoneNum\'", TextView.class);
    target.tvQQBind = Utils.findRequiredViewAsType(source, R.id.tvQQBind, "field \'tvQQBind\'", TextView.class);
    target.tvWechatBind = Utils.findRequiredViewAsType(source, R.id.tvWechatBind, "field \'tvWechatBind\'", TextView.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tvPwd, "field \'tvPwd\'", TextView.class);
    target.tvPwdTips = Utils.findRequiredViewAsType(source, R.id.tvPwdTips, "field \'tvPwdTips\'", TextView.class);
    target.tvVerifyTips = Utils.findRequiredViewAsType(source, R.id.tvVerifyTips, "field \'tvVerifyTips\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bindPhoneRL, "method \'onViewClicked\'");
    bindPhoneRowView = view;
    // `DebouncingOnClickListener` ignores a click that follows another before the main thread
    // posts back, so a double tap reaches `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwdRL, "method \'onViewClicked\'");
    pwdRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindWechatRL, "method \'onViewClicked\'");
    bindWechatRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindQQRL, "method \'onViewClicked\'");
    bindQqRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellationRL, "method \'onViewClicked\'");
    cancellationRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verifyRl, "method \'onViewClicked\'");
    verifyRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second `unbind` throws here instead of failing later on the already-nulled rows.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners stops the activity and this binding from keeping the old
    // view tree reachable.
    target.tvPhoneNum = null;
    target.tvQQBind = null;
    target.tvWechatBind = null;
    target.tvPwd = null;
    target.tvPwdTips = null;
    target.tvVerifyTips = null;

    bindPhoneRowView.setOnClickListener(null);
    bindPhoneRowView = null;
    pwdRowView.setOnClickListener(null);
    pwdRowView = null;
    bindWechatRowView.setOnClickListener(null);
    bindWechatRowView = null;
    bindQqRowView.setOnClickListener(null);
    bindQqRowView = null;
    cancellationRowView.setOnClickListener(null);
    cancellationRowView = null;
    verifyRowView.setOnClickListener(null);
    verifyRowView = null;
  }
}
