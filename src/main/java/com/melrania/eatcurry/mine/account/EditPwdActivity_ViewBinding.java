/*
 * Binds the EditPwdActivity view fields and click handlers to views found in a source view, and
 * releases them in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. tvSubmit and tvForgetPwd also get DebouncingOnClickListener wrappers that forward
 * to onViewClicked. unbind clears the target reference, every field and both listeners, and may
 * run only once.
 */
package com.melrania.eatcurry.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditPwdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this doubles as the marker that the bindings were cleared.
   */
  private EditPwdActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields are nulled.
   */
  private View tvSubmitView;

  private View tvForgetPwdView;

  @UiThread
  public EditPwdActivity_ViewBinding(EditPwdActivity target) {
    // Without an explicit source, the whole window's decor view is searched, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing or has the
    // wrong type, so the layout must contain every one of these ids.
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'mEtPwdConfirm'", EditText.class);
    target.mEtPwdOld = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'mEtPwdOld'", EditText.class);
    target.oldPwdLL = Utils.findRequiredViewAsType(source, R.id.oldPwdLL, "field 'oldPwdLL'", LinearLayout.class);
    target.oldPwdDivider = Utils.findRequiredView(source, R.id.oldPwdDivider, "field 'oldPwdDivider'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Debouncing drops repeat clicks that arrive in quick succession, on top of the screen's own
    // ClickFilterUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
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
    EditPwdActivity target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mEtPwdConfirm = null;
    target.mEtPwdOld = null;
    target.oldPwdLL = null;
    target.oldPwdDivider = null;
    target.tvTitle = null;
    target.tvSubmit = null;
    target.tvForgetPwd = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
  }
}
