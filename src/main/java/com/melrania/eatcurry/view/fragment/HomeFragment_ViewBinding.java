/*
 * Connects a HomeFragment to five views under the given root. It sends clicks on the ivSearch
 * view, which has no field, to onViewClicked through a debounced listener. unbind clears those
 * fields, removes the listener and can run only once.
 */
package com.melrania.eatcurry.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * The search view has no field in the fragment, so this reference exists only so that unbind can
   * remove its listener.
   */
  public View searchButtonView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", FrameLayout.class);
    View view;
    // The message names only the method because no field is bound. It throws if the layout lacks
    // ivSearch.
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so onViewClicked can check its id.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A cleared target marks a binding that was already released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabRl = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mTvEmpty = null;
    target.mRlEmpty = null;

    // Drops the listener, which holds the fragment, before the reference is released.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
