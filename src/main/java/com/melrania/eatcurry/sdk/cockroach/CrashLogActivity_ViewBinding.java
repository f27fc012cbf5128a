/*
 * Connects CrashLogActivity's fields and its tv_right click to views in its layout; unbind
 * releases them.
 */
package com.melrania.eatcurry.sdk.cockroach;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CrashLogActivity_ViewBinding implements Unbinder {
  private CrashLogActivity target;

  private View tvRight;

  @UiThread
  public CrashLogActivity_ViewBinding(CrashLogActivity target) {
    // The window's decor view is the lookup root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrashLogActivity_ViewBinding(final CrashLogActivity target, View source) {
    this.target = target;

    // These lookups throw if the id is missing, and the quoted text names the field in the error
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRight = view;
    // The debouncing listener ignores near-simultaneous clicks before forwarding the clicked view
    // to target.onClick.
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
    CrashLogActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;

    // Keeping tvRight is what lets this listener, which holds the activity, be removed here.
    tvRight.setOnClickListener(null);
    tvRight = null;
  }
}
