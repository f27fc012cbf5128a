/*
 * Connects the product-detail screen's views to its fields and sends taps on eight views to the
 * screen's single onClick method. Three of the clickable views are also stored in fields on the
 * screen, and five are used only for their taps. Every clicked view is also kept in a field of
 * this binder so that unbind can remove its listener. unbind clears the screen's fields and these
 * listeners and can run only once.
 */
package com.melrania.eatcurry.shop.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;
import com.lihang.ShadowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  private GoodDetailActivity target;

  /**
   * Each clickable view is kept in a field here only so unbind() can remove its listener.
   */
  private View tabRlView;

  private View noDataLayoutView;

  private View ivTopView;

  private View backImgUnderscoreView;

  private View backImgView;

  private View tvOpenTaobaoView;

  private View flCollectionView;

  private View ivShareView;

  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    // With no root given, the decor view of the target's window is searched for every required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", DrawableTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // findRequiredView only checks that the view exists, and castView then checks its type,
    // because the same view serves as both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tab_rl, "field 'tab_rl' and method 'onClick'");
    target.tab_rl = Utils.castView(view, R.id.tab_rl, "field 'tab_rl'", RelativeLayout.class);
    tabRlView = view;
    // Each listener forwards the clicked view to target.onClick, which must therefore tell the
    // eight sources apart by view id; DebouncingOnClickListener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noDataLayout, "field 'noDataLayout' and method 'onClick'");
    target.noDataLayout = Utils.castView(view, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    noDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabCardView = Utils.findRequiredViewAsType(source, R.id.tabCardView, "field 'tabCardView'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.ivTop, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.ivTop, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // back_img and backImg are different ids; both must be in the layout, and both are sent to the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgUnderscoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are looked up only to attach the click forwarder; the screen gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenTaobao, "method 'onClick'");
    tvOpenTaobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flCollection, "method 'onClick'");
    flCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    ivShareView = view;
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
    GoodDetailActivity target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCollection = null;
    target.recyclerView = null;
    target.tab_rl = null;
    target.noDataLayout = null;
    target.tabCardView = null;
    target.ivTop = null;
    target.container = null;
    target.webView = null;

    // The listener on each kept view is removed, so the views no longer hold the anonymous
    // listeners, which refer to the screen.
    tabRlView.setOnClickListener(null);
    tabRlView = null;
    noDataLayoutView.setOnClickListener(null);
    noDataLayoutView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    backImgUnderscoreView.setOnClickListener(null);
    backImgUnderscoreView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    tvOpenTaobaoView.setOnClickListener(null);
    tvOpenTaobaoView = null;
    flCollectionView.setOnClickListener(null);
    flCollectionView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
