/*
 * Connects CertificationActivity's layout to its ten fields and its click handler. The back
 * button, the two photo frames and the confirm button are each found once, cast to their field
 * type, stored in the activity and given a DebouncingOnClickListener that forwards to
 * onViewClicked. The other views are only found and stored. Those four clickable views are also
 * kept here so that unbind can remove their listeners after clearing the activity's fields. unbind
 * may run only once.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * 实名认证
 */

public class CertificationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second call is detected.
     */
    public CertificationActivity target;

    /**
     * The views that have click listeners are kept here, because unbind needs them after the
     * activity's fields are nulled.
     */
    public View viewBackImg;
    public View viewFlJust;
    public View viewFlReverse;
    public View viewBtnConfirm;

    @UiThread
    public CertificationActivity_ViewBinding(CertificationActivity target) {
        // Searches from the window's decor view, so the layout must already be attached to the
        // window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once, with findRequiredView,
        // then cast to its field type.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        viewBackImg = view;
        // Each listener passes the clicked view on, so onViewClicked tells the four sources apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are found and type-checked in one call.
        target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
        target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
        target.mImgJustPhoto = Utils.findRequiredViewAsType(source, R.id.img_just_photo, "field 'mImgJustPhoto'", ImageView.class);

        // The front photo frame is bound and given a listener, even though onViewClicked does
        // nothing for it.
        view = Utils.findRequiredView(source, R.id.fl_just, "field 'mFlJust' and method 'onViewClicked'");
        target.mFlJust = Utils.castView(view, R.id.fl_just, "field 'mFlJust'", FrameLayout.class);
        viewFlJust = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.mImgReversePhoto = Utils.findRequiredViewAsType(source, R.id.img_reverse_photo, "field 'mImgReversePhoto'", ImageView.class);

        // The reverse photo frame uses the same pattern as the front one.
        view = Utils.findRequiredView(source, R.id.fl_reverse, "field 'mFlReverse' and method 'onViewClicked'");
        target.mFlReverse = Utils.castView(view, R.id.fl_reverse, "field 'mFlReverse'", FrameLayout.class);
        viewFlReverse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The confirm button is cast to Button, so a different view type under this id fails at
        // bind time.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        viewBtnConfirm = view;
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
        CertificationActivity target = this.target;
        // A repeat unbind is rejected here, before any field is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every view field in the activity, so it holds no views after unbind.
        target.mBackImg = null;
        target.mTitleCenter = null;
        target.mTvRight = null;
        target.mRightImg = null;
        target.mTabRl = null;
        target.mImgJustPhoto = null;
        target.mFlJust = null;
        target.mImgReversePhoto = null;
        target.mFlReverse = null;
        target.mBtnConfirm = null;

        // Detaching the listeners releases the anonymous classes that hold the activity.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewFlJust.setOnClickListener(null);
        viewFlJust = null;
        viewFlReverse.setOnClickListener(null);
        viewFlReverse = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
