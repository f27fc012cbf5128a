/*
 * Looks up views in the activity's layout, stores them in the activity's view fields, and sends
 * clicks on four of them to the activity's single onViewClicked method. The binding keeps those
 * four clickable views plus the activity itself, so unbind can later detach the listeners and null
 * every bound field. Construct it only after the activity's content view exists, and call unbind
 * at most once.
 */
package com.melrania.eatcurry.view.activity.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.ExpandTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ColumnVideoActivity_ViewBinding implements Unbinder {
  public ColumnVideoActivity activity;

  /**
   * The four clickable views are held here so that unbind can remove their listeners; the views
   * bound without listeners need no such handle.
   */
  public View ibBackView;

  public View rivHeadView;

  public View tvUsernameView;

  public View tvAttentionView;

  @UiThread
  public ColumnVideoActivity_ViewBinding(ColumnVideoActivity activity) {
    // The window's decor view is used as the search root, so the layout must already be set on the
    // activity or the required-view lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ColumnVideoActivity_ViewBinding(final ColumnVideoActivity activity, View source) {
    this.activity = activity;
    activity.mIvTopicBg = Utils.findRequiredViewAsType(source, R.id.iv_topic_bg, "field 'mIvTopicBg'", ImageView.class);
    // One lookup serves both the field cast and the listener, and the description names both so a
    // missing id reports either use.
    View view = Utils.findRequiredView(source, R.id.ib_back, "field 'mIbBack' and method 'onViewClicked'");
    activity.mIbBack = Utils.castView(view, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    this.ibBackView = view;
    // All four listeners call the same onViewClicked, so that method has to tell the views apart
    // by the passed view, such as by its id; the debouncing base skips rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          activity.onViewClicked(v);
        }
      });
    activity.mTabRlTop = Utils.findRequiredViewAsType(source, R.id.tab_rl_top, "field 'mTabRlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'mRivHead' and method 'onViewClicked'");
    activity.mRivHead = Utils.castView(view, R.id.riv_head, "field 'mRivHead'", RoundedImageView.class);
    this.rivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          activity.onViewClicked(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'mTvUsername' and method 'onViewClicked'");
    activity.mTvUsername = Utils.castView(view, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    this.tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          activity.onViewClicked(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention' and method 'onViewClicked'");
    activity.mTvAttention = Utils.castView(view, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    this.tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          activity.onViewClicked(v);
        }
      });
    // These last four views are only assigned to fields and get no click handling.
    activity.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", ExpandTextView.class);
    activity.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    activity.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    activity.mRlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'mRlUser'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null activity marks the binding as already cleared, so the target is copied to a local
    // before the field is reset.
    ColumnVideoActivity target = this.activity;
    if (target != null) {
      this.activity = null;
      target.mIvTopicBg = null;
      target.mIbBack = null;
      target.mTabRlTop = null;
      target.mRivHead = null;
      target.mTvUsername = null;
      target.mTvAttention = null;
      target.mTvDetail = null;
      target.mRvVideo = null;
      target.mSrlRefresh = null;
      target.mRlUser = null;
      // Removing each listener drops the anonymous class that captured the activity, not just the
      // stored view reference.
      this.ibBackView.setOnClickListener(null);
      this.ibBackView = null;
      this.rivHeadView.setOnClickListener(null);
      this.rivHeadView = null;
      this.tvUsernameView.setOnClickListener(null);
      this.tvUsernameView = null;
      this.tvAttentionView.setOnClickListener(null);
      this.tvAttentionView = null;
    } else {
      // A second call to unbind reaches this branch and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
