/*
 * Binds MsgAideActivity's views by id onto its public fields. Clicks on the back and right-hand
 * icons go to onViewClicked through debouncing listeners. The one-argument constructor searches
 * from the window's decor view. unbind nulls the fields and removes the listeners again.
 */
package com.melrania.eatcurry.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MsgAideActivity_ViewBinding implements Unbinder {
  public MsgAideActivity target;

  public View rightImgView;

  public View backImgView;

  @UiThread
  public MsgAideActivity_ViewBinding(MsgAideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgAideActivity_ViewBinding(final MsgAideActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    // The right icon is both a bound field and a click target. Its view is also kept in
    // rightImgView so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onViewClicked'");
    target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mVCommonLine = Utils.findRequiredView(source, R.id.v_common_line, "field 'mVCommonLine'");
    // The back image gets only a click handler and no field, so only the local view reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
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
    MsgAideActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleCenter = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mRecycler = null;
    target.mSrlRefresh = null;
    target.mVCommonLine = null;

    // Removing the listeners drops the views' references to the activity through target.
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
