/*
 * Binds the fragment's grid, refresh layout, empty-state text and empty-state container to their
 * views by id, and releases all four in unbind.
 */
package com.melrania.eatcurry.view.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TopicVideoFragment_ViewBinding implements Unbinder {
  public TopicVideoFragment target;

  @UiThread
  public TopicVideoFragment_ViewBinding(TopicVideoFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or names a view of another type, so the
    // inflated layout must contain all four views.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'mSrlLayout'", SmartRefreshLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicVideoFragment target = this.target;
    // Target is cleared before the fields, so unbind succeeds only once; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mSrlLayout = null;
    target.mTvEmpty = null;
    target.mRlEmpty = null;
  }
}
