/*
 * Binds the buy-now page's views into a BuyNowActivity and later releases them. The constructor
 * looks up each required view by id under a root view, type-checks it and stores it in the
 * matching activity field. The jump, back, collect and close-player views also get a click
 * forwarder that calls the activity's onViewClicked. Those four views are kept here because unbind
 * nulls the activity fields before it removes their listeners. The activity can use its fields
 * only after construction, and unbind throws if it is called a second time.
 */
package com.melrania.eatcurry.view.activity.buy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.RoundAngleVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class BuyNowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here is how a repeated unbind is detected.
   */
  public BuyNowActivity target;

  /**
   * Kept only so unbind can remove this view's listener after the activity field has been nulled.
   */
  public View viewBtnJmp;

  public View viewIbBack;

  public View viewIbCollection;

  public View viewIbClosePlayer;

  @UiThread
  public BuyNowActivity_ViewBinding(BuyNowActivity target) {
    // The decor view root means the lookups succeed only after the activity's layout is set, and a
    // missing required view throws during construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyNowActivity_ViewBinding(final BuyNowActivity target, View source) {
    this.target = target;

    View view;
    // The description strings end up in the exception message when an id is absent or bound to the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btn_jmp, "field 'mBtnJmp' and method 'onViewClicked'");
    target.mBtnJmp = Utils.castView(view, R.id.btn_jmp, "field 'mBtnJmp'", TextView.class);
    viewBtnJmp = view;
    // Rapid repeat taps are debounced, so a quick double tap sends one external launch or one
    // collect request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mTvIndicator'", TextView.class);
    target.mTvMoneyTag = Utils.findRequiredViewAsType(source, R.id.tv_money_tag, "field 'mTvMoneyTag'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'mLlBanner'", LinearLayout.class);
    target.mTvStoreRecommend = Utils.findRequiredViewAsType(source, R.id.tv_store_recommend, "field 'mTvStoreRecommend'", TextView.class);
    // The back, collect and close buttons each forward to the same onViewClicked, and the clicked
    // view passed in is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'mIbBack' and method 'onViewClicked'");
    target.mIbBack = Utils.castView(view, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_collection, "field 'mIbCollection' and method 'onViewClicked'");
    target.mIbCollection = Utils.castView(view, R.id.ib_collection, "field 'mIbCollection'", ImageButton.class);
    viewIbCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabRlTop = Utils.findRequiredViewAsType(source, R.id.tab_rl_top, "field 'mTabRlTop'", RelativeLayout.class);
    // The RecyclerView, the refresh layout and the custom video view are cast by class like the
    // framework views, so the layout must use these types or subclasses of them.
    target.mRecyclerStoreRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_store_recommend, "field 'mRecyclerStoreRecommend'", RecyclerView.class);
    target.mSrlMore = Utils.findRequiredViewAsType(source, R.id.srl_more, "field 'mSrlMore'", SmartRefreshLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoView'", RoundAngleVideoView.class);
    view = Utils.findRequiredView(source, R.id.ib_close_player, "field 'mIbClosePlayer' and method 'onViewClicked'");
    target.mIbClosePlayer = Utils.castView(view, R.id.ib_close_player, "field 'mIbClosePlayer'", ImageButton.class);
    viewIbClosePlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlPlayer = Utils.findRequiredViewAsType(source, R.id.fl_player, "field 'mFlPlayer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyNowActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so activity code that runs after unbind has to check for null, as
    // the activity's lifecycle callbacks do for mVideoView.
    target.mBtnJmp = null;
    target.mBanner = null;
    target.mTvIndicator = null;
    target.mTvMoneyTag = null;
    target.mTvPrice = null;
    target.mTvContent = null;
    target.mLlBanner = null;
    target.mTvStoreRecommend = null;
    target.mIbBack = null;
    target.mIbCollection = null;
    target.mTabRlTop = null;
    target.mRecyclerStoreRecommend = null;
    target.mSrlMore = null;
    target.mVideoView = null;
    target.mIbClosePlayer = null;
    target.mFlPlayer = null;

    // Each forwarder captured the activity, so removing the listeners stops these views from
    // keeping it reachable.
    viewBtnJmp.setOnClickListener(null);
    viewBtnJmp = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewIbCollection.setOnClickListener(null);
    viewIbCollection = null;
    viewIbClosePlayer.setOnClickListener(null);
    viewIbClosePlayer = null;
  }
}
