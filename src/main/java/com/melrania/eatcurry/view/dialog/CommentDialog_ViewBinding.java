/*
 * Connects a CommentDialog to the views in its layout. The constructor looks up each required id
 * under a root view and stores it in the dialog's fields. For four of those views it adds a
 * debounced click listener that calls the dialog's onViewClicked. The same four views are also
 * kept here so that unbind can remove their listeners after it clears every dialog field. unbind
 * works only once per instance.
 */
package com.melrania.eatcurry.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.CommentExpandableListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentDialog_ViewBinding implements Unbinder {
  public CommentDialog target;

  /**
   * The four View fields hold the views that received click listeners, because unbind has to
   * detach those listeners after the dialog's own fields are nulled.
   */
  public View commentEditView;

  public View closeButtonView;

  public View expressionButtonView;

  public View eitButtonView;

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target) {
    // Uses the dialog window's decor view as the search root, so ids are found anywhere in the
    // window. The window must already exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDialog_ViewBinding(final CommentDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mNeverScroll = Utils.findRequiredViewAsType(source, R.id.never_scroll, "field 'mNeverScroll'", NestedScrollView.class);
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
    target.mDetailPageLvComment = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'mDetailPageLvComment'", CommentExpandableListView.class);
    View view;
    // The view is fetched uncast first so the same instance can be cast into the field, stored for
    // unbind, and given the listener. The description names both the field and the method, so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.dialog_comment_et, "field 'mDialogCommentEt' and method 'onViewClicked'");
    target.mDialogCommentEt = Utils.castView(view, R.id.dialog_comment_et, "field 'mDialogCommentEt'", EditText.class);
    commentEditView = view;
    // ButterKnife's debouncing listener drops a click that comes while the previous one is still
    // being handled, so fast repeated taps reach doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onViewClicked, so the dialog has to branch on the id of
        // v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageButton.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment_expression, "field 'mBtnCommentExpression' and method 'onViewClicked'");
    target.mBtnCommentExpression = Utils.castView(view, R.id.btn_comment_expression, "field 'mBtnCommentExpression'", ImageButton.class);
    expressionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment_eit, "field 'mBtnCommentEit' and method 'onViewClicked'");
    target.mBtnCommentEit = Utils.castView(view, R.id.btn_comment_eit, "field 'mBtnCommentEit'", ImageButton.class);
    eitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDialog target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTop = null;
    target.mVLine = null;
    target.mNeverScroll = null;
    target.mLlComment = null;
    target.mSrlRefresh = null;
    target.mTvCommentCount = null;
    target.mTvEmpty = null;
    target.mRlEmpty = null;
    target.mDetailPageLvComment = null;
    target.mDialogCommentEt = null;
    target.mBtnClose = null;
    target.mBtnCommentExpression = null;
    target.mBtnCommentEit = null;

    // Removing the listeners stops these views from keeping a path back to the dialog through the
    // anonymous listeners after unbind.
    commentEditView.setOnClickListener(null);
    commentEditView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    expressionButtonView.setOnClickListener(null);
    expressionButtonView = null;
    eitButtonView.setOnClickListener(null);
    eitButtonView = null;
  }
}
