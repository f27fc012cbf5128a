/*
 * Connects SearchActivity's bound view fields and its onClick handler to the views under a root
 * view. Each view is looked up by id as a required view, so a missing id or a wrong view type
 * fails while binding. Four clickable views get debouncing listeners that forward to
 * target.onClick, and those four are kept in fields so unbind can detach them. unbind works once:
 * it clears the target's view fields and the listeners, and a second call throws.
 */
package com.melrania.eatcurry.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.lihang.ShadowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View ivClearHistoryView;

  private View ivEditClearView;

  private View tvRightView;

  private View rootClickView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type,
    // so the layout must contain every bound id with the declared type.
    target.tabCardView = Utils.findRequiredViewAsType(source, R.id.tabCardView, "field 'tabCardView'", ShadowLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", AppCompatEditText.class);
    target.llNoHistoryView = Utils.findRequiredViewAsType(source, R.id.llNoHistoryView, "field 'llNoHistoryView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivClearHistory, "field 'ivClearHistory' and method 'onClick'");
    target.ivClearHistory = Utils.castView(view, R.id.ivClearHistory, "field 'ivClearHistory'", ImageView.class);
    // Kept so unbind can remove this view's click listener.
    ivClearHistoryView = view;
    // The debouncing listener forwards to target.onClick, where the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ivEditClear, "field 'ivEditClear' and method 'onClick'");
    target.ivEditClear = Utils.castView(view, R.id.ivEditClear, "field 'ivEditClear'", ImageView.class);
    ivEditClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_right and rootView are click targets only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rootView, "method 'onClick'");
    rootClickView = view;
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
    SearchActivity target = this.target;
    // Binding is single-use: target is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCardView = null;
    target.editSearch = null;
    target.llNoHistoryView = null;
    target.ivClearHistory = null;
    target.flowLayout = null;
    target.ivEditClear = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer reach the target through them.
    ivClearHistoryView.setOnClickListener(null);
    ivClearHistoryView = null;
    ivEditClearView.setOnClickListener(null);
    ivEditClearView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rootClickView.setOnClickListener(null);
    rootClickView = null;
  }
}
