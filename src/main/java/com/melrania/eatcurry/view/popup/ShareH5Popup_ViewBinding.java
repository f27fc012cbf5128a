/*
 * Connects the btn_share_circle, btn_share_wechat, btn_share_qq, btn_share_qzone and btn_cancel
 * views under source to ShareH5Popup.onViewClicked, and disconnects them again. The constructor
 * looks up each button, keeps it in its own field and installs a debouncing listener that passes
 * the clicked view to the target. unbind() clears the target and then removes the listener from
 * each stored view. It must therefore run after construction, and only once.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareH5Popup_ViewBinding implements Unbinder {
  /**
   * Holds the popup that receives every forwarded click. It is non-null from construction until
   * unbind().
   */
  private ShareH5Popup target;

  private View view7f0900fb;

  private View view7f0900fe;

  private View view7f0900fc;

  private View view7f0900fd;

  private View view7f0900f9;

  /**
   * Every listed id is looked up here. The field is kept only so unbind() can detach the listener
   * later.
   */
  @UiThread
  public ShareH5Popup_ViewBinding(final ShareH5Popup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The quoted string names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.btn_share_circle, "method 'onViewClicked'");
    view7f0900f9 = view;
    // Each button gets its own DebouncingOnClickListener. ButterKnife's debouncing shares one
    // enabled flag across all of them, so a second tap on any of these buttons within the same
    // frame is dropped.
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
    // Only five ids are bound here, with no report button and no field binding. onViewClicked
    // therefore never receives btn_report through this class.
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
    // unbind() may run only once. target is nulled first, so a second call throws instead of
    // repeating the detach.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Listeners are removed in binding order, and each field is nulled right after its own
    // removal, so the views no longer reference the popup.
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
