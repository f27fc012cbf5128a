/*
 * Connects a MineEditDataActivity to its layout: it finds each required view by id, casts it to
 * the field's type and stores it in the activity. Clicks on both the back image and the right
 * title text go to onViewClicked(View), which tells them apart by view id. unbind() nulls every
 * view field and detaches both listeners, and it throws IllegalStateException if the bindings are
 * already cleared.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

public class MineEditDataActivity_ViewBinding implements Unbinder {
  public MineEditDataActivity target;

  public View viewBackImg;

  /**
   * Kept together with viewBackImg so unbind can remove the listeners from both clickable views.
   */
  public View viewTvRight;

  @UiThread
  public MineEditDataActivity_ViewBinding(MineEditDataActivity target) {
    // Searches the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineEditDataActivity_ViewBinding(final MineEditDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity can switch on its id; the same method serves
        // both buttons.
        target.onViewClicked(p0);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    // The local view is reused here; the back image reference is already saved in viewBackImg.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mFlNick = Utils.findRequiredViewAsType(source, R.id.fl_nick, "field 'mFlNick'", LinearLayout.class);
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtDetail'", EditText.class);
    target.mTvDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_detail_num, "field 'mTvDetailNum'", TextView.class);
    target.mFlDetail = Utils.findRequiredViewAsType(source, R.id.fl_detail, "field 'mFlDetail'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEditDataActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mEtContent = null;
    target.mTvNum = null;
    target.mFlNick = null;
    target.mEtDetail = null;
    target.mTvDetailNum = null;
    target.mFlDetail = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    // Both listeners are removed through the saved references, because the activity fields were
    // nulled above.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
