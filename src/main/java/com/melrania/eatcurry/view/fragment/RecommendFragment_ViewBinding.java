/*
 * Connects a RecommendFragment to six views under the given root. It routes clicks on the search
 * button to the fragment's no-argument onViewClicked through a debounced listener. unbind clears
 * all six fields, removes that listener and can run only once.
 */
package com.melrania.eatcurry.view.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  public RecommendFragment target;

  /**
   * Holds the search button again so unbind can remove its listener after the fragment field has
   * been nulled.
   */
  public View searchButtonView;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
    target.mRbTo = Utils.findRequiredViewAsType(source, R.id.rb_to, "field 'mRbTo'", RadioButton.class);
    target.mRgHome = Utils.findRequiredViewAsType(source, R.id.rg_home, "field 'mRgHome'", RadioGroup.class);
    View view;
    // Looked up once, then cast into the fragment's field and also stored here, so both refer to
    // the same instance.
    view = Utils.findRequiredView(source, R.id.ib_search, "field 'mIbSearch' and method 'onViewClicked'");
    target.mIbSearch = Utils.castView(view, R.id.ib_search, "field 'mIbSearch'", ImageButton.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mRlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'mRlTab'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRbOne = null;
    target.mRbTo = null;
    target.mRgHome = null;
    target.mIbSearch = null;
    target.mRlTab = null;

    // Removes the listener, which holds the fragment, before the reference is released.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
