/*
 * Wires the views of the forgot-password code screen into the fields of ForgetPwdGetCodeActivity
 * and routes clicks on the back image, get-code button and next button to its onViewClicked. The
 * constructor looks up each view under a root view, casts it to the field's type and stores it,
 * then adds a debouncing click listener to each clickable view. unbind must be called at most
 * once: it clears the activity's fields, removes the listeners and drops its own references so the
 * activity can be released.
 */
package com.melrania.eatcurry.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ForgetPwdGetCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so it also marks whether the bindings are
   * still live.
   */
  public ForgetPwdGetCodeActivity target;

  /**
   * The three clickable views are held here only so unbind can detach their listeners after the
   * activity fields are cleared.
   */
  public View viewBackImg;

  public View viewBtnGetCode;

  public View viewBtnNext;

  @UiThread
  public ForgetPwdGetCodeActivity_ViewBinding(ForgetPwdGetCodeActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdGetCodeActivity_ViewBinding(final ForgetPwdGetCodeActivity target, View source) {
    this.target = target;

    View view;
    // The description text is what ButterKnife reports when the id is absent from the layout, so a
    // missing view fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, and all three buttons share
    // the one onViewClicked, which tells them apart by view id.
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
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", TextView.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", TextView.class);
    viewBtnNext = view;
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
    ForgetPwdGetCodeActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mBtnNext = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
