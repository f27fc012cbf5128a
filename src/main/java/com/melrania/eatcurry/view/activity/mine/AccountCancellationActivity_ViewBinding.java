/*
 * Binds an AccountCancellationActivity to its views. The constructor finds each required id under
 * the source view and writes the typed views into the activity's fields. It attaches debouncing
 * listeners to the code button, tvNext and the back icon, each forwarding to onViewClicked. unbind
 * clears those fields and listeners once and throws on a second call.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AccountCancellationActivity_ViewBinding implements Unbinder {
  public AccountCancellationActivity target;

  /**
   * Views with listeners are kept here so unbind can detach them. The back icon has no field in
   * the activity, so this class holds the only reference to it.
   */
  public View getCodeView;

  public View nextView;

  public View backImgView;

  @UiThread
  public AccountCancellationActivity_ViewBinding(AccountCancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCancellationActivity_ViewBinding(final AccountCancellationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, so a layout missing any of these
    // views fails at bind time rather than later.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.tabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tabRl'", RelativeLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back icon is looked up only for its click, so it is not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCancellationActivity target = this.target;
    // target is cleared before the fields, so any later unbind fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.tabRl = null;
    target.etMobile = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.tvNext = null;

    // Detaching the listeners drops the activity reference they capture; the view references are
    // released after that.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
