/*
 * Connects UpdateHomepageBgActivity to its layout. The constructor resolves eight views into the
 * activity's @BindView fields. It gives the back button and both background options debouncing
 * listeners that forward to onViewClicked. The three clickable views are also kept here so that
 * unbind can remove their listeners after clearing the activity's fields and its own reference to
 * the activity. Every id must be present with a matching view class when the constructor runs, and
 * unbind may run only once.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class UpdateHomepageBgActivity_ViewBinding implements Unbinder {
  public UpdateHomepageBgActivity target;

  public View viewBackImg;

  public View viewRlHomepageOne;

  public View viewRlHomepageTo;

  @UiThread
  public UpdateHomepageBgActivity_ViewBinding(UpdateHomepageBgActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateHomepageBgActivity_ViewBinding(final UpdateHomepageBgActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once without a type and then cast, so the same instance becomes mBackImg and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    // mVCommonLine is a plain View field, so no cast is applied and any view class in the layout
    // is accepted.
    target.mVCommonLine = Utils.findRequiredView(source, R.id.v_common_line, "field 'mVCommonLine'");
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_homepage_one, "field 'mRlHomepageOne' and method 'onViewClicked'");
    // castView throws if rl_homepage_one is not a RelativeLayout. rl_homepage_to below is handled
    // the same way.
    target.mRlHomepageOne = Utils.castView(view, R.id.rl_homepage_one, "field 'mRlHomepageOne'", RelativeLayout.class);
    viewRlHomepageOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_homepage_to, "field 'mRlHomepageTo' and method 'onViewClicked'");
    target.mRlHomepageTo = Utils.castView(view, R.id.rl_homepage_to, "field 'mRlHomepageTo'", RelativeLayout.class);
    viewRlHomepageTo = view;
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
    UpdateHomepageBgActivity target = this.target;
    // target is cleared by the first call, so a repeated unbind stops here rather than
    // dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mVCommonLine = null;
    target.mTabRl = null;
    target.mRlHomepageOne = null;
    target.mRlHomepageTo = null;

    // Each listener captures target, so removing them stops these views from keeping the activity
    // reachable after unbind.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewRlHomepageOne.setOnClickListener(null);
    viewRlHomepageOne = null;
    viewRlHomepageTo.setOnClickListener(null);
    viewRlHomepageTo = null;
  }
}
