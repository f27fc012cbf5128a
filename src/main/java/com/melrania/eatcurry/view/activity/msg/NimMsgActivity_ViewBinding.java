/*
 * Binds NimMsgActivity's five title-bar views by id within a root view and routes back-button taps
 * to onViewClicked; unbind clears the fields and the listener. The back image is looked up once
 * and serves both as a field and as the click target.
 */
package com.melrania.eatcurry.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

public class NimMsgActivity_ViewBinding implements Unbinder {
  public NimMsgActivity target;

  public View viewBackImg;

  @UiThread
  public NimMsgActivity_ViewBinding(NimMsgActivity target) {
    // The decor view is the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NimMsgActivity_ViewBinding(final NimMsgActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the field, through castView, and the click listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing or the view has another type.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NimMsgActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;

    // Removing the listener stops the view from holding a reference to the activity.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
