/*
 * Finds the report screen's views under a root view, stores them in UserReportActivity's fields,
 * and sends clicks on back_img and btn_submit to the activity's onViewClicked, which switches on
 * the clicked id. Every lookup throws if its id is missing or the view has another class, so the
 * layout must contain all of these ids. The two clickable views are also kept here so that
 * unbind() can remove their listeners. unbind() then clears the activity's fields and may run only
 * once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.GridRadioGroupContainer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * target is non-null from construction until unbind(), which uses the null value to detect a
 * repeated call.
 */
public class UserReportActivity_ViewBinding implements Unbinder {
  public UserReportActivity target;

  public View viewBackImg;

  public View viewBtnSubmit;

  /**
   * Searches the whole window from its decor view, which holds the content set by setContentView
   * in the activity's onCreate.
   */
  @UiThread
  public UserReportActivity_ViewBinding(UserReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserReportActivity_ViewBinding(final UserReportActivity target, View source) {
    this.target = target;

    View view;
    // back_img is both a field and a click target, so it is found once, cast, remembered in
    // viewBackImg and given the listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    // The debouncing listener ignores clicks that arrive right after an accepted one, so a quick
    // double tap on submit reaches onViewClicked once and sends a single report request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    // v_common_line is bound as a plain View with no cast, so any view class is accepted for that
    // id.
    target.mVCommonLine = Utils.findRequiredView(source, R.id.v_common_line, "field 'mVCommonLine'");
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    // The six report-reason buttons are bound only as fields; their checked changes reach the
    // activity through the grid container's listener, not through this class.
    target.mRbLaji = Utils.findRequiredViewAsType(source, R.id.rb_laji, "field 'mRbLaji'", RadioButton.class);
    target.mRbShehuang = Utils.findRequiredViewAsType(source, R.id.rb_shehuang, "field 'mRbShehuang'", RadioButton.class);
    target.mRbXujia = Utils.findRequiredViewAsType(source, R.id.rb_xujia, "field 'mRbXujia'", RadioButton.class);
    target.mRbRenshen = Utils.findRequiredViewAsType(source, R.id.rb_renshen, "field 'mRbRenshen'", RadioButton.class);
    target.mRbYouhai = Utils.findRequiredViewAsType(source, R.id.rb_youhai, "field 'mRbYouhai'", RadioButton.class);
    target.mRbWeifa = Utils.findRequiredViewAsType(source, R.id.rb_weifa, "field 'mRbWeifa'", RadioButton.class);
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtDetail'", EditText.class);
    target.mLlReportInfo = Utils.findRequiredViewAsType(source, R.id.ll_report_info, "field 'mLlReportInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mGridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'mGridLayout'", GridRadioGroupContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReportActivity target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mVCommonLine = null;
    target.mTabRl = null;
    target.mRbLaji = null;
    target.mRbShehuang = null;
    target.mRbXujia = null;
    target.mRbRenshen = null;
    target.mRbYouhai = null;
    target.mRbWeifa = null;
    target.mEtDetail = null;
    target.mLlReportInfo = null;
    target.mBtnSubmit = null;
    target.mTvNum = null;
    target.mGridLayout = null;

    // Removing the listeners drops their hold on the activity; the stored views are then nulled.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
