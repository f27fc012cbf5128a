/*
 * Fills ShopDynamicActivity's indicator and viewPager fields from the layout and clears them again
 * in unbind; it attaches no click listeners.
 */
package com.melrania.eatcurry.shop.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopDynamicActivity_ViewBinding implements Unbinder {
  private ShopDynamicActivity target;

  @UiThread
  public ShopDynamicActivity_ViewBinding(ShopDynamicActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDynamicActivity_ViewBinding(ShopDynamicActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDynamicActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
