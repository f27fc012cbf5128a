/*
 * Attaches GoodStatusFilterPop.onClick(TextView) to its five status option views and detaches it
 * on unbind(). The constructor requires each id in the content view, keeps the view in a field,
 * and gives it a debounced listener that forwards the tapped view. unbind() may run only once. It
 * clears the target, all five listeners and the stored views.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoodStatusFilterPop_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a later unbind() sees null and throws.
   */
  private GoodStatusFilterPop target;

  private View viewTvAllStatus;

  private View viewTvReleaseStatus;

  private View viewTvOfflineStatus;

  private View viewTvCheckingStatus;

  private View viewTvFailedStatus;

  @UiThread
  public GoodStatusFilterPop_ViewBinding(final GoodStatusFilterPop target, View source) {
    this.target = target;

    View view;
    // The ids are looked up in an order different from the @OnClick list, which makes no
    // difference since each gets the same forwarding listener.
    view = Utils.findRequiredView(source, R.id.tvAllStatus, "method 'onClick'");
    viewTvAllStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view passes through Utils.castParam with TextView.class before
        // onClick(TextView), so every id bound here must be a TextView.
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    // findRequiredView throws if the id is absent in source, so all five must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tvReleaseStatus, "method 'onClick'");
    viewTvReleaseStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOfflineStatus, "method 'onClick'");
    viewTvOfflineStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheckingStatus, "method 'onClick'");
    viewTvCheckingStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFailedStatus, "method 'onClick'");
    viewTvFailedStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a repeat unbind(), since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the view fields are cleared, so no view calls into the popup
    // afterwards.
    viewTvAllStatus.setOnClickListener(null);
    viewTvAllStatus = null;
    viewTvReleaseStatus.setOnClickListener(null);
    viewTvReleaseStatus = null;
    viewTvOfflineStatus.setOnClickListener(null);
    viewTvOfflineStatus = null;
    viewTvCheckingStatus.setOnClickListener(null);
    viewTvCheckingStatus = null;
    viewTvFailedStatus.setOnClickListener(null);
    viewTvFailedStatus = null;
  }
}
