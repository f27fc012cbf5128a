/*
 * Collects a merchant's account name, mobile number, three identity photos, an agreement tick and
 * a yes/no store choice, then submits them through the UserPresenter. A photo click records its
 * slot in photoKey, and pickPhoto asks for permission and opens the photo popup. onActivityResult
 * keeps the picked item in selectedMedia and requests upload credentials. onRequestSuccess then
 * uploads the compressed file to OSS and stores the returned url in photoPaths under that slot's
 * key. submit calls the presenter only when all three keys are present, and a successful
 * "appSettleInAfter" response moves on to MerchantStepActivity.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.AliStsBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.view.popup.RecruitmentPhotoPopup;
import com.melrania.eatcurry.view.popup.SelStorePopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.Glide;

import app.util.ActivityUtils;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.oss.OssUploader;
import app.util.PermissionUtils.OnPermissionResult;
import app.common.core.presenter.UserPresenter;
import app.util.PermissionUtils;
import app.ui.dialog.LoadingDialogManager;

public class MerchantsSettledToActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback, SelStorePopup.ConfirmListener {
  @BindView(R.id.back_img)
  public ImageView mBackImg;
  @BindView(R.id.title_center)
  public TextView mTitleCenter;
  @BindView(R.id.tv_right)
  public TextView mTvRight;
  @BindView(R.id.right_img)
  public ImageView mRightImg;
  @BindView(R.id.tab_rl)
  public RelativeLayout mTabRl;
  @BindView(R.id.et_store_name)
  public EditText mEtStoreName;
  @BindView(R.id.et_mobile)
  public EditText mEtMobile;
  @BindView(R.id.btn_upload_identity_just)
  public ImageView mBtnUploadIdentityJust;
  @BindView(R.id.btn_upload_identity_reverse)
  public ImageView mBtnUploadIdentityReverse;
  @BindView(R.id.btn_merchant_account_photo)
  public ImageView mBtnMerchantAccountPhoto;
  @BindView(R.id.btn_sel_store_type)
  public TextView mBtnSelStoreType;
  @BindView(R.id.btn_sel_store)
  public LinearLayout mBtnSelStore;
  @BindView(R.id.cb_read)
  public CheckBox mCbRead;
  @BindView(R.id.btn_look_agreement)
  public TextView mBtnLookAgreement;
  @BindView(R.id.btn_commit)
  public Button mBtnCommit;
  @BindView(R.id.tv_sel_store)
  public TextView mTvSelStore;

  /**
   * Slot of the photo being picked: "photo_just", "photo_versa" or "photo_hand_just". It is set on
   * click and read when the upload completes, so it must still name the slot that upload belongs
   * to.
   */
  public String photoKey;
  /**
   * Maps each slot key to its uploaded url; submit requires all three keys and sends their values.
   */
  public Map<String, String> photoPaths = new HashMap<>();
  /**
   * Last picked image; its compressed path is both uploaded and shown locally in the slot.
   */
  public LocalMedia selectedMedia;

  /**
   * Checks in a fixed order (name, mobile present, mobile format, the three photos, agreement,
   * store choice). It shows a toast for the first failure and returns, so one tap yields at most
   * one message.
   */
  private void submit() {
    String name = mEtStoreName.getText().toString();
    String mobile = mEtMobile.getText().toString();
    boolean justPhotoOk = photoPaths.containsKey("photo_just");
    boolean versaPhotoOk = photoPaths.containsKey("photo_versa");
    boolean handJustPhotoOk = photoPaths.containsKey("photo_hand_just");
    // Accepts exactly 11 digits starting with 1: "10000000000" matches, while "1000000000" (10
    // digits) and "20000000000" do not.
    boolean mobileOk = mobile.matches("^1([0-9]{10})$");
    String selStore = mTvSelStore.getText().toString();
    if (TextUtils.isEmpty(name)) {
      Toast.makeText(this, R.string.str_please_input_account_name, Toast.LENGTH_SHORT).show();
      return;
    }
    if (TextUtils.isEmpty(mobile)) {
      Toast.makeText(this, R.string.str_please_input_account_mobile, Toast.LENGTH_SHORT).show();
      return;
    }
    if (!mobileOk) {
      Toast.makeText(this, R.string.str_please_correct_mobile, Toast.LENGTH_SHORT).show();
      return;
    }
    if (!justPhotoOk) {
      Toast.makeText(this, R.string.str_please_select_photo_just, Toast.LENGTH_SHORT).show();
      return;
    }
    if (!versaPhotoOk) {
      Toast.makeText(this, R.string.str_please_select_photo_versa, Toast.LENGTH_SHORT).show();
      return;
    }
    if (!handJustPhotoOk) {
      Toast.makeText(this, R.string.str_please_select_photo_hand_just, Toast.LENGTH_SHORT).show();
      return;
    }
    if(!mCbRead.isChecked()){
      Toast.makeText(this, R.string.str_please_check_agreement, Toast.LENGTH_SHORT).show();
      return;
    }
    // mTvSelStore is filled only by onResult, so empty text means the store popup was never
    // confirmed.
    if (TextUtils.isEmpty(selStore)) {
      Toast.makeText(this, R.string.str_please_sel_store, Toast.LENGTH_SHORT).show();
      return;
    }
    // The store flag is 1 when the text equals the label onResult writes for true, otherwise 0.
    presenter.appSettleInAfter(name, mobile, photoPaths.get("photo_just"), photoPaths.get("photo_versa"), photoPaths.get("photo_hand_just"), "是".equals(selStore) ? 1 : 0);
  }

  private void pickPhoto() {
    // Hides the keyboard before the photo popup opens over the form.
    ActivityUtils.hideSoftInput(this);
    PermissionUtils.requestPhotoPermission(this, new OnPermissionResult() {
      @Override
      public void onResult(boolean granted) {
        if (granted) {
          // Shown only when permission is granted; the picked image comes back through
          // onActivityResult.
          new RecruitmentPhotoPopup(MerchantsSettledToActivity.this, 1, null).showPopupWindow();
        } else {
          Toast.makeText(MerchantsSettledToActivity.this, R.string.str_please_open_photo_permission, Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  @Override
  public void initData() {
    // Creating and attaching the presenter here lets later requests report back through
    // onRequestSuccess and showError.
    presenter = new UserPresenter();
    presenter.attachView(this);
    addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, "商家入驻");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick or a null intent leaves selectedMedia and photoPaths unchanged.
    if (resultCode == RESULT_OK && data != null) {
      switch (requestCode) {
        // request code of the picture selector
        case PictureConfig.CHOOSE_REQUEST:
          // Only the first picked item is used.
          selectedMedia = PictureSelector.obtainMultipleResult(data).get(0);
          if (selectedMedia.isCompressed()) {
            // Credentials are requested only for a compressed item, because the upload uses its
            // compressed path; otherwise nothing further happens.
            presenter.getAliSts();
          }
          break;
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void showError(String msg, Throwable e) {
    // Shows the throwable's message; msg is not used.
    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
  }

  @OnClick({R.id.back_img, R.id.btn_upload_identity_just, R.id.btn_upload_identity_reverse, R.id.btn_merchant_account_photo, R.id.btn_sel_store, R.id.btn_look_agreement, R.id.btn_commit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_img:
        onBackPressed();
        break;
      case R.id.btn_upload_identity_just:
        // The slot key is set before the picker opens, so the later upload result reaches the
        // matching image view.
        photoKey = "photo_just";
        pickPhoto();
        break;
      case R.id.btn_upload_identity_reverse:
        photoKey = "photo_versa";
        pickPhoto();
        break;
      case R.id.btn_merchant_account_photo:
        photoKey = "photo_hand_just";
        pickPhoto();
        break;
      case R.id.btn_sel_store:
        // A new popup is built on each click; its confirm result arrives in onResult, which fills
        // mTvSelStore.
        SelStorePopup selStorePopup = new SelStorePopup(this);
        selStorePopup.setBackground((Drawable) null);
        selStorePopup.showPopupWindow(mBtnSelStoreType);
        selStorePopup.setListener(this);
        break;
      case R.id.btn_commit:
        submit();
        break;
    }
  }

  @Override
  public void onRequestSuccess(String key, BaseObjectBean objectBean) {
    switch (key) {
      // Response to getAliSts, carrying the temporary credentials handed to the uploader.
      case "video/alists":
        if (isSuccess(objectBean)) {
          AliStsBean aliStsBean = (AliStsBean) objectBean.getData();
          // With no selected item there is nothing to upload, and the credentials go unused.
          if (selectedMedia != null) {
            OssUploader.upload(getApplicationContext(), aliStsBean, selectedMedia.getFileName(), selectedMedia.getCompressPath(), new OssUploader.UploadCallback() {
              @Override
              public void onSuccess3(PutObjectRequest request, PutObjectResult result, String url) {
                LoadingDialogManager.dismissLoadingDelayed();
                // Posted to the UI thread because the view updates and Glide's into must run
                // there.
                runOnUiThread(() -> {
                  // The url is stored under the slot chosen at click time, and the local
                  // compressed file, not the url, is shown as the preview.
                  switch (photoKey) {
                    case "photo_versa":
                      photoPaths.put("photo_versa", url);
                      Glide.with(MerchantsSettledToActivity.this)
                          .load(selectedMedia.getCompressPath())
                          .into(mBtnUploadIdentityReverse);
                      break;
                    case "photo_hand_just":
                      photoPaths.put("photo_hand_just", url);
                      Glide.with(MerchantsSettledToActivity.this)
                          .load(selectedMedia.getCompressPath())
                          .into(mBtnMerchantAccountPhoto);
                      break;
                    case "photo_just":
                      photoPaths.put("photo_just", url);
                      Glide.with(MerchantsSettledToActivity.this)
                          .load(selectedMedia.getCompressPath())
                          .into(mBtnUploadIdentityJust);
                      break;
                  }
                });
              }

              @Override
              public void onFailure3(PutObjectRequest request, ClientException clientExcepion, ServiceException
                  serviceException) {
                // On failure the loading dialog closes and no key is added, so submit keeps
                // reporting that photo as missing.
                LoadingDialogManager.dismissLoadingDelayed();
              }
            });
          }
        }
        break;
      case "appSettleInAfter":
        if (isSuccess(objectBean)) {
          // Only a successful response leaves the form; otherwise the page stays open.
          navigateTo(MerchantStepActivity.class);
        }
        break;
    }
  }

  @Override
  public void dismissLoading() {
    LoadingDialogManager.dismissLoadingDelayed();
  }

  @Override
  public void showLoading() {
    LoadingDialogManager.showLoading(this);
  }

  @Override
  public void onResult(boolean b) {
    // Writes one of two labels; submit later turns the true label into 1.
    mTvSelStore.setText(b ? "是" : "否");
  }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_settled_to;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}
