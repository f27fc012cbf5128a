package com.melrania.eatcurry.view.fragment.notification;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class NewMsgFragment_ViewBinding implements Unbinder {
  public NewMsgFragment target;

  public View systemView;

  public View helperView;

  public View attentView;

  public View praiseView;

  public View commentView;

  public View atView;

  @UiThread
  public NewMsgFragment_ViewBinding(NewMsgFragment target, View source) {
    this.target = target;

    View view;
    target.tab_rl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tab_rl'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvDotSystem = Utils.findRequiredViewAsType(source, R.id.tvDotSystem, "field 'tvDotSystem'", TextView.class);
    target.tvContentSystem = Utils.findRequiredViewAsType(source, R.id.tvContentSystem, "field 'tvContentSystem'", TextView.class);
    target.tvDotHelper = Utils.findRequiredViewAsType(source, R.id.tvDotHelper, "field 'tvDotHelper'", TextView.class);
    target.tvContentHelper = Utils.findRequiredViewAsType(source, R.id.tvContentHelper, "field 'tvContentHelper'", TextView.class);
    target.tvDotAttent = Utils.findRequiredViewAsType(source, R.id.tvDotAttent, "field 'tvDotAttent'", TextView.class);
    target.tvContentAttent = Utils.findRequiredViewAsType(source, R.id.tvContentAttent, "field 'tvContentAttent'", TextView.class);
    target.tvDotPraise = Utils.findRequiredViewAsType(source, R.id.tvDotPraise, "field 'tvDotPraise'", TextView.class);
    target.tvContentPraise = Utils.findRequiredViewAsType(source, R.id.tvContentPraise, "field 'tvContentPraise'", TextView.class);
    target.tvDotComment = Utils.findRequiredViewAsType(source, R.id.tvDotComment, "field 'tvDotComment'", TextView.class);
    target.tvContentComment = Utils.findRequiredViewAsType(source, R.id.tvContentComment, "field 'tvContentComment'", TextView.class);
    target.tvDotAt = Utils.findRequiredViewAsType(source, R.id.tvDotAt, "field 'tvDotAt'", TextView.class);
    target.tvContentAt = Utils.findRequiredViewAsType(source, R.id.tvContentAt, "field 'tvContentAt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSystem, "method 'onViewClicked'");
    systemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHelper, "method 'onViewClicked'");
    helperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAttent, "method 'onViewClicked'");
    attentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPraise, "method 'onViewClicked'");
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlComment, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAt, "method 'onViewClicked'");
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_rl = null;
    target.refreshLayout = null;
    target.tvDotSystem = null;
    target.tvContentSystem = null;
    target.tvDotHelper = null;
    target.tvContentHelper = null;
    target.tvDotAttent = null;
    target.tvContentAttent = null;
    target.tvDotPraise = null;
    target.tvContentPraise = null;
    target.tvDotComment = null;
    target.tvContentComment = null;
    target.tvDotAt = null;
    target.tvContentAt = null;

    systemView.setOnClickListener(null);
    systemView = null;
    helperView.setOnClickListener(null);
    helperView = null;
    attentView.setOnClickListener(null);
    attentView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    atView.setOnClickListener(null);
    atView = null;
  }
}
