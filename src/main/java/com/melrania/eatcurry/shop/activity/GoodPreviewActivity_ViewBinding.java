/*
 * Finds the preview screen's ten display views in a root view and stores them in its fields. It
 * also sends taps on the submit button to the screen's onClick. unbind clears those fields,
 * removes the submit listener and can run only once.
 */
package com.melrania.eatcurry.shop.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.DrawableMediumTextView;
import com.melrania.eatcurry.view.widget.textview.ShopGoodTitleMediumView;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoodPreviewActivity_ViewBinding implements Unbinder {
  private GoodPreviewActivity target;

  /**
   * Kept only so unbind() can detach the submit listener.
   */
  private View submitView;

  @UiThread
  public GoodPreviewActivity_ViewBinding(GoodPreviewActivity target) {
    // With no root given, the decor view of the target's window is searched, so every id below
    // must be present there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodPreviewActivity_ViewBinding(final GoodPreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type; the quoted field
    // name appears in that error message.
    target.bannerFL = Utils.findRequiredViewAsType(source, R.id.bannerFL, "field 'bannerFL'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPageNo = Utils.findRequiredViewAsType(source, R.id.tvPageNo, "field 'tvPageNo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOriginPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvOriginPriceTitle, "field 'tvOriginPriceTitle'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tvRmb, "field 'tvRmb'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginPrice, "field 'tvOriginPrice'", TextView.class);
    target.tvSaledCount = Utils.findRequiredViewAsType(source, R.id.tvSaledCount, "field 'tvSaledCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", ShopGoodTitleMediumView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", DrawableMediumTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    submitView = view;
    // The submit view gets no field on the screen; the listener forwards the clicked view to
    // onClick, which checks its id, and DebouncingOnClickListener drops rapid repeated clicks.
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
    GoodPreviewActivity target = this.target;
    // A second unbind call throws, because target has already been set to null by the first call.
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

    // The submit listener is removed before the reference is dropped, so the button no longer
    // holds the anonymous listener that refers to the screen.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
