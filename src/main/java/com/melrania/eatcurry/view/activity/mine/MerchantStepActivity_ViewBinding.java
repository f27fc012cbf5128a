/*
 * Binds MerchantStepActivity's twelve view fields to the layout and routes clicks on the back icon
 * and the reapply button to onViewClicked. unbind reverses all of it, once.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MerchantStepActivity_ViewBinding implements Unbinder {
  public MerchantStepActivity target;

  public View backImgView;

  public View reapplyView;

  @UiThread
  public MerchantStepActivity_ViewBinding(MerchantStepActivity target) {
    // Defaults the lookup root to the window's decor view, so the views come from whatever content
    // the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantStepActivity_ViewBinding(final MerchantStepActivity target, View source) {
    this.target = target;

    View view;
    // back_img is both a field and a click target, so one required lookup feeds castView and the
    // listener. castView checks that the view is an ImageView and fails with the given description
    // otherwise.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    // mVLine is typed as a plain View, so no cast is needed.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mLlStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'mLlStep'", LinearLayout.class);
    target.mIvAudit = Utils.findRequiredViewAsType(source, R.id.iv_audit, "field 'mIvAudit'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    // Follows the same pattern as back_img: the Button field and the click listener share one
    // lookup.
    view = Utils.findRequiredView(source, R.id.btn_reapply, "field 'mBtnReapply' and method 'onViewClicked'");
    target.mBtnReapply = Utils.castView(view, R.id.btn_reapply, "field 'mBtnReapply'", Button.class);
    reapplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantStepActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mVLine = null;
    target.mTvPoint = null;
    target.mLlStep = null;
    target.mIvAudit = null;
    target.mTvStatus = null;
    target.mTvDetail = null;
    target.mBtnReapply = null;

    // The stored views are used here because the fields on target were just cleared. Removing the
    // listeners drops the anonymous classes' hold on the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    reapplyView.setOnClickListener(null);
    reapplyView = null;
  }
}
