/*
 * Binds MsgEitMyActivity's view fields and its back-button click by looking up ids in a view tree,
 * and undoes both in unbind. The one-argument constructor searches the activity window's decor
 * view. Each required lookup fails if the id is missing or the view has the wrong type, so the
 * layout must contain all five ids. unbind may run only once; a second call throws.
 */
package com.melrania.eatcurry.view.activity.msg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MsgEitMyActivity_ViewBinding implements Unbinder {
  public MsgEitMyActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  public View viewBackImg;

  @UiThread
  public MsgEitMyActivity_ViewBinding(MsgEitMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgEitMyActivity_ViewBinding(final MsgEitMyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBackImg = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive before it re-enables,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgEitMyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any repeated unbind hits the check above.
    this.target = null;

    target.mTitleCenter = null;
    target.mTabRl = null;
    target.mRecycler = null;
    target.mSrlRefresh = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
