/*
 * Binds a WorkDeletePopup to its content view. tvUpdate is stored as a MediumTextView field, and
 * tvUpdate, tvDelete and tvCancel each forward debounced clicks to the popup's onClick, which
 * tells them apart by id. unbind may run only once; it clears the field and detaches all three
 * listeners.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;

public class WorkDeletePopup_ViewBinding implements Unbinder {
  private WorkDeletePopup target;

  private View tvUpdateView;

  private View tvDeleteView;

  private View tvCancelView;

  @UiThread
  public WorkDeletePopup_ViewBinding(final WorkDeletePopup target, View source) {
    this.target = target;

    View view;
    // tvUpdate is bound and given a listener even when the popup keeps it hidden, so the layout
    // must always contain it.
    view = Utils.findRequiredView(source, R.id.tvUpdate, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tvUpdate, "field 'tvUpdate'", MediumTextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a popup field are held only here, for unbind to clear.
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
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
    WorkDeletePopup target = this.target;
    // A second unbind throws here before it can reach the listener views, which the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdate = null;

    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
