/*
 * Binds the fragment's three public view fields from the inflated layout. The constructor looks
 * each id up in source and assigns it with its type checked, failing at once if a view is missing
 * or has the wrong type. unbind nulls those fields and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.melrania.eatcurry.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserHomepageVideoFragment_ViewBinding implements Unbinder {
  public UserHomepageVideoFragment target;

  @UiThread
  public UserHomepageVideoFragment_ViewBinding(UserHomepageVideoFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.tvCancellation = Utils.findRequiredViewAsType(source, R.id.tvCancellation, "field 'tvCancellation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomepageVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what lets the check above reject a second
    // call.
    this.target = null;

    target.mRecycler = null;
    target.mSrlRefresh = null;
    target.tvCancellation = null;
  }
}
