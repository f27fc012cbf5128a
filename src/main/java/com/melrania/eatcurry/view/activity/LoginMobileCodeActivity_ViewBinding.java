/*
 * Connects a LoginMobileCodeActivity to its layout with Butter Knife. Fourteen views under the
 * root are looked up by id, cast and assigned to the activity's matching fields, matching its
 * @BindView set. Six of them, the ids listed in its @OnClick, get a debouncing listener that calls
 * onViewClicked, and they are also stored here so unbind can take the listeners off again. unbind
 * may run once: it clears the activity's fields and the stored views, and a second call throws.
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

public class LoginMobileCodeActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: it is set here and nulled by unbind.
   */
  public LoginMobileCodeActivity target;

  /**
   * Kept only for unbind, which must clear the listeners on these exact views.
   */
  public View viewBackImg;

  public View viewBtnGetCode;

  public View viewIbThirdWechat;

  public View viewIbThirdQq;

  public View viewBtnUserAgreement;

  public View viewBtnPrivacyPolicy;

  @UiThread
  public LoginMobileCodeActivity_ViewBinding(LoginMobileCodeActivity target) {
    // Searching from the decor view covers the whole window, so the activity's layout must be in
    // place before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMobileCodeActivity_ViewBinding(final LoginMobileCodeActivity target, View source) {
    this.target = target;

    View view;
    // If back_img is absent or is not an ImageView, Utils throws IllegalStateException with this
    // description, and no later view gets bound.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    // The listener hands the clicked view to onViewClicked, which chooses its action by the view's
    // id. The debounce keeps a burst of taps from running it more than once before the main thread
    // catches up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mIvLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'mIvLogin'", ImageView.class);
    target.mTvStrLogin = Utils.findRequiredViewAsType(source, R.id.tv_str_login, "field 'mTvStrLogin'", TextView.class);
    target.mTvSendMobile = Utils.findRequiredViewAsType(source, R.id.tv_send_mobile, "field 'mTvSendMobile'", TextView.class);
    target.mLlMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'mLlMobile'", LinearLayout.class);
    // Typed as TextView to match the activity field that the countdown timer is built on.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", TextView.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    // Bound last. The activity attaches its four-character TextWatcher to this field, so that
    // listener can only be added after this constructor returns.
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMobileCodeActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field of the activity is null, so activity code that runs after
    // unbind sees null there.
    target.mBackImg = null;
    target.mTabRl = null;
    target.mIvLogin = null;
    target.mTvStrLogin = null;
    target.mTvSendMobile = null;
    target.mLlMobile = null;
    target.mBtnGetCode = null;
    target.mIbThirdWechat = null;
    target.mIbThirdQq = null;
    target.mLlThirdLoginBtn = null;
    target.mBtnUserAgreement = null;
    target.mBtnPrivacyPolicy = null;
    target.mLlUserAgreement = null;
    target.mEtCode = null;

    // Clearing each listener removes the view's reference to the anonymous listener, which
    // captured the activity.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewIbThirdWechat.setOnClickListener(null);
    viewIbThirdWechat = null;
    viewIbThirdQq.setOnClickListener(null);
    viewIbThirdQq = null;
    viewBtnUserAgreement.setOnClickListener(null);
    viewBtnUserAgreement = null;
    viewBtnPrivacyPolicy.setOnClickListener(null);
    viewBtnPrivacyPolicy = null;
  }
}
