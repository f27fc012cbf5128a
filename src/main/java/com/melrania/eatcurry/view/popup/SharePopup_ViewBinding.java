/*
 * Links the nine button fields of SharePopup to its layout and sends every button's clicks to its
 * single onViewClicked, which tells them apart by view id. The constructor repeats one pattern per
 * button: find the required view in source, cast it into the popup's field, keep it in a field of
 * its own, and attach a debouncing listener. unbind() nulls target first, then the popup's fields,
 * then removes each listener, so it can succeed only once.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SharePopup_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(). The anonymous listeners capture the
     * constructor's final target parameter, not this field, so nulling the field alone does not
     * detach them.
     */
    public SharePopup target;

    /**
     * The nine view fields mirror the popup's fields, so unbind() can remove the listeners after
     * those fields are nulled.
     */
    public View viewBtnShareCircle;
    public View viewBtnShareWechat;
    public View viewBtnShareQq;
    public View viewBtnShareWeibo;
    public View viewBtnSavePhoto;
    public View viewBtnCopyLike;
    public View viewBtnDelete;
    /**
     * Typed as View, although the popup's field for this button is a Button.
     */
    public View viewBtnCancel;
    public View viewBtnSee;

    @UiThread
    public SharePopup_ViewBinding(final SharePopup target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with its description if the id is absent from source, so the layout
        // must contain all nine ids.
        view = Utils.findRequiredView(source, R.id.btn_share_circle, "field 'mBtnShareCircle' and method 'onViewClicked'");
        // castView checks the given type, so btn_share_circle must be a TextView or one of its
        // subclasses.
        target.mBtnShareCircle = Utils.castView(view, R.id.btn_share_circle, "field 'mBtnShareCircle'", TextView.class);
        viewBtnShareCircle = view;
        // Once a click passes, further clicks are dropped until the main thread runs the re-enable
        // step, so a double tap on a share button starts one ShareAction.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_wechat, "field 'mBtnShareWechat' and method 'onViewClicked'");
        target.mBtnShareWechat = Utils.castView(view, R.id.btn_share_wechat, "field 'mBtnShareWechat'", TextView.class);
        viewBtnShareWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_qq, "field 'mBtnShareQq' and method 'onViewClicked'");
        target.mBtnShareQq = Utils.castView(view, R.id.btn_share_qq, "field 'mBtnShareQq'", TextView.class);
        viewBtnShareQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_weibo, "field 'mBtnShareWeibo' and method 'onViewClicked'");
        target.mBtnShareWeibo = Utils.castView(view, R.id.btn_share_weibo, "field 'mBtnShareWeibo'", TextView.class);
        viewBtnShareWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The popup only shows a toast for save photo, but this view still has to be present in
        // source to be bound.
        view = Utils.findRequiredView(source, R.id.btn_save_photo, "field 'mBtnSavePhoto' and method 'onViewClicked'");
        target.mBtnSavePhoto = Utils.castView(view, R.id.btn_save_photo, "field 'mBtnSavePhoto'", TextView.class);
        viewBtnSavePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_copy_like, "field 'mBtnCopyLike' and method 'onViewClicked'");
        target.mBtnCopyLike = Utils.castView(view, R.id.btn_copy_like, "field 'mBtnCopyLike'", TextView.class);
        viewBtnCopyLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // btn_delete and btn_see are bound whatever their visibility; the popup's author check
        // only hides them and does not remove them.
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
        target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
        viewBtnDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        // This is the only cast to Button rather than TextView. A layout that puts a plain
        // TextView under btn_cancel fails here.
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_see, "field 'mBtnSee' and method 'onViewClicked'");
        target.mBtnSee = Utils.castView(view, R.id.btn_see, "field 'mBtnSee'", TextView.class);
        viewBtnSee = view;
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
        SharePopup target = this.target;
        // A second unbind() throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the popup holds no references to its nine views.
        target.mBtnShareCircle = null;
        target.mBtnShareWechat = null;
        target.mBtnShareQq = null;
        target.mBtnShareWeibo = null;
        target.mBtnSavePhoto = null;
        target.mBtnCopyLike = null;
        target.mBtnDelete = null;
        target.mBtnCancel = null;
        target.mBtnSee = null;

        // Listeners are removed through the binding's own view fields, because the popup's fields
        // are already null at this point.
        viewBtnShareCircle.setOnClickListener(null);
        viewBtnShareCircle = null;
        viewBtnShareWechat.setOnClickListener(null);
        viewBtnShareWechat = null;
        viewBtnShareQq.setOnClickListener(null);
        viewBtnShareQq = null;
        viewBtnShareWeibo.setOnClickListener(null);
        viewBtnShareWeibo = null;
        viewBtnSavePhoto.setOnClickListener(null);
        viewBtnSavePhoto = null;
        viewBtnCopyLike.setOnClickListener(null);
        viewBtnCopyLike = null;
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnSee.setOnClickListener(null);
        viewBtnSee = null;
    }
}
