/*
 * Binds EitFriendActivity's title bar, search field, list and side bar, and sends clicks on the
 * back button and the search field to onViewClicked. Views are looked up by id from the given root
 * and must exist with the expected type. The two clickable views are kept so unbind can remove
 * their listeners. unbind clears every bound field and throws if called a second time.
 */
package com.melrania.eatcurry.view.activity.record;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.TouchableRecyclerView;
import com.melrania.eatcurry.view.widget.ZSideBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class EitFriendActivity_ViewBinding implements Unbinder {
  public EitFriendActivity target;

  public View viewBackImg;

  public View viewEtSearch;

  @UiThread
  public EitFriendActivity_ViewBinding(EitFriendActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EitFriendActivity_ViewBinding(EitFriendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are only assigned to the activity's fields.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    // The search field is bound for clicks, and a tap leads to the search page.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", TouchableRecyclerView.class);
    target.mSlideBar = Utils.findRequiredViewAsType(source, R.id.slide_bar, "field 'mSlideBar'", ZSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EitFriendActivity target = this.target;
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mSlideBar = null;

    // Listeners are detached so the kept views stop calling into the released activity.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
  }
}
