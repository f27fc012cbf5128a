/*
 * Finds StarJoinActivity's views by id, stores them in its public fields and sends taps on
 * tvProtocal, tvCommit, toIdCardVerify and ivSkipTo to onViewClicked through debouncing listeners.
 * ivSkipTo gets a listener but no activity field, so skipView is the only reference to it. unbind
 * nulls every field and removes every listener, and a second call throws.
 */
package com.melrania.eatcurry.mine.activity.functionapply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

public class StarJoinActivity_ViewBinding implements Unbinder {
  private StarJoinActivity target;

  /**
   * The four View fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View protocolView;

  private View commitView;

  private View toIdCardVerifyView;

  private View skipView;

  @UiThread
  public StarJoinActivity_ViewBinding(StarJoinActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarJoinActivity_ViewBinding(final StarJoinActivity target, View source) {
    this.target = target;

    // Throws if tvPhoneNum is missing or is not a TextView; the quoted text names the field in
    // that error.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once, cast for the field, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.tvProtocal, "field 'tvProtocal' and method 'onViewClicked'");
    target.tvProtocal = Utils.castView(view, R.id.tvProtocal, "field 'tvProtocal'", TextView.class);
    protocolView = view;
    // Each listener drops clicks that come in quick succession before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toIdCardVerify, "field 'toIdCardVerify' and method 'onViewClicked'");
    target.toIdCardVerify = Utils.castView(view, R.id.toIdCardVerify, "field 'toIdCardVerify'", TextView.class);
    toIdCardVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The image views have no click handlers, so only their fields are set.
    target.ivIdCardVerify = Utils.findRequiredViewAsType(source, R.id.ivIdCardVerify, "field 'ivIdCardVerify'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.ivFansNum = Utils.findRequiredViewAsType(source, R.id.ivFansNum, "field 'ivFansNum'", ImageView.class);
    target.ivWorksNum = Utils.findRequiredViewAsType(source, R.id.ivWorksNum, "field 'ivWorksNum'", ImageView.class);
    // Only the listener is attached; the description names just the method because no field takes
    // this view.
    view = Utils.findRequiredView(source, R.id.ivSkipTo, "method 'onViewClicked'");
    skipView = view;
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
    StarJoinActivity target = this.target;
    // target is nulled before clearing, so a repeated unbind call fails here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.tvProtocal = null;
    target.tvCommit = null;
    target.toIdCardVerify = null;
    target.ivIdCardVerify = null;
    target.ivSelect = null;
    target.ivFansNum = null;
    target.ivWorksNum = null;

    // Listeners are removed through the kept View references, since the activity fields were
    // already set to null above.
    protocolView.setOnClickListener(null);
    protocolView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    toIdCardVerifyView.setOnClickListener(null);
    toIdCardVerifyView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
