package com.melrania.eatcurry.view.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;

import e.c.c_2;
import e.c.g_2;

/**
 * Six labels, each forwarding to target.onClick. The anonymous listeners capture target.
 */
public class EarningFilterPop_ViewBinding implements Unbinder {
  private EarningFilterPop target;

  private View viewTvAllFilter;

  private View viewTvReleaseTime;

  private View viewTvCreateTime;

  private View viewTvPriceAmount;

  private View viewTvEarning;

  private View viewTvPayCount;

  @y0
  public EarningFilterPop_ViewBinding(final EarningFilterPop target, View source) {
    this.target = target;

    View view;
    view = g_2.e(source, R.id.tvAllFilter, "method 'onClick'");
    viewTvAllFilter = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        // The clicked view passes through g_2.b with TextView.class before onClick, whose
        // parameter is TextView. Every id bound here must be a TextView in the layout.
        target.onClick(g_2.b(clicked, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = g_2.e(source, R.id.tvReleaseTime, "method 'onClick'");
    viewTvReleaseTime = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        target.onClick(g_2.b(clicked, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = g_2.e(source, R.id.tvCreateTime, "method 'onClick'");
    viewTvCreateTime = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        target.onClick(g_2.b(clicked, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = g_2.e(source, R.id.tvPriceAmount, "method 'onClick'");
    viewTvPriceAmount = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        target.onClick(g_2.b(clicked, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = g_2.e(source, R.id.tvEarning, "method 'onClick'");
    viewTvEarning = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        target.onClick(g_2.b(clicked, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = g_2.e(source, R.id.tvPayCount, "method 'onClick'");
    viewTvPayCount = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        target.onClick(g_2.b(clicked, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    // Unbinding is single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous classes that hold target, so the views stop
    // referencing the popup.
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
