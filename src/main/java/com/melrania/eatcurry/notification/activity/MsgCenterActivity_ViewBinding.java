package com.melrania.eatcurry.notification.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MsgCenterActivity_ViewBinding implements Unbinder {
    private MsgCenterActivity target;

    private View fansView;

    private View upView;

    private View replyView;

    private View atView;

    private View notificationView;

    @UiThread
    public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgCenterActivity_ViewBinding(final MsgCenterActivity target, View source) {
        this.target = target;

        View view;
        target.tvDotFans = Utils.findRequiredViewAsType(source, R.id.tvDotFans, "field 'tvDotFans'", TextView.class);
        target.tvContentFans = Utils.findRequiredViewAsType(source, R.id.tvContentFans, "field 'tvContentFans'", TextView.class);
        target.tvDotUp = Utils.findRequiredViewAsType(source, R.id.tvDotUp, "field 'tvDotUp'", TextView.class);
        target.tvContentUp = Utils.findRequiredViewAsType(source, R.id.tvContentUp, "field 'tvContentUp'", TextView.class);
        target.tvDotReply = Utils.findRequiredViewAsType(source, R.id.tvDotReply, "field 'tvDotReply'", TextView.class);
        target.tvContentReply = Utils.findRequiredViewAsType(source, R.id.tvContentReply, "field 'tvContentReply'", TextView.class);
        target.tvDotAt = Utils.findRequiredViewAsType(source, R.id.tvDotAt, "field 'tvDotAt'", TextView.class);
        target.tvContentAt = Utils.findRequiredViewAsType(source, R.id.tvContentAt, "field 'tvContentAt'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.llFans, "method 'onViewClicked'");
        fansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.llUp, "method 'onViewClicked'");
        upView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.llReply, "method 'onViewClicked'");
        replyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAt, "method 'onViewClicked'");
        atView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.llNotification, "method 'onViewClicked'");
        notificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDotFans = null;
        target.tvContentFans = null;
        target.tvDotUp = null;
        target.tvContentUp = null;
        target.tvDotReply = null;
        target.tvContentReply = null;
        target.tvDotAt = null;
        target.tvContentAt = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        fansView.setOnClickListener(null);
        fansView = null;
        upView.setOnClickListener(null);
        upView = null;
        replyView.setOnClickListener(null);
        replyView = null;
        atView.setOnClickListener(null);
        atView = null;
        notificationView.setOnClickListener(null);
        notificationView = null;
    }
}
