/*
 * Connects AccountSecurityActivity's layout to its fields and click handler. The constructor finds
 * each required view in the source view and stores it in the activity's annotated fields. It also
 * gives the back button and the five row views a DebouncingOnClickListener that forwards to
 * onViewClicked. The clickable views are kept in this object's own fields so that unbind can
 * remove their listeners. unbind clears the activity's fields and may run only once.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * 账户安全
 */

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public AccountSecurityActivity target;

    /**
     * The views that have click listeners are kept here so that unbind can detach those listeners
     * later.
     */
    public View viewBackImg;
    public View viewBindPhone;
    public View viewPwd;
    public View viewBindWechat;
    public View viewBindQQ;
    public View viewCancellation;

    @UiThread
    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
        // Uses the window's decor view as the search root, so the content view has to be set
        // first. The activity calls ButterKnife.bind after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception that includes the description string when the
        // id is not in the layout. The back button is both a field and a click target, so it is
        // found once and then cast.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        viewBackImg = view;
        // DebouncingOnClickListener drops quick repeat clicks before doClick runs. Every listener
        // here passes the clicked view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views that are only fields are found and type-checked in one call, and get no listener.
        target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
        target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
        target.tvQQBind = Utils.findRequiredViewAsType(source, R.id.tvQQBind, "field 'tvQQBind'", TextView.class);
        target.tvWechatBind = Utils.findRequiredViewAsType(source, R.id.tvWechatBind, "field 'tvWechatBind'", TextView.class);
        target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tvPwd, "field 'tvPwd'", TextView.class);
        target.tvPwdTips = Utils.findRequiredViewAsType(source, R.id.tvPwdTips, "field 'tvPwdTips'", TextView.class);

        // The row layouts have no field in the activity. Only this binding keeps a reference to
        // them, for unbind.
        view = Utils.findRequiredView(source, R.id.bindPhoneRL, "method 'onViewClicked'");
        viewBindPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.pwdRL, "method 'onViewClicked'");
        viewPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.bindWechatRL, "method 'onViewClicked'");
        viewBindWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.bindQQRL, "method 'onViewClicked'");
        viewBindQQ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The cancellation row follows the same pattern as the other rows.
        view = Utils.findRequiredView(source, R.id.cancellationRL, "method 'onViewClicked'");
        viewCancellation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        AccountSecurityActivity target = this.target;
        // A second unbind fails here instead of running into null views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so a call made during teardown already sees it
        // as unbound.
        this.target = null;

        target.mBackImg = null;
        target.mTitleCenter = null;
        target.mTabRl = null;
        target.tvPhoneNum = null;
        target.tvQQBind = null;
        target.tvWechatBind = null;
        target.tvPwd = null;
        target.tvPwdTips = null;

        // Removing each listener also releases the anonymous class, which holds a reference to the
        // activity.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewBindPhone.setOnClickListener(null);
        viewBindPhone = null;
        viewPwd.setOnClickListener(null);
        viewPwd = null;
        viewBindWechat.setOnClickListener(null);
        viewBindWechat = null;
        viewBindQQ.setOnClickListener(null);
        viewBindQQ = null;
        viewCancellation.setOnClickListener(null);
        viewCancellation = null;
    }
}
