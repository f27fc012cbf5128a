package com.melrania.eatcurry.view.H5;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.ScrollX5WebView;

import e.c.c_2;
import e.c.g_2;

public class SimpleWebViewActivity_ViewBinding implements Unbinder {
  private SimpleWebViewActivity target;

  private View viewBackImg;

  @y0
  public SimpleWebViewActivity_ViewBinding(SimpleWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @y0
  public SimpleWebViewActivity_ViewBinding(final SimpleWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = g_2.f(source, R.id.webView, "field 'webView'", ScrollX5WebView.class);
    target.titleCenter = g_2.f(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = g_2.e(source, R.id.back_img, "method 'onClick'");
    viewBackImg = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    SimpleWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleCenter = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
