/*
 * Connects a MerchantsSettledOneActivity to the views of its layout. The constructor finds each
 * required view by id and stores it in the activity's field. Clicks on four of those views (back,
 * store type, upload business and next) are routed to the activity's onViewClicked. The binding
 * keeps its own reference to each clickable view so unbind can detach those listeners later. The
 * layout must already be set before construction, and unbind may run only once.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MerchantsSettledOneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  public MerchantsSettledOneActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's field holds the same view
   * cast to its type.
   */
  public View backImgView;

  public View nextView;

  public View selStoreTypeView;

  public View uploadBusinessView;

  @UiThread
  public MerchantsSettledOneActivity_ViewBinding(MerchantsSettledOneActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found once the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantsSettledOneActivity_ViewBinding(final MerchantsSettledOneActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the text names the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one step.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sel_store_type, "field 'mBtnSelStoreType' and method 'onViewClicked'");
    target.mBtnSelStoreType = Utils.castView(view, R.id.btn_sel_store_type, "field 'mBtnSelStoreType'", TextView.class);
    selStoreTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'mEtStoreName'", EditText.class);
    target.mEtStoreAddress = Utils.findRequiredViewAsType(source, R.id.et_store_address, "field 'mEtStoreAddress'", EditText.class);
    target.mEtCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'mEtCreditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_business, "field 'mBtnUploadBusiness' and method 'onViewClicked'");
    target.mBtnUploadBusiness = Utils.castView(view, R.id.btn_upload_business, "field 'mBtnUploadBusiness'", ImageView.class);
    uploadBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextView = view;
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
    MerchantsSettledOneActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above catches any later call.
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mBtnSelStoreType = null;
    target.mEtStoreName = null;
    target.mEtStoreAddress = null;
    target.mEtCreditCode = null;
    target.mBtnUploadBusiness = null;
    target.mBtnNext = null;

    // Removing the listeners drops their references to the activity, which they capture as target.
    backImgView.setOnClickListener(null);
    backImgView = null;
    selStoreTypeView.setOnClickListener(null);
    selStoreTypeView = null;
    uploadBusinessView.setOnClickListener(null);
    uploadBusinessView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
