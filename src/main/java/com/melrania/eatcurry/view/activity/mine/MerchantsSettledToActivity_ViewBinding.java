/*
 * Connects a MerchantsSettledToActivity to its layout: each view field the activity declares is
 * found by id and stored. Seven of those views (back, the three photo buttons, store choice,
 * agreement and commit) forward clicks to onViewClicked. References to those seven are also kept
 * here so unbind can remove their listeners. The layout must be inflated before the binding is
 * built, and unbind nulls every field and may run only once.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MerchantsSettledToActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on it.
   */
  public MerchantsSettledToActivity target;

  public View backImgView;

  /**
   * Clickable views are held apart from the activity's fields so unbind can still reach them after
   * nulling those fields.
   */
  public View uploadIdentityJustView;

  public View uploadIdentityReverseView;

  public View merchantAccountPhotoView;

  public View selStoreView;

  public View lookAgreementView;

  public View commitView;

  @UiThread
  public MerchantsSettledToActivity_ViewBinding(MerchantsSettledToActivity target) {
    // Searches from the window's decor view, which contains the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantsSettledToActivity_ViewBinding(final MerchantsSettledToActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, naming the field and method in the message, so a layout missing
    // any of these views fails at binding time rather than on first use.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // Every listener calls the same onViewClicked, which branches on the view id; the debouncing
    // base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mEtStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'mEtStoreName'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_identity_just, "field 'mBtnUploadIdentityJust' and method 'onViewClicked'");
    target.mBtnUploadIdentityJust = Utils.castView(view, R.id.btn_upload_identity_just, "field 'mBtnUploadIdentityJust'", ImageView.class);
    uploadIdentityJustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_identity_reverse, "field 'mBtnUploadIdentityReverse' and method 'onViewClicked'");
    target.mBtnUploadIdentityReverse = Utils.castView(view, R.id.btn_upload_identity_reverse, "field 'mBtnUploadIdentityReverse'", ImageView.class);
    uploadIdentityReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_merchant_account_photo, "field 'mBtnMerchantAccountPhoto' and method 'onViewClicked'");
    target.mBtnMerchantAccountPhoto = Utils.castView(view, R.id.btn_merchant_account_photo, "field 'mBtnMerchantAccountPhoto'", ImageView.class);
    merchantAccountPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain field with no click listener; the activity uses it as the anchor when
    // showing the store popup.
    target.mBtnSelStoreType = Utils.findRequiredViewAsType(source, R.id.btn_sel_store_type, "field 'mBtnSelStoreType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sel_store, "field 'mBtnSelStore' and method 'onViewClicked'");
    target.mBtnSelStore = Utils.castView(view, R.id.btn_sel_store, "field 'mBtnSelStore'", LinearLayout.class);
    selStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Read through isChecked only when the form is submitted.
    target.mCbRead = Utils.findRequiredViewAsType(source, R.id.cb_read, "field 'mCbRead'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_look_agreement, "field 'mBtnLookAgreement' and method 'onViewClicked'");
    target.mBtnLookAgreement = Utils.castView(view, R.id.btn_look_agreement, "field 'mBtnLookAgreement'", TextView.class);
    lookAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text onResult writes and submit reads for the store choice; it is filled only after the
    // user confirms the popup.
    target.mTvSelStore = Utils.findRequiredViewAsType(source, R.id.tv_sel_store, "field 'mTvSelStore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantsSettledToActivity target = this.target;
    // A repeated unbind throws here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mEtStoreName = null;
    target.mEtMobile = null;
    target.mBtnUploadIdentityJust = null;
    target.mBtnUploadIdentityReverse = null;
    target.mBtnMerchantAccountPhoto = null;
    target.mBtnSelStoreType = null;
    target.mBtnSelStore = null;
    target.mCbRead = null;
    target.mBtnLookAgreement = null;
    target.mBtnCommit = null;
    target.mTvSelStore = null;

    // Detaching the listeners drops their references to the activity, which they captured as
    // target.
    backImgView.setOnClickListener(null);
    backImgView = null;
    uploadIdentityJustView.setOnClickListener(null);
    uploadIdentityJustView = null;
    uploadIdentityReverseView.setOnClickListener(null);
    uploadIdentityReverseView = null;
    merchantAccountPhotoView.setOnClickListener(null);
    merchantAccountPhotoView = null;
    selStoreView.setOnClickListener(null);
    selStoreView = null;
    lookAgreementView.setOnClickListener(null);
    lookAgreementView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
