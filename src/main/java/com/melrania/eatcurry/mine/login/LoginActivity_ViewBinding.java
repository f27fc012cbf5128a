/*
 * Connects LoginActivity to its layout. It looks up the video view into target.videoPlayer and
 * attaches a debouncing click listener to six views, each of which forwards to target.onClick, and
 * that method tells them apart by id. The six views are kept in fields only so that unbind can
 * detach their listeners and drop the references. The one-argument constructor searches the
 * activity window's decor view.
 */
package com.melrania.eatcurry.mine.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import xyz.doikki.videoplayer.player.VideoView;
import com.melrania.eatcurry.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, and clearing it marks the binding as used up.
     */
    private LoginActivity target;

    private View closeView;
    private View userAgreementView;
    private View mobileLoginView;
    private View qqLoginView;
    private View wechatLoginView;
    private View privacyPolicyView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Lookups search the whole window's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Fails, naming the quoted field in the error, if the id is missing or the view is not a
        // VideoView.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoPlayer'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        closeView = view;
        // The debouncing listener filters rapid repeat clicks before calling onClick, and onClick
        // then runs its own ClickFilterUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mobile_login, "method 'onClick'");
        mobileLoginView = view;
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
        view = Utils.findRequiredView(source, R.id.btn_user_agreement, "method 'onClick'");
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "method 'onClick'");
        privacyPolicyView = view;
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
        LoginActivity target = this.target;
        // A second call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the field that LoginActivity checks for null in onPause, onResume and onDestroy.
        target.videoPlayer = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the target.
        closeView.setOnClickListener(null);
        closeView = null;
        mobileLoginView.setOnClickListener(null);
        mobileLoginView = null;
        wechatLoginView.setOnClickListener(null);
        wechatLoginView = null;
        qqLoginView.setOnClickListener(null);
        qqLoginView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
    }
}
