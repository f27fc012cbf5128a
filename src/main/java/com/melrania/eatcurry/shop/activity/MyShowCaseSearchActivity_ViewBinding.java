/*
 * Connects MyShowCaseSearchActivity to its layout: the constructor looks up the four bound views
 * by id and assigns them to the activity's public fields, then wires tv_right and rootView clicks
 * to the activity's onClick. unbind reverses this by clearing the fields and both listeners, and
 * it may be called only once.
 */
package com.melrania.eatcurry.shop.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyShowCaseSearchActivity_ViewBinding implements Unbinder {
  private MyShowCaseSearchActivity target;

  private View viewTvRight;

  private View viewRoot;

  @UiThread
  public MyShowCaseSearchActivity_ViewBinding(MyShowCaseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShowCaseSearchActivity_ViewBinding(final MyShowCaseSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing from the layout or the view has
    // another type.
    target.tabCardView = Utils.findRequiredViewAsType(source, R.id.tabCardView, "field 'tabCardView'", ShadowLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", AppCompatEditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
    // DebouncingOnClickListener ignores further clicks on any ButterKnife-bound view until the
    // main thread has finished handling the current one, before the activity's own fast-click
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rootView, "method 'onClick'");
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShowCaseSearchActivity target = this.target;
    // A second call finds target null and throws, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCardView = null;
    target.editSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
