/*
 * Connects LinkGoodsActivity's annotated fields and click handler to its layout. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * Every lookup is required and must succeed. The stored listener views let unbind detach the
 * clicks, and unbind may run only once.
 */
package com.melrania.eatcurry.work.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.edittext.MediumEditText;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Finds each bound view in the given root and sends the three click targets to onClick. unbind() undoes
 * all of it.
 */
public class LinkGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as already released.
   */
  private LinkGoodsActivity target;

  /**
   * Kept so unbind can remove their click listeners; back_img and tvSelectGood have no field in
   * the activity.
   */
  private View viewBackImg;
  private View viewRight;
  private View viewSelectGood;

  @UiThread
  public LinkGoodsActivity_ViewBinding(LinkGoodsActivity target) {
    // Searches the whole window, so the activity's layout must already be set, since required
    // lookups fail on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkGoodsActivity_ViewBinding(final LinkGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tabCardView = Utils.findRequiredViewAsType(source, R.id.tabCardView, "field 'tabCardView'", ShadowLayout.class);
    // tv_right is both a field and a click target, so it is found once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", MediumTextView.class);
    viewRight = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after another, before
    // onClick applies its own fast-click filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", MediumEditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tvSelectCount, "field 'tvSelectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectGood, "method 'onClick'");
    viewSelectGood = view;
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
    LinkGoodsActivity target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCardView = null;
    target.tvRight = null;
    target.editText = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvSelectCount = null;

    // Detaching the listeners drops their references to the activity.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewSelectGood.setOnClickListener(null);
    viewSelectGood = null;
  }
}
