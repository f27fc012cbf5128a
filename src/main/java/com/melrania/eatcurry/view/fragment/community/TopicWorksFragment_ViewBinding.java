/*
 * Binds TopicWorksFragment's two view fields from an inflated layout, and clears them again. The
 * constructor looks up refreshLayout and recyclerView by id and type. unbind nulls both fields and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.melrania.eatcurry.view.fragment.community;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TopicWorksFragment_ViewBinding implements Unbinder {
  private TopicWorksFragment target;

  @UiThread
  public TopicWorksFragment_ViewBinding(TopicWorksFragment target, View source) {
    this.target = target;

    // A missing view or a wrong type makes this lookup fail. The quoted field name appears in that
    // error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicWorksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which marks this binding as spent.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
