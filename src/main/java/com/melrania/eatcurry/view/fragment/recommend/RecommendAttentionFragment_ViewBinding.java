/*
 * Connects the fragment's fields to views in the inflated layout, sends clicks on the empty view
 * to onViewClicked, and undoes both in unbind. Each required view is found by id and cast to its
 * field type; a missing view makes the lookup fail. emptyView keeps the clicked view so unbind can
 * remove its listener. unbind runs once per binding: a second call throws because target was
 * cleared.
 */
package com.melrania.eatcurry.view.fragment.recommend;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class RecommendAttentionFragment_ViewBinding implements Unbinder {
    private RecommendAttentionFragment target;

    @UiThread
    public RecommendAttentionFragment_ViewBinding(RecommendAttentionFragment target, View source) {
        this.target = target;

        target.mLlRecommendTitle = Utils.findRequiredViewAsType(source, R.id.ll_recommend_title, "field 'mLlRecommendTitle'", LinearLayout.class);
        target.mTvToRecommend = Utils.findRequiredViewAsType(source, R.id.tv_to_recommend, "field 'mTvToRecommend'", TextView.class);
        target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
        target.mSrlRefreshVideo = Utils.findRequiredViewAsType(source, R.id.srl_refresh_video, "field 'mSrlRefreshVideo'", SmartRefreshLayout.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        // The empty view is looked up once and used both for the field and for the click handler.
        View view = Utils.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty' and method 'onViewClicked'");
        target.mRlEmpty = Utils.castView(view, R.id.rl_empty, "field 'mRlEmpty'", FrameLayout.class);
        emptyView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps starts one
        // refresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendAttentionFragment target = this.target;
        // Clearing target first makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlRecommendTitle = null;
        target.mTvToRecommend = null;
        target.mRvVideo = null;
        target.mSrlRefreshVideo = null;
        target.mTvEmpty = null;
        target.mRlEmpty = null;

        // Removing the listener stops clicks from reaching the fragment after its fields are
        // nulled.
        emptyView.setOnClickListener(null);
        emptyView = null;
    }

    private View emptyView;
}
