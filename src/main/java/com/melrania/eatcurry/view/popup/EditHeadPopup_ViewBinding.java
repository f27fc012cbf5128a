/*
 * Connects EditHeadPopup's two buttons to its code. The constructor finds btn_shoot and
 * btn_local_upload in the source view, stores them in the popup's TextView fields and sends their
 * clicks through debounced listeners into onViewClicked. unbind() undoes all of this and works
 * only once.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class EditHeadPopup_ViewBinding implements Unbinder {
  public EditHeadPopup target;

  /**
   * Kept here so unbind() can still detach the click listener after the popup's own field has been
   * cleared.
   */
  public View shootView;

  public View localUploadView;

  @UiThread
  public EditHeadPopup_ViewBinding(final EditHeadPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_shoot, "field 'mBtnShoot' and method 'onViewClicked'");
    target.mBtnShoot = Utils.castView(view, R.id.btn_shoot, "field 'mBtnShoot'", TextView.class);
    shootView = view;
    // The debouncing listener drops a tap that follows another too quickly, so a fast double tap
    // starts the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_local_upload, "field 'mBtnLocalUpload' and method 'onViewClicked'");
    target.mBtnLocalUpload = Utils.castView(view, R.id.btn_local_upload, "field 'mBtnLocalUpload'", TextView.class);
    localUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditHeadPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a second unbind() fail at the check above instead
    // of touching cleared views.
    this.target = null;

    target.mBtnShoot = null;
    target.mBtnLocalUpload = null;

    shootView.setOnClickListener(null);
    shootView = null;
    localUploadView.setOnClickListener(null);
    localUploadView = null;
  }
}
