/*
 * Attaches a click listener to the submit button that forwards taps to the target's onClick, and
 * keeps the button in a field so that unbind can detach the listener. The one-argument constructor
 * uses the window's decor view as the search root. After one unbind, any further call throws.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.view.View;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithDrawResultActivity_ViewBinding implements Unbinder {
  private WithDrawResultActivity target;

  /**
   * Kept only so unbind can remove the listener that the constructor installed.
   */
  private View submitView;

  @UiThread
  public WithDrawResultActivity_ViewBinding(WithDrawResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawResultActivity_ViewBinding(final WithDrawResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    submitView = view;
    // ButterKnife's debouncing listener filters clicks here in addition to the isFastClick check
    // in onClick.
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
    WithDrawResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the listener so that it no longer holds a reference to the target.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
