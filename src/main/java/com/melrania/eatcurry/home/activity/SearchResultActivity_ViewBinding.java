/*
 * Looks up the search result screen's views by id, stores them in the activity's fields and routes
 * clicks on four of them to the activity's onClick, each through a debouncing listener. The
 * constructor must run on the UI thread after the activity's content is set, because every lookup
 * is required and fails when the id is absent. unbind reverses this: it clears the activity's
 * fields and detaches the listeners, and it can succeed only once per binding.
 */
package com.melrania.eatcurry.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.lihang.ShadowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can detach them; the right-hand text
   * and the root view have no activity field, so they are held only here.
   */
  private View viewEditClear;

  private View viewClearHistory;

  private View viewRoot;

  private View viewRight;

  /**
   * Uses the window's decor view as the search root, so the ids are looked up across the whole
   * window.
   */
  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view until that view is cast, stored and
    // given its listener.
    View view;
    target.tabCardView = Utils.findRequiredViewAsType(source, R.id.tabCardView, "field 'tabCardView'", ShadowLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", AppCompatEditText.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The description names both the field and the method, and it appears in the error raised when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ivEditClear, "field 'ivEditClear' and method 'onClick'");
    target.ivEditClear = Utils.castView(view, R.id.ivEditClear, "field 'ivEditClear'", ImageView.class);
    viewEditClear = view;
    // Each listener captures the activity, which is why unbind has to clear them to release it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normalLayout, "field 'normalLayout'", LinearLayout.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.resultLayout, "field 'resultLayout'", LinearLayout.class);
    target.llNoHistoryView = Utils.findRequiredViewAsType(source, R.id.llNoHistoryView, "field 'llNoHistoryView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivClearHistory, "field 'ivClearHistory' and method 'onClick'");
    target.ivClearHistory = Utils.castView(view, R.id.ivClearHistory, "field 'ivClearHistory'", ImageView.class);
    viewClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_right and rootView only get a click handler; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rootView, "method 'onClick'");
    viewRoot = view;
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
    SearchResultActivity target = this.target;
    // Because this.target is cleared before anything else, a second unbind call throws here
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCardView = null;
    target.editSearch = null;
    target.indicator = null;
    target.viewPager = null;
    target.ivEditClear = null;
    target.normalLayout = null;
    target.resultLayout = null;
    target.llNoHistoryView = null;
    target.ivClearHistory = null;
    target.flowLayout = null;
    target.recyclerView = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so these
    // views no longer keep it reachable.
    viewEditClear.setOnClickListener(null);
    viewEditClear = null;
    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
