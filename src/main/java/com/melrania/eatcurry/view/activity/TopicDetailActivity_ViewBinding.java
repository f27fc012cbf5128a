/*
 * Connects TopicDetailActivity's view fields and click handler to its layout. The constructor
 * looks up each bound view by id in the source view and fails if one is missing or has the wrong
 * type. It routes clicks on the back and release buttons through a debouncing listener to
 * target.onClick. unbind reverses this by nulling the fields and detaching both listeners, and it
 * may succeed only once per binding.
 */
package com.melrania.eatcurry.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  public TopicDetailActivity target;

  /**
   * The clickable views are kept here so that unbind can still detach their listeners after the
   * target fields are nulled.
   */
  public View ivBackView;

  public View ivReleaseView;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // This form binds against the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.starLL = Utils.findRequiredViewAsType(source, R.id.starLL, "field 'starLL'", LinearLayout.class);
    target.floatTv = Utils.findRequiredViewAsType(source, R.id.floatTv, "field 'floatTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", FrameLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.ivTopicBg = Utils.findRequiredViewAsType(source, R.id.ivTopicBg, "field 'ivTopicBg'", ImageView.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tvTopicName, "field 'tvTopicName'", TextView.class);
    target.tvTopicDesc = Utils.findRequiredViewAsType(source, R.id.tvTopicDesc, "field 'tvTopicDesc'", TextView.class);
    target.tvTopicWorksNum = Utils.findRequiredViewAsType(source, R.id.tvTopicWorksNum, "field 'tvTopicWorksNum'", TextView.class);
    target.tvTopicJoinNum = Utils.findRequiredViewAsType(source, R.id.tvTopicJoinNum, "field 'tvTopicJoinNum'", TextView.class);
    target.starRecycler = Utils.findRequiredViewAsType(source, R.id.starRecycler, "field 'starRecycler'", RecyclerView.class);
    // Found as a plain View first, so one lookup serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced clicks are forwarded to onClick, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRelease, "field 'ivRelease' and method 'onClick'");
    target.ivRelease = Utils.castView(view, R.id.ivRelease, "field 'ivRelease'", ImageView.class);
    ivReleaseView = view;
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
    TopicDetailActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starLL = null;
    target.floatTv = null;
    target.topLayout = null;
    target.appBar = null;
    target.viewpager = null;
    target.mMagicIndicator = null;
    target.ivTopicBg = null;
    target.tvTopicName = null;
    target.tvTopicDesc = null;
    target.tvTopicWorksNum = null;
    target.tvTopicJoinNum = null;
    target.starRecycler = null;
    target.ivBack = null;
    target.ivRelease = null;

    // Listeners are removed through the kept views because the target fields are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivReleaseView.setOnClickListener(null);
    ivReleaseView = null;
  }
}
