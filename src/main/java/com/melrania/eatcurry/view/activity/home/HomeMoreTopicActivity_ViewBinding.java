/*
 * Binds the HomeMoreTopicActivity layout's views to the activity's fields and sends back-arrow
 * clicks to its onViewClicked(). The constructor finds each required view under a source view, and
 * unbind later nulls those fields once. Only the back arrow gets a listener, so only that view is
 * kept here for cleanup.
 */
package com.melrania.eatcurry.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeMoreTopicActivity_ViewBinding implements Unbinder {
    public HomeMoreTopicActivity target;

    /**
     * Kept so unbind can detach the back arrow's listener.
     */
    public View viewBackImg;

    @UiThread
    public HomeMoreTopicActivity_ViewBinding(HomeMoreTopicActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeMoreTopicActivity_ViewBinding(final HomeMoreTopicActivity target, View source) {
        this.target = target;

        View view;
        // back_img is both a field and a click source, so it is found once and then cast. A
        // missing id throws.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This calls the no-argument onViewClicked, which only closes the screen.
                target.onViewClicked();
            }
        });
        target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
        target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNeverScroll = Utils.findRequiredViewAsType(source, R.id.never_scroll, "field 'mNeverScroll'", NestedScrollView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMoreTopicActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before cleanup, so a second unbind throws at the check above.
        this.target = null;

        target.mBackImg = null;
        target.mTitleCenter = null;
        target.mTvRight = null;
        target.mRightImg = null;
        target.mTabRl = null;
        target.mRecyclerView = null;
        target.mNeverScroll = null;
        target.mSrlRefresh = null;

        // Removes the listener so the view no longer reaches the activity through it.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
    }
}
