/*
 * Binds WatchImageActivity's viewpager, tvPageNo and tab_rl fields to views by id, routes taps on
 * back_img to its onClick, and undoes both on unbind.
 */
package com.melrania.eatcurry.view.activity.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.ViewPagerFixed;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class WatchImageActivity_ViewBinding implements Unbinder {
  public WatchImageActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  public View viewBackImg;

  @UiThread
  public WatchImageActivity_ViewBinding(WatchImageActivity target) {
    // Uses the decor view as root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchImageActivity_ViewBinding(final WatchImageActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFixed.class);
    target.tvPageNo = Utils.findRequiredViewAsType(source, R.id.tvPageNo, "field 'tvPageNo'", TextView.class);
    target.tab_rl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tab_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    viewBackImg = view;
    // The debouncing listener ignores further clicks until the main thread has run once more after
    // a click, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchImageActivity target = this.target;
    // Fields are cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvPageNo = null;
    target.tab_rl = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
