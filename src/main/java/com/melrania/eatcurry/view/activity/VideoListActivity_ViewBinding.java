/*
 * Fills the five @BindView fields of VideoListActivity by looking up their ids in a root view, and
 * clears them again on unbind.
 */
package com.melrania.eatcurry.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.VerticalViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type; the string names
    // the field in that message.
    target.mIbPay = Utils.findRequiredViewAsType(source, R.id.ib_pay, "field 'mIbPay'", ImageButton.class);
    target.mRbRecommend = Utils.findRequiredViewAsType(source, R.id.rb_recommend, "field 'mRbRecommend'", RadioButton.class);
    target.mTabsRg = Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'mTabsRg'", RadioGroup.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", VerticalViewPager.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbPay = null;
    target.mRbRecommend = null;
    target.mTabsRg = null;
    target.mViewpager = null;
    target.mSrlRefresh = null;
  }
}
