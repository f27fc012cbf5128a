package com.melrania.eatcurry.view.popup;

import android.view.View;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;

import e.c.c_2;
import e.c.g_2;

/**
 * Both buttons forward to the same target.onClick, which tells them apart by view id.
 */
public class CancelAttentionPopup_ViewBinding implements Unbinder {
  private CancelAttentionPopup target;

  private View viewTvSure;

  private View viewTvCancel;

  @y0
  public CancelAttentionPopup_ViewBinding(final CancelAttentionPopup target, View source) {
    this.target = target;

    View view;
    view = g_2.e(source, R.id.tvSure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    view = g_2.e(source, R.id.tvCancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    // Unbinding is single-use; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above, before it touches the
    // already nulled views.
    target = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
