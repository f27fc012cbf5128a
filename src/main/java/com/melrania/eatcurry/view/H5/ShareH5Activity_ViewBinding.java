/*
 * Connects ShareH5Activity's layout to its fields. It finds webView, titleCenter and img_right
 * under the given root view and sends clicks on img_right and back_img to the activity's onClick
 * through debouncing listeners. unbind clears those fields and listeners, and it may run only
 * once.
 */
package com.melrania.eatcurry.view.H5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.ScrollX5WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareH5Activity_ViewBinding implements Unbinder {
  private ShareH5Activity target;

  private View viewImgRight;

  private View viewBackImg;

  @UiThread
  public ShareH5Activity_ViewBinding(ShareH5Activity target) {
    // With no root given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareH5Activity_ViewBinding(final ShareH5Activity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is absent or the view has the wrong type, so a
    // layout without these views fails here rather than later.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ScrollX5WebView.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
    target.img_right = Utils.castView(view, R.id.img_right, "field 'img_right'", ImageView.class);
    // The clickable views are kept so unbind can remove their listeners.
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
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
    ShareH5Activity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleCenter = null;
    target.img_right = null;

    // Clearing the listeners drops the references that still point at the activity.
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
