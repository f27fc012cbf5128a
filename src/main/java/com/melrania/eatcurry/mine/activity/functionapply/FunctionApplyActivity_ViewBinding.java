/*
 * Attaches click listeners to FunctionApplyActivity's three join buttons, each forwarding to its
 * onClick, and removes them again on unbind. The activity has no bound view fields, so the binding
 * keeps only the three button views it must detach later.
 */
package com.melrania.eatcurry.mine.activity.functionapply;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

public class FunctionApplyActivity_ViewBinding implements Unbinder {
  private FunctionApplyActivity target;

  private View ivStarJoinView;

  private View ivBusinessJoinView;

  private View ivMCNJoinView;

  @UiThread
  public FunctionApplyActivity_ViewBinding(FunctionApplyActivity target) {
    // The activity's window decor view is the root searched for the button ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionApplyActivity_ViewBinding(final FunctionApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each button id must exist in the layout, or the lookup throws during binding.
    view = Utils.findRequiredView(source, R.id.ivStarJoin, "method 'onClick'");
    ivStarJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBusinessJoin, "method 'onClick'");
    ivBusinessJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMCNJoin, "method 'onClick'");
    ivMCNJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws here before it touches the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Detaching each listener drops the activity reference that the listener captured.
    ivStarJoinView.setOnClickListener(null);
    ivStarJoinView = null;
    ivBusinessJoinView.setOnClickListener(null);
    ivBusinessJoinView = null;
    ivMCNJoinView.setOnClickListener(null);
    ivMCNJoinView = null;
  }
}
