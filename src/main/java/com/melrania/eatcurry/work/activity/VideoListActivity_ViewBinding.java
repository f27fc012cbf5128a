/*
 * Finds each view the activity marks with @BindView in a root view and stores it in the matching
 * public field. It also wires the noDataLayout, ivBack and back_img views to the activity's
 * onClick through debouncing listeners. unbind reverses all of this: it nulls the fields and
 * removes the listeners. The target is cleared on the first unbind, so a second call throws.
 */
package com.melrania.eatcurry.work.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  private View noDataLayoutView;

  private View ivBackView;

  private View backImgView;

  /**
  * 构造函数
  */
  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  /**
  * 构造函数
  */
  @UiThread
  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a required view is missing
    // or has the wrong type.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
    target.childLayout = Utils.findRequiredViewAsType(source, R.id.childLayout, "field 'childLayout'", FrameLayout.class);
    target.tabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tabRl'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.videoRecycler = Utils.findRequiredViewAsType(source, R.id.videoRecycler, "field 'videoRecycler'", RecyclerView.class);
    // noDataLayout is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.noDataLayout, "field 'noDataLayout' and method 'onClick'");
    target.noDataLayout = Utils.castView(view, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    noDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.tabCardView = Utils.findRequiredViewAsType(source, R.id.tabCardView, "field 'tabCardView'", ShadowLayout.class);
    target.tvWifiTips = Utils.findRequiredViewAsType(source, R.id.tvWifiTips, "field 'tvWifiTips'", TextView.class);
    target.transitionView = Utils.findRequiredViewAsType(source, R.id.transitionView, "field 'transitionView'", ImageView.class);
    // ivBack and back_img are only click targets; their references are kept just so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity target = this.target;
    // Clearing target on the first call makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.rootLayout = null;
    target.childLayout = null;
    target.tabRl = null;
    target.refreshLayout = null;
    target.videoRecycler = null;
    target.noDataLayout = null;
    target.tabCardView = null;
    target.tvWifiTips = null;
    target.transitionView = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    noDataLayoutView.setOnClickListener(null);
    noDataLayoutView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    backImgView.setOnClickListener(null);
    backImgView = null;

  }
}
