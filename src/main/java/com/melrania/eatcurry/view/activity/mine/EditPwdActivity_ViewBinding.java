/*
 * Wires EditPwdActivity's view fields and its two click targets to the inflated layout, and undoes
 * that in unbind. The constructor looks up each ID under the given root and assigns the view to
 * the activity. unbind clears those fields and listeners and may run only once.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class EditPwdActivity_ViewBinding implements Unbinder {
  public EditPwdActivity target;

  public View nextView;

  public View backImgView;

  @UiThread
  public EditPwdActivity_ViewBinding(EditPwdActivity target) {
    // Uses the window's decor view as the root, so IDs are searched across all of the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'mEtPwdConfirm'", EditText.class);
    target.mEtPwdOld = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'mEtPwdOld'", EditText.class);
    target.oldPwdLL = Utils.findRequiredViewAsType(source, R.id.oldPwdLL, "field 'oldPwdLL'", LinearLayout.class);
    target.oldPwdDivider = Utils.findRequiredView(source, R.id.oldPwdDivider, "field 'oldPwdDivider'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // back_img and tvNext both route to the same onViewClicked, which switches on the view ID. The
    // debouncing listener ignores further clicks until its re-enable, posted to the main thread,
    // has run.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onViewClicked'");
    nextView = view;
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
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mEtPwdConfirm = null;
    target.mEtPwdOld = null;
    target.oldPwdLL = null;
    target.oldPwdDivider = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
