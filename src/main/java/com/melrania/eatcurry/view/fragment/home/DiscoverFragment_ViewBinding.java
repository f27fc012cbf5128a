/*
 * Assigns each of DiscoverFragment's six view fields from the inflated layout by resource id, and
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind nulls those
 * fields and drops its reference to the fragment, which DiscoverFragment's onDestroyView triggers
 * through its Unbinder.
 */
package com.melrania.eatcurry.view.fragment.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.DYLoadingView;
import com.melrania.eatcurry.view.widget.VerticalViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DiscoverFragment_ViewBinding implements Unbinder {
    public DiscoverFragment target;

    @UiThread
    public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", VerticalViewPager.class);
        target.mIbPay = Utils.findRequiredViewAsType(source, R.id.ib_pay, "field 'mIbPay'", ImageButton.class);
        target.mRbRecommend = Utils.findRequiredViewAsType(source, R.id.rb_recommend, "field 'mRbRecommend'", RadioButton.class);
        target.mTabsRg = Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'mTabsRg'", RadioGroup.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", DYLoadingView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverFragment target = this.target;
        // Clearing target on the first call makes any second unbind throw, instead of silently
        // nulling fields that a new binding may have set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mIbPay = null;
        target.mRbRecommend = null;
        target.mTabsRg = null;
        target.mLoadingView = null;
        target.mSrlRefresh = null;
    }
}
