package com.melrania.eatcurry.mine.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;

import e.c.c_2;
import e.c.g_2;

/**
 * Binds AccountSecurityActivity's text fields and sends all six row clicks to onViewClicked, which
 * switches on the view id. unbind reverses both.
 */
public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  /**
   * Row views are kept only so unbind can remove their listeners.
   */
  private View bindPhoneRowView;
  private View pwdRowView;
  private View bindWechatRowView;
  private View bindQqRowView;
  private View cancellationRowView;
  private View verifyRowView;

  @y0
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Binds against the target's window decor view, so the window must already hold the layout.
    this(target, target.getWindow().getDecorView());
  }

  @y0
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhoneNum = g_2.f(source, R.id.tvPhoneNum, "field \'tvPhoneNum\'", TextView.class);
    target.tvQQBind = g_2.f(source, R.id.tvQQBind, "field \'tvQQBind\'", TextView.class);
    target.tvWechatBind = g_2.f(source, R.id.tvWechatBind, "field \'tvWechatBind\'", TextView.class);
    target.tvPwd = g_2.f(source, R.id.tvPwd, "field \'tvPwd\'", TextView.class);
    target.tvPwdTips = g_2.f(source, R.id.tvPwdTips, "field \'tvPwdTips\'", TextView.class);
    target.tvVerifyTips = g_2.f(source, R.id.tvVerifyTips, "field \'tvVerifyTips\'", TextView.class);
    // Each listener captures target. Removing it in unbind drops that reference.
    view = g_2.e(source, R.id.bindPhoneRL, "method \'onViewClicked\'");
    bindPhoneRowView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.pwdRL, "method \'onViewClicked\'");
    pwdRowView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.bindWechatRL, "method \'onViewClicked\'");
    bindWechatRowView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.bindQQRL, "method \'onViewClicked\'");
    bindQqRowView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.cancellationRL, "method \'onViewClicked\'");
    cancellationRowView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.verifyRl, "method \'onViewClicked\'");
    verifyRowView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind throws. target is cleared right after this check so the rule holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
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
