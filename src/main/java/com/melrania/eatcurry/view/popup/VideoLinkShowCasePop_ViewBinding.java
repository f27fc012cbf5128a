/*
 * Fills a VideoLinkShowCasePop's recyclerView and tvTotal from its content view and forwards
 * debounced taps on ivClose to the popup's onClick. unbind, allowed once, nulls those two fields
 * and removes the close listener.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;

public class VideoLinkShowCasePop_ViewBinding implements Unbinder {
  private VideoLinkShowCasePop target;

  private View ivCloseView;

  @UiThread
  public VideoLinkShowCasePop_ViewBinding(final VideoLinkShowCasePop target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view has another type, so the layout must
    // hold a RecyclerView and a MediumTextView under these ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", MediumTextView.class);
    // ivClose has no popup field, so only its view is tracked, for removing the listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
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
    VideoLinkShowCasePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTotal = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
