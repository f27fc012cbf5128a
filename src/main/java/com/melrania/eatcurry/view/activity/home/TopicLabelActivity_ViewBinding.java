/*
 * Binds TopicLabelActivity's view fields to views found under a source view. It also sends clicks
 * on the back button, the record button and the rules text to the activity's onViewClicked, and
 * unbind undoes all of it. The one-argument constructor uses the activity window's decor view as
 * the source. Every lookup is required, so a missing id or a view of the wrong type fails during
 * construction. The three clickable views are also kept in this object's own fields, so unbind can
 * still remove their listeners after it has cleared the activity's fields.
 */
package com.melrania.eatcurry.view.activity.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.ScrollViewPager;
import com.melrania.eatcurry.view.widget.textview.ExpandTextView;

public class TopicLabelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are in place. unbind sets it to null, and any later unbind then
   * throws.
   */
  public TopicLabelActivity target;

  public View viewIbBack;

  public View viewBtnRecordTopicVideo;

  public View viewTvActionDetail;

  @UiThread
  public TopicLabelActivity_ViewBinding(TopicLabelActivity target) {
    // Binding from the decor view means every id must be present somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicLabelActivity_ViewBinding(final TopicLabelActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it in one step. The quoted text names the field in the error
    // raised when the view is missing or has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'mTvReadNum'", TextView.class);
    target.mTvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'mTvBrowseNum'", TextView.class);
    // Click-bound views are found first and cast separately, and the raw view is kept for unbind.
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'mIbBack' and method 'onViewClicked'");
    target.mIbBack = Utils.castView(view, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
    target.mRbNow = Utils.findRequiredViewAsType(source, R.id.rb_now, "field 'mRbNow'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ScrollViewPager.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabRlTop = Utils.findRequiredViewAsType(source, R.id.tab_rl_top, "field 'mTabRlTop'", RelativeLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mIvTopicBg = Utils.findRequiredViewAsType(source, R.id.iv_topic_bg, "field 'mIvTopicBg'", ImageView.class);
    target.mTvTopicDetail = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail, "field 'mTvTopicDetail'", ExpandTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_record_topic_video, "field 'mBtnRecordTopicVideo' and method 'onViewClicked'");
    target.mBtnRecordTopicVideo = Utils.castView(view, R.id.btn_record_topic_video, "field 'mBtnRecordTopicVideo'", ImageButton.class);
    viewBtnRecordTopicVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_detail, "field 'mTvActionDetail' and method 'onViewClicked'");
    target.mTvActionDetail = Utils.castView(view, R.id.tv_action_detail, "field 'mTvActionDetail'", TextView.class);
    viewTvActionDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'mLlAction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicLabelActivity target = this.target;
    // The target is cleared first, so a repeated call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvReadNum = null;
    target.mTvBrowseNum = null;
    target.mIbBack = null;
    target.mRbAll = null;
    target.mRbNow = null;
    target.mRadioGroup = null;
    target.mViewPager = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mTabRlTop = null;
    target.mAppbar = null;
    target.mIvTopicBg = null;
    target.mTvTopicDetail = null;
    target.mBtnRecordTopicVideo = null;
    target.mTvActionDetail = null;
    target.mLlAction = null;

    // Listeners are removed through the stored views, because the activity's fields were already
    // set to null above.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewBtnRecordTopicVideo.setOnClickListener(null);
    viewBtnRecordTopicVideo = null;
    viewTvActionDetail.setOnClickListener(null);
    viewTvActionDetail = null;
  }
}
