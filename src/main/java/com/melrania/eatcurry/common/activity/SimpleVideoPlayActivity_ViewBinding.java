/*
 * Binds SimpleVideoPlayActivity's tab_rl and videoPlayer fields and the back_img click to views
 * found under a root view, and clears them in unbind. The one-argument constructor takes the
 * window's decor view as that root, so the layout must be set first. Clicks pass through
 * DebouncingOnClickListener to target.onClick. A second unbind call throws IllegalStateException.
 */
package com.melrania.eatcurry.common.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import xyz.doikki.videoplayer.player.VideoView;
import com.melrania.eatcurry.R;

public class SimpleVideoPlayActivity_ViewBinding implements Unbinder {
  private SimpleVideoPlayActivity target;

  private View clickTarget;

  @UiThread
  public SimpleVideoPlayActivity_ViewBinding(SimpleVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleVideoPlayActivity_ViewBinding(SimpleVideoPlayActivity target, View sources) {
    this.target = target;

    target.tab_rl = Utils.findRequiredViewAsType(sources, R.id.tab_rl, "field 'tab_rl'", RelativeLayout.class);
    // Throws if R.id.videoView is missing or is not a VideoView; the string names the field in
    // that error.
    target.videoPlayer = Utils.findRequiredViewAsType(sources, R.id.videoView, "field 'videoPlayer'", VideoView.class);
    clickTarget = Utils.findRequiredView(sources, R.id.back_img, "method 'onClick'");
    clickTarget.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails the null check above.
    this.target = null;

    target.tab_rl = null;
    target.videoPlayer = null;

    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}
