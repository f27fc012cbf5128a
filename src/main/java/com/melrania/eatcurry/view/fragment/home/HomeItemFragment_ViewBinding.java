/*
 * Connects HomeItemFragment to its layout. The constructor finds each view by id, casts it to its
 * field's type and assigns it. It also attaches click listeners that forward btn_join, cl_topic
 * and tv_empty clicks to onViewClicked. unbind reverses this by clearing the fields and listeners,
 * and it may run only once.
 */
package com.melrania.eatcurry.view.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.HomeCategoryRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeItemFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private HomeItemFragment target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the fragment's
     * fields are nulled.
     */
    private View btnJoinView;
    private View clTopicView;
    private View tvEmptyView;

    /**
     * Must run on the main thread, since it reads and changes views.
     */
    @UiThread
    public HomeItemFragment_ViewBinding(HomeItemFragment target, View source) {
        this.target = target;

        // A missing id makes findRequiredViewAsType throw, and the quoted description names the
        // field in the message.
        target.mImgTopic = Utils.findRequiredViewAsType(source, R.id.img_topic, "field 'mImgTopic'", RoundedImageView.class);
        target.mIvTopic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'mIvTopic'", ImageView.class);
        target.mTvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'mTvTopicTitle'", TextView.class);
        target.mLlTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'mLlTopic'", LinearLayout.class);
        target.mTvTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'mTvTopicContent'", TextView.class);
        // A view with a click handler is found first and cast separately, so the same view serves
        // both the field and its listener.
        View btnJoin = Utils.findRequiredView(source, R.id.btn_join, "field 'mBtnJoin' and method 'onViewClicked'");
        target.mBtnJoin = Utils.castView(btnJoin, R.id.btn_join, "field 'mBtnJoin'", TextView.class);
        btnJoinView = btnJoin;
        // The debouncing listener drops clicks that follow too closely on an accepted one, so a
        // double tap does not run onViewClicked twice.
        btnJoin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View clTopic = Utils.findRequiredView(source, R.id.cl_topic, "field 'mClTopic' and method 'onViewClicked'");
        target.mClTopic = Utils.castView(clTopic, R.id.cl_topic, "field 'mClTopic'", ConstraintLayout.class);
        clTopicView = clTopic;
        clTopic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", HomeCategoryRecyclerView.class);
        target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRlVideo'", RecyclerView.class);
        target.mSrlVideo = Utils.findRequiredViewAsType(source, R.id.srl_video, "field 'mSrlVideo'", SmartRefreshLayout.class);
        View tvEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty' and method 'onViewClicked'");
        target.mTvEmpty = Utils.castView(tvEmpty, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        tvEmptyView = tvEmpty;
        tvEmpty.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeItemFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgTopic = null;
        target.mIvTopic = null;
        target.mTvTopicTitle = null;
        target.mLlTopic = null;
        target.mTvTopicContent = null;
        target.mBtnJoin = null;
        target.mClTopic = null;
        target.mRvCategory = null;
        target.mRlVideo = null;
        target.mSrlVideo = null;
        target.mTvEmpty = null;
        target.mLlContent = null;

        // Removing the listeners releases the anonymous listeners, which hold the fragment through
        // target.
        btnJoinView.setOnClickListener(null);
        btnJoinView = null;
        clTopicView.setOnClickListener(null);
        clTopicView = null;
        tvEmptyView.setOnClickListener(null);
        tvEmptyView = null;
    }
}
