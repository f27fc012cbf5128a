/*
 * Connects the fragment's annotated fields and click handlers to views in its inflated layout. The
 * constructor looks up each required view by id, casts it and stores it in the fragment. It also
 * installs debouncing click listeners that forward taps to onViewClicked or onClick. unbind clears
 * those fields and detaches the listeners, and it may run only once.
 */
package com.melrania.eatcurry.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeChannelFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind is detected.
   */
  private HomeChannelFragment target;

  /**
   * Views that receive click listeners, kept so unbind can remove those listeners after the
   * fragment's fields are cleared.
   */
  private View ivBottomItemView;

  private View rlChannel1View;

  private View rlChannel2View;

  private View rlChannel3View;

  private View rlChannel4View;

  @UiThread
  public HomeChannelFragment_ViewBinding(HomeChannelFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.bannerFl = Utils.findRequiredViewAsType(source, R.id.bannerFL, "field 'bannerFl'", FrameLayout.class);
    // Generic types cannot be checked at runtime, so the banner is looked up and cast as the raw
    // Banner class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicatorFL = Utils.findRequiredViewAsType(source, R.id.indicatorFL, "field 'indicatorFL'", FrameLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.channelRecycler1 = Utils.findRequiredViewAsType(source, R.id.channelRecycler1, "field 'channelRecycler1'", RecyclerView.class);
    target.channelRecycler2 = Utils.findRequiredViewAsType(source, R.id.channelRecycler2, "field 'channelRecycler2'", RecyclerView.class);
    target.channelRecycler3 = Utils.findRequiredViewAsType(source, R.id.channelRecycler3, "field 'channelRecycler3'", RecyclerView.class);
    target.channelRecycler4 = Utils.findRequiredViewAsType(source, R.id.channelRecycler4, "field 'channelRecycler4'", RecyclerView.class);
    // ivBottomItem is both a field and a click target, so it is found once, cast separately and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.ivBottomItem, "field 'ivBottomItem' and method 'onViewClicked'");
    target.ivBottomItem = Utils.castView(view, R.id.ivBottomItem, "field 'ivBottomItem'", ImageView.class);
    ivBottomItemView = view;
    // The debouncing listener drops a tap that follows another too closely and forwards the rest
    // to onViewClicked; the fragment's own fast-click filter applies on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBottomPraise = Utils.findRequiredViewAsType(source, R.id.ivBottomPraise, "field 'ivBottomPraise'", ImageView.class);
    target.tvBottomPraise = Utils.findRequiredViewAsType(source, R.id.tvBottomPraise, "field 'tvBottomPraise'", TextView.class);
    target.tvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tvBottomTitle, "field 'tvBottomTitle'", TextView.class);
    target.tvChannelTitle1 = Utils.findRequiredViewAsType(source, R.id.tvChannelTitle1, "field 'tvChannelTitle1'", TextView.class);
    target.tvChannelDesc1 = Utils.findRequiredViewAsType(source, R.id.tvChannelDesc1, "field 'tvChannelDesc1'", TextView.class);
    target.tvChannelTitle2 = Utils.findRequiredViewAsType(source, R.id.tvChannelTitle2, "field 'tvChannelTitle2'", TextView.class);
    target.tvChannelDesc2 = Utils.findRequiredViewAsType(source, R.id.tvChannelDesc2, "field 'tvChannelDesc2'", TextView.class);
    target.tvChannelTitle3 = Utils.findRequiredViewAsType(source, R.id.tvChannelTitle3, "field 'tvChannelTitle3'", TextView.class);
    target.tvChannelDesc3 = Utils.findRequiredViewAsType(source, R.id.tvChannelDesc3, "field 'tvChannelDesc3'", TextView.class);
    target.tvChannelTitle4 = Utils.findRequiredViewAsType(source, R.id.tvChannelTitle4, "field 'tvChannelTitle4'", TextView.class);
    target.tvChannelDesc4 = Utils.findRequiredViewAsType(source, R.id.tvChannelDesc4, "field 'tvChannelDesc4'", TextView.class);
    // The four channel headers have no fields; each only gets a listener that passes the tapped
    // view to onClick, which reads its tag.
    view = Utils.findRequiredView(source, R.id.rlChannel1, "method 'onClick'");
    rlChannel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlChannel2, "method 'onClick'");
    rlChannel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlChannel3, "method 'onClick'");
    rlChannel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlChannel4, "method 'onClick'");
    rlChannel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.scrollView = null;
    target.bannerFl = null;
    target.banner = null;
    target.indicatorFL = null;
    target.indicator = null;
    target.channelRecycler1 = null;
    target.channelRecycler2 = null;
    target.channelRecycler3 = null;
    target.channelRecycler4 = null;
    target.ivBottomItem = null;
    target.ivBottomPraise = null;
    target.tvBottomPraise = null;
    target.tvBottomTitle = null;
    target.tvChannelTitle1 = null;
    target.tvChannelDesc1 = null;
    target.tvChannelTitle2 = null;
    target.tvChannelDesc2 = null;
    target.tvChannelTitle3 = null;
    target.tvChannelDesc3 = null;
    target.tvChannelTitle4 = null;
    target.tvChannelDesc4 = null;

    // Listeners are removed through the saved views, because the fragment's fields for them are
    // already null or, for the channel headers, never existed.
    ivBottomItemView.setOnClickListener(null);
    ivBottomItemView = null;
    rlChannel1View.setOnClickListener(null);
    rlChannel1View = null;
    rlChannel2View.setOnClickListener(null);
    rlChannel2View = null;
    rlChannel3View.setOnClickListener(null);
    rlChannel3View = null;
    rlChannel4View.setOnClickListener(null);
    rlChannel4View = null;
  }
}
