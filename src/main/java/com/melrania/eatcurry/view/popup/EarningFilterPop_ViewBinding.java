/*
 * Hooks each of EarningFilterPop's six sort-option views to its onClick(TextView) method and later
 * unhooks them. The constructor finds every id in the content view and stores it in its own field.
 * It then attaches a debounced listener that casts the tapped view to TextView and forwards it.
 * unbind() clears the target, detaches all six listeners and drops the view references.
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

public class EarningFilterPop_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is what makes a second unbind() throw.
   */
  private EarningFilterPop target;

  private View viewTvAllFilter;

  private View viewTvReleaseTime;

  private View viewTvCreateTime;

  private View viewTvPriceAmount;

  private View viewTvEarning;

  private View viewTvPayCount;

  @UiThread
  public EarningFilterPop_ViewBinding(final EarningFilterPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the method in the message,
    // so the layout must contain all six ids.
    view = Utils.findRequiredView(source, R.id.tvAllFilter, "method 'onClick'");
    viewTvAllFilter = view;
    // ButterKnife's debouncing runs here before the popup's own ClickFilterUtils check, so every
    // tap passes two filters before reaching a case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view passes through Utils.castParam with TextView.class before onClick, whose
        // parameter is TextView. Every id bound here must be a TextView in the layout.
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReleaseTime, "method 'onClick'");
    viewTvReleaseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreateTime, "method 'onClick'");
    viewTvCreateTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPriceAmount, "method 'onClick'");
    viewTvPriceAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEarning, "method 'onClick'");
    viewTvEarning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayCount, "method 'onClick'");
    viewTvPayCount = view;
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
    // A second unbind() throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is set to null before its field is cleared, because after that this class
    // keeps no reference to the view.
    viewTvAllFilter.setOnClickListener(null);
    viewTvAllFilter = null;
    viewTvReleaseTime.setOnClickListener(null);
    viewTvReleaseTime = null;
    viewTvCreateTime.setOnClickListener(null);
    viewTvCreateTime = null;
    viewTvPriceAmount.setOnClickListener(null);
    viewTvPriceAmount = null;
    viewTvEarning.setOnClickListener(null);
    viewTvEarning = null;
    viewTvPayCount.setOnClickListener(null);
    viewTvPayCount = null;
  }
}
