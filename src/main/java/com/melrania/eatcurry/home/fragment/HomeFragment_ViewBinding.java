/*
 * Wires HomeFragment's views and click handlers from an inflated layout and clears them again. The
 * constructor looks up the four view fields and the two clickable views, failing if any required
 * view is missing, and keeps the clickable views in dentifier and dentifier1 so unbind can detach
 * their listeners. unbind works once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.melrania.eatcurry.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View dentifier;

  private View dentifier1;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabCardView = Utils.findRequiredViewAsType(source, R.id.tabCardView, "field 'tabCardView'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivSignInDot = Utils.findRequiredViewAsType(source, R.id.ivSignInDot, "field 'ivSignInDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shadowSearch, "method 'onClick'");
    dentifier = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // adding to the fragment's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSignIn, "method 'onClick' and method 'onLongClick'");
    dentifier1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same view gets both a click and a long-click listener, which is why unbind clears both
    // on dentifier1.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClick(p0);
        // Returns true so the long press is consumed and no click follows it.
        return true;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a repeated unbind fails the check above instead of touching
    // views again.
    this.target = null;

    target.tabCardView = null;
    target.indicator = null;
    target.viewPager = null;
    target.ivSignInDot = null;

    dentifier.setOnClickListener(null);
    dentifier = null;
    dentifier1.setOnClickListener(null);
    dentifier1.setOnLongClickListener(null);
    dentifier1 = null;
  }
}
