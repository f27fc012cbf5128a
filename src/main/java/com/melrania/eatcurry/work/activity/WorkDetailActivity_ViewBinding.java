/*
 * Wires WorkDetailActivity's layout views into its fields and sends taps on ten of them to its
 * onClick, following Butter Knife's Unbinder contract. The constructor resolves each id under a
 * source view and fails with IllegalStateException on a missing id or a view of the wrong class.
 * For clickable ids it also keeps the view privately and attaches a debounced listener. unbind
 * clears the activity's fields first, then uses those private views to detach the listeners, and a
 * second call throws because the target is already null.
 */
package com.melrania.eatcurry.work.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Six clickable views (avatar, nickname, user type, attention text, attentioned icon and comment
 * editor) also fill target fields. back_img, rlPraise, rlComment and ivShare exist here only as
 * private references.
 */
public class WorkDetailActivity_ViewBinding implements Unbinder {
  private WorkDetailActivity target;

  private View ivAvatorView;

  private View tvNickNameView;

  private View ivUserTypeView;

  private View tvAttentionView;

  private View ivAttentionedView;

  private View tvEditCommentView;

  private View backImgView;

  private View rlPraiseView;

  private View rlCommentView;

  private View ivShareView;

  @UiThread
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run. Otherwise
    // the first lookup, rootLayout, would throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    // Set before the lookups, because unbind treats a null target as already unbound.
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
    // childLayout is a LinearLayout here, and the lookup passes only if the view under this id is
    // that class or a subclass.
    target.childLayout = Utils.findRequiredViewAsType(source, R.id.childLayout, "field 'childLayout'", LinearLayout.class);
    target.tabCardView = Utils.findRequiredViewAsType(source, R.id.tabCardView, "field 'tabCardView'", ShadowLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivAvator, "field 'ivAvator' and method 'onClick'");
    target.ivAvator = Utils.castView(view, R.id.ivAvator, "field 'ivAvator'", RoundedImageView.class);
    ivAvatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNickName, "field 'tvNickName' and method 'onClick'");
    target.tvNickName = Utils.castView(view, R.id.tvNickName, "field 'tvNickName'", MediumTextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ivUserType, tvAttention and ivAttentioned are clickable in this screen. Each delivers its
    // own view to the shared onClick handler.
    view = Utils.findRequiredView(source, R.id.ivUserType, "field 'ivUserType' and method 'onClick'");
    target.ivUserType = Utils.castView(view, R.id.ivUserType, "field 'ivUserType'", ImageView.class);
    ivUserTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAttention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.tvAttention, "field 'tvAttention'", MediumTextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAttentioned, "field 'ivAttentioned' and method 'onClick'");
    target.ivAttentioned = Utils.castView(view, R.id.ivAttentioned, "field 'ivAttentioned'", ImageView.class);
    ivAttentionedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.transitionLayout = Utils.findRequiredViewAsType(source, R.id.transitionLayout, "field 'transitionLayout'", FrameLayout.class);
    target.transitionView = Utils.findRequiredViewAsType(source, R.id.transitionView, "field 'transitionView'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field name and the id differ: commentRecycler is taken from R.id.recyclerView. Renaming
    // either side means updating this lookup and its description text.
    target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'commentRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvEditComment, "field 'tvEditComment' and method 'onClick'");
    target.tvEditComment = Utils.castView(view, R.id.tvEditComment, "field 'tvEditComment'", TextView.class);
    tvEditCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.ivPraise, "field 'ivPraise'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    // Every listener here is a DebouncingOnClickListener. Its shared enabled flag drops taps on
    // any bound view until the main thread re-enables it after a handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPraise, "method 'onClick'");
    rlPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlComment, "method 'onClick'");
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the field resets makes a second unbind fail at the check below
    // rather than repeat the work.
    WorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's sixteen view fields become null. Activity code that runs after unbinding must
    // not assume they are set.
    target.rootLayout = null;
    target.childLayout = null;
    target.tabCardView = null;
    target.ivAvator = null;
    target.tvNickName = null;
    target.ivUserType = null;
    target.tvAttention = null;
    target.ivAttentioned = null;
    target.transitionLayout = null;
    target.transitionView = null;
    target.refreshLayout = null;
    target.commentRecycler = null;
    target.tvEditComment = null;
    target.ivPraise = null;
    target.tvPraise = null;
    target.tvComment = null;

    // Detaching uses this binding's private references because the matching target fields are
    // already null. It also drops each listener's captured reference to the activity.
    ivAvatorView.setOnClickListener(null);
    ivAvatorView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    ivUserTypeView.setOnClickListener(null);
    ivUserTypeView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    ivAttentionedView.setOnClickListener(null);
    ivAttentionedView = null;
    tvEditCommentView.setOnClickListener(null);
    tvEditCommentView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    rlPraiseView.setOnClickListener(null);
    rlPraiseView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
