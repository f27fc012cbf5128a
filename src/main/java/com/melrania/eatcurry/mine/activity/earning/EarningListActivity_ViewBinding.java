/*
 * Butter Knife binding that finds the indicator and pager views by id, assigns them to the
 * activity's fields and clears them again on unbind. The one-argument constructor searches the
 * activity's decor view.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.view.View;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.ViewPagerFixed;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EarningListActivity_ViewBinding implements Unbinder {
  private EarningListActivity target;

  @UiThread
  public EarningListActivity_ViewBinding(EarningListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningListActivity_ViewBinding(EarningListActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
