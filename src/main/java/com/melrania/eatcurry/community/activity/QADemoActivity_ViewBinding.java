/*
 * Looks up the VerticalViewPager of a QADemoActivity by id when constructed and clears it on
 * unbind, which may run only once.
 */
package com.melrania.eatcurry.community.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.VerticalViewPager;

public class QADemoActivity_ViewBinding implements Unbinder {
  private QADemoActivity target;

  @UiThread
  public QADemoActivity_ViewBinding(QADemoActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QADemoActivity_ViewBinding(QADemoActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or is not a VerticalViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", VerticalViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QADemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
