/*
 * Connects VideoPlayActivity's view fields and click handling to its inflated layout through
 * Butter Knife's Unbinder contract. The constructor looks up each id under a source view and
 * stores the typed view in a target field. For clickable ids it also keeps the raw view in a
 * private field and routes its clicks to target.onClick. unbind reverses this: it clears the
 * target's fields, detaches every listener it set and drops its own references. It can run only
 * once per binding, because a second call finds no target and throws.
 */
package com.melrania.eatcurry.work.activity;

import android.view.View;
import android.widget.FrameLayout;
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
import com.melrania.eatcurry.view.widget.videoView.LikeView;
import com.melrania.eatcurry.work.view.TikTokView;

/**
 * Holds the bound activity plus one View for each id that got a click listener, so unbind can
 * remove exactly those listeners. Ids bound only to fields need no private copy, because clearing
 * the target field is all unbind does for them.
 */
public class VideoPlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null as its already-cleared marker.
   */
  private VideoPlayActivity target;

  /**
   * Same object as target.ivAvator, but typed as View and owned by this binding. It stays
   * reachable for listener removal after unbind has nulled the target field.
   */
  private View ivAvatorView;

  private View tvNickNameView;

  private View rlShowCaseView;

  private View flPopView;

  private View tvEditCommentView;

  /**
   * ivBack, flAttention, rlPraise, llVideoInfo, ivShare and rlComment have only a click binding
   * and no target field, so these private fields are their sole references.
   */
  private View ivBackView;

  private View flAttentionView;

  private View rlPraiseView;

  private View llVideoInfoView;

  private View ivShareView;

  private View rlCommentView;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Binds against the window's decor view, so it must run after the activity has set its content
    // view. Otherwise the first required lookup, rootLayout, fails with IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    // Stored first so unbind can find the target later. The lookups below throw
    // IllegalStateException, naming the quoted field or method, when an id is absent from source
    // or its view is not of the given class or a subclass.
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
    target.childLayout = Utils.findRequiredViewAsType(source, R.id.childLayout, "field 'childLayout'", FrameLayout.class);
    target.tabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tabRl'", RelativeLayout.class);
    target.tiktokView = Utils.findRequiredViewAsType(source, R.id.tiktokView, "field 'tiktokView'", TikTokView.class);
    target.tvWifiTips = Utils.findRequiredViewAsType(source, R.id.tvWifiTips, "field 'tvWifiTips'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    // One local is reused for every clickable id. Each step finds the view, optionally casts it
    // into a target field, saves it privately and attaches a listener before the next id
    // overwrites the local.
    View view;
    view = Utils.findRequiredView(source, R.id.ivAvator, "field 'ivAvator' and method 'onClick'");
    target.ivAvator = Utils.castView(view, R.id.ivAvator, "field 'ivAvator'", ImageView.class);
    ivAvatorView = view;
    // Each DebouncingOnClickListener shares one enabled flag with all others of its kind. After a
    // click is handled, further clicks on any bound view are dropped until the main thread
    // re-enables the flag. The handler passes the tapped view on, so a single onClick serves all
    // eleven clickable ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNickName, "field 'tvNickName' and method 'onClick'");
    target.tvNickName = Utils.castView(view, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivUserType = Utils.findRequiredViewAsType(source, R.id.ivUserType, "field 'ivUserType'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tvAttention, "field 'tvAttention'", TextView.class);
    target.ivAttentioned = Utils.findRequiredViewAsType(source, R.id.ivAttentioned, "field 'ivAttentioned'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tagRecycler = Utils.findRequiredViewAsType(source, R.id.tagRecycler, "field 'tagRecycler'", RecyclerView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.ivPraise, "field 'ivPraise'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlShowCase, "field 'rlShowCase' and method 'onClick'");
    target.rlShowCase = Utils.castView(view, R.id.rlShowCase, "field 'rlShowCase'", RelativeLayout.class);
    rlShowCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivShowCase = Utils.findRequiredViewAsType(source, R.id.ivShowCase, "field 'ivShowCase'", ImageView.class);
    target.ivShowCasePop = Utils.findRequiredViewAsType(source, R.id.ivShowCasePop, "field 'ivShowCasePop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flPop, "field 'flPop' and method 'onClick'");
    target.flPop = Utils.castView(view, R.id.flPop, "field 'flPop'", FrameLayout.class);
    flPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEditComment, "field 'tvEditComment' and method 'onClick'");
    target.tvEditComment = Utils.castView(view, R.id.tvEditComment, "field 'tvEditComment'", TextView.class);
    tvEditCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.likeView = Utils.findRequiredViewAsType(source, R.id.likeView, "field 'likeView'", LikeView.class);
    // The description names only the method because no field receives this view. A missing ivBack
    // still throws.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.flAttention, "method 'onClick'");
    flAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPraise, "method 'onClick'");
    rlPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVideoInfo, "method 'onClick'");
    llVideoInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlComment, "method 'onClick'");
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before any other step, so a repeated call
    // throws at once instead of touching the views again.
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these resets the activity's view fields read as null. The target is reached through
    // the local captured above.
    target.rootLayout = null;
    target.childLayout = null;
    target.tabRl = null;
    target.tiktokView = null;
    target.tvWifiTips = null;
    target.container = null;
    target.ivThumb = null;
    target.ivAvator = null;
    target.tvNickName = null;
    target.ivUserType = null;
    target.tvAttention = null;
    target.ivAttentioned = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tagRecycler = null;
    target.ivPraise = null;
    target.tvPraise = null;
    target.tvComment = null;
    target.tvTime = null;
    target.rlShowCase = null;
    target.ivShowCase = null;
    target.ivShowCasePop = null;
    target.flPop = null;
    target.tvEditComment = null;
    target.likeView = null;

    // Listeners are removed through the private copies because the target fields for these views
    // were cleared above. Setting null also releases each anonymous listener's reference to the
    // activity.
    ivAvatorView.setOnClickListener(null);
    ivAvatorView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    rlShowCaseView.setOnClickListener(null);
    rlShowCaseView = null;
    flPopView.setOnClickListener(null);
    flPopView = null;
    tvEditCommentView.setOnClickListener(null);
    tvEditCommentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flAttentionView.setOnClickListener(null);
    flAttentionView = null;
    rlPraiseView.setOnClickListener(null);
    rlPraiseView = null;
    llVideoInfoView.setOnClickListener(null);
    llVideoInfoView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
  }
}
