/*
 * Looks up the login-video screen's views inside a source view, stores each in the activity's
 * fields, and routes clicks on the close, mobile-login, WeChat, QQ, user-agreement and
 * privacy-policy views to the activity's single onViewClicked. Construction does all lookups at
 * once. unbind reverses this by nulling the activity fields and detaching every listener this
 * object installed. The six View fields keep the clickable views so their listeners can still be
 * removed after the activity fields are cleared. unbind may run only once per instance.
 */
package com.melrania.eatcurry.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xyz.doikki.videoplayer.player.VideoView;
import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class LoginVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value is how a second unbind call is detected.
   */
  public LoginVideoActivity target;

  public View ibCloseView;

  public View mobileLoginView;

  public View thirdWechatView;

  public View thirdQqView;

  public View userAgreementView;

  public View privacyPolicyView;

  /**
   * Binds against the activity's window decor view, so the content layout must already be set when
   * this runs.
   */
  @UiThread
  public LoginVideoActivity_ViewBinding(LoginVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVideoActivity_ViewBinding(final LoginVideoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped, cast for the activity field, kept for
    // unbind, then given a listener.
    View view;
    // Throws with the quoted description if the id is missing or the view is not a VideoView, so a
    // layout change shows up at bind time rather than later.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'mIbClose' and method 'onViewClicked'");
    target.mIbClose = Utils.castView(view, R.id.ib_close, "field 'mIbClose'", ImageButton.class);
    ibCloseView = view;
    // The debouncing listener ignores further clicks until the main thread runs again, so one fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, and the activity tells them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mobile_login, "field 'mBtnMobileLogin' and method 'onViewClicked'");
    target.mBtnMobileLogin = Utils.castView(view, R.id.btn_mobile_login, "field 'mBtnMobileLogin'", FrameLayout.class);
    mobileLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_third_wechat, "field 'mIbThirdWechat' and method 'onViewClicked'");
    target.mIbThirdWechat = Utils.castView(view, R.id.ib_third_wechat, "field 'mIbThirdWechat'", ImageButton.class);
    thirdWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_third_qq, "field 'mIbThirdQq' and method 'onViewClicked'");
    target.mIbThirdQq = Utils.castView(view, R.id.ib_third_qq, "field 'mIbThirdQq'", ImageButton.class);
    thirdQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container, like the agreement row bound at the end, gets no listener, so unbind only
    // clears its field.
    target.mLlThirdLoginBtn = Utils.findRequiredViewAsType(source, R.id.ll_Third_login_btn, "field 'mLlThirdLoginBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_user_agreement, "field 'mBtnUserAgreement' and method 'onViewClicked'");
    target.mBtnUserAgreement = Utils.castView(view, R.id.btn_user_agreement, "field 'mBtnUserAgreement'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "field 'mBtnPrivacyPolicy' and method 'onViewClicked'");
    target.mBtnPrivacyPolicy = Utils.castView(view, R.id.btn_privacy_policy, "field 'mBtnPrivacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlUserAgreement = Utils.findRequiredViewAsType(source, R.id.ll_user_agreement, "field 'mLlUserAgreement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVideoActivity target = this.target;
    // A second call throws here instead of failing later on the already-nulled View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields lets the views be released with the activity. Any access after
    // unbind sees null.
    target.mVideoView = null;
    target.mIbClose = null;
    target.mBtnMobileLogin = null;
    target.mIbThirdWechat = null;
    target.mIbThirdQq = null;
    target.mLlThirdLoginBtn = null;
    target.mBtnUserAgreement = null;
    target.mBtnPrivacyPolicy = null;
    target.mLlUserAgreement = null;

    // Listeners are detached because each one holds the activity, which would otherwise stay
    // reachable through its view.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    mobileLoginView.setOnClickListener(null);
    mobileLoginView = null;
    thirdWechatView.setOnClickListener(null);
    thirdWechatView = null;
    thirdQqView.setOnClickListener(null);
    thirdQqView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
