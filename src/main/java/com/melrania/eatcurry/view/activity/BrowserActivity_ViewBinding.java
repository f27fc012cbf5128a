/*
 * Connects BrowserActivity's annotated fields and click handler to the views in its layout, and
 * disconnects them again. The constructor looks up each view by id under the given source view,
 * which defaults to the window's decor view, and stores it on the activity. Clicks on right_img
 * and ivToTopic go to target.onClick through debouncing listeners, and unbind reverses all of it.
 */
package com.melrania.eatcurry.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

public class BrowserActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to tell whether the bindings are still live.
   */
  public BrowserActivity target;

  /**
   * Kept so that unbind can remove the click listeners set here.
   */
  public View rightImgView;
  public View ivToTopicView;

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserActivity_ViewBinding(final BrowserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing, so every bound id must exist under
    // source.
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ImageView.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    View view;
    // back_img gets only a field here; its click listener is set by BrowserActivity.init.
    view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onClick'");
    target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mViewParent'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.ivToTopic, "field 'ivToTopic' and method 'onClick'");
    target.ivToTopic = Utils.castView(view, R.id.ivToTopic, "field 'ivToTopic'", ImageView.class);
    ivToTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mViewParent = null;
    target.ivToTopic = null;

    rightImgView.setOnClickListener(null);
    rightImgView = null;
    ivToTopicView.setOnClickListener(null);
    ivToTopicView = null;
  }
}
