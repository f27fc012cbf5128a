/*
 * Butter Knife binder that assigns QADetailActivity's five bound view fields from a root view and
 * routes clicks on the answer button and the title's right image to its onClick. Both listeners
 * are DebouncingOnClickListener instances. unbind clears the fields and both listeners, and it can
 * run only once.
 */
package com.melrania.eatcurry.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QADetailActivity_ViewBinding implements Unbinder {
    private QADetailActivity target;

    private View slTopicReleaseView;
    private View imgRightView;

    @UiThread
    public QADetailActivity_ViewBinding(QADetailActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QADetailActivity_ViewBinding(final QADetailActivity target, View source) {
        this.target = target;

        target.title_center = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'title_center'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivAvator = Utils.findRequiredViewAsType(source, R.id.ivAvator, "field 'ivAvator'", ImageView.class);
        // slTopicRelease is both a field and a click target. The view is kept in
        // slTopicReleaseView so unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.slTopicRelease, "field 'slTopicRelease' and method 'onClick'");
        target.slTopicRelease = Utils.castView(view, R.id.slTopicRelease, "field 'slTopicRelease'", ShadowLayout.class);
        slTopicReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // img_right has no field; only its click listener is bound, and the view is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.img_right, "method 'onClick'");
        imgRightView = view;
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
        QADetailActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_center = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.ivAvator = null;
        target.slTopicRelease = null;

        slTopicReleaseView.setOnClickListener(null);
        slTopicReleaseView = null;
        imgRightView.setOnClickListener(null);
        imgRightView = null;
    }
}
