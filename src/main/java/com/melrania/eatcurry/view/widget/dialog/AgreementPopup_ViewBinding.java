/*
 * Binds AgreementPopup's three views and routes both button clicks to its onViewClicked through
 * debouncing listeners; unbind undoes all of it. The two button views are kept in fields so that
 * unbind can still detach their listeners after the target's fields have been cleared.
 */
package com.melrania.eatcurry.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

public class AgreementPopup_ViewBinding implements Unbinder {
  public AgreementPopup target;

  public View btnNotView;

  public View btnConfimView;

  @UiThread
  public AgreementPopup_ViewBinding(final AgreementPopup target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView helpers throw when the id is absent from source or has the
    // wrong type. The quoted text names the field and method for that error message.
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_not, "field 'mBtnNot' and method 'onViewClicked'");
    target.mBtnNot = Utils.castView(view, R.id.btn_not, "field 'mBtnNot'", TextView.class);
    btnNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confim, "field 'mBtnConfim' and method 'onViewClicked'");
    target.mBtnConfim = Utils.castView(view, R.id.btn_confim, "field 'mBtnConfim'", TextView.class);
    btnConfimView = view;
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
    AgreementPopup target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDes = null;
    target.mBtnNot = null;
    target.mBtnConfim = null;

    btnNotView.setOnClickListener(null);
    btnNotView = null;
    btnConfimView.setOnClickListener(null);
    btnConfimView = null;
  }
}
