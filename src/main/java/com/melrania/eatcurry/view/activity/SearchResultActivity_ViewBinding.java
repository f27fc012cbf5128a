/*
 * Connects the activity's bound fields and its click method to views in the layout. The
 * constructor looks up each required view by id, casts it and stores it on the activity, and sets
 * debouncing click listeners on the clear and cancel views that call onViewClicked. unbind
 * reverses this by nulling the fields and listeners, and a second call throws.
 */
package com.melrania.eatcurry.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
    public SearchResultActivity target;

    public View cancelView;

    public View clearAllView;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing or the view has the wrong type, naming the field in the
        // message.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
        target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
        target.mSrlRefreshVideo = Utils.findRequiredViewAsType(source, R.id.srl_refresh_video, "field 'mSrlRefreshVideo'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.cp_clear_all, "field 'mCpClearAll' and method 'onViewClicked'");
        target.mCpClearAll = Utils.castView(view, R.id.cp_clear_all, "field 'mCpClearAll'", ImageView.class);
        // Kept so unbind can remove the listener later.
        clearAllView = view;
        // Suppresses rapid repeat clicks before they reach onViewClicked, which then applies its
        // own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
        target.ivNoData= Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.tvNoDataSmall = Utils.findRequiredViewAsType(source, R.id.tvNoDataSmall, "field 'tvNoDataSmall'", TextView.class);

        // The cancel view has no field on the activity, so only this reference keeps it for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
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
        SearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind fails at the check above instead of nulling twice.
        this.target = null;

        target.mEtSearch = null;
        target.mTabRl = null;
        target.mRvVideo = null;
        target.mSrlRefreshVideo = null;
        target.mCpClearAll = null;
        target.emptyView = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.tvNoDataSmall = null;

        clearAllView.setOnClickListener(null);
        clearAllView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
