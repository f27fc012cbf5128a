/*
 * Connects an InvitePopup to its layout. The constructor looks up each required view by id in
 * source and stores it straight into the popup's public fields. It routes clicks on the five
 * buttons to InvitePopup.onClick through debouncing listeners, keeping the button views so unbind
 * can detach them. unbind clears every field it set and the target, and a second call throws
 * IllegalStateException.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class InvitePopup_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is what marks the bindings as already
     * cleared.
     */
    private InvitePopup target;

    /**
     * Held only so unbind can remove the listener; the four button views below follow the same
     * rule.
     */
    private View circleView;

    private View wechatView;

    private View qqView;

    private View qzoneView;

    private View cancelView;

    @UiThread
    public InvitePopup_ViewBinding(InvitePopup target, View source) {
        this.target = target;

        View view;
        // Each lookup needs the id to exist in source with the given type and fails otherwise; the
        // quoted text names the field in that failure message.
        target.flSignInTop = Utils.findRequiredViewAsType(source, R.id.flSignInTop, "field 'flSignInTop'", RelativeLayout.class);
        target.ivSignInBg = Utils.findRequiredViewAsType(source, R.id.ivSignInBg, "field 'ivSignInBg'", RoundedImageView.class);
        target.tvSignInTipsTop = Utils.findRequiredViewAsType(source, R.id.tvSignInTipsTop, "field 'tvSignInTipsTop'", MediumTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", MediumTextView.class);
        target.ivAvator = Utils.findRequiredViewAsType(source, R.id.ivAvator, "field 'ivAvator'", RoundedImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", MediumTextView.class);
        target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tvUserTime, "field 'tvUserTime'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.captureLayout = Utils.findRequiredViewAsType(source, R.id.captureLayout, "field 'captureLayout'", LinearLayout.class);
        // One local is reused for each button: it is stored in the matching field, then given a
        // listener that forwards the clicked view, so onClick tells the buttons apart by id.
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        cancelView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, before
        // onClick's own fast-click filter runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWechat, "method 'onClick'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvQQ, "method 'onClick'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCircle, "method 'onClick'");
        circleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvQzone, "method 'onClick'");
        qzoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitePopup target = this.target;
        // A second call finds target already null and throws rather than clearing the popup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flSignInTop = null;
        target.ivSignInBg = null;
        target.tvSignInTipsTop = null;
        target.tvTime = null;
        target.ivAvator = null;
        target.tvNickName = null;
        target.tvUserTime = null;
        target.ivQrCode = null;
        target.captureLayout = null;

        // Listeners are removed before the references are dropped, so the buttons no longer call
        // into the popup.
        cancelView.setOnClickListener(null);
        cancelView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        circleView.setOnClickListener(null);
        circleView = null;
        qzoneView.setOnClickListener(null);
        qzoneView = null;
    }
}
