/*
 * Connects PushSettingActivity's title, header, four switches, status label and open-settings row
 * to its layout, and sends clicks on that row and on the back arrow to onViewClicked. The
 * constructors find and cast each required view and attach debouncing click listeners. unbind
 * nulls the activity's fields, detaches both listeners and throws if it is called a second time.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.SwitchButton;

public class PushSettingActivity_ViewBinding implements Unbinder {
  public PushSettingActivity target;

  public View openSettingView;
  public View backView;

  @UiThread
  public PushSettingActivity_ViewBinding(PushSettingActivity target) {
    // With no explicit root view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushSettingActivity_ViewBinding(final PushSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mSwitchMy = Utils.findRequiredViewAsType(source, R.id.switch_my, "field 'mSwitchMy'", SwitchButton.class);
    target.mSwitchComment = Utils.findRequiredViewAsType(source, R.id.switch_comment, "field 'mSwitchComment'", SwitchButton.class);
    target.mSwitchPraise = Utils.findRequiredViewAsType(source, R.id.switch_praise, "field 'mSwitchPraise'", SwitchButton.class);
    target.mSwitchAttent = Utils.findRequiredViewAsType(source, R.id.switch_attent, "field 'mSwitchAttent'", SwitchButton.class);
    target.mTvPushSetting = Utils.findRequiredViewAsType(source, R.id.tv_push_setting, "field 'mTvPushSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_push_setting, "field 'mBtnOpenPushSetting' and method 'onViewClicked'");
    target.mBtnOpenPushSetting = Utils.castView(view, R.id.btn_open_push_setting, "field 'mBtnOpenPushSetting'", LinearLayout.class);
    // Kept so that unbind can detach the listener later.
    openSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_img has no matching field on the activity, so only its click is bound, and the view is
    // kept just for unbinding.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushSettingActivity target = this.target;
    // The target reference is cleared right after this check, so a second call to unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleCenter = null;
    target.mTabRl = null;
    target.mSwitchMy = null;
    target.mSwitchComment = null;
    target.mSwitchPraise = null;
    target.mSwitchAttent = null;
    target.mTvPushSetting = null;
    target.mBtnOpenPushSetting = null;

    // Listeners are detached through the saved views, because the back arrow has no activity field
    // to reach it by.
    openSettingView.setOnClickListener(null);
    openSettingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
