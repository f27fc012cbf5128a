/*
 * Binds StarJoinResultActivity's avatar, scroll view and two result layouts, and sends taps on
 * tvAgain to onViewClicked. tvAgain has no activity field, so againView holds the only reference
 * used to detach its listener. unbind works once; a second call throws.
 */
package com.melrania.eatcurry.mine.activity.functionapply;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class StarJoinResultActivity_ViewBinding implements Unbinder {
  private StarJoinResultActivity target;

  /**
   * Needed because tvAgain is not stored in the activity, and unbind still has to remove its
   * listener.
   */
  private View againView;

  @UiThread
  public StarJoinResultActivity_ViewBinding(StarJoinResultActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarJoinResultActivity_ViewBinding(final StarJoinResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so layout
    // mismatches fail at bind time.
    target.ivAvator = Utils.findRequiredViewAsType(source, R.id.ivAvator, "field 'ivAvator'", RoundedImageView.class);
    target.resultScrollView = Utils.findRequiredViewAsType(source, R.id.resultScrollView, "field 'resultScrollView'", NestedScrollView.class);
    target.llResultFailed = Utils.findRequiredViewAsType(source, R.id.llResultFailed, "field 'llResultFailed'", LinearLayout.class);
    target.llResultIng = Utils.findRequiredViewAsType(source, R.id.llResultIng, "field 'llResultIng'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvAgain, "method 'onViewClicked'");
    againView = view;
    // The debouncing listener drops clicks that come in quick succession before calling
    // onViewClicked.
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
    StarJoinResultActivity target = this.target;
    // target is nulled before clearing, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvator = null;
    target.resultScrollView = null;
    target.llResultFailed = null;
    target.llResultIng = null;

    // The listener is removed through againView, the only reference this binding keeps to tvAgain.
    againView.setOnClickListener(null);
    againView = null;
  }
}
