/*
 * Looks up the ViewPager2 of a QADemo2Activity by id when constructed and clears it on unbind,
 * which may run only once.
 */
package com.melrania.eatcurry.community.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

public class QADemo2Activity_ViewBinding implements Unbinder {
  private QADemo2Activity target;

  @UiThread
  public QADemo2Activity_ViewBinding(QADemo2Activity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QADemo2Activity_ViewBinding(QADemo2Activity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or is not a ViewPager2.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QADemo2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
