/*
 * Binds UserShowCaseActivity's filter labels, refresh layout and grid from the layout and sends
 * clicks to its onClick. Three filter labels are both stored and made clickable. The price label
 * is only stored, and its container priceFLFilter receives the click, so a tap anywhere on that
 * container sorts by price. unbind clears the activity fields and listeners in one pass and throws
 * if called a second time.
 */
package com.melrania.eatcurry.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserShowCaseActivity_ViewBinding implements Unbinder {
  private UserShowCaseActivity target;

  private View tvNormalFilterView;

  private View tvSaledCountFilterView;

  private View tvUpdateTimeFilterView;

  /**
   * Holds the priceFLFilter container; since the activity keeps no field for it, this is the only
   * handle unbind has.
   */
  private View priceFilterView;

  @UiThread
  public UserShowCaseActivity_ViewBinding(UserShowCaseActivity target) {
    // Searches from the decor view; each lookup below throws if its id is missing from the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserShowCaseActivity_ViewBinding(final UserShowCaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvNormalFilter, "field 'tvNormalFilter' and method 'onClick'");
    target.tvNormalFilter = Utils.castView(view, R.id.tvNormalFilter, "field 'tvNormalFilter'", TextView.class);
    tvNormalFilterView = view;
    // Clicks pass through the debouncing listener first and then reach the activity's onClick,
    // which filters fast clicks again and dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSaledCountFilter, "field 'tvSaledCountFilter' and method 'onClick'");
    target.tvSaledCountFilter = Utils.castView(view, R.id.tvSaledCountFilter, "field 'tvSaledCountFilter'", TextView.class);
    tvSaledCountFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpdateTimeFilter, "field 'tvUpdateTimeFilter' and method 'onClick'");
    target.tvUpdateTimeFilter = Utils.castView(view, R.id.tvUpdateTimeFilter, "field 'tvUpdateTimeFilter'", TextView.class);
    tvUpdateTimeFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up as DrawableTextView so the activity can call setRightImage on it; no listener is
    // set on this view.
    target.tvPriceFilter = Utils.findRequiredViewAsType(source, R.id.tvPriceFilter, "field 'tvPriceFilter'", DrawableTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.priceFLFilter, "method 'onClick'");
    priceFilterView = view;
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
    UserShowCaseActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNormalFilter = null;
    target.tvSaledCountFilter = null;
    target.tvUpdateTimeFilter = null;
    target.tvPriceFilter = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Listeners come off before the references are dropped, so a later click on these views no
    // longer reaches the activity.
    tvNormalFilterView.setOnClickListener(null);
    tvNormalFilterView = null;
    tvSaledCountFilterView.setOnClickListener(null);
    tvSaledCountFilterView = null;
    tvUpdateTimeFilterView.setOnClickListener(null);
    tvUpdateTimeFilterView = null;
    priceFilterView.setOnClickListener(null);
    priceFilterView = null;
  }
}
