/*
 * Binds the reset-request screen's views into a LoginFindPwdActivity by id, searching under a root
 * view. Clicks on the close and send buttons go to the activity's onViewClicked through debouncing
 * listeners. Those two views are also kept here, so unbind, called once, can detach their
 * listeners after clearing the activity's fields.
 */
package com.melrania.eatcurry.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class LoginFindPwdActivity_ViewBinding implements Unbinder {
  public LoginFindPwdActivity target;

  public View ibCloseView;

  public View btnSendView;

  @UiThread
  public LoginFindPwdActivity_ViewBinding(LoginFindPwdActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFindPwdActivity_ViewBinding(final LoginFindPwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException quoting the description, and a wrong view class
    // throws in castView.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'mIbClose' and method 'onViewClicked'");
    target.mIbClose = Utils.castView(view, R.id.ib_close, "field 'mIbClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These four views take no clicks, so each is only found, type-checked and stored.
    target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", ImageView.class);
    target.mTvPrefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'mTvPrefix'", TextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mRlMobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'mRlMobile'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
    btnSendView = view;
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
    LoginFindPwdActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbClose = null;
    target.mIvUser = null;
    target.mTvPrefix = null;
    target.mEtMobile = null;
    target.mRlMobile = null;
    target.mBtnSend = null;

    // Detaching the listeners releases their captured reference to the activity.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
