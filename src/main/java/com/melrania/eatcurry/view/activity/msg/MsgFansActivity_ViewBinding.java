/*
 * Binds MsgFansActivity's view fields and its back-button click by looking up ids in a view tree,
 * and clears them in unbind. The one-argument constructor searches the activity window's decor
 * view. Each required lookup fails if the id is missing or the view has the wrong type. unbind
 * nulls target first, so a second call throws instead of clearing the fields twice.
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

public class MsgFansActivity_ViewBinding implements Unbinder {
  public MsgFansActivity target;

  /**
   * Kept so that unbind can remove the back button's click listener.
   */
  public View viewBackImg;

  @UiThread
  public MsgFansActivity_ViewBinding(MsgFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgFansActivity_ViewBinding(final MsgFansActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBackImg = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive before it re-enables,
    // so onViewClicked runs once per quick double tap.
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
    MsgFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, which is why its finishRefresh checks
    // mSrlRefresh before using it.
    target.mTitleCenter = null;
    target.mTabRl = null;
    target.mRecycler = null;
    target.mSrlRefresh = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
