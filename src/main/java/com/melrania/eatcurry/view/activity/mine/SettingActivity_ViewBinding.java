/*
 * Binds a SettingActivity to its layout through ButterKnife's Unbinder contract. The constructor
 * looks up three display views and assigns them into the activity's fields. It then finds eight
 * clickable views and gives each a DebouncingOnClickListener that forwards to the activity's
 * onViewClicked. Each clickable view is also kept in a field of this binding so that unbind can
 * later detach its listener. unbind may run at most once; it clears the activity's fields, every
 * listener and this binding's reference to the activity.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by the first unbind, which is how a second call is
   * detected.
   */
  public SettingActivity target;

  /**
   * The clickable views are held by this binding itself because the constructor writes none of
   * them into the activity; unbind needs them to remove the listeners.
   */
  public View viewBackImg;

  public View viewBtnAccount;

  public View viewBtnClearCache;

  public View viewBtnOpinion;

  public View viewBtnContactService;

  public View viewBtnLogout;

  public View viewBtnPrivacy;

  public View viewBtnNotification;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the search covers the whole activity
    // layout. The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, and the typed form also throws if the view
    // is not of the given class. The quoted text names the field in that error.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBackImg = view;
    // A debouncing listener drops a click that arrives while an earlier click is still pending, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same handler and pass the clicked view, so the handler has
        // to tell the buttons apart from v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_account, "method 'onViewClicked'");
    viewBtnAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_cache, "method 'onViewClicked'");
    viewBtnClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_opinion, "method 'onViewClicked'");
    viewBtnOpinion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_service, "method 'onViewClicked'");
    viewBtnContactService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy, "method 'onViewClicked'");
    viewBtnPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notification, "method 'onViewClicked'");
    viewBtnNotification = view;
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
    SettingActivity target = this.target;
    // target is cleared by the first call, and the view fields below are already null by then, so
    // a repeated unbind fails here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleCenter = null;
    target.mTabRl = null;
    target.tvCacheSize = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewBtnAccount.setOnClickListener(null);
    viewBtnAccount = null;
    viewBtnClearCache.setOnClickListener(null);
    viewBtnClearCache = null;
    viewBtnOpinion.setOnClickListener(null);
    viewBtnOpinion = null;
    viewBtnContactService.setOnClickListener(null);
    viewBtnContactService = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
    viewBtnPrivacy.setOnClickListener(null);
    viewBtnPrivacy = null;
    viewBtnNotification.setOnClickListener(null);
    viewBtnNotification = null;
  }
}
