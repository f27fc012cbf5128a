/*
 * ButterKnife binding for EditNewMobileActivity. The constructor looks up the back, get-code, code
 * and number views in the given root and stores them in the activity's fields. It sends clicks on
 * back, get-code and next to onViewClicked. unbind may run once and clears the fields, the
 * listeners and its own view references.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

public class EditNewMobileActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null to mark the binding as cleared.
   */
  public EditNewMobileActivity target;

  public View viewBackImg;

  public View viewBtnGetCode;

  public View viewNext;

  @UiThread
  public EditNewMobileActivity_ViewBinding(EditNewMobileActivity target) {
    // Searches from the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNewMobileActivity_ViewBinding(final EditNewMobileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    // Here the back view is stored in an ImageView field as well as receiving a click listener.
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    // Each listener drops rapid repeat clicks and passes the clicked view on; onViewClicked then
    // picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", TextView.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    // The next view gets no activity field, only a listener, so viewNext is the one reference that
    // lets unbind detach it.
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
    EditNewMobileActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mEtMobile = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
