/*
 * Connects TopicDetailPopup to its layout. It looks up tvTitle and tvContent by id and routes
 * tvSure clicks to onClick through DebouncingOnClickListener. The tvSure view is kept in a field
 * so unbind can remove its listener. unbind can run only once.
 */
package com.melrania.eatcurry.community.view.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TopicDetailPopup_ViewBinding implements Unbinder {
  private TopicDetailPopup target;

  private View view2131297819;

  @UiThread
  public TopicDetailPopup_ViewBinding(final TopicDetailPopup target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    view2131297819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets target to null first, so a second call throws IllegalStateException. It then clears both
   * text fields and removes the tvSure listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopicDetailPopup target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    view2131297819.setOnClickListener(null);
    view2131297819 = null;
  }
}
