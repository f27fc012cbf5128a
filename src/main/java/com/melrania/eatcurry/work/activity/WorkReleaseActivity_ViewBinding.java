/*
 * Fills WorkReleaseActivity's fields for the media, title, content, linked-goods, indicator and
 * topic views, and routes taps on four views to its onClick under Butter Knife's Unbinder
 * contract. Lookups throw IllegalStateException when an id is missing or a view has the wrong
 * class. unbind clears the fields, removes the four listeners and throws if it runs twice.
 */
package com.melrania.eatcurry.work.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.edittext.MediumEditText;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * Only tvLinkGoods is both a field and a click source. back_img, llTopic and tvSubmit are held
 * solely in this binding's private fields for later listener removal.
 */
public class WorkReleaseActivity_ViewBinding implements Unbinder {
  private WorkReleaseActivity target;

  private View tvLinkGoodsView;

  private View backImgView;

  private View llTopicView;

  private View tvSubmitView;

  @UiThread
  public WorkReleaseActivity_ViewBinding(WorkReleaseActivity target) {
    // Searches the window's decor view, so it works only once the content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkReleaseActivity_ViewBinding(final WorkReleaseActivity target, View source) {
    this.target = target;

    target.mediaRecycler = Utils.findRequiredViewAsType(source, R.id.mediaRecycler, "field 'mediaRecycler'", RecyclerView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'editTitle'", MediumEditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", MediumEditText.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tvContentCount, "field 'tvContentCount'", TextView.class);
    target.linkGoodsLL = Utils.findRequiredViewAsType(source, R.id.linkGoodsLL, "field 'linkGoodsLL'", LinearLayout.class);
    target.linkGoodsRecycler = Utils.findRequiredViewAsType(source, R.id.linkGoodsRecycler, "field 'linkGoodsRecycler'", RecyclerView.class);
    // indicator must be a RectangleIndicator or a subclass. A view of any other class is reported
    // as IllegalStateException naming the field.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvLinkGoods, "field 'tvLinkGoods' and method 'onClick'");
    target.tvLinkGoods = Utils.castView(view, R.id.tvLinkGoods, "field 'tvLinkGoods'", DrawableTextView.class);
    tvLinkGoodsView = view;
    // Debounced: after a tap here, taps on any other bound view are ignored until the main thread
    // re-enables clicks, so a quick double tap yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tvTopicName, "field 'tvTopicName'", TextView.class);
    target.topicRecycler = Utils.findRequiredViewAsType(source, R.id.topicRecycler, "field 'topicRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTopic, "method 'onClick'");
    llTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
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
    // The local keeps the activity reachable for the resets below, while this.target is nulled
    // first to mark the binding as spent.
    WorkReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaRecycler = null;
    target.editTitle = null;
    target.editContent = null;
    target.tvContentCount = null;
    target.linkGoodsLL = null;
    target.linkGoodsRecycler = null;
    target.indicator = null;
    target.tvLinkGoods = null;
    target.tvTopicName = null;
    target.topicRecycler = null;

    // Listeners are removed from the saved views, not from target fields, because tvLinkGoods was
    // already nulled on the target above.
    tvLinkGoodsView.setOnClickListener(null);
    tvLinkGoodsView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    llTopicView.setOnClickListener(null);
    llTopicView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
