/*
 * Fills MineAttentionActivity's view fields by finding each id in a root view, which is the
 * window's decor view by default. It also sends back-image taps to onViewClicked through a
 * listener that filters repeated taps. unbind reverses this: it nulls the activity's fields and
 * removes the listener, and a second call throws because target is already cleared.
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

public class MineAttentionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  public MineAttentionActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  public View viewBackImg;

  @UiThread
  public MineAttentionActivity_ViewBinding(MineAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAttentionActivity_ViewBinding(final MineAttentionActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a bound field and a click target, so it is looked up once and the
    // same view is used for both.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mRvMineConcern = Utils.findRequiredViewAsType(source, R.id.rv_mine_concern, "field 'mRvMineConcern'", RecyclerView.class);
    target.mSrlMineConcern = Utils.findRequiredViewAsType(source, R.id.srl_mine_concern, "field 'mSrlMineConcern'", SmartRefreshLayout.class);
    // Bound as a plain View, with no type check.
    target.mVCommonLine = Utils.findRequiredView(source, R.id.v_common_line, "field 'mVCommonLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTabRl = null;
    target.mRvMineConcern = null;
    target.mSrlMineConcern = null;
    target.mVCommonLine = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
