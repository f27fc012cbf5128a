/*
 * Connects LoginPwdActivity's fields and click handling to its inflated layout. The constructor
 * looks up each id under the source view and assigns the typed view to the activity field. For
 * each clickable id it also keeps the view in a field of its own and installs a debouncing
 * listener that calls onViewClicked. unbind reverses all of this: it clears the activity fields,
 * removes every listener and drops the kept views, and it may run only once per binding.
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

public class LoginPwdActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * is detected.
     */
    public LoginPwdActivity target;

    @UiThread
    public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method so the error points at what needs the view.
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'mIbClose' and method 'onViewClicked'");
        // castView checks the found view against ImageButton and throws with the field name if it
        // is another type.
        target.mIbClose = Utils.castView(view, R.id.ib_close, "field 'mIbClose'", ImageButton.class);
        // Kept apart from the activity field so unbind can still detach the listener after
        // target.mIbClose has been nulled.
        closeButton = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on
        // the main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, and onViewClicked switches on its id.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in a single findRequiredViewAsType
        // call and need no kept reference.
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ib_login, "field 'mIbLogin' and method 'onViewClicked'");
        target.mIbLogin = Utils.castView(view, R.id.ib_login, "field 'mIbLogin'", Button.class);
        loginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mobile_login, "field 'mBtnMobileLogin' and method 'onViewClicked'");
        target.mBtnMobileLogin = Utils.castView(view, R.id.btn_mobile_login, "field 'mBtnMobileLogin'", TextView.class);
        mobileLoginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forget_pwd, "field 'mBtnForgetPwd' and method 'onViewClicked'");
        target.mBtnForgetPwd = Utils.castView(view, R.id.btn_forget_pwd, "field 'mBtnForgetPwd'", TextView.class);
        forgetPwdButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mLlLogin is bound only as a field and has no click route.
        target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_third_wechat, "field 'mIbThirdWechat' and method 'onViewClicked'");
        target.mIbThirdWechat = Utils.castView(view, R.id.ib_third_wechat, "field 'mIbThirdWechat'", ImageButton.class);
        wechatButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_third_qq, "field 'mIbThirdQq' and method 'onViewClicked'");
        target.mIbThirdQq = Utils.castView(view, R.id.ib_third_qq, "field 'mIbThirdQq'", ImageButton.class);
        qqButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlThirdLoginBtn = Utils.findRequiredViewAsType(source, R.id.ll_Third_login_btn, "field 'mLlThirdLoginBtn'", LinearLayout.class);
        target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", ImageView.class);
        target.mTvPrefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'mTvPrefix'", TextView.class);
        target.mRlMobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'mRlMobile'", RelativeLayout.class);
        target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        target.mClPwd = Utils.findRequiredViewAsType(source, R.id.cl_pwd, "field 'mClPwd'", RelativeLayout.class);
        // The agreement and privacy links go through the same handler as the buttons, which opens
        // them through AgreementUtils.
        view = Utils.findRequiredView(source, R.id.btn_user_agreement, "field 'mBtnUserAgreement' and method 'onViewClicked'");
        target.mBtnUserAgreement = Utils.castView(view, R.id.btn_user_agreement, "field 'mBtnUserAgreement'", TextView.class);
        userAgreementButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "field 'mBtnPrivacyPolicy' and method 'onViewClicked'");
        target.mBtnPrivacyPolicy = Utils.castView(view, R.id.btn_privacy_policy, "field 'mBtnPrivacyPolicy'", TextView.class);
        privacyPolicyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_help, "field 'mBtnLoginHelp' and method 'onViewClicked'");
        target.mBtnLoginHelp = Utils.castView(view, R.id.btn_login_help, "field 'mBtnLoginHelp'", TextView.class);
        loginHelpButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as TextView, so the layout view for iv_logo must be a TextView or this cast
        // throws.
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cp_clear_all, "field 'mCpClearAll' and method 'onViewClicked'");
        target.mCpClearAll = Utils.castView(view, R.id.cp_clear_all, "field 'mCpClearAll'", ImageView.class);
        clearAllButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The password-visibility toggle is the last of eleven click routes, one for each id in
        // LoginPwdActivity's OnClick list.
        view = Utils.findRequiredView(source, R.id.btn_query_pwd, "field 'mBtnQueryPwd' and method 'onViewClicked'");
        target.mBtnQueryPwd = Utils.castView(view, R.id.btn_query_pwd, "field 'mBtnQueryPwd'", ImageView.class);
        queryPwdButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * May be called at most once: the first call clears target, and any later call throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, and the field writes below go through the local copy.
        this.target = null;

        // Nulls every bound field on the activity, so code that touches the views after unbind
        // gets a NullPointerException rather than a stale view.
        target.mIbClose = null;
        target.mEtMobile = null;
        target.mEtCode = null;
        target.mIbLogin = null;
        target.mBtnMobileLogin = null;
        target.mBtnForgetPwd = null;
        target.mLlLogin = null;
        target.mIbThirdWechat = null;
        target.mIbThirdQq = null;
        target.mLlThirdLoginBtn = null;
        target.mIvUser = null;
        target.mTvPrefix = null;
        target.mRlMobile = null;
        target.mIvCode = null;
        target.mClPwd = null;
        target.mBtnUserAgreement = null;
        target.mBtnPrivacyPolicy = null;
        target.mBtnLoginHelp = null;
        target.mIvLogo = null;
        target.mCpClearAll = null;
        target.mBtnQueryPwd = null;

        // Removing the listeners drops the anonymous classes that capture target, and each kept
        // view is then released; this relies on the constructor having set every one of these
        // fields.
        closeButton.setOnClickListener(null);
        closeButton = null;
        loginButton.setOnClickListener(null);
        loginButton = null;
        mobileLoginButton.setOnClickListener(null);
        mobileLoginButton = null;
        forgetPwdButton.setOnClickListener(null);
        forgetPwdButton = null;
        wechatButton.setOnClickListener(null);
        wechatButton = null;
        qqButton.setOnClickListener(null);
        qqButton = null;
        userAgreementButton.setOnClickListener(null);
        userAgreementButton = null;
        privacyPolicyButton.setOnClickListener(null);
        privacyPolicyButton = null;
        loginHelpButton.setOnClickListener(null);
        loginHelpButton = null;
        clearAllButton.setOnClickListener(null);
        clearAllButton = null;
        queryPwdButton.setOnClickListener(null);
        queryPwdButton = null;
    }

    /**
     * One kept view per clickable id, set in the constructor and cleared in unbind.
     */
    public View closeButton;
    public View loginButton;
    public View mobileLoginButton;
    public View forgetPwdButton;
    public View wechatButton;
    public View qqButton;
    public View userAgreementButton;
    public View privacyPolicyButton;
    public View loginHelpButton;
    public View clearAllButton;
    public View queryPwdButton;
}
