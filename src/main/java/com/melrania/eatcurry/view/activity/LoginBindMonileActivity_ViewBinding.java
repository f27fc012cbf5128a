/*
 * Wires the views of the mobile-binding screen into the fields of LoginBindMonileActivity and
 * sends clicks on six of them to its onViewClicked. The constructor finds each view under a root,
 * casts it to the declared field type and stores it, and for the clickable ones also keeps the
 * view and attaches a debouncing listener. unbind may run only once; it clears every field it set,
 * detaches the six listeners and forgets the views.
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

public class LoginBindMonileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the bindings are live; unbind uses it as its guard.
   */
  public LoginBindMonileActivity target;

  /**
   * The six kept views are the ones that got a click listener, so unbind can remove each listener.
   */
  public View viewIbClose;

  public View viewBtnGetCode;

  public View viewIbLogin;

  public View viewBtnSkip;

  public View viewBtnUserAgreement;

  public View viewBtnPrivacyPolicy;

  @UiThread
  public LoginBindMonileActivity_ViewBinding(LoginBindMonileActivity target) {
    // Searches the whole decor view, which requires the layout to have been set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindMonileActivity_ViewBinding(final LoginBindMonileActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails at bind time with a message naming the field and method from this text.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'mIbClose' and method 'onViewClicked'");
    target.mIbClose = Utils.castView(view, R.id.ib_close, "field 'mIbClose'", ImageButton.class);
    viewIbClose = view;
    // Close, get-code, login, skip and both agreement links all feed the single onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ib_login, "field 'mIbLogin' and method 'onViewClicked'");
    target.mIbLogin = Utils.castView(view, R.id.ib_login, "field 'mIbLogin'", Button.class);
    viewIbLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'mBtnSkip' and method 'onViewClicked'");
    target.mBtnSkip = Utils.castView(view, R.id.btn_skip, "field 'mBtnSkip'", TextView.class);
    viewBtnSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are only stored; no listener is attached, so clicks on them are not routed.
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
    target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", ImageView.class);
    target.mTvPrefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'mTvPrefix'", TextView.class);
    target.mRlMobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'mRlMobile'", RelativeLayout.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_user_agreement, "field 'mBtnUserAgreement' and method 'onViewClicked'");
    target.mBtnUserAgreement = Utils.castView(view, R.id.btn_user_agreement, "field 'mBtnUserAgreement'", TextView.class);
    viewBtnUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "field 'mBtnPrivacyPolicy' and method 'onViewClicked'");
    target.mBtnPrivacyPolicy = Utils.castView(view, R.id.btn_privacy_policy, "field 'mBtnPrivacyPolicy'", TextView.class);
    viewBtnPrivacyPolicy = view;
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
    LoginBindMonileActivity target = this.target;
    // Calling unbind twice fails here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, letting the activity's views be collected
    // after unbind.
    target.mIbClose = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mIbLogin = null;
    target.mBtnSkip = null;
    target.mLlLogin = null;
    target.mIvUser = null;
    target.mTvPrefix = null;
    target.mRlMobile = null;
    target.mIvCode = null;
    target.mBtnUserAgreement = null;
    target.mBtnPrivacyPolicy = null;

    // Detaching each listener drops the captured reference to the activity held by the anonymous
    // listener.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewIbLogin.setOnClickListener(null);
    viewIbLogin = null;
    viewBtnSkip.setOnClickListener(null);
    viewBtnSkip = null;
    viewBtnUserAgreement.setOnClickListener(null);
    viewBtnUserAgreement = null;
    viewBtnPrivacyPolicy.setOnClickListener(null);
    viewBtnPrivacyPolicy = null;
  }
}
