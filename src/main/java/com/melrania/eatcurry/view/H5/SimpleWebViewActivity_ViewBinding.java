/*
 * Connects SimpleWebViewActivity's layout to its fields. It finds webView and titleCenter under
 * the given root view and sends back_img clicks to the activity's onClick through a debouncing
 * listener. unbind clears those fields and the listener, and it may run only once.
 */
package com.melrania.eatcurry.view.H5;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.ScrollX5WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SimpleWebViewActivity_ViewBinding implements Unbinder {
  private SimpleWebViewActivity target;

  private View viewBackImg;

  @UiThread
  public SimpleWebViewActivity_ViewBinding(SimpleWebViewActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleWebViewActivity_ViewBinding(final SimpleWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw when a view is missing or has the wrong type, so an incomplete layout fails at
    // bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ScrollX5WebView.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    // The back icon is kept so unbind can detach its listener.
    viewBackImg = view;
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
    SimpleWebViewActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleCenter = null;

    // Removing the listener drops its reference to the activity.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
