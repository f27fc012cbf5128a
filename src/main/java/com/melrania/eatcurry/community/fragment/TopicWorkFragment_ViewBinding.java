/*
 * Finds the fragment's refresh layout and recycler view in the inflated view by id and stores them
 * in the fragment's fields, failing if either is missing or of another type. unbind clears both
 * fields and drops the target, so calling it twice throws IllegalStateException.
 */
package com.melrania.eatcurry.community.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class TopicWorkFragment_ViewBinding implements Unbinder {
  private TopicWorkFragment target;

  @UiThread
  public TopicWorkFragment_ViewBinding(TopicWorkFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.worksRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'worksRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind fail rather than clear the fields again.
    this.target = null;

    target.refreshLayout = null;
    target.worksRecycler = null;
  }
}
