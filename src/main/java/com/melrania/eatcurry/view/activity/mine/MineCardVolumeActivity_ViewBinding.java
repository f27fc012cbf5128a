/*
 * Fills MineCardVolumeActivity's view fields from a root view, which is the decor view by default.
 * It also sends back-image taps to onViewClicked through a listener that filters repeated taps.
 * unbind clears those fields and removes the listener. It throws if run a second time, because the
 * first call sets target to null.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melrania.eatcurry.R;

public class MineCardVolumeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here makes unbind throw.
   */
  public MineCardVolumeActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  public View viewBackImg;

  @UiThread
  public MineCardVolumeActivity_ViewBinding(MineCardVolumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCardVolumeActivity_ViewBinding(final MineCardVolumeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click wiring.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    // Each required lookup throws if the id is missing from the root view or, for typed lookups,
    // holds a view of another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCardVolumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
