/*
 * Binds the trimmer_view view of VideoTrimmerActivity to its mTrimmerView field, and clears that
 * field again on unbind, which throws if called a second time.
 */
package com.melrania.eatcurry.view.activity.record;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.VideoTrimmerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class VideoTrimmerActivity_ViewBinding implements Unbinder {
  public VideoTrimmerActivity activity;

  @UiThread
  public VideoTrimmerActivity_ViewBinding(VideoTrimmerActivity target) {
    // Searches from the window decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTrimmerActivity_ViewBinding(VideoTrimmerActivity target, View source) {
    this.activity = target;

    // Throws with this field description if the id is absent or the view is not a
    // VideoTrimmerView.
    target.mTrimmerView = Utils.findRequiredViewAsType(source, R.id.trimmer_view, "field 'mTrimmerView'", VideoTrimmerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTrimmerActivity target = this.activity;
    // A null activity means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mTrimmerView = null;
  }
}
