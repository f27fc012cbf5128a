/*
 * Binds the views of MineFunctionApplyActivity's layout to its fields and routes clicks on the
 * back image and the three entry rows to its onViewClicked. The two-argument constructor does all
 * lookups in one pass and keeps the four clickable views in fields of its own, so unbind can later
 * detach their listeners. unbind then clears every field it set on the activity and on itself, and
 * a second call fails because target is already null.
 */
package com.melrania.eatcurry.view.activity.mine;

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

public class MineFunctionApplyActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    public MineFunctionApplyActivity target;

    /**
     * The four views that carry click listeners are held here because unbind clears the activity's
     * fields before it removes the listeners.
     */
    public View backImgView;
    public View personalCertificateView;
    public View brandPartnerView;
    public View recruitmentView;

    @UiThread
    public MineFunctionApplyActivity_ViewBinding(MineFunctionApplyActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineFunctionApplyActivity_ViewBinding(MineFunctionApplyActivity activity, View view) {
        target = activity;
        // findRequiredView throws if the id is absent from the layout; the message names both the
        // field and the method, so the error points at what needs the view.
        View backImg = Utils.findRequiredView(view, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        activity.mBackImg = Utils.castView(backImg, R.id.back_img, "field 'mBackImg'", ImageView.class);
        backImgView = backImg;
        // ButterKnife's debouncing listener wraps the click and calls doClick, which passes the
        // same view on to onViewClicked, where its id picks the action.
        backImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // Views that the activity only reads are looked up and cast in one step; a view of the
        // wrong class makes the lookup throw.
        activity.mTitleCenter = Utils.findRequiredViewAsType(view, R.id.title_center, "field 'mTitleCenter'", TextView.class);
        activity.mTvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        activity.mRightImg = Utils.findRequiredViewAsType(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
        activity.mTabRl = Utils.findRequiredViewAsType(view, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
        activity.mTvBtnPersonalCertificate = Utils.findRequiredViewAsType(view, R.id.tv_btn_personal_certificate, "field 'mTvBtnPersonalCertificate'", TextView.class);
        View personalCertificate = Utils.findRequiredView(view, R.id.btn_personal_certificate, "field 'mBtnPersonalCertificate' and method 'onViewClicked'");
        activity.mBtnPersonalCertificate = Utils.castView(personalCertificate, R.id.btn_personal_certificate, "field 'mBtnPersonalCertificate'", LinearLayout.class);
        personalCertificateView = personalCertificate;
        personalCertificate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.mTvBrandPartner = Utils.findRequiredViewAsType(view, R.id.tv_brand_partner, "field 'mTvBrandPartner'", TextView.class);
        View brandPartner = Utils.findRequiredView(view, R.id.btn_brand_partner, "field 'mBtnBrandPartner' and method 'onViewClicked'");
        activity.mBtnBrandPartner = Utils.castView(brandPartner, R.id.btn_brand_partner, "field 'mBtnBrandPartner'", LinearLayout.class);
        brandPartnerView = brandPartner;
        brandPartner.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.mTvRecruitment = Utils.findRequiredViewAsType(view, R.id.tv_recruitment, "field 'mTvRecruitment'", TextView.class);
        View recruitment = Utils.findRequiredView(view, R.id.btn_recruitment, "field 'mBtnRecruitment' and method 'onViewClicked'");
        activity.mBtnRecruitment = Utils.castView(recruitment, R.id.btn_recruitment, "field 'mBtnRecruitment'", LinearLayout.class);
        recruitmentView = recruitment;
        recruitment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFunctionApplyActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind call hit the exception
        // above.
        target = null;

        activity.mBackImg = null;
        activity.mTitleCenter = null;
        activity.mTvRight = null;
        activity.mRightImg = null;
        activity.mTabRl = null;
        activity.mTvBtnPersonalCertificate = null;
        activity.mBtnPersonalCertificate = null;
        activity.mTvBrandPartner = null;
        activity.mBtnBrandPartner = null;
        activity.mTvRecruitment = null;
        activity.mBtnRecruitment = null;

        // Removing the listeners stops clicks from reaching the activity after unbinding.
        backImgView.setOnClickListener(null);
        backImgView = null;
        personalCertificateView.setOnClickListener(null);
        personalCertificateView = null;
        brandPartnerView.setOnClickListener(null);
        brandPartnerView = null;
        recruitmentView.setOnClickListener(null);
        recruitmentView = null;
    }
}
