/*
 * Looks up every view the user homepage screen needs under a root view and stores each one in the
 * matching field of UserHomepageActivity. It also routes clicks on eight views to the activity's
 * single onViewClicked(View) handler, which tells them apart by the view passed in. The
 * constructor does all lookups in one pass and throws as soon as an id is absent or has the wrong
 * class, so the layout must contain every id used here. Views that get a click listener are also
 * kept in this object's own fields so that unbind() can detach those listeners later. unbind()
 * clears the activity's fields and the listeners, and it may run only once.
 */
package com.melrania.eatcurry.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.AttentionView;
import com.melrania.eatcurry.view.widget.DampScrollView;
import com.melrania.eatcurry.view.widget.SearchScrollViewPager;
import com.melrania.eatcurry.view.widget.textview.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Holds the bound activity until unbind() runs; a null target marks the bindings as already
 * cleared.
 */
public class UserHomepageActivity_ViewBinding implements Unbinder {
  public UserHomepageActivity target;

  /**
   * The clicked views are held here and not only in the activity, because fansLL and attentLL have
   * no activity field at all, yet unbind() still needs them to remove their listeners.
   */
  public View viewIvAvator;

  public View viewAttentionView;

  public View viewIvMore;

  public View viewBackImg;

  public View viewRightImg;

  public View viewIvBack;

  public View viewFansLL;

  public View viewAttentLL;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content; if the content view has not been set yet, the lookups below find nothing
   * and throw.
   */
  @UiThread
  public UserHomepageActivity_ViewBinding(UserHomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for each id and writes the result straight into the activity's fields. The
   * activity's fields must stay visible to this class and keep a type compatible with the class
   * named here, or this code no longer compiles.
   */
  @UiThread
  public UserHomepageActivity_ViewBinding(final UserHomepageActivity target, View source) {
    this.target = target;

    // view is reused for each id that also gets a click listener: it is found once, cast into the
    // activity field, kept in a view* field, then given the listener.
    View view;
    target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.ivBackGround, "field 'ivBackGround'", ImageView.class);
    // The description string only ends up in the exception message when the id is missing, naming
    // both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.ivAvator, "field 'ivAvator' and method 'onViewClicked'");
    target.ivAvator = Utils.castView(view, R.id.ivAvator, "field 'ivAvator'", RoundedImageView.class);
    viewIvAvator = view;
    // DebouncingOnClickListener ignores extra clicks that arrive right after an accepted one, so a
    // quick double tap calls onViewClicked once; the clicked view is passed on so the activity can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tvUserId, "field 'tvUserId'", TextView.class);
    target.labelLL = Utils.findRequiredViewAsType(source, R.id.labelLL, "field 'labelLL'", LinearLayout.class);
    // castView throws with this description if the view found under tvDesc is not an
    // ExpandableTextView.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", ExpandableTextView.class);
    // Field names and ids differ here: mTvAttentionNum is read from tvAttentNum, and the next two
    // lines follow the same pattern, so renaming an id means editing these lines and not the
    // fields.
    target.mTvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tvAttentNum, "field 'mTvAttentionNum'", TextView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'mTvFansNum'", TextView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tvPraiseNum, "field 'mTvPraiseNum'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.mTvSexAge = Utils.findRequiredViewAsType(source, R.id.tvSexAge, "field 'mTvSexAge'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'mTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attentionView, "field 'attentionView' and method 'onViewClicked'");
    target.attentionView = Utils.castView(view, R.id.attentionView, "field 'attentionView'", AttentionView.class);
    viewAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRbProduction = Utils.findRequiredViewAsType(source, R.id.rb_production, "field 'mRbProduction'", RadioButton.class);
    target.mRbLike = Utils.findRequiredViewAsType(source, R.id.rb_like, "field 'mRbLike'", RadioButton.class);
    target.mRbCommodity = Utils.findRequiredViewAsType(source, R.id.rb_commodity, "field 'mRbCommodity'", RadioButton.class);
    target.mRgHomepageNum = Utils.findRequiredViewAsType(source, R.id.rg_homepage_num, "field 'mRgHomepageNum'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", SearchScrollViewPager.class);
    target.mNeverScroll = Utils.findRequiredViewAsType(source, R.id.never_scroll, "field 'mNeverScroll'", DampScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabRlTop = Utils.findRequiredViewAsType(source, R.id.tab_rl_top, "field 'mTabRlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onViewClicked'");
    target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    viewRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    // The *_tmp radio buttons and rg_flow are bound as views separate from rb_production, rb_like,
    // rb_commodity and rg_homepage_num; nothing here links their checked states.
    target.mRbProductionTmp = Utils.findRequiredViewAsType(source, R.id.rb_production_tmp, "field 'mRbProductionTmp'", RadioButton.class);
    target.mRbLikeTmp = Utils.findRequiredViewAsType(source, R.id.rb_like_tmp, "field 'mRbLikeTmp'", RadioButton.class);
    target.mRbCommodityTmp = Utils.findRequiredViewAsType(source, R.id.rb_commodity_tmp, "field 'mRbCommodityTmp'", RadioButton.class);
    target.mRgFlow = Utils.findRequiredViewAsType(source, R.id.rg_flow, "field 'mRgFlow'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
    target.mSpaceTemp = Utils.findRequiredViewAsType(source, R.id.space_temp, "field 'mSpaceTemp'", Space.class);
    // v_bottom_line is kept as a plain View, so no cast is done and any view class under that id
    // is accepted.
    target.v_bottom_line = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'v_bottom_line'");
    // fansLL and attentLL are bound only for clicks: the activity gets no field for them, and the
    // view* field is the only reference this object keeps.
    view = Utils.findRequiredView(source, R.id.fansLL, "method 'onViewClicked'");
    viewFansLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attentLL, "method 'onViewClicked'");
    viewAttentLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works only on a binding whose constructor completed; a second call throws because the first
   * one nulls target.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before anything else is cleared, so a
    // repeated call fails at the null check at once.
    UserHomepageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackGround = null;
    target.ivAvator = null;
    target.tvNickName = null;
    target.tvUserId = null;
    target.labelLL = null;
    target.tvDesc = null;
    target.mTvAttentionNum = null;
    target.mTvFansNum = null;
    target.mTvPraiseNum = null;
    target.tvEdit = null;
    target.mTvSexAge = null;
    target.mTvCity = null;
    target.attentionView = null;
    target.mRbProduction = null;
    target.mRbLike = null;
    target.mRbCommodity = null;
    target.mRgHomepageNum = null;
    target.mViewPager = null;
    target.mNeverScroll = null;
    target.mIvMore = null;
    target.mTabRlTop = null;
    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mRbProductionTmp = null;
    target.mRbLikeTmp = null;
    target.mRbCommodityTmp = null;
    target.mRgFlow = null;
    target.mIvBack = null;
    target.mSpace = null;
    target.mSpaceTemp = null;
    target.v_bottom_line = null;

    // Each stored view loses its listener, because the anonymous listeners hold the activity; the
    // view fields are then nulled so this object holds no views either.
    viewIvAvator.setOnClickListener(null);
    viewIvAvator = null;
    viewAttentionView.setOnClickListener(null);
    viewAttentionView = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewRightImg.setOnClickListener(null);
    viewRightImg = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewFansLL.setOnClickListener(null);
    viewFansLL = null;
    viewAttentLL.setOnClickListener(null);
    viewAttentLL = null;
  }
}
