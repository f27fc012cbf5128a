/*
 * Looks up the goods fragment's refresh layout and list in its inflated view and stores them on
 * the fragment, then clears them again in unbind. Calling unbind a second time throws
 * IllegalStateException. Because the fields are assigned directly, they cannot be private in
 * SearchGoodFragment.
 */
package com.melrania.eatcurry.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class SearchGoodFragment_ViewBinding implements Unbinder {
  private SearchGoodFragment target;

  @UiThread
  public SearchGoodFragment_ViewBinding(SearchGoodFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
