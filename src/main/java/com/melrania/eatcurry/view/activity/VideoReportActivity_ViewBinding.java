/*
 * Binds the report screen's views into a VideoReportActivity and later releases them. The
 * constructor looks up each required view by id under a root view, type-checks it and stores it in
 * the matching activity field. The back image and the submit button also get a click forwarder
 * that calls the activity's onViewClicked. Those two views are kept in this object because unbind
 * nulls the activity fields before it removes their listeners. The activity may use its view
 * fields only after construction, and unbind may run only once per binding.
 */
package com.melrania.eatcurry.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.GridRadioGroupContainer;

public class VideoReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here marks the binding as already cleared.
   */
  public VideoReportActivity target;

  /**
   * Held only so unbind can still reach the view to remove its listener after the activity's own
   * field has been nulled.
   */
  public View viewBackImg;

  public View viewBtnSubmit;

  @UiThread
  public VideoReportActivity_ViewBinding(VideoReportActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoReportActivity_ViewBinding(final VideoReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and puts the quoted description in the
    // message, so a layout without back_img fails here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field name if the
    // layout uses another type.
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mVCommonLine = Utils.findRequiredView(source, R.id.v_common_line, "field 'mVCommonLine'");
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mRbLaji = Utils.findRequiredViewAsType(source, R.id.rb_laji, "field 'mRbLaji'", RadioButton.class);
    target.mRbShehuang = Utils.findRequiredViewAsType(source, R.id.rb_shehuang, "field 'mRbShehuang'", RadioButton.class);
    target.mRbRenshen = Utils.findRequiredViewAsType(source, R.id.rb_renshen, "field 'mRbRenshen'", RadioButton.class);
    target.mRbYouhai = Utils.findRequiredViewAsType(source, R.id.rb_youhai, "field 'mRbYouhai'", RadioButton.class);
    target.mRbWeifa = Utils.findRequiredViewAsType(source, R.id.rb_weifa, "field 'mRbWeifa'", RadioButton.class);
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtDetail'", EditText.class);
    target.mLlReportInfo = Utils.findRequiredViewAsType(source, R.id.ll_report_info, "field 'mLlReportInfo'", LinearLayout.class);
    // Submit forwards to the same onViewClicked as the back image, and the clicked view passed in
    // is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRbBushi = Utils.findRequiredViewAsType(source, R.id.rb_bushi, "field 'mRbBushi'", RadioButton.class);
    target.mRbNeirong = Utils.findRequiredViewAsType(source, R.id.rb_neirong, "field 'mRbNeirong'", RadioButton.class);
    target.mRbZhapian = Utils.findRequiredViewAsType(source, R.id.rb_zhapian, "field 'mRbZhapian'", RadioButton.class);
    target.mRbEyi = Utils.findRequiredViewAsType(source, R.id.rb_eyi, "field 'mRbEyi'", RadioButton.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // The custom container is cast by class like the framework views, so the layout must declare
    // this type or a subclass of it.
    target.mGridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'mGridLayout'", GridRadioGroupContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoReportActivity target = this.target;
    // Copying target to a local and clearing the field first makes a second call throw instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mVCommonLine = null;
    target.mTabRl = null;
    target.mRbLaji = null;
    target.mRbShehuang = null;
    target.mRbRenshen = null;
    target.mRbYouhai = null;
    target.mRbWeifa = null;
    target.mEtDetail = null;
    target.mLlReportInfo = null;
    target.mBtnSubmit = null;
    target.mRbBushi = null;
    target.mRbNeirong = null;
    target.mRbZhapian = null;
    target.mRbEyi = null;
    target.mTvNum = null;
    target.mGridLayout = null;

    // Each forwarder captured the activity, so removing the listener stops the view from keeping
    // the activity reachable.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
