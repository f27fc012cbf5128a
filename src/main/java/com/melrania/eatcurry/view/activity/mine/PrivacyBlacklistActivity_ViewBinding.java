/*
 * Connects PrivacyBlacklistActivity's annotated fields to the views in its layout, and sends
 * clicks on the back arrow and the search box to onViewClicked. The constructors look up each
 * required view, cast it into the activity's field and attach ButterKnife's debouncing click
 * listeners. unbind reverses this by nulling every field and detaching the listeners, and it may
 * run only once.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.EditText;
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

public class PrivacyBlacklistActivity_ViewBinding implements Unbinder {
  public PrivacyBlacklistActivity target;

  public View backImgView;
  public View searchView;

  @UiThread
  public PrivacyBlacklistActivity_ViewBinding(PrivacyBlacklistActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyBlacklistActivity_ViewBinding(final PrivacyBlacklistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    // The clicked views are kept here so that unbind can still remove their listeners after the
    // activity's fields have been cleared.
    backImgView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and cast in a single step.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyBlacklistActivity target = this.target;
    // A second unbind fails at once instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mSrlRefresh = null;

    // Listeners are removed through the saved view references, since the activity's fields were
    // nulled just above.
    backImgView.setOnClickListener(null);
    backImgView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
