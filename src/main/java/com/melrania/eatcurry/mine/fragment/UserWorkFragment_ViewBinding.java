/*
 * Binds the three views of UserWorkFragment by id from the inflated layout, and unbind sets them
 * back to null.
 */
package com.melrania.eatcurry.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserWorkFragment_ViewBinding implements Unbinder {
  private UserWorkFragment target;

  @UiThread
  public UserWorkFragment_ViewBinding(UserWorkFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type, with the field name used in the failure
    // message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.worksRecycler = Utils.findRequiredViewAsType(source, R.id.worksRecycler, "field 'worksRecycler'", RecyclerView.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tvContentCount, "field 'tvContentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWorkFragment target = this.target;
    // Clearing target first means a second unbind call throws IllegalStateException instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.worksRecycler = null;
    target.tvContentCount = null;
  }
}
