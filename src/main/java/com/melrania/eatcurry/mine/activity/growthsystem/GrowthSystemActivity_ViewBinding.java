/*
 * Binds GrowthSystemActivity's view fields and click handling to a view tree. The constructor
 * looks up each required view by id, casts it to the field's type, and gives six clickable views a
 * debouncing listener that calls target.onClick. unbind then clears the fields and detaches the
 * listeners in one pass. tvLevel0_MoreValue is the only view that is both a bound field and a
 * click target.
 */
package com.melrania.eatcurry.mine.activity.growthsystem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class GrowthSystemActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity, and unbind sets it to null so that a second call can be detected.
   */
  private GrowthSystemActivity target;

  /**
   * The click views are kept only so that unbind can detach their listeners.
   */
  private View viewBackImg;

  private View viewRlToMoreRight;

  private View viewIvGrowthDetail;

  private View viewIvRight;

  private View viewLevel0MoreValue;

  private View viewTvToTask;

  @UiThread
  public GrowthSystemActivity_ViewBinding(GrowthSystemActivity target) {
    // The window's decor view is the root of the whole window, so each id below may be found
    // anywhere in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthSystemActivity_ViewBinding(final GrowthSystemActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or has the wrong type,
    // so the layout must contain all of these views.
    target.tab_rl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tab_rl'", RelativeLayout.class);
    target.topLinear = Utils.findRequiredViewAsType(source, R.id.topLinear, "field 'topLinear'", LinearLayout.class);
    target.ivAvator = Utils.findRequiredViewAsType(source, R.id.ivAvator, "field 'ivAvator'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", MediumTextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
    target.tvProgressGrowthValue = Utils.findRequiredViewAsType(source, R.id.tvProgressGrowthValue, "field 'tvProgressGrowthValue'", MediumTextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tvNextLevel, "field 'tvNextLevel'", MediumTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.levelLinear = Utils.findRequiredViewAsType(source, R.id.levelLinear, "field 'levelLinear'", LinearLayout.class);
    target.tvRightSum = Utils.findRequiredViewAsType(source, R.id.tvRightSum, "field 'tvRightSum'", MediumTextView.class);
    target.levelRightRecycler = Utils.findRequiredViewAsType(source, R.id.levelRightRecycler, "field 'levelRightRecycler'", RecyclerView.class);
    // Found as a plain view first because the same view serves both the field and the click
    // listener, and castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tvLevel0_MoreValue, "field 'tvLevel0_MoreValue' and method 'onClick'");
    target.tvLevel0_MoreValue = Utils.castView(view, R.id.tvLevel0_MoreValue, "field 'tvLevel0_MoreValue'", TextView.class);
    viewLevel0MoreValue = view;
    // Every listener here forwards to the single onClick method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGrowthDetail, "method 'onClick'");
    viewIvGrowthDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToTask, "method 'onClick'");
    viewTvToTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlToMoreRight, "method 'onClick'");
    viewRlToMoreRight = view;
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
    GrowthSystemActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are reset.
    this.target = null;

    target.tab_rl = null;
    target.topLinear = null;
    target.ivAvator = null;
    target.tvNickName = null;
    target.ivLevel = null;
    target.tvProgressGrowthValue = null;
    target.tvNextLevel = null;
    target.progressBar = null;
    target.levelLinear = null;
    target.tvRightSum = null;
    target.levelRightRecycler = null;
    target.tvLevel0_MoreValue = null;

    // Detaching each listener drops its inner class's reference to the activity.
    viewLevel0MoreValue.setOnClickListener(null);
    viewLevel0MoreValue = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvGrowthDetail.setOnClickListener(null);
    viewIvGrowthDetail = null;
    viewTvToTask.setOnClickListener(null);
    viewTvToTask = null;
    viewRlToMoreRight.setOnClickListener(null);
    viewRlToMoreRight = null;
  }
}
