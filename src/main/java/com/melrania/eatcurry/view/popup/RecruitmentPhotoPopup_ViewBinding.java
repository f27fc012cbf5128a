/*
 * Connects RecruitmentPhotoPopup's camera and gallery buttons. The constructor finds each view in
 * source, assigns it to the popup's TextView field and attaches a debounced listener that calls
 * onViewClicked. unbind() clears the fields and listeners, and only its first call succeeds.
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

public class RecruitmentPhotoPopup_ViewBinding implements Unbinder {
  public RecruitmentPhotoPopup target;

  /**
   * Held so unbind() can detach the listener after the popup's own field has been cleared.
   */
  public View shootView;

  public View localUploadView;

  @UiThread
  public RecruitmentPhotoPopup_ViewBinding(final RecruitmentPhotoPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when btn_shoot is not in source; the text names the field and method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.btn_shoot, "field 'mBtnShoot' and method 'onViewClicked'");
    target.mBtnShoot = Utils.castView(view, R.id.btn_shoot, "field 'mBtnShoot'", TextView.class);
    shootView = view;
    // Debounced, so a tap that quickly follows another is ignored and a double tap starts the
    // camera only once.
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
    RecruitmentPhotoPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind() throw at the check above.
    this.target = null;

    target.mBtnShoot = null;
    target.mBtnLocalUpload = null;

    shootView.setOnClickListener(null);
    shootView = null;
    localUploadView.setOnClickListener(null);
    localUploadView = null;
  }
}
