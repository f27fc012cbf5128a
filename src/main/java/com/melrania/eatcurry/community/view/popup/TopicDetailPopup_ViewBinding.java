package com.melrania.eatcurry.community.view.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;

import e.c.c_2;
import e.c.g_2;

/**
 * Binds tvTitle and tvContent and forwards taps on tvSure to the popup's onClick.
 */
public class TopicDetailPopup_ViewBinding implements Unbinder {
  private TopicDetailPopup target;

  private View view2131297819;

  @y0
  public TopicDetailPopup_ViewBinding(final TopicDetailPopup target, View source) {
    this.target = target;

    View view;
    target.tvTitle = g_2.f(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = g_2.f(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = g_2.e(source, R.id.tvSure, "method 'onClick'");
    view2131297819 = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @i_2
  public void a() {
    // Runs once only. A second call throws since target is null by then.
    TopicDetailPopup target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    // Removing the listener releases the reference back to the popup.
    view2131297819.setOnClickListener(null);
    view2131297819 = null;
  }
}
