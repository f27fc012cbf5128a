/*
 * Finds the reset-password screen's views in a source view, fills the activity's annotated fields,
 * and forwards clicks on the close and confirm views to onViewClicked. The two View fields keep
 * those clickable views so unbind can detach their listeners after clearing the activity fields.
 * unbind may be called only once.
 */
package com.melrania.eatcurry.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  public ResetPwdActivity target;

  public View ibCloseView;

  public View confirmView;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set.
   */
  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'mIbClose' and method 'onViewClicked'");
    target.mIbClose = Utils.castView(view, R.id.ib_close, "field 'mIbClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text, input and layout views get no listener, so unbind only nulls their fields.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mClPwd = Utils.findRequiredViewAsType(source, R.id.cl_pwd, "field 'mClPwd'", RelativeLayout.class);
    target.mTvNumTo = Utils.findRequiredViewAsType(source, R.id.tv_num_to, "field 'mTvNumTo'", TextView.class);
    target.mEtPwdTo = Utils.findRequiredViewAsType(source, R.id.et_pwd_to, "field 'mEtPwdTo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmView = view;
    // Debouncing ignores repeat taps until the main thread runs again, so one double tap does not
    // send two reset requests.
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
    ResetPwdActivity target = this.target;
    // A second call throws. The target is nulled first to mark the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbClose = null;
    target.mTvNum = null;
    target.mEtPwd = null;
    target.mClPwd = null;
    target.mTvNumTo = null;
    target.mEtPwdTo = null;
    target.mBtnConfirm = null;

    // Removing the listeners drops their references to the activity.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
