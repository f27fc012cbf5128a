/*
 * Connects EarningDetailActivity's annotated fields and its onClick handler to views in the
 * layout, and undoes that link in unbind. The constructor looks up each view by id under the
 * source view and fails at once if a required view is missing or has the wrong type. It keeps the
 * clickable views so unbind can detach their listeners. Seven ids route clicks to target.onClick
 * through debounced listeners. unbind may run only once, and after it the activity's view fields
 * are null.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.lihang.ShadowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EarningDetailActivity_ViewBinding implements Unbinder {
  private EarningDetailActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners. tvDetail, ivWenHao, tvBankCard,
   * tvWithDraw and tvWithDrawRecord have no field on the activity, so these are the only
   * references to them here.
   */
  private View tvGetEarningView;
  private View tvFilterView;
  private View tvDetailView;
  private View ivWenHaoView;
  private View tvBankCardView;
  private View tvWithDrawView;
  private View tvWithDrawRecordView;

  @UiThread
  public EarningDetailActivity_ViewBinding(EarningDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningDetailActivity_ViewBinding(final EarningDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.coordinator_layout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinator_layout'", CoordinatorLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.floatLayout, "field 'floatLayout'", ConstraintLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tabCardView = Utils.findRequiredViewAsType(source, R.id.tabCardView, "field 'tabCardView'", ShadowLayout.class);
    target.tvCanWithDrawAmount = Utils.findRequiredViewAsType(source, R.id.tvCanWithDrawAmount, "field 'tvCanWithDrawAmount'", MediumTextView.class);
    target.tvCurrentEarningAmount = Utils.findRequiredViewAsType(source, R.id.tvCurrentEarningAmount, "field 'tvCurrentEarningAmount'", MediumTextView.class);
    target.tvFrozenAmount = Utils.findRequiredViewAsType(source, R.id.tvFrozenAmount, "field 'tvFrozenAmount'", MediumTextView.class);
    // A view that is both a field and a click target is found once, cast for the field and given a
    // listener. The description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.tvGetEarning, "field 'tvGetEarning' and method 'onClick'");
    target.tvGetEarning = Utils.castView(view, R.id.tvGetEarning, "field 'tvGetEarning'", TextView.class);
    tvGetEarningView = view;
    // The debouncing listener filters repeated taps before forwarding them, and onClick then
    // applies its own fast-click check, so each tap passes two guards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFilter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tvFilter, "field 'tvFilter'", DrawableTextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tvPayNum, "field 'tvPayNum'", MediumTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", MediumTextView.class);
    target.tvEarning = Utils.findRequiredViewAsType(source, R.id.tvEarning, "field 'tvEarning'", MediumTextView.class);
    // Click-only views: no field is set, only the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.tvDetail, "method 'onClick'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWenHao, "method 'onClick'");
    ivWenHaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBankCard, "method 'onClick'");
    tvBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWithDraw, "method 'onClick'");
    tvWithDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWithDrawRecord, "method 'onClick'");
    tvWithDrawRecordView = view;
    tvWithDrawRecordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a second call throws instead of running the
    // teardown again.
    EarningDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's fields is what makes onEvent's viewpager check skip any totals event
    // that arrives later.
    target.coordinator_layout = null;
    target.viewpager = null;
    target.mMagicIndicator = null;
    target.floatLayout = null;
    target.appBar = null;
    target.tabCardView = null;
    target.tvCanWithDrawAmount = null;
    target.tvCurrentEarningAmount = null;
    target.tvFrozenAmount = null;
    target.tvGetEarning = null;
    target.tvFilter = null;
    target.tvTime = null;
    target.tvPayNum = null;
    target.tvPrice = null;
    target.tvEarning = null;

    // Removing each listener drops the anonymous class that holds target, so these views no longer
    // reference the activity.
    tvGetEarningView.setOnClickListener(null);
    tvGetEarningView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    ivWenHaoView.setOnClickListener(null);
    ivWenHaoView = null;
    tvBankCardView.setOnClickListener(null);
    tvBankCardView = null;
    tvWithDrawView.setOnClickListener(null);
    tvWithDrawView = null;
    tvWithDrawRecordView.setOnClickListener(null);
    tvWithDrawRecordView = null;
  }
}
