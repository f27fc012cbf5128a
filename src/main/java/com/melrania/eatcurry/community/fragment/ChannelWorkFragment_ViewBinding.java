/*
 * Assigns the fragment's refresh layout and RecyclerView from the inflated root and clears both on
 * unbind. Unbind may run once; a second call throws because the target reference is already null.
 */
package com.melrania.eatcurry.community.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChannelWorkFragment_ViewBinding implements Unbinder {
  private ChannelWorkFragment target;

  @UiThread
  public ChannelWorkFragment_ViewBinding(ChannelWorkFragment target, View source) {
    this.target = target;

    // The quoted field descriptions are used in the error raised when a required view is missing
    // or has the wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.worksRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'worksRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelWorkFragment target = this.target;
    // The target is nulled below, so a second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.worksRecycler = null;
  }
}
