/*
 * Binds CommentBottomDialog's views with ButterKnife. Each view is looked up by id in the given
 * root and assigned to the matching public field, and the edit bar and close button get click
 * listeners that forward to the dialog's onClick. Lookups throw when a required id is missing or
 * of the wrong type. unbind clears the fields and listeners and may run only once.
 */
package com.melrania.eatcurry.work.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommentBottomDialog_ViewBinding implements Unbinder {
  private CommentBottomDialog target;

  /**
   * Kept so that unbind can detach this view's click listener.
   */
  private View tvCommentEditView;

  private View closeView;

  @UiThread
  public CommentBottomDialog_ViewBinding(final CommentBottomDialog target, View source) {
    this.target = target;

    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.commentRecycler, "field 'commentRecycler'", RecyclerView.class);
    tvCommentEditView = Utils.findRequiredView(source, R.id.tvCommentEdit, "field 'tvCommentEdit' and method 'onClick'");
    target.tvCommentEdit = Utils.castView(tvCommentEditView, R.id.tvCommentEdit, "field 'tvCommentEdit'", TextView.class);
    // The debouncing listener ignores repeat clicks until it is re-enabled; onClick also applies
    // its own fast-click filter.
    tvCommentEditView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCommentType = Utils.findRequiredViewAsType(source, R.id.ivCommentType, "field 'ivCommentType'", ImageView.class);
    closeView = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentBottomDialog target = this.target;
    // A second unbind throws, because the target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentCount = null;
    target.refreshLayout = null;
    target.commentRecycler = null;
    target.tvCommentEdit = null;
    target.ivCommentType = null;

    tvCommentEditView.setOnClickListener(null);
    tvCommentEditView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
