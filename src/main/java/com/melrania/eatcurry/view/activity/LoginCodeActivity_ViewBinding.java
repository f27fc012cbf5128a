/*
 * Binds the code-login screen's views into a LoginCodeActivity. The constructor looks up each view
 * by id under a root view and stores it in the activity's fields. Eight clickable views are routed
 * to the activity's single onViewClicked through debouncing listeners. Those eight views are also
 * kept in this object's own fields so unbind can detach their listeners later. unbind must follow
 * a completed bind and may run only once: it clears the activity's fields, then the listeners, and
 * a second call throws.
 */
package com.melrania.eatcurry.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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

public class LoginCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  public LoginCodeActivity target;

  /**
   * This and the seven View fields below are kept apart from the activity's typed fields, so
   * unbind can still reach each view's listener after it has nulled those fields.
   */
  public View ibCloseView;

  public View btnGetCodeView;

  public View ibLoginView;

  public View btnPwdLoginView;

  public View ibThirdWechatView;

  public View ibThirdQqView;

  public View btnUserAgreementView;

  public View btnPrivacyPolicyView;

  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description string when the id is
    // absent, so a layout without ib_close fails here at bind time rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'mIbClose' and method 'onViewClicked'");
    // castView throws if the found view is not of the requested class, naming the field in its
    // message.
    target.mIbClose = Utils.castView(view, R.id.ib_close, "field 'mIbClose'", ImageButton.class);
    ibCloseView = view;
    // Every clickable view gets the same handler, and onViewClicked tells them apart by view id.
    // ButterKnife's debouncing listener drops further clicks until the main thread runs its reset,
    // so a quick double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that need no click handler are looked up and type-checked in a single
    // findRequiredViewAsType call.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", TextView.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_login, "field 'mIbLogin' and method 'onViewClicked'");
    target.mIbLogin = Utils.castView(view, R.id.ib_login, "field 'mIbLogin'", Button.class);
    ibLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pwd_login, "field 'mBtnPwdLogin' and method 'onViewClicked'");
    target.mBtnPwdLogin = Utils.castView(view, R.id.btn_pwd_login, "field 'mBtnPwdLogin'", TextView.class);
    btnPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_third_wechat, "field 'mIbThirdWechat' and method 'onViewClicked'");
    target.mIbThirdWechat = Utils.castView(view, R.id.ib_third_wechat, "field 'mIbThirdWechat'", ImageButton.class);
    ibThirdWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_third_qq, "field 'mIbThirdQq' and method 'onViewClicked'");
    target.mIbThirdQq = Utils.castView(view, R.id.ib_third_qq, "field 'mIbThirdQq'", ImageButton.class);
    ibThirdQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", ImageView.class);
    target.mTvPrefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'mTvPrefix'", TextView.class);
    target.mRlMobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'mRlMobile'", RelativeLayout.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_user_agreement, "field 'mBtnUserAgreement' and method 'onViewClicked'");
    target.mBtnUserAgreement = Utils.castView(view, R.id.btn_user_agreement, "field 'mBtnUserAgreement'", TextView.class);
    btnUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "field 'mBtnPrivacyPolicy' and method 'onViewClicked'");
    target.mBtnPrivacyPolicy = Utils.castView(view, R.id.btn_privacy_policy, "field 'mBtnPrivacyPolicy'", TextView.class);
    btnPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCodeActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so the check above catches a second call even if this one
    // stops partway.
    this.target = null;

    // Nulling the activity's view fields lets the old views be collected while the activity object
    // itself may still be referenced.
    target.mIbClose = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mIbLogin = null;
    target.mBtnPwdLogin = null;
    target.mLlLogin = null;
    target.mIbThirdWechat = null;
    target.mIbThirdQq = null;
    target.mIvUser = null;
    target.mTvPrefix = null;
    target.mRlMobile = null;
    target.mIvCode = null;
    target.mBtnUserAgreement = null;
    target.mBtnPrivacyPolicy = null;

    // Removing each listener drops the anonymous class, and with it the captured target, from the
    // view tree.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    ibLoginView.setOnClickListener(null);
    ibLoginView = null;
    btnPwdLoginView.setOnClickListener(null);
    btnPwdLoginView = null;
    ibThirdWechatView.setOnClickListener(null);
    ibThirdWechatView = null;
    ibThirdQqView.setOnClickListener(null);
    ibThirdQqView = null;
    btnUserAgreementView.setOnClickListener(null);
    btnUserAgreementView = null;
    btnPrivacyPolicyView.setOnClickListener(null);
    btnPrivacyPolicyView = null;
  }
}
