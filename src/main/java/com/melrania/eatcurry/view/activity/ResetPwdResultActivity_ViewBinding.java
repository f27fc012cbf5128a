/*
 * Binds the reset-result screen's views from a source view into the activity's fields and sends
 * close and confirm clicks to onViewClicked. unbind, callable once, nulls those fields and
 * detaches the two listeners kept in ibCloseView and confirmView.
 */
package com.melrania.eatcurry.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ResetPwdResultActivity_ViewBinding implements Unbinder {
  public ResetPwdResultActivity target;

  public View ibCloseView;

  public View confirmView;

  /**
   * Searches the window's decor view, so the layout must be set before this runs.
   */
  @UiThread
  public ResetPwdResultActivity_ViewBinding(ResetPwdResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdResultActivity_ViewBinding(final ResetPwdResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'mIbClose' and method 'onViewClicked'");
    target.mIbClose = Utils.castView(view, R.id.ib_close, "field 'mIbClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image and status text are only stored, with no listener. A missing id or wrong type
    // throws here with the quoted description.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmView = view;
    // Debounced, so a quick double tap on confirm does not open the login page twice.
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
    ResetPwdResultActivity target = this.target;
    // A null target marks a finished unbind, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbClose = null;
    target.mIvImg = null;
    target.mTvStatus = null;
    target.mBtnConfirm = null;

    // The listeners hold the activity, so they are detached along with the stored views.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
