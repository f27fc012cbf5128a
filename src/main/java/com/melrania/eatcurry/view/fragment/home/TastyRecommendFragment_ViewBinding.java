/*
 * Binds the fragment's list and refresh-layout fields to their views by id when constructed, and
 * nulls them again in unbind.
 */
package com.melrania.eatcurry.view.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TastyRecommendFragment_ViewBinding implements Unbinder {
  public TastyRecommendFragment target;

  @UiThread
  public TastyRecommendFragment_ViewBinding(TastyRecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or names a view of another
    // type, so the inflated layout must hold both views.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'mSrlLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TastyRecommendFragment target = this.target;
    // Target is cleared before the fields, so unbind succeeds only once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mSrlLayout = null;
  }
}
