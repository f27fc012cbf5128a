/*
 * Binds HomeTastyRecommendActivity's nine view fields from its window and sends clicks on back_img
 * and right_img to its onViewClicked, acting as a ButterKnife Unbinder. Only those two views are
 * kept on this object, because unbind needs them to remove the listeners. unbind then nulls every
 * field and may be called only once.
 */
package com.melrania.eatcurry.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class HomeTastyRecommendActivity_ViewBinding implements Unbinder {
  public HomeTastyRecommendActivity target;

  public View viewBackImg;

  public View viewRightImg;

  @UiThread
  public HomeTastyRecommendActivity_ViewBinding(HomeTastyRecommendActivity target) {
    // Searches the window's decor view, so each id must exist in the activity's window or a lookup
    // below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTastyRecommendActivity_ViewBinding(final HomeTastyRecommendActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method if back_img
    // is missing, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    // The debouncing listener swallows quick repeat taps, so a double tap on back calls
    // closeActivity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onViewClicked'");
    target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    viewRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mRbRecommend = Utils.findRequiredViewAsType(source, R.id.rb_recommend, "field 'mRbRecommend'", RadioButton.class);
    target.mRbTopGrossing = Utils.findRequiredViewAsType(source, R.id.rb_top_grossing, "field 'mRbTopGrossing'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTastyRecommendActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mRbRecommend = null;
    target.mRbTopGrossing = null;
    target.mRadioGroup = null;
    target.mViewPager = null;

    // Removing the listeners breaks the views' references to the anonymous listeners and, through
    // them, to the activity.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewRightImg.setOnClickListener(null);
    viewRightImg = null;
  }
}
