/*
 * ButterKnife binding for EditMobileActivity. The constructor finds each required view in the
 * given root and stores it in the activity's fields. It also routes clicks on the get-code, back
 * and next views to onViewClicked. unbind reverses this once, clearing the fields, the listeners
 * and its own view references.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

public class EditMobileActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  public EditMobileActivity target;

  public View viewBtnGetCode;

  public View viewBackImg;

  public View viewNext;

  @UiThread
  public EditMobileActivity_ViewBinding(EditMobileActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMobileActivity_ViewBinding(final EditMobileActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is absent or has the wrong type, so a layout
    // missing one of these views fails at bind time.
    target.tvOldPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvOldPhoneNum, "field 'tvOldPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", TextView.class);
    viewBtnGetCode = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then passes the view to onViewClicked,
    // which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onViewClicked'");
    viewNext = view;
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
    EditMobileActivity target = this.target;
    // A second call throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOldPhoneNum = null;
    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mEtMobile = null;

    // Removing the listeners stops the kept views from calling into the activity after unbind.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
