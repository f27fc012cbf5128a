package com.melrania.eatcurry.work.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import e.c.c_2;
import e.c.g_2;

/**
 * Connects the bound views and click handlers of CommentBottomDialog to the inflated source view.
 */
public class CommentBottomDialog_ViewBinding implements Unbinder {
  private CommentBottomDialog target;

  private View tvCommentEditView;

  private View closeView;

  @y0
  public CommentBottomDialog_ViewBinding(final CommentBottomDialog target, View source) {
    this.target = target;

    target.tvCommentCount = g_2.f(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.refreshLayout = g_2.f(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commentRecycler = g_2.f(source, R.id.commentRecycler, "field 'commentRecycler'", RecyclerView.class);
    // tvCommentEdit is both a field and a click source, so the view is kept here to detach its
    // listener on unbind.
    tvCommentEditView = g_2.e(source, R.id.tvCommentEdit, "field 'tvCommentEdit' and method 'onClick'");
    target.tvCommentEdit = g_2.c(tvCommentEditView, R.id.tvCommentEdit, "field 'tvCommentEdit'", TextView.class);
    tvCommentEditView.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCommentType = g_2.f(source, R.id.ivCommentType, "field 'ivCommentType'", ImageView.class);
    // ivClose is only a click source. No field is set on the target.
    closeView = g_2.e(source, R.id.ivClose, "method 'onClick'");
    closeView.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    CommentBottomDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentCount = null;
    target.refreshLayout = null;
    target.commentRecycler = null;
    target.tvCommentEdit = null;
    target.ivCommentType = null;

    // Listeners are detached before the stored views are dropped.
    tvCommentEditView.setOnClickListener(null);
    tvCommentEditView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
