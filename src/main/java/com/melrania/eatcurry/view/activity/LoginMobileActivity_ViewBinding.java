/*
 * Wires a LoginMobileActivity to its layout with Butter Knife. The constructor finds thirteen
 * views by id under a root view, casts each one to the type of the matching activity field and
 * assigns it. Six of those views also get a debouncing click listener that forwards to the
 * activity's onViewClicked, and this object keeps them so unbind can detach the listeners. The
 * binding lasts from construction to one call of unbind, which nulls every bound field and
 * listener; a second call throws.
 */
package com.melrania.eatcurry.view.activity;

import android.view.View;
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

public class LoginMobileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and treats a null here as
   * proof that the binding was already released.
   */
  public LoginMobileActivity target;

  /**
   * The six View fields keep the clickable views so unbind can remove their listeners even after
   * the activity's own fields have been nulled.
   */
  public View viewBackImg;

  public View viewIbThirdQq;

  public View viewIbThirdWechat;

  public View viewBtnUserAgreement;

  public View viewBtnPrivacyPolicy;

  public View viewBtnGetCode;

  @UiThread
  public LoginMobileActivity_ViewBinding(LoginMobileActivity target) {
    // The window's decor view is the search root, so every id in the content view is reachable.
    // The activity's content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMobileActivity_ViewBinding(final LoginMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if no view with this id exists under source,
    // and its message uses the description naming the field and method. castView then throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable, posted to the main
    // thread, has run, so a fast double tap reaches onViewClicked once. The clicked view is passed
    // on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler need no local reference: findRequiredViewAsType does the
    // lookup and the typed cast in one call.
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mIvLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'mIvLogin'", ImageView.class);
    target.mTvStrLogin = Utils.findRequiredViewAsType(source, R.id.tv_str_login, "field 'mTvStrLogin'", TextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mLlMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'mLlMobile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_third_wechat, "field 'mIbThirdWechat' and method 'onViewClicked'");
    target.mIbThirdWechat = Utils.castView(view, R.id.ib_third_wechat, "field 'mIbThirdWechat'", ImageButton.class);
    viewIbThirdWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_third_qq, "field 'mIbThirdQq' and method 'onViewClicked'");
    target.mIbThirdQq = Utils.castView(view, R.id.ib_third_qq, "field 'mIbThirdQq'", ImageButton.class);
    viewIbThirdQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlThirdLoginBtn = Utils.findRequiredViewAsType(source, R.id.ll_Third_login_btn, "field 'mLlThirdLoginBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_user_agreement, "field 'mBtnUserAgreement' and method 'onViewClicked'");
    target.mBtnUserAgreement = Utils.castView(view, R.id.btn_user_agreement, "field 'mBtnUserAgreement'", TextView.class);
    viewBtnUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "field 'mBtnPrivacyPolicy' and method 'onViewClicked'");
    target.mBtnPrivacyPolicy = Utils.castView(view, R.id.btn_privacy_policy, "field 'mBtnPrivacyPolicy'", TextView.class);
    viewBtnPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlUserAgreement = Utils.findRequiredViewAsType(source, R.id.ll_user_agreement, "field 'mLlUserAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", TextView.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMobileActivity target = this.target;
    // The first call already nulled target, so a second unbind throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the cleanup, and the fields are reached through the local copy.
    this.target = null;

    // Nulling these leaves the activity holding no view references after unbind; any later read of
    // these fields sees null.
    target.mBackImg = null;
    target.mTabRl = null;
    target.mIvLogin = null;
    target.mTvStrLogin = null;
    target.mEtMobile = null;
    target.mLlMobile = null;
    target.mIbThirdWechat = null;
    target.mIbThirdQq = null;
    target.mLlThirdLoginBtn = null;
    target.mBtnUserAgreement = null;
    target.mBtnPrivacyPolicy = null;
    target.mLlUserAgreement = null;
    target.mBtnGetCode = null;

    // Each listener captured target, so removing it from the view and then dropping the view ends
    // both the view-to-activity and the binding-to-view references.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewIbThirdWechat.setOnClickListener(null);
    viewIbThirdWechat = null;
    viewIbThirdQq.setOnClickListener(null);
    viewIbThirdQq = null;
    viewBtnUserAgreement.setOnClickListener(null);
    viewBtnUserAgreement = null;
    viewBtnPrivacyPolicy.setOnClickListener(null);
    viewBtnPrivacyPolicy = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
  }
}
