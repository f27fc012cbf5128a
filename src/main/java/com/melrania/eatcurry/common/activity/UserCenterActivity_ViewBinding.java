/*
 * Binds UserCenterActivity's view fields and click handling to its layout, and undoes that binding
 * on demand. The constructor looks up each required view under a root view, casts it and stores it
 * in the activity's field. For nine views it also installs a debouncing click listener that
 * forwards to the activity's single onClick(View). Those nine views are also kept in this object's
 * own fields so that unbind() can later detach their listeners. unbind() may run only once: it
 * clears the activity's fields and the listeners, and a second call throws.
 */
package com.melrania.eatcurry.common.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.banner.CustomBanner;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); a null value is how unbind() recognizes
   * a repeated call.
   */
  private UserCenterActivity target;

  /**
   * Each of these nine fields keeps a view that received a click listener, only so unbind() can
   * remove that listener; six of them (back, float back, fans, attention, praised, share) are not
   * otherwise handed to the activity.
   */
  private View viewIvAvator;

  private View viewTvAttention;

  private View viewNoDataLayout;

  private View viewBackImg;

  private View viewFloatBackImg;

  private View viewFansLL;

  private View viewAttentionLL;

  private View viewPraisedLL;

  private View viewIvShare;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target, View source) {
    this.target = target;

    // Scratch variable for views that need both a field and a listener; it is reassigned before
    // each such block.
    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view has another type, so a layout that drops any of these ids makes construction
    // fail rather than leaving a null field.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", FrameLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ConstraintLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Views with a click handler are first fetched untyped and then cast into the field, so the
    // same View instance serves both the listener and the later cleanup.
    view = Utils.findRequiredView(source, R.id.ivAvator, "field 'ivAvator' and method 'onClick'");
    target.ivAvator = Utils.castView(view, R.id.ivAvator, "field 'ivAvator'", RoundedImageView.class);
    viewIvAvator = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick; every listener
    // here forwards to the one target.onClick, which must therefore tell the sources apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    // The field tvUserId is filled from the view with id tvNumber; the field name and the id
    // differ, so renaming either must keep this pairing.
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAttention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.tvAttention, "field 'tvAttention'", TextView.class);
    viewTvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.slUserProfile = Utils.findRequiredViewAsType(source, R.id.slUserProfile, "field 'slUserProfile'", ShadowLayout.class);
    target.certificationLL = Utils.findRequiredViewAsType(source, R.id.certificationLL, "field 'certificationLL'", LinearLayout.class);
    target.tvCertificationName = Utils.findRequiredViewAsType(source, R.id.tvCertificationName, "field 'tvCertificationName'", TextView.class);
    target.ivCertificationType = Utils.findRequiredViewAsType(source, R.id.ivCertificationType, "field 'ivCertificationType'", ImageView.class);
    target.labelLL = Utils.findRequiredViewAsType(source, R.id.labelLL, "field 'labelLL'", LinearLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.tvAgeAndCity = Utils.findRequiredViewAsType(source, R.id.tvAgeAndCity, "field 'tvAgeAndCity'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tvAttentionCount, "field 'tvAttentionCount'", MediumTextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tvFansCount, "field 'tvFansCount'", MediumTextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tvPraiseCount, "field 'tvPraiseCount'", MediumTextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
    target.floatTitleLayout = Utils.findRequiredViewAsType(source, R.id.floatTitleLayout, "field 'floatTitleLayout'", FrameLayout.class);
    target.floatTitle = Utils.findRequiredViewAsType(source, R.id.floatTitle, "field 'floatTitle'", MediumTextView.class);
    view = Utils.findRequiredView(source, R.id.noDataLayout, "field 'noDataLayout' and method 'onClick'");
    target.noDataLayout = Utils.castView(view, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    viewNoDataLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Likewise the field tabcardView comes from the id tabCardView, which differs in letter case.
    target.tabcardView = Utils.findRequiredViewAsType(source, R.id.tabCardView, "field 'tabcardView'", ShadowLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CustomBanner.class);
    target.amountLL = Utils.findRequiredViewAsType(source, R.id.amountLL, "field 'amountLL'", ShadowLayout.class);
    // From here on the views carry only a click handler: no activity field is assigned, and the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatBackImg, "method 'onClick'");
    viewFloatBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fansLL, "method 'onClick'");
    viewFansLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attentionLL, "method 'onClick'");
    viewAttentionLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.praisedLL, "method 'onClick'");
    viewPraisedLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second unbind() finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the binding counts as released even if a later step fails.
    this.target = null;

    // Nulling the activity's view fields lets the views be released while the activity object
    // lives on; activity code that reads these fields after unbind sees null.
    target.appBar = null;
    target.topLayout = null;
    target.contentLayout = null;
    target.indicator = null;
    target.viewpager = null;
    target.ivAvator = null;
    target.tvNickName = null;
    target.tvUserId = null;
    target.tvAttention = null;
    target.slUserProfile = null;
    target.certificationLL = null;
    target.tvCertificationName = null;
    target.ivCertificationType = null;
    target.labelLL = null;
    target.ivSex = null;
    target.tvAgeAndCity = null;
    target.tvDesc = null;
    target.tvAttentionCount = null;
    target.tvFansCount = null;
    target.tvPraiseCount = null;
    target.ivLevel = null;
    target.floatTitleLayout = null;
    target.floatTitle = null;
    target.noDataLayout = null;
    target.tabcardView = null;
    target.banner = null;
    target.amountLL = null;

    // Each listener is removed before its view is dropped, so the anonymous listeners, which hold
    // the activity through the captured target, are no longer reachable from those views.
    viewIvAvator.setOnClickListener(null);
    viewIvAvator = null;
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewNoDataLayout.setOnClickListener(null);
    viewNoDataLayout = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewFloatBackImg.setOnClickListener(null);
    viewFloatBackImg = null;
    viewFansLL.setOnClickListener(null);
    viewFansLL = null;
    viewAttentionLL.setOnClickListener(null);
    viewAttentionLL = null;
    viewPraisedLL.setOnClickListener(null);
    viewPraisedLL = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
