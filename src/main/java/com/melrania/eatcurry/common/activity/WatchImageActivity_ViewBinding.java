/*
 * Binds WatchImageActivity's four view fields and its back button to the layout, and releases them
 * in unbind(), which may run only once. Each lookup fails with an exception naming the field if
 * the id is missing or has the wrong type.
 */
package com.melrania.eatcurry.common.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.ViewPagerFixed;

public class WatchImageActivity_ViewBinding implements Unbinder {
  private WatchImageActivity target;

  /**
   * Kept only so unbind() can remove the back button's listener.
   */
  private View viewBackImg;

  @UiThread
  public WatchImageActivity_ViewBinding(WatchImageActivity target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchImageActivity_ViewBinding(WatchImageActivity target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFixed.class);
    target.tvPageNo = Utils.findRequiredViewAsType(source, R.id.tvPageNo, "field 'tvPageNo'", TextView.class);
    target.tab_rl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tab_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    viewBackImg = view;
    // Rapid repeated clicks are debounced before they reach target.onClick.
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
    WatchImageActivity target = this.target;
    // A repeated unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.viewpager = null;
    target.tvPageNo = null;
    target.tab_rl = null;

    // Removing the listener drops the view's reference to the activity through the captured
    // target.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
