/*
 * Connects a TwoButtonPopup to its content view. tvSure is looked up, cast to MediumTextView and
 * stored on the popup, and both tvSure and tvCancel forward debounced clicks to the popup's
 * onClick. unbind reverses this once, clearing the field and both listeners.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;

public class TwoButtonPopup_ViewBinding implements Unbinder {
  private TwoButtonPopup target;

  /**
   * Held apart from target.tvSure because unbind clears that field before it detaches the
   * listeners.
   */
  private View tvSureView;

  private View tvCancelView;

  @UiThread
  public TwoButtonPopup_ViewBinding(final TwoButtonPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", MediumTextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvCancel has no popup field, so only the listener reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoButtonPopup target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
