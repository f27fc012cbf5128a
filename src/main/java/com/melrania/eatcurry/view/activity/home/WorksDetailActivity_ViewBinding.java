/*
 * Binds WorksDetailActivity's view fields to views found under a source view and sends clicks on
 * seven views to its onViewClicked; unbind reverses this. Four of the clickable views also fill
 * activity fields. Back, more and edit-comment have no field and are held here only so their
 * listeners can be removed later. The one-argument constructor uses the window's decor view as the
 * source, and each lookup is required, so a missing id or a view of the wrong type fails during
 * construction. The activity must declare every bound field and an onViewClicked(View) method.
 */
package com.melrania.eatcurry.view.activity.home;

import android.view.View;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public class WorksDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are in place. unbind sets it to null, so a second unbind throws.
   */
  public WorksDetailActivity target;

  public View viewTvEditComment;

  public View viewIvAvator;

  public View viewTvNickName;

  public View viewIvMore;

  public View viewBackImg;

  public View viewTvPraiseNum;

  public View viewTvTopicName;

  @UiThread
  public WorksDetailActivity_ViewBinding(WorksDetailActivity target) {
    // Uses the activity's whole window, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksDetailActivity_ViewBinding(final WorksDetailActivity target, View source) {
    this.target = target;

    View view;
    // A clickable field is looked up as a plain View, kept for unbind, then cast to its field
    // type. The error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ivAvator, "field 'ivAvator' and method 'onViewClicked'");
    target.ivAvator = Utils.castView(view, R.id.ivAvator, "field 'ivAvator'", RoundedImageView.class);
    viewIvAvator = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so quick repeated taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNickName, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    viewTvNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without clicks are found and cast in one call. The quoted text only labels the error
    // raised on a missing or mistyped view.
    target.tabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tabRl'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPraiseNum, "field 'tvPraiseNum' and method 'onViewClicked'");
    target.tvPraiseNum = Utils.castView(view, R.id.tvPraiseNum, "field 'tvPraiseNum'", TextView.class);
    viewTvPraiseNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic_name, "field 'tvTopicName' and method 'onViewClicked'");
    target.tvTopicName = Utils.castView(view, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
    viewTvTopicName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", CommentExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    // A method-only binding: the view is not stored on the activity, only in viewBackImg, so it
    // can still be reached in unbind.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onViewClicked'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEditComment, "method 'onViewClicked'");
    viewTvEditComment = view;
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
    WorksDetailActivity target = this.target;
    // The target is cleared before anything else, so a second call fails here without touching
    // fields or listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvator = null;
    target.tvNickName = null;
    target.tabRl = null;
    target.banner = null;
    target.indicator = null;
    target.tvContent = null;
    target.tvPraiseNum = null;
    target.tvTopicName = null;
    target.tvCreateTime = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.refreshLayout = null;
    target.nestedScrollView = null;
    target.emptyView = null;

    // Each stored view has its click listener removed before its reference is dropped. Otherwise
    // the listeners, which capture the activity, would stay attached to these views.
    viewIvAvator.setOnClickListener(null);
    viewIvAvator = null;
    viewTvNickName.setOnClickListener(null);
    viewTvNickName = null;
    viewTvPraiseNum.setOnClickListener(null);
    viewTvPraiseNum = null;
    viewTvTopicName.setOnClickListener(null);
    viewTvTopicName = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewTvEditComment.setOnClickListener(null);
    viewTvEditComment = null;
  }
}
