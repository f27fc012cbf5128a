package com.melrania.eatcurry.shop.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.DrawableMediumTextView;
import com.melrania.eatcurry.view.widget.textview.ShopGoodTitleMediumView;
import com.youth.banner.Banner;

import e.c.c_2;
import e.c.g_2;

/**
 * Binds ten views of GoodPreviewActivity and routes the tvSubmit click to its onClick.
 */
public class GoodPreviewActivity_ViewBinding implements Unbinder {
  private GoodPreviewActivity target;

  /**
   * Kept only so a() can detach the submit listener.
   */
  private View submitView;

  @y0
  public GoodPreviewActivity_ViewBinding(GoodPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @y0
  public GoodPreviewActivity_ViewBinding(final GoodPreviewActivity target, View source) {
    this.target = target;

    target.bannerFL = g_2.f(source, R.id.bannerFL, "field 'bannerFL'", FrameLayout.class);
    target.banner = g_2.f(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPageNo = g_2.f(source, R.id.tvPageNo, "field 'tvPageNo'", TextView.class);
    target.tvPrice = g_2.f(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOriginPriceTitle = g_2.f(source, R.id.tvOriginPriceTitle, "field 'tvOriginPriceTitle'", TextView.class);
    target.tvRmb = g_2.f(source, R.id.tvRmb, "field 'tvRmb'", TextView.class);
    target.tvOriginPrice = g_2.f(source, R.id.tvOriginPrice, "field 'tvOriginPrice'", TextView.class);
    target.tvSaledCount = g_2.f(source, R.id.tvSaledCount, "field 'tvSaledCount'", TextView.class);
    target.tvTitle = g_2.f(source, R.id.tvTitle, "field 'tvTitle'", ShopGoodTitleMediumView.class);
    target.tvCoupon = g_2.f(source, R.id.tvCoupon, "field 'tvCoupon'", DrawableMediumTextView.class);
    View view;
    // tvSubmit only gets a listener and no target field, which matches the single case in onClick.
    view = g_2.e(source, R.id.tvSubmit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @i_2
  public void a() {
    GoodPreviewActivity target = this.target;
    // A second unbind throws. Clearing target first is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerFL = null;
    target.banner = null;
    target.tvPageNo = null;
    target.tvPrice = null;
    target.tvOriginPriceTitle = null;
    target.tvRmb = null;
    target.tvOriginPrice = null;
    target.tvSaledCount = null;
    target.tvTitle = null;
    target.tvCoupon = null;

    // Detaching the listener stops the submit button from calling into the released screen.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
