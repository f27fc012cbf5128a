/*
 * Binds CoverConfirmActivity's views and sends clicks on the back, crop, text and next controls to
 * its single onViewClicked handler. The constructors look up each view by id, which fails if a
 * required view is missing or has the wrong type. The clickable views are kept so that unbind can
 * detach their listeners. unbind may run only once: it clears the activity's view fields and the
 * listeners, and a second call throws.
 */
package com.melrania.eatcurry.view.activity.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CoverConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  public CoverConfirmActivity target;

  public View viewBackIv;

  public View viewBtnCoverTailor;

  public View viewBtnCoverCharacter;

  public View viewBtnNext;

  @UiThread
  public CoverConfirmActivity_ViewBinding(CoverConfirmActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoverConfirmActivity_ViewBinding(CoverConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    viewBackIv = view;
    // Each debounced listener forwards to onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cover_tailor, "field 'mBtnCoverTailor' and method 'onViewClicked'");
    target.mBtnCoverTailor = Utils.castView(view, R.id.btn_cover_tailor, "field 'mBtnCoverTailor'", TextView.class);
    viewBtnCoverTailor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cover_character, "field 'mBtnCoverCharacter' and method 'onViewClicked'");
    target.mBtnCoverCharacter = Utils.castView(view, R.id.btn_cover_character, "field 'mBtnCoverCharacter'", TextView.class);
    viewBtnCoverCharacter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVideoBtnContainerLl = Utils.findRequiredViewAsType(source, R.id.video_btn_container_ll, "field 'mVideoBtnContainerLl'", LinearLayout.class);
    // The next button has no field in the activity; it is looked up only so its click listener can
    // be attached.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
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
    CoverConfirmActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.mBackIv = null;
    target.mBtnCoverTailor = null;
    target.mBtnCoverCharacter = null;
    target.mVideoBtnContainerLl = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewBtnCoverTailor.setOnClickListener(null);
    viewBtnCoverTailor = null;
    viewBtnCoverCharacter.setOnClickListener(null);
    viewBtnCoverCharacter = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
