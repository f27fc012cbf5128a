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
 * Binding for ShareUserPopup. It fills the public llBottom field and routes six buttons, including
 * report, to onViewClicked.
 */
public class ShareUserPopup_ViewBinding implements Unbinder {
  private ShareUserPopup target;

  private View view7f0900fb;

  private View view7f0900fe;

  private View view7f0900fc;

  private View view7f0900fd;

  private View view7f0900f9;

  private View view7f0900fa;

  @y0
  public ShareUserPopup_ViewBinding(final ShareUserPopup target, View source) {
    this.target = target;

    View view;
    // This is a required field lookup checked against LinearLayout. The popup's constructor uses
    // llBottom right after binding.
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
    // A local copy is kept so llBottom can still be cleared after this.target is nulled.
    ShareUserPopup target = this.target;
    // A second call throws, because target was already nulled by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llBottom = null;

    // Detaching every stored listener releases the references the anonymous classes hold to
    // target.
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
