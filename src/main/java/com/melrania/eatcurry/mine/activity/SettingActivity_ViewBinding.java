/*
 * Wires SettingActivity's layout to the activity. The constructor stores the Wi-Fi switch in its
 * field and gives each of the nine menu rows a debouncing click listener that forwards to
 * onViewClicked, keeping a reference to each row. unbind clears the activity's field, detaches
 * every listener and drops the references, and throws if the bindings were already cleared.
 */
package com.melrania.eatcurry.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state guards against a second unbind.
   */
  private SettingActivity target;

  /**
   * The row references are held only so that unbind can remove their listeners.
   */
  private View viewAccount;

  private View viewNotification;

  private View viewPrivacy;

  private View viewOpinion;

  private View viewCollection;

  private View viewClearCache;

  private View viewWifiPlay;

  private View viewAboutUs;

  private View viewLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the root searched when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a SwitchButton.
    target.switchWifi = Utils.findRequiredViewAsType(source, R.id.switchWifi, "field 'switchWifi'", SwitchButton.class);
    // Rows bound only to a method are not stored in the activity, and the same forwarding pattern
    // repeats for every row below.
    view = Utils.findRequiredView(source, R.id.tvAccount, "method 'onViewClicked'");
    viewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotification, "method 'onViewClicked'");
    viewNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onViewClicked'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpinion, "method 'onViewClicked'");
    viewOpinion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCollection, "method 'onViewClicked'");
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClearCache, "method 'onViewClicked'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWifiPlay, "method 'onViewClicked'");
    viewWifiPlay = view;
    // A click on the Wi-Fi row also goes to onViewClicked, which flips the switch; the switch
    // itself gets no click listener here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAboutUs, "method 'onViewClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onViewClicked'");
    viewLogout = view;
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
    // A local copy is taken so that the activity's field can still be cleared after this.target is
    // nulled.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchWifi = null;

    // Each row loses its listener so it no longer holds a reference to the binding or the
    // activity.
    viewAccount.setOnClickListener(null);
    viewAccount = null;
    viewNotification.setOnClickListener(null);
    viewNotification = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewOpinion.setOnClickListener(null);
    viewOpinion = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewWifiPlay.setOnClickListener(null);
    viewWifiPlay = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
