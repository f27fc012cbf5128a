/*
 * Runs the first step of a merchant application: it collects store name, address, credit code and
 * a business photo, uploads the photo to Alibaba Cloud OSS and submits the form. Picking a photo
 * in onActivityResult stores it in selectedMedia, clears uploadedUrl, shows a preview and asks the
 * presenter for STS credentials. The video/alists result starts the upload, whose success fills
 * uploadedUrl. submitForm needs both values set before it calls applySettleIn, and the
 * appSettleInBefore result opens the second step.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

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
import com.melrania.eatcurry.view.popup.MerchantsOnePhotoPopup;
import com.melrania.eatcurry.view.popup.StoreTypePopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import app.util.ActivityUtils;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.oss.OssUploader;
import app.common.core.presenter.UserPresenter;
import app.util.DensityUtils2;
import app.util.PermissionUtils;
import app.ui.dialog.LoadingDialogManager;

/*
 * Describe : 商家入驻第一步
 * */
public class MerchantsSettledOneActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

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
    @BindView(R.id.et_store_address)
    public EditText mEtStoreAddress;
    @BindView(R.id.et_credit_code)
    public EditText mEtCreditCode;
    @BindView(R.id.btn_upload_business)
    public ImageView mBtnUploadBusiness;
    @BindView(R.id.btn_next)
    public Button mBtnNext;
    @BindView(R.id.btn_sel_store_type)
    public TextView mBtnSelStoreType;

    /**
     * Set only from the picture selector result. Non-null means a photo was chosen, though not
     * necessarily uploaded.
     */
    public LocalMedia selectedMedia; //用于回显图片
    /**
     * Null until the OSS upload for the current photo succeeds, and reset to null on each new
     * pick.
     */
    public String uploadedUrl; //已上传成功的 图片url

    @Override
    public void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);

        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_recruitment));

        // Both hints get a larger prefix and a smaller fixed suffix from setStyledHint.
        setStyledHint("请输入商家名称 ", mEtStoreName);
        setStyledHint("请输入商家地址 ", mEtStoreAddress);

        //只允许输入数字 + 英文大小写
        mEtCreditCode.setKeyListener(new DigitsKeyListener() {
            // Limits the credit code to ASCII digits and letters, so typed or pasted characters
            // outside this set are dropped.
            @NonNull
            @Override
            public char[] getAcceptedChars() {
                char[] acchars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
                return acchars;
            }

            // Reports a text input type so the soft keyboard offers letters. DigitsKeyListener
            // otherwise reports a numeric type.
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back_img, R.id.btn_upload_business, R.id.btn_next, R.id.btn_sel_store_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_upload_business:
                // Hides the keyboard before the photo popup. The popup appears only once photo
                // permission is granted; otherwise a toast asks for it.
                ActivityUtils.hideSoftInput(this);
                PermissionUtils.requestPhotoPermission(MerchantsSettledOneActivity.this, new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            MerchantsOnePhotoPopup photoPopup = new MerchantsOnePhotoPopup(MerchantsSettledOneActivity.this, 1, null);
                            photoPopup.showPopupWindow();
                        } else {
                            Toast.makeText(MerchantsSettledOneActivity.this, R.string.str_please_open_photo_permission, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.btn_next:
                submitForm();
                break;
            case R.id.btn_sel_store_type:
                StoreTypePopup popup = new StoreTypePopup(this);
                // Clears the popup's background drawable before it is shown anchored to the
                // store-type button.
                popup.setBackground((Drawable) null);
                popup.showPopupWindow(mBtnSelStoreType);
                break;
        }
    }

    /**
     * 提交表单
     */
    private void submitForm() {
        String name = mEtStoreName.getText().toString();
        String address = mEtStoreAddress.getText().toString();
        String creditCode = mEtCreditCode.getText().toString();
        // Checks stop at the first failure in this order: name, address, credit code, chosen
        // photo, finished upload. The applySettleIn result comes back through onRequestSuccess
        // under appSettleInBefore.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(MerchantsSettledOneActivity.this, R.string.str_please_input_storename, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(MerchantsSettledOneActivity.this, R.string.str_please_input_storeaddress, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(creditCode)) {
            Toast.makeText(MerchantsSettledOneActivity.this, R.string.str_please_input_creditCode, Toast.LENGTH_SHORT).show();
            return;
        }
        // Testing the photo separately from uploadedUrl tells apart no photo chosen from a photo
        // whose upload has not produced a URL, whether it failed or is still running.
        if (selectedMedia == null || TextUtils.isEmpty(selectedMedia.getPath())) {
            Toast.makeText(MerchantsSettledOneActivity.this, R.string.str_please_select_business_picture, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(uploadedUrl)) {  //图片上传发生错误 需要重新选择上传
            Toast.makeText(MerchantsSettledOneActivity.this, R.string.str_please_reselect_business_picture, Toast.LENGTH_SHORT).show();
            return;
        }

        //请求接口
        presenter.applySettleIn(0, name, address, creditCode, uploadedUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent leaves the previous photo and URL untouched.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, even if the selector returned several.
                    selectedMedia = selectList.get(0);
                    // Cleared before the new upload starts, so a submit in between asks for the
                    // photo again instead of sending the previous upload's URL.
                    uploadedUrl = null;
                    // 图片选择结果回调
                    if (selectedMedia.isCompressed()) {
                        // The preview uses the compressed file when there is one, while the upload
                        // sends selectedMedia.getPath().
                        Glide.with(MerchantsSettledOneActivity.this).load(selectedMedia.getCompressPath()).into(mBtnUploadBusiness);
                    } else {
                        Glide.with(MerchantsSettledOneActivity.this).load(selectedMedia.getPath()).into(mBtnUploadBusiness);
                    }

                    // Starts the upload chain, whose credentials come back under video/alists in
                    // onRequestSuccess.
                    presenter.getAliSts(); //获取 阿里sts授权
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showError(String msg, Throwable t) {
        Toast.makeText(this, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSuccess(String apiPath, BaseObjectBean objectBean) {
        switch (apiPath) {
            case "video/alists":  //获取 阿里云存储sts权限
                if (checkSuccess(objectBean)) {
                    AliStsBean stsBean = (AliStsBean) objectBean.getData();
                    // Skips the upload if credentials arrive with no photo chosen. The upload then
                    // sends the media's file name and original path. Its callback only records the
                    // URL and does not trigger submission.
                    if (selectedMedia == null) {
                        return;
                    }
                    //执行阿里oss上传图片
                    OssUploader.upload(getApplicationContext(), stsBean, selectedMedia.getFileName(), selectedMedia.getPath(), new OssUploader.UploadCallback() {
                        @Override
                        public void onSuccess3(PutObjectRequest request, PutObjectResult result, String fullUrl) {  //路径
                            // This is the only place uploadedUrl gets a value, and submitForm
                            // requires it.
                            uploadedUrl = fullUrl;
                            LoadingDialogManager.dismissLoadingDelayed();
                        }

                        @Override
                        public void onFailure3(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // On failure uploadedUrl stays null, so the next submit asks for a new
                            // picture. The loading dialog closes on both outcomes.
                            LoadingDialogManager.dismissLoadingDelayed();
                        }
                    });
                }
                break;

            case "appSettleInBefore":  //请求申请接口
                if (checkSuccess(objectBean)) {
                    // Success moves on to the second step. MerchantStepActivity's back handling
                    // later finishes both this activity and that one.
                    navigateTo(MerchantsSettledToActivity.class);
                }
                break;
        }
    }


    /**
     * 设置EditText 的hint为两种字体大小
     */
    private void setStyledHint(String preStr, EditText editText) {
        // The prefix is drawn at 15sp and the fixed suffix at 12sp, both converted to pixels. For
        // the store-name hint the prefix is 8 characters, counting its trailing space, and the
        // suffix is 9, so the spans cover 0 to 8 and 8 to 17.
        String otherStr = "(与营业执照一致)";
        SpannableStringBuilder builder = new SpannableStringBuilder(preStr + otherStr);
        builder.setSpan(new AbsoluteSizeSpan(DensityUtils2.sp2px(this, 15.0F)), 0, preStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(DensityUtils2.sp2px(this, 12.0F)), preStr.length(), preStr.length() + otherStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        editText.setHint(builder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_settled_one;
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
