/*
 * Binds ShareUserPopup's llBottom field and forwards clicks from its six buttons, then undoes both
 * in unbind(). The constructor fills target.llBottom first. For each button it then looks the view
 * up, stores it and installs a debouncing listener that calls target.onViewClicked with the
 * clicked view. unbind() checks and clears the target, nulls llBottom on the popup and strips
 * every listener, so it may run only once, after construction.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareUserPopup_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Once it is null, unbind() throws.
   */
  private ShareUserPopup target;

  private View view7f0900fb;

  private View view7f0900fe;

  private View view7f0900fc;

  private View view7f0900fd;

  private View view7f0900f9;

  private View view7f0900fa;

  @UiThread
  public ShareUserPopup_ViewBinding(final ShareUserPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if llBottom is missing from source or is not a LinearLayout.
    // This lets the popup use the field right after binding.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share_circle, "method 'onViewClicked'");
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_wechat, "method 'onViewClicked'");
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_qq, "method 'onViewClicked'");
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_qzone, "method 'onViewClicked'");
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // btn_report is bound here as well, so report taps reach onViewClicked through this class.
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onViewClicked'");
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the popup reachable after the field is nulled, so its llBottom can
    // still be cleared below.
    ShareUserPopup target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llBottom = null;

    // Each stored view drops its listener and is then forgotten, in the same order the views were
    // bound.
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
