/*
 * Connects the cancel-attention popup's two buttons to its onClick handler and later disconnects
 * them. The constructor looks up tvSure and tvCancel in the given content view, keeps each view,
 * and gives it a debounced listener that forwards the tapped view to target.onClick; unbind() may
 * run only once, after construction.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CancelAttentionPopup_ViewBinding implements Unbinder {
  private CancelAttentionPopup target;

  private View viewTvSure;

  private View viewTvCancel;

  @UiThread
  public CancelAttentionPopup_ViewBinding(final CancelAttentionPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tvSure is absent from source; the string only names this binding
    // in that error message.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() call throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
