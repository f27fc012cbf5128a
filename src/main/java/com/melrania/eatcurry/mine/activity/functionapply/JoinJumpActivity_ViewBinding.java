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

public class JoinJumpActivity_ViewBinding implements Unbinder {
  private JoinJumpActivity target;

  private View commitView;

  @UiThread
  public JoinJumpActivity_ViewBinding(JoinJumpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinJumpActivity_ViewBinding(final JoinJumpActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ScrollX5WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    // The view is kept so unbind can detach its listener.
    commitView = view;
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
    JoinJumpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
