/*
 * Connects MsgAideMorePopup's unfollow and cancel buttons. The constructor finds each view in
 * source, casts it into the popup's field and attaches a debounced listener that calls
 * onViewClicked. unbind() clears those fields and listeners again, and a second call throws.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MsgAideMorePopup_ViewBinding implements Unbinder {
  public MsgAideMorePopup target;

  /**
   * Held so unbind() can remove the listener after the popup's mBtnUnfollow has been cleared.
   */
  public View unfollowView;

  public View cancelView;

  @UiThread
  public MsgAideMorePopup_ViewBinding(final MsgAideMorePopup target, View source) {
    this.target = target;

    View view;
    // Throws if btn_unfollow is missing from source; the text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_unfollow, "field 'mBtnUnfollow' and method 'onViewClicked'");
    target.mBtnUnfollow = Utils.castView(view, R.id.btn_unfollow, "field 'mBtnUnfollow'", TextView.class);
    unfollowView = view;
    // Debounced, so a tap that quickly follows another is dropped and onUnfollow cannot fire twice
    // from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgAideMorePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a repeated unbind() stops at the null check above.
    this.target = null;

    target.mBtnUnfollow = null;
    target.mBtnCancel = null;

    unfollowView.setOnClickListener(null);
    unfollowView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
