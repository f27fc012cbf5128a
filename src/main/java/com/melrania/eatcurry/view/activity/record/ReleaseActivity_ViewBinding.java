/*
 * Binds the views of ReleaseActivity's layout to the activity's fields and routes taps on eleven
 * of them to its onViewClicked, through Butter Knife's Unbinder contract. The constructor looks up
 * each id under a root view and casts it to the field's type. For views that take clicks, it also
 * keeps the view in a field of this class. unbind later reverses both steps: it clears the
 * activity's fields, then detaches the listeners through the kept views. The constructor must run
 * once, before any use of those fields, and unbind may run only once after it.
 */
package com.melrania.eatcurry.view.activity.record;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.ExpandableLinearLayout;
import com.melrania.eatcurry.view.widget.MentionEditText;

public class ReleaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind nulls it, and that null is how a second
   * unbind call is detected.
   */
  public ReleaseActivity target;

  /**
   * Each View field below holds the same object as the matching clickable field on the target,
   * typed as View. unbind needs it to remove the listener after the target's fields are already
   * null.
   */
  public View backImgView;

  public View locationButtonView;

  public View privacyButtonView;

  public View addButtonView;

  public View historyShopButtonView;

  public View commitButtonView;

  public View goodPunchCheckboxView;

  public View cateKitchenCheckboxView;

  public View tastyRecommendCheckboxView;

  public View closeTopicButtonView;

  public View topicLayoutView;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // Searches from the window's decor view, so any id inside the activity's content is found.
    // Call this only after the layout is set; otherwise the required lookups find nothing and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not under source. The
    // description string only names the field and method in that error. castView then throws if
    // the view is not the expected class.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // Butter Knife's debouncing listener shares one enabled flag across all such listeners. A
    // second tap on any debounced view is dropped until the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven clickable views call the same onViewClicked, so the activity must tell them
        // apart by v's id.
        target.onViewClicked(v);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does lookup and cast in one
    // step, so no View field is kept for them.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    // The layout must declare the project's MentionEditText at et_content, or the cast throws at
    // bind time.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", MentionEditText.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'mBtnLocation' and method 'onViewClicked'");
    target.mBtnLocation = Utils.castView(view, R.id.btn_location, "field 'mBtnLocation'", LinearLayout.class);
    locationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_privacy, "field 'mBtnPrivacy' and method 'onViewClicked'");
    target.mBtnPrivacy = Utils.castView(view, R.id.btn_privacy, "field 'mBtnPrivacy'", LinearLayout.class);
    privacyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", LinearLayout.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history_shop, "field 'mBtnHistoryShop' and method 'onViewClicked'");
    target.mBtnHistoryShop = Utils.castView(view, R.id.btn_history_shop, "field 'mBtnHistoryShop'", TextView.class);
    historyShopButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is bound only; its adapter and layout manager are left to the activity.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_product must be the project's ExpandableLinearLayout, for the same cast reason.
    target.mLlProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'mLlProduct'", ExpandableLinearLayout.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mEtProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'mEtProductName'", EditText.class);
    target.mEtProductDetail = Utils.findRequiredViewAsType(source, R.id.et_product_detail, "field 'mEtProductDetail'", EditText.class);
    target.mEtProductPrice = Utils.findRequiredViewAsType(source, R.id.et_product_price, "field 'mEtProductPrice'", EditText.class);
    target.mEtProductLink = Utils.findRequiredViewAsType(source, R.id.et_product_link, "field 'mEtProductLink'", EditText.class);
    target.mBtnTopic = Utils.findRequiredViewAsType(source, R.id.btn_topic, "field 'mBtnTopic'", TextView.class);
    // mVTopic is taken as a plain View with no cast, so any widget type at v_topic binds. The same
    // applies to mVTopicBottom below.
    target.mVTopic = Utils.findRequiredView(source, R.id.v_topic, "field 'mVTopic'");
    // The three checkboxes use click listeners, not checked-change listeners. Calling setChecked
    // from code therefore does not reach onViewClicked; only taps do.
    view = Utils.findRequiredView(source, R.id.checkbox_GoodPunch, "field 'mCheckboxGoodPunch' and method 'onViewClicked'");
    target.mCheckboxGoodPunch = Utils.castView(view, R.id.checkbox_GoodPunch, "field 'mCheckboxGoodPunch'", AppCompatCheckBox.class);
    goodPunchCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_CateKitchen, "field 'mCheckboxCateKitchen' and method 'onViewClicked'");
    target.mCheckboxCateKitchen = Utils.castView(view, R.id.checkbox_CateKitchen, "field 'mCheckboxCateKitchen'", AppCompatCheckBox.class);
    cateKitchenCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_TastyRecommend, "field 'mCheckboxTastyRecommend' and method 'onViewClicked'");
    target.mCheckboxTastyRecommend = Utils.castView(view, R.id.checkbox_TastyRecommend, "field 'mCheckboxTastyRecommend'", AppCompatCheckBox.class);
    tastyRecommendCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    // btn_close_topic must be an ImageButton, while the topic row ll_topic must be a LinearLayout.
    // Both report taps through the same handler.
    view = Utils.findRequiredView(source, R.id.btn_close_topic, "field 'mBtnCloseTopic' and method 'onViewClicked'");
    target.mBtnCloseTopic = Utils.castView(view, R.id.btn_close_topic, "field 'mBtnCloseTopic'", ImageButton.class);
    closeTopicButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlTopicContent = Utils.findRequiredViewAsType(source, R.id.ll_topic_content, "field 'mLlTopicContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_topic, "field 'mLlTopic' and method 'onViewClicked'");
    target.mLlTopic = Utils.castView(view, R.id.ll_topic, "field 'mLlTopic'", LinearLayout.class);
    topicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVTopicBottom = Utils.findRequiredView(source, R.id.v_topic_bottom, "field 'mVTopicBottom'");
    target.mTvTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'mTvTopicContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.target;
    // A second call finds target already null and throws, rather than calling setOnClickListener
    // on the nulled View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first means a failure later in this method still leaves
    // it marked as unbound.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree. Any later access
    // to these fields in the activity sees null, not stale views.
    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mEtContent = null;
    target.mIvImg = null;
    target.mTvCount = null;
    target.mTvLocation = null;
    target.mBtnLocation = null;
    target.mTvPrivacy = null;
    target.mBtnPrivacy = null;
    target.mBtnAdd = null;
    target.mBtnHistoryShop = null;
    target.mRecycler = null;
    target.mBtnCommit = null;
    target.mLlProduct = null;
    target.mIvArrow = null;
    target.mEtProductName = null;
    target.mEtProductDetail = null;
    target.mEtProductPrice = null;
    target.mEtProductLink = null;
    target.mBtnTopic = null;
    target.mVTopic = null;
    target.mCheckboxGoodPunch = null;
    target.mCheckboxCateKitchen = null;
    target.mCheckboxTastyRecommend = null;
    target.mRlContent = null;
    target.mBtnCloseTopic = null;
    target.mLlTopicContent = null;
    target.mLlTopic = null;
    target.mVTopicBottom = null;
    target.mTvTopicContent = null;

    // Listeners are removed through the kept View fields, because the target's typed fields were
    // nulled above. Each is then nulled so this binding holds no views either.
    backImgView.setOnClickListener(null);
    backImgView = null;
    locationButtonView.setOnClickListener(null);
    locationButtonView = null;
    privacyButtonView.setOnClickListener(null);
    privacyButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    historyShopButtonView.setOnClickListener(null);
    historyShopButtonView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
    goodPunchCheckboxView.setOnClickListener(null);
    goodPunchCheckboxView = null;
    cateKitchenCheckboxView.setOnClickListener(null);
    cateKitchenCheckboxView = null;
    tastyRecommendCheckboxView.setOnClickListener(null);
    tastyRecommendCheckboxView = null;
    closeTopicButtonView.setOnClickListener(null);
    closeTopicButtonView = null;
    topicLayoutView.setOnClickListener(null);
    topicLayoutView = null;
  }
}
