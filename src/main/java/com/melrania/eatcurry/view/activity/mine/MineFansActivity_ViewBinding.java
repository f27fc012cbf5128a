/*
 * Connects a MineFansActivity's fields to the views in its layout by id, and gives the back image
 * a debounced click listener that calls the no-argument onViewClicked(). unbind() clears those
 * fields and removes the listener, and it throws IllegalStateException if the bindings are already
 * cleared. The one-argument constructor searches the activity window's decor view.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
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

public class MineFansActivity_ViewBinding implements Unbinder {
  public MineFansActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's field has been nulled.
   */
  public View viewBackImg;

  @UiThread
  public MineFansActivity_ViewBinding(MineFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFansActivity_ViewBinding(final MineFansActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back image is the only clickable binding here, so the handler takes no view
        // argument.
        target.onViewClicked();
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mRvMineConcern = Utils.findRequiredViewAsType(source, R.id.rv_mine_concern, "field 'mRvMineConcern'", RecyclerView.class);
    target.mSrlMineConcern = Utils.findRequiredViewAsType(source, R.id.srl_mine_concern, "field 'mSrlMineConcern'", SmartRefreshLayout.class);
    // Bound as a plain View, so no cast or type check is made.
    target.mVCommonLine = Utils.findRequiredView(source, R.id.v_common_line, "field 'mVCommonLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFansActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTabRl = null;
    target.mRvMineConcern = null;
    target.mSrlMineConcern = null;
    target.mVCommonLine = null;

    // The listener is removed through the saved reference.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
