/*
 * Connects the layout views of VideoPlayerActivity to its fields and click handler. The
 * constructor looks each id up under a root view, casts it to the field's type and stores it on
 * the activity. For the four clickable views it also keeps a reference here and attaches a
 * debounced listener that forwards to onViewClicked. unbind reverses this by nulling the activity
 * fields and detaching those listeners, and it works only once per binding.
 */
package com.melrania.eatcurry.view.activity.record;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xyz.doikki.videoplayer.player.VideoView;
import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  public VideoPlayerActivity activity;

  /**
   * The four stored views are kept only so that unbind can remove their click listeners.
   */
  public View editVideoView;

  public View selCoverView;

  public View nextView;

  public View backView;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.activity = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoView'", VideoView.class);
    target.mPopVideoLoadingFl = Utils.findRequiredViewAsType(source, R.id.pop_video_loading_fl, "field 'mPopVideoLoadingFl'", FrameLayout.class);
    // Utils puts this description in its exception message if the id is missing; the one view
    // fills the field and also gets the click handler.
    View view = Utils.findRequiredView(source, R.id.video_player2_edit_video_tv, "field 'mVideoPlayer2EditVideoTv' and method 'onViewClicked'");
    target.mVideoPlayer2EditVideoTv = Utils.castView(view, R.id.video_player2_edit_video_tv, "field 'mVideoPlayer2EditVideoTv'", TextView.class);
    editVideoView = view;
    // Every listener passes the clicked view through, so onViewClicked has to tell the four
    // buttons apart by that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_player2_sel_cover, "field 'mVideoPlayer2SelCover' and method 'onViewClicked'");
    target.mVideoPlayer2SelCover = Utils.castView(view, R.id.video_player2_sel_cover, "field 'mVideoPlayer2SelCover'", TextView.class);
    selCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern for the next button: field assignment, stored reference and debounced listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mVideoBtnContainerLl = Utils.findRequiredViewAsType(source, R.id.video_btn_container_ll, "field 'mVideoBtnContainerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are field-only bindings and get no listener.
    target.mPopVideoPercentTv = Utils.findRequiredViewAsType(source, R.id.pop_video_percent_tv, "field 'mPopVideoPercentTv'", TextView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.activity;
    // A second unbind call fails here rather than dereferencing the listener views that were
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mVideoView = null;
    target.mPopVideoLoadingFl = null;
    target.mVideoPlayer2EditVideoTv = null;
    target.mVideoPlayer2SelCover = null;
    target.mBtnNext = null;
    target.mVideoBtnContainerLl = null;
    target.mBackIv = null;
    target.mPopVideoPercentTv = null;
    target.mPbLoading = null;
    target.mTvHint = null;
    target.mVideoLayout = null;

    // Detaching the listeners drops the anonymous classes' hold on the target, so these views no
    // longer keep the activity reachable.
    editVideoView.setOnClickListener(null);
    editVideoView = null;
    selCoverView.setOnClickListener(null);
    selCoverView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
