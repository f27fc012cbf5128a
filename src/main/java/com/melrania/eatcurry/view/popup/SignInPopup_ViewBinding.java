/*
 * Wires a SignInPopup to views found under a source view: the constructor looks up six required
 * views, stores them in the popup's fields and routes clicks on the sign-in button and the close
 * icon to the popup's onClick. The two clickable views are also kept here so unbind can detach
 * their listeners. unbind then clears every field it set and may run only once.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class SignInPopup_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private SignInPopup target;

  /**
   * Kept only so unbind can remove the click listener; the popup's own field is cleared
   * separately.
   */
  private View ivSignInButtonView;

  private View ivCloseView;

  @UiThread
  public SignInPopup_ViewBinding(final SignInPopup target, View source) {
    this.target = target;

    View view;
    target.flSignInTop = Utils.findRequiredViewAsType(source, R.id.flSignInTop, "field 'flSignInTop'", RelativeLayout.class);
    target.ivSignInBg = Utils.findRequiredViewAsType(source, R.id.ivSignInBg, "field 'ivSignInBg'", RoundedImageView.class);
    target.tvSignInTipsTop = Utils.findRequiredViewAsType(source, R.id.tvSignInTipsTop, "field 'tvSignInTipsTop'", MediumTextView.class);
    target.tvTimeTop = Utils.findRequiredViewAsType(source, R.id.tvTimeTop, "field 'tvTimeTop'", MediumTextView.class);
    // Looked up as a plain View first because the same object serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ivSignInButton, "field 'ivSignInButton' and method 'onClick'");
    target.ivSignInButton = Utils.castView(view, R.id.ivSignInButton, "field 'ivSignInButton'", AppCompatImageView.class);
    ivSignInButtonView = view;
    // The debouncing wrapper filters rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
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
    SignInPopup target = this.target;
    // Guards against a double unbind, which would otherwise reach the null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSignInTop = null;
    target.ivSignInBg = null;
    target.tvSignInTipsTop = null;
    target.tvTimeTop = null;
    target.ivSignInButton = null;
    target.ivClose = null;

    ivSignInButtonView.setOnClickListener(null);
    ivSignInButtonView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
