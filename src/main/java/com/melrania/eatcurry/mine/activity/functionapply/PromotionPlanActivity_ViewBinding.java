/*
 * Finds PromotionPlanActivity's views by id, stores them in its public fields and sends taps on
 * tvCommit and tvProtocal to onViewClicked. unbind clears the fields and both listeners, and works
 * only once.
 */
package com.melrania.eatcurry.mine.activity.functionapply;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.ScrollX5WebView;

public class PromotionPlanActivity_ViewBinding implements Unbinder {
  private PromotionPlanActivity target;

  /**
   * commitView and protocolView keep their own references to the clicked views, so unbind can
   * still remove the listeners after the activity fields are nulled.
   */
  private View commitView;

  private View protocolView;

  @UiThread
  public PromotionPlanActivity_ViewBinding(PromotionPlanActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionPlanActivity_ViewBinding(final PromotionPlanActivity target, View source) {
    this.target = target;

    // Throws if R.id.webView is missing or is not a ScrollX5WebView, so a broken layout fails at
    // bind time and not at first use; the quoted text goes into that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ScrollX5WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one on
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProtocal, "field 'tvProtocal' and method 'onViewClicked'");
    target.tvProtocal = Utils.castView(view, R.id.tvProtocal, "field 'tvProtocal'", TextView.class);
    protocolView = view;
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
    PromotionPlanActivity target = this.target;
    // Nulling target makes a second unbind call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvCommit = null;
    target.tvProtocal = null;

    commitView.setOnClickListener(null);
    commitView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
