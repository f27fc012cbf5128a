/*
 * Connects a MineFragment to its inflated layout: the constructor looks up each required view by
 * id, stores it in the matching fragment field, and attaches click listeners that all forward to
 * the fragment's single onClick method. Views that take clicks are also kept in this object's own
 * fields, because unbind must later remove their listeners. unbind reverses this work once,
 * nulling every fragment field and listener so the fragment stops holding views of a layout that
 * is gone; a second call throws. Construction and unbinding are marked for the UI thread.
 */
package com.melrania.eatcurry.mine.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.banner.CustomBanner;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null afterwards marks this binding as already
     * cleared.
     */
    private MineFragment target;

    /**
     * Views with a listener, kept so unbind can reach them; for the eight bound by method alone
     * these are the only references, since the fragment gets no field for them.
     */
    private View tvUserProfileView;
    private View ivLevelView;
    private View floatTitleLayoutView;
    private View floatReleaseView;
    private View shadowAvatorView;
    private View ivSettingView;
    private View fansLLView;
    private View attentionLLView;
    private View praisedLLView;
    private View ivMsgView;
    private View ivShareView;
    private View amountLLView;

    /**
     * source is the root searched for every id; any id missing from it makes the constructor throw
     * before the fragment is fully bound, so the layout must contain all of them.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the quoted field when the id is
        // absent or the view is not of the given class, so a layout change that drops or retypes a
        // view fails here at bind time.
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", FrameLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ConstraintLayout.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.ivAvator = Utils.findRequiredViewAsType(source, R.id.ivAvator, "field 'ivAvator'", RoundedImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        // The field name differs from the id: tvUserId is filled from R.id.tvNumber, so renaming
        // either side must keep this pairing.
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvUserId'", TextView.class);
        target.slUserProfile = Utils.findRequiredViewAsType(source, R.id.slUserProfile, "field 'slUserProfile'", ShadowLayout.class);
        // A view that is both a field and a click target is looked up once as a plain View and
        // then cast; the description names both uses so a failure message points at the field and
        // the handler.
        view = Utils.findRequiredView(source, R.id.tvUserProfile, "field 'tvUserProfile' and method 'onClick'");
        target.tvUserProfile = Utils.castView(view, R.id.tvUserProfile, "field 'tvUserProfile'", MediumTextView.class);
        tvUserProfileView = view;
        // The debouncing listener ignores further clicks on any debouncing listener until the main
        // thread has run its next posted task, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener calls the same onClick, so the fragment must branch on the
                // clicked view's id.
                target.onClick(clickedView);
            }
        });
        target.certificationLL = Utils.findRequiredViewAsType(source, R.id.certificationLL, "field 'certificationLL'", LinearLayout.class);
        target.tvCertificationName = Utils.findRequiredViewAsType(source, R.id.tvCertificationName, "field 'tvCertificationName'", TextView.class);
        target.ivCertificationType = Utils.findRequiredViewAsType(source, R.id.ivCertificationType, "field 'ivCertificationType'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.labelLL = Utils.findRequiredViewAsType(source, R.id.labelLL, "field 'labelLL'", LinearLayout.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
        target.tvAgeAndCity = Utils.findRequiredViewAsType(source, R.id.tvAgeAndCity, "field 'tvAgeAndCity'", TextView.class);
        target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tvAttentionCount, "field 'tvAttentionCount'", MediumTextView.class);
        target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tvFansCount, "field 'tvFansCount'", MediumTextView.class);
        target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tvPraiseCount, "field 'tvPraiseCount'", MediumTextView.class);
        target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.ivRedDot, "field 'ivRedDot'", ImageView.class);
        // The level icon gets its own field and also routes its clicks to onClick.
        view = Utils.findRequiredView(source, R.id.ivLevel, "field 'ivLevel' and method 'onClick'");
        target.ivLevel = Utils.castView(view, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
        ivLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvFrozenAmount = Utils.findRequiredViewAsType(source, R.id.tvFrozenAmount, "field 'tvFrozenAmount'", MediumTextView.class);
        target.tvCanWithDrawAmount = Utils.findRequiredViewAsType(source, R.id.tvCanWithDrawAmount, "field 'tvCanWithDrawAmount'", MediumTextView.class);
        target.tvPriceAmount = Utils.findRequiredViewAsType(source, R.id.tvPriceAmount, "field 'tvPriceAmount'", MediumTextView.class);
        // The floating title bar is both a field, so the fragment can change it, and a click
        // target.
        view = Utils.findRequiredView(source, R.id.floatTitleLayout, "field 'floatTitleLayout' and method 'onClick'");
        target.floatTitleLayout = Utils.castView(view, R.id.floatTitleLayout, "field 'floatTitleLayout'", FrameLayout.class);
        floatTitleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.floatTitle = Utils.findRequiredViewAsType(source, R.id.floatTitle, "field 'floatTitle'", MediumTextView.class);
        // floatRelease follows the same field-plus-click pattern.
        view = Utils.findRequiredView(source, R.id.floatRelease, "field 'floatRelease' and method 'onClick'");
        target.floatRelease = Utils.castView(view, R.id.floatRelease, "field 'floatRelease'", ImageView.class);
        floatReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CustomBanner.class);
        // Method-only bindings start here: the description omits the field, so a failure message
        // names only the handler, and no fragment field is set.
        view = Utils.findRequiredView(source, R.id.shadowAvator, "method 'onClick'");
        shadowAvatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onClick'");
        ivSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // onClick receives the fansLL, attentionLL and praisedLL views themselves, so it has to
        // match those ids, not the ids of the count text views bound as fields above.
        view = Utils.findRequiredView(source, R.id.fansLL, "method 'onClick'");
        fansLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.attentionLL, "method 'onClick'");
        attentionLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.praisedLL, "method 'onClick'");
        praisedLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMsg, "method 'onClick'");
        ivMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Last binding; adding a clickable view needs both a listener here and a matching cleanup
        // in unbind.
        view = Utils.findRequiredView(source, R.id.amountLL, "method 'onClick'");
        amountLLView = view;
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
        MineFragment target = this.target;
        // A second unbind fails fast instead of running again on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call hits the check above.
        this.target = null;

        // Nulling every fragment field lets the old views be collected while the fragment lives
        // on; fragment code running after unbind must expect these fields to be null.
        target.appBar = null;
        target.topLayout = null;
        target.contentLayout = null;
        target.indicator = null;
        target.viewpager = null;
        target.ivAvator = null;
        target.tvNickName = null;
        target.tvUserId = null;
        target.slUserProfile = null;
        target.tvUserProfile = null;
        target.certificationLL = null;
        target.tvCertificationName = null;
        target.ivCertificationType = null;
        target.tvDesc = null;
        target.labelLL = null;
        target.ivSex = null;
        target.tvAgeAndCity = null;
        target.tvAttentionCount = null;
        target.tvFansCount = null;
        target.tvPraiseCount = null;
        target.ivRedDot = null;
        target.ivLevel = null;
        target.tvFrozenAmount = null;
        target.tvCanWithDrawAmount = null;
        target.tvPriceAmount = null;
        target.floatTitleLayout = null;
        target.floatTitle = null;
        target.floatRelease = null;
        target.banner = null;

        // Each listener captures the fragment, so it is removed from the view before the cached
        // view reference is dropped.
        tvUserProfileView.setOnClickListener(null);
        tvUserProfileView = null;
        ivLevelView.setOnClickListener(null);
        ivLevelView = null;
        floatTitleLayoutView.setOnClickListener(null);
        floatTitleLayoutView = null;
        floatReleaseView.setOnClickListener(null);
        floatReleaseView = null;
        shadowAvatorView.setOnClickListener(null);
        shadowAvatorView = null;
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        fansLLView.setOnClickListener(null);
        fansLLView = null;
        attentionLLView.setOnClickListener(null);
        attentionLLView = null;
        praisedLLView.setOnClickListener(null);
        praisedLLView = null;
        ivMsgView.setOnClickListener(null);
        ivMsgView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        // Twelve listener views are cleared here, matching the twelve set in the constructor.
        amountLLView.setOnClickListener(null);
        amountLLView = null;
    }
}
