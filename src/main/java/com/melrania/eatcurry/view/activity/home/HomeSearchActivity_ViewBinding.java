/*
 * Binds the search screen's views to fields of a HomeSearchActivity and sends clicks on four views
 * to its onViewClicked method, acting as a ButterKnife Unbinder. The constructor looks up each
 * view by id under the source view and stores it on the target. For clickable views it also keeps
 * the view itself so unbind can detach the listener later. unbind may run only once after binding;
 * it nulls every bound field and listener and drops the target reference.
 */
package com.melrania.eatcurry.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.HoverNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled; unbind sets it to null, and that null also marks that the
   * bindings were cleared.
   */
  public HomeSearchActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; tv_cancel is kept here
   * even though the activity has no field for it.
   */
  public View viewBtnAllHistorySearch;

  public View viewCpClearAll;

  public View viewIvClearHistory;

  public View viewTvCancel;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Uses the window's decor view as the root of the search, so every id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing or the view is not of the given class, so a layout change fails here at once rather
    // than later with a null field.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    // Looked up as a plain View first so the same object can be cast into the field and also given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.btn_all_history_search, "field 'mBtnAllHistorySearch' and method 'onViewClicked'");
    target.mBtnAllHistorySearch = Utils.castView(view, R.id.btn_all_history_search, "field 'mBtnAllHistorySearch'", TextView.class);
    viewBtnAllHistorySearch = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once; all four listeners call that one method, which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'mLlSearchHistory'", RelativeLayout.class);
    target.mNeverScroll = Utils.findRequiredViewAsType(source, R.id.never_scroll, "field 'mNeverScroll'", HoverNestedScrollView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cp_clear_all, "field 'mCpClearAll' and method 'onViewClicked'");
    target.mCpClearAll = Utils.castView(view, R.id.cp_clear_all, "field 'mCpClearAll'", ImageView.class);
    viewCpClearAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.tvNoDataSmall = Utils.findRequiredViewAsType(source, R.id.tvNoDataSmall, "field 'tvNoDataSmall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClearHistory, "field 'ivClearHistory' and method 'onViewClicked'");
    target.ivClearHistory = Utils.castView(view, R.id.ivClearHistory, "field 'ivClearHistory'", ImageView.class);
    viewIvClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click is bound for tv_cancel; no field of the target receives this view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTabRl = null;
    target.flowLayout = null;
    target.mBtnAllHistorySearch = null;
    target.mLlSearchHistory = null;
    target.mNeverScroll = null;
    target.mSrlRefresh = null;
    target.mRlContent = null;
    target.mCpClearAll = null;
    target.emptyView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.tvNoDataSmall = null;
    target.ivClearHistory = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    viewBtnAllHistorySearch.setOnClickListener(null);
    viewBtnAllHistorySearch = null;
    viewCpClearAll.setOnClickListener(null);
    viewCpClearAll = null;
    viewIvClearHistory.setOnClickListener(null);
    viewIvClearHistory = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
