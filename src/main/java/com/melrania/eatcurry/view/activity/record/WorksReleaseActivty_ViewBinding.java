/*
 * Connects WorksReleaseActivty's layout views to its fields and sends clicks on six views to its
 * onViewClicked method, then undoes both in unbind. The constructor looks up each view by id under
 * a root view, casting it when a field is assigned. Each clickable view is also kept here so
 * unbind can detach its listener. unbind works once per binding; clearing target marks that it has
 * run.
 */
package com.melrania.eatcurry.view.activity.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.ReleaseEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class WorksReleaseActivty_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards means the bindings are already cleared.
   */
  public WorksReleaseActivty target;

  /**
   * This and the five view fields below keep the clicked views so unbind can remove their
   * listeners without going through the activity's fields.
   */
  public View viewTvSubmit;

  public View viewTabRl;

  public View viewChannelRl;

  public View viewBackImg;

  public View viewRootView;

  public View viewTopicRl;

  @UiThread
  public WorksReleaseActivty_ViewBinding(WorksReleaseActivty target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksReleaseActivty_ViewBinding(final WorksReleaseActivty target, View source) {
    this.target = target;

    View view;
    // Fails with an IllegalStateException naming this description if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // Drops a click that arrives before the previous click's reset has run on the main thread, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rl, "field 'tabRl' and method 'onViewClicked'");
    target.tabRl = Utils.castView(view, R.id.tab_rl, "field 'tabRl'", RelativeLayout.class);
    viewTabRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no click listener, so they are found and cast in one step and no view field
    // is kept for them.
    target.mediaRecycler = Utils.findRequiredViewAsType(source, R.id.mediaRecycler, "field 'mediaRecycler'", RecyclerView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", ReleaseEditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tvContentNum, "field 'tvContentNum'", TextView.class);
    target.ivTopicIcon = Utils.findRequiredViewAsType(source, R.id.ivTopicIcon, "field 'ivTopicIcon'", ImageView.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tvTopicName, "field 'tvTopicName'", TextView.class);
    target.ivChannelIcon = Utils.findRequiredViewAsType(source, R.id.ivChannelIcon, "field 'ivChannelIcon'", ImageView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.channelRL, "field 'channelRl' and method 'onViewClicked'");
    target.channelRl = Utils.castView(view, R.id.channelRL, "field 'channelRl'", RelativeLayout.class);
    viewChannelRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for clicks: the activity has no field for this view, but it is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rootView, "method 'onViewClicked'");
    viewRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.topicRL, "method 'onViewClicked'");
    viewTopicRl = view;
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
    WorksReleaseActivty target = this.target;
    // A second unbind throws here instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.tvSubmit = null;
    target.tabRl = null;
    target.mediaRecycler = null;
    target.editContent = null;
    target.tvContentNum = null;
    target.ivTopicIcon = null;
    target.tvTopicName = null;
    target.ivChannelIcon = null;
    target.tvChannelName = null;
    target.channelRl = null;

    // Removes each listener, since every listener refers to the activity through target.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTabRl.setOnClickListener(null);
    viewTabRl = null;
    viewChannelRl.setOnClickListener(null);
    viewChannelRl = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewRootView.setOnClickListener(null);
    viewRootView = null;
    viewTopicRl.setOnClickListener(null);
    viewTopicRl = null;
  }
}
