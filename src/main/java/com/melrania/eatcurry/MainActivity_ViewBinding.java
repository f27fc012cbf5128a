/*
 * Binds MainActivity's views from its window: it looks up a NoScrollViewPager and five clickable
 * views by id, stores them in the activity's fields and sends every click on those five to
 * MainActivity.onViewClicked. The constructor does all of this at once. unbind reverses it by
 * nulling the activity fields and detaching each listener, and it may run only once per binding.
 * The rbXxxView fields keep the raw views so that unbind can still reach them after the activity's
 * own fields are cleared.
 */
package com.melrania.eatcurry;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.view.widget.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The field target also serves as the "still bound" flag that unbind checks.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View rbHomeView;

    private View rbShopView;

    private View rbCommunityView;

    private View ibReleaseView;

    private View rbMineView;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run, or
     * the required lookups below fail.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType and castView throw IllegalStateException naming the field when an
        // id is absent or has another view type, so a layout that drops one of these ids fails
        // here at bind time.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.rb_home, "field 'mRbHome' and method 'onViewClicked'");
        target.mRbHome = Utils.castView(view, R.id.rb_home, "field 'mRbHome'", TextView.class);
        // Kept separately because unbind nulls target.mRbHome first but still needs this view to
        // remove its listener.
        rbHomeView = view;
        // ButterKnife's debouncing listener shares one enabled flag across all its instances and
        // drops any click that arrives before the main thread runs again, so a quick double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_community, "field 'mRbCommunity' and method 'onViewClicked'");
        target.mRbCommunity = Utils.castView(view, R.id.rb_community, "field 'mRbCommunity'", TextView.class);
        rbCommunityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_release, "field 'mIbRelease' and method 'onViewClicked'");
        target.mIbRelease = Utils.castView(view, R.id.ib_release, "field 'mIbRelease'", ImageButton.class);
        ibReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Id rb_shop fills the field mRbMsg, so code reading mRbMsg gets the rb_shop view.
        view = Utils.findRequiredView(source, R.id.rb_shop, "field 'mRbMsg' and method 'onViewClicked'");
        target.mRbMsg = Utils.castView(view, R.id.rb_shop, "field 'mRbMsg'", TextView.class);
        rbShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_mine, "field 'mRbMine' and method 'onViewClicked'");
        target.mRbMine = Utils.castView(view, R.id.rb_mine, "field 'mRbMine'", TextView.class);
        rbMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind call throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.mRbHome = null;
        target.mRbCommunity = null;
        target.mIbRelease = null;
        target.mRbMsg = null;
        target.mRbMine = null;

        // Removing each listener drops the anonymous class that captured target, so the views no
        // longer keep the activity reachable.
        rbHomeView.setOnClickListener(null);
        rbHomeView = null;
        rbCommunityView.setOnClickListener(null);
        rbCommunityView = null;
        ibReleaseView.setOnClickListener(null);
        ibReleaseView = null;
        rbShopView.setOnClickListener(null);
        rbShopView = null;
        rbMineView.setOnClickListener(null);
        rbMineView = null;
    }
}
