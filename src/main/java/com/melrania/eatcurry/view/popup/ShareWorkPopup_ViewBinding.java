package com.melrania.eatcurry.view.popup;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;

import e.c.c_2;
import e.c.g_2;

/**
 * Binding for ShareWorkPopup, the same six buttons and llBottom field as ShareUserPopup's binding.
 */
public class ShareWorkPopup_ViewBinding implements Unbinder {
  private ShareWorkPopup target;

  private View view7f0900fb;

  private View view7f0900fe;

  private View view7f0900fc;

  private View view7f0900fd;

  private View view7f0900f9;

  private View view7f0900fa;

  @y0
  public ShareWorkPopup_ViewBinding(final ShareWorkPopup target, View source) {
    this.target = target;

    View view;
    // llBottom must be set here. The popup's constructor may hide it immediately after binding.
    target.llBottom = g_2.f(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = g_2.e(source, R.id.btn_share_circle, "method 'onViewClicked'");
    view7f0900f9 = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = g_2.e(source, R.id.btn_share_wechat, "method 'onViewClicked'");
    view7f0900fe = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = g_2.e(source, R.id.btn_share_qq, "method 'onViewClicked'");
    view7f0900fc = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = g_2.e(source, R.id.btn_share_qzone, "method 'onViewClicked'");
    view7f0900fd = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = g_2.e(source, R.id.btn_report, "method 'onViewClicked'");
    view7f0900fa = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = g_2.e(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f0900fb = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @i_2
  public void a() {
    // A local copy is kept so llBottom can be cleared on the popup after this.target is nulled.
    ShareWorkPopup target = this.target;
    // Unbinding twice throws rather than silently detaching again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llBottom = null;

    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
