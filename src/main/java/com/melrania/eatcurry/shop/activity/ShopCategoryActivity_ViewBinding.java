/*
 * Connects a ShopCategoryActivity to its layout. The two-argument constructor looks up each
 * required view under a root view and stores the typed result in the activity's public fields. It
 * also routes clicks on the four filter labels and the right-hand image to the activity's single
 * onClick. unbind reverses this by clearing the fields and the listeners. It may run only once per
 * instance, because it nulls target first and throws if called again. The constructor must run
 * after the layout is set, since every lookup is required.
 */
package com.melrania.eatcurry.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopCategoryActivity_ViewBinding implements Unbinder {
  private ShopCategoryActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity's own field holds the same view cast
   * to TextView.
   */
  private View tvFilterDefaultView;

  private View tvFilterSaleCountView;

  private View tvFilterUpdateTimeView;

  private View tvFilterPriceView;

  /**
   * The right image has no activity field, so this reference is the only handle unbind has on it.
   */
  private View imgRightView;

  @UiThread
  public ShopCategoryActivity_ViewBinding(ShopCategoryActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCategoryActivity_ViewBinding(final ShopCategoryActivity target, View source) {
    this.target = target;

    View view;
    // If a view is missing from the layout or has another type, these Utils calls throw an
    // exception naming the field instead of leaving it null.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tvFilterDefault, "field 'tvFilterDefault' and method 'onClick'");
    target.tvFilterDefault = Utils.castView(view, R.id.tvFilterDefault, "field 'tvFilterDefault'", TextView.class);
    tvFilterDefaultView = view;
    // The debouncing listener suppresses rapid repeat clicks before target.onClick is reached; all
    // five clickable views share the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFilterSaleCount, "field 'tvFilterSaleCount' and method 'onClick'");
    target.tvFilterSaleCount = Utils.castView(view, R.id.tvFilterSaleCount, "field 'tvFilterSaleCount'", TextView.class);
    tvFilterSaleCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFilterUpdateTime, "field 'tvFilterUpdateTime' and method 'onClick'");
    target.tvFilterUpdateTime = Utils.castView(view, R.id.tvFilterUpdateTime, "field 'tvFilterUpdateTime'", TextView.class);
    tvFilterUpdateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFilterPrice, "field 'tvFilterPrice' and method 'onClick'");
    // Price is cast to DrawableTextView, unlike the other three filter labels, which are plain
    // TextViews.
    target.tvFilterPrice = Utils.castView(view, R.id.tvFilterPrice, "field 'tvFilterPrice'", DrawableTextView.class);
    tvFilterPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onClick'");
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCategoryActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.tvFilterDefault = null;
    target.tvFilterSaleCount = null;
    target.tvFilterUpdateTime = null;
    target.tvFilterPrice = null;
    target.viewPager = null;

    // Listeners are removed before the references are dropped, so a later click on these views no
    // longer reaches the activity.
    tvFilterDefaultView.setOnClickListener(null);
    tvFilterDefaultView = null;
    tvFilterSaleCountView.setOnClickListener(null);
    tvFilterSaleCountView = null;
    tvFilterUpdateTimeView.setOnClickListener(null);
    tvFilterUpdateTimeView = null;
    tvFilterPriceView.setOnClickListener(null);
    tvFilterPriceView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
