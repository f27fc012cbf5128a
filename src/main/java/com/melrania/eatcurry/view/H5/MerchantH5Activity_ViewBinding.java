/*
 * Binds MerchantH5Activity's fields to views in its layout and routes taps on seven views to the
 * activity's onClick. The constructor finds each id under the source view, casts it to the field's
 * type and wraps onClick in a debouncing listener. back_img and ivShare get a listener but no
 * field. unbind nulls all eight bound fields, detaches every listener and may be called only once.
 */
package com.melrania.eatcurry.view.H5;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.X5WebView;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class MerchantH5Activity_ViewBinding implements Unbinder {
    private MerchantH5Activity target;

    /**
     * One reference per clicked view, held so unbind can remove each listener; where the activity
     * also has a field, it is the same object.
     */
    private View viewIvAvator;
    private View viewTvNickName;
    private View viewIvUserType;
    private View viewTvAttention;
    private View viewIvAttentioned;
    private View viewIvShare;
    private View viewBackImg;

    @UiThread
    public MerchantH5Activity_ViewBinding(MerchantH5Activity target) {
        // The window's decor view is the lookup root, so every id below must already be in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantH5Activity_ViewBinding(final MerchantH5Activity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has another type, so a layout
        // change that drops or retypes one of these ids fails at bind time.
        target.tabCardView = Utils.findRequiredViewAsType(source, R.id.tabCardView, "field 'tabCardView'", ShadowLayout.class);
        // A single lookup serves both the field and the click listener, so they refer to the same
        // view.
        view = Utils.findRequiredView(source, R.id.ivAvator, "field 'ivAvator' and method 'onClick'");
        target.ivAvator = Utils.castView(view, R.id.ivAvator, "field 'ivAvator'", RoundedImageView.class);
        viewIvAvator = view;
        // The debouncing listener drops rapid repeat clicks before they reach onClick, which then
        // applies its own ClickFilterUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNickName, "field 'tvNickName' and method 'onClick'");
        target.tvNickName = Utils.castView(view, R.id.tvNickName, "field 'tvNickName'", MediumTextView.class);
        viewTvNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivUserType, "field 'ivUserType' and method 'onClick'");
        target.ivUserType = Utils.castView(view, R.id.ivUserType, "field 'ivUserType'", ImageView.class);
        viewIvUserType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAttention, "field 'tvAttention' and method 'onClick'");
        target.tvAttention = Utils.castView(view, R.id.tvAttention, "field 'tvAttention'", MediumTextView.class);
        viewTvAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAttentioned, "field 'ivAttentioned' and method 'onClick'");
        target.ivAttentioned = Utils.castView(view, R.id.ivAttentioned, "field 'ivAttentioned'", ImageView.class);
        viewIvAttentioned = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
        target.title_center = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'title_center'", MediumTextView.class);
        // back_img and ivShare have no field in the activity, so only their listener is wired.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
        viewIvShare = view;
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
        MerchantH5Activity target = this.target;
        // target is cleared right after this check, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's references to the layout views; any activity code run after
        // unbind sees null here.
        target.tabCardView = null;
        target.ivAvator = null;
        target.tvNickName = null;
        target.ivUserType = null;
        target.tvAttention = null;
        target.ivAttentioned = null;
        target.webView = null;
        target.title_center = null;

        // Removing each listener stops these views from calling back into the activity after
        // unbind.
        this.viewIvAvator.setOnClickListener(null);
        this.viewIvAvator = null;
        this.viewTvNickName.setOnClickListener(null);
        this.viewTvNickName = null;
        this.viewIvUserType.setOnClickListener(null);
        this.viewIvUserType = null;
        this.viewTvAttention.setOnClickListener(null);
        this.viewTvAttention = null;
        this.viewIvAttentioned.setOnClickListener(null);
        this.viewIvAttentioned = null;
        this.viewBackImg.setOnClickListener(null);
        this.viewBackImg = null;
        this.viewIvShare.setOnClickListener(null);
        this.viewIvShare = null;
    }
}
