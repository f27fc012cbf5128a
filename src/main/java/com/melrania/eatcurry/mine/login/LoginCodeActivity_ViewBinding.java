/*
 * Connects LoginCodeActivity's fields and clicks to its layout. tv_right and tvGetCode are cast to
 * TextView, stored in target fields and given click listeners. The two EditText fields are only
 * looked up, and five more views get click listeners only. All seven listeners forward to
 * target.onClick, which switches on the view id. The clickable views are kept so that unbind can
 * remove their listeners. unbind clears the four target fields and then detaches and drops each
 * listener.
 */
package com.melrania.eatcurry.mine.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

public class LoginCodeActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, and nulling it marks the binding as cleared.
     */
    private LoginCodeActivity target;

    private View wechatLoginView;
    private View qqLoginView;
    private View rightTitleView;
    private View getCodeView;
    private View submitView;
    private View userAgreementView;
    private View privacyView;

    @UiThread
    public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
        // Lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click. castView fails, naming the quoted field,
        // if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightTitleView = view;
        // The debouncing listener filters rapid repeat clicks, and onClick adds its own
        // ClickFilterUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The text fields get no listener; sendCode and submitLogin read them on demand.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'editPhone'", EditText.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'editCode'", EditText.class);
        // Bound as a field because onData gives it to the countdown timer.
        view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUserAgreement, "method 'onClick'");
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onClick'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivLoginWechat, "method 'onClick'");
        wechatLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivLoginQQ, "method 'onClick'");
        qqLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginCodeActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the four fields set on the target by the constructor.
        target.tvRight = null;
        target.editPhone = null;
        target.editCode = null;
        target.tvGetCode = null;

        // Each listener is detached before its view reference is dropped, so the views stop
        // calling into the target.
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        wechatLoginView.setOnClickListener(null);
        wechatLoginView = null;
        qqLoginView.setOnClickListener(null);
        qqLoginView = null;
    }
}
