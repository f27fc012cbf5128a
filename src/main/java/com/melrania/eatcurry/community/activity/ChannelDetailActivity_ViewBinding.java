/*
 * Connects a ChannelDetailActivity to the views of its layout and forwards its clicks. The
 * constructor finds each required view by id, stores it in the matching target field, and attaches
 * click listeners that all call target.onClick. It keeps four clicked views in private fields so
 * unbind can detach their listeners after nulling the target's fields. Binding must happen after
 * the layout is inflated, and unbind may run only once.
 */
package com.melrania.eatcurry.community.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrania.eatcurry.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChannelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null here to tell that bindings were
   * already cleared.
   */
  private ChannelDetailActivity target;

  private View viewIvChange;

  private View viewIvBack;

  private View viewIvShare;

  private View viewSlTopicRelease;

  @UiThread
  public ChannelDetailActivity_ViewBinding(ChannelDetailActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelDetailActivity_ViewBinding(final ChannelDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent from
    // source or the view has another class, so a layout missing any of these ids fails here
    // instead of leaving a null field.
    target.tab_rl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tab_rl'", RelativeLayout.class);
    target.starLL = Utils.findRequiredViewAsType(source, R.id.starLL, "field 'starLL'", LinearLayout.class);
    target.floatTv = Utils.findRequiredViewAsType(source, R.id.floatTv, "field 'floatTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", FrameLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.ivTopicBg = Utils.findRequiredViewAsType(source, R.id.ivTopicBg, "field 'ivTopicBg'", ImageView.class);
    target.starRecycler = Utils.findRequiredViewAsType(source, R.id.starRecycler, "field 'starRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its reset, so
    // a fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.maskView = Utils.findRequiredView(source, R.id.maskView, "field 'maskView'");
    target.ivAvator = Utils.findRequiredViewAsType(source, R.id.ivAvator, "field 'ivAvator'", ImageView.class);
    // ivChange is looked up only to attach a listener; the target has no field for it, which is
    // why the description names only the method.
    view = Utils.findRequiredView(source, R.id.ivChange, "method 'onClick'");
    viewIvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.slTopicRelease, "method 'onClick'");
    viewSlTopicRelease = view;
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
    ChannelDetailActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_rl = null;
    target.starLL = null;
    target.floatTv = null;
    target.topLayout = null;
    target.appBar = null;
    target.viewpager = null;
    target.mMagicIndicator = null;
    target.ivTopicBg = null;
    target.starRecycler = null;
    target.ivBack = null;
    target.ivShare = null;
    target.maskView = null;
    target.ivAvator = null;

    // Each anonymous listener holds the target activity, so detaching them stops these views from
    // keeping it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvChange.setOnClickListener(null);
    viewIvChange = null;
    viewSlTopicRelease.setOnClickListener(null);
    viewSlTopicRelease = null;
  }
}
