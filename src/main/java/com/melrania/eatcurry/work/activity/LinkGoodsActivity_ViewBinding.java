package com.melrania.eatcurry.work.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.edittext.MediumEditText;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import e.c.c_2;
import e.c.g_2;

/**
 * Finds each bound view in the given root and sends the three click targets to onClick. a() undoes
 * all of it.
 */
public class LinkGoodsActivity_ViewBinding implements Unbinder {
  private LinkGoodsActivity target;

  private View viewBackImg;
  private View viewRight;
  private View viewSelectGood;

  @y0
  public LinkGoodsActivity_ViewBinding(LinkGoodsActivity target) {
    // Activity form: views are looked up from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @y0
  public LinkGoodsActivity_ViewBinding(final LinkGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tabCardView = g_2.f(source, R.id.tabCardView, "field 'tabCardView'", ShadowLayout.class);
    // tv_right is both a field and a click target, so the found view is also kept for clearing.
    view = g_2.e(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = g_2.c(view, R.id.tv_right, "field 'tvRight'", MediumTextView.class);
    viewRight = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.editText = g_2.f(source, R.id.editText, "field 'editText'", MediumEditText.class);
    target.refreshLayout = g_2.f(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = g_2.f(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSelectCount = g_2.f(source, R.id.tvSelectCount, "field 'tvSelectCount'", TextView.class);
    // back_img and tvSelectGood have no field. Only their views are kept, so their listeners can
    // be removed later.
    view = g_2.e(source, R.id.back_img, "method 'onClick'");
    viewBackImg = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = g_2.e(source, R.id.tvSelectGood, "method 'onClick'");
    viewSelectGood = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @i_2
  public void a() {
    LinkGoodsActivity target = this.target;
    // target is nulled on the first call, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCardView = null;
    target.tvRight = null;
    target.editText = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvSelectCount = null;

    // Removing the listeners stops these views from holding the activity, which each listener
    // captures.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewSelectGood.setOnClickListener(null);
    viewSelectGood = null;
  }
}
