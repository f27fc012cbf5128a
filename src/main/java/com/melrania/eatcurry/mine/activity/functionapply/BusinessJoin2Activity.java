package com.melrania.eatcurry.mine.activity.functionapply;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.AliStsBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.BusinessJoinInfoBean;
import com.melrania.eatcurry.bean.JoinStatusBean;
import com.melrania.eatcurry.view.popup.LookHeadPopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.ToastUtils;

import app.config2.AppManager;
import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.oss.OssUploader;
import app.util.ImageLoader;
import app.util.PictureSelectorUtils;
import app.util.ClickFilterUtils;
import app.util.CountDownTextTimer;
import app.util.KeyboardUtils;
import app.util.EditTextUtils;
import app.ui.dialog.LoadingDialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家入驻第二步：经营者信息、身份证照片
 */
public class BusinessJoin2Activity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.editOperatorName)
    public EditText editOperatorName;
    @BindView(R.id.ivClearOperatorName)
    public ImageView ivClearOperatorName;
    @BindView(R.id.dividerOperatorName)
    public View dividerOperatorName;
    @BindView(R.id.tvErrorOperatorName)
    public TextView tvErrorOperatorName;
    @BindView(R.id.editMobile)
    public EditText editMobile;
    @BindView(R.id.ivClearMobile)
    public ImageView ivClearMobile;
    @BindView(R.id.dividerMobile)
    public View dividerMobile;
    @BindView(R.id.tvErrorMobile)
    public TextView tvErrorMobile;
    @BindView(R.id.editVerifyCode)
    public EditText editVerifyCode;
    @BindView(R.id.dividerVerifyCode)
    public View dividerVerifyCode;
    @BindView(R.id.tvErrorVerifyCode)
    public TextView tvErrorVerifyCode;
    @BindView(R.id.tvErrorIDCard)
    public TextView tvErrorIDCard;
    @BindView(R.id.tvErrorIDCardPerson)
    public TextView tvErrorIDCardPerson;
    @BindView(R.id.rb_hasStore)
    public RadioButton rbHasStore;
    @BindView(R.id.rb_noStore)
    public RadioButton rbNoStore;
    @BindView(R.id.rg_hasStore)
    public RadioGroup rgHasStore;
    @BindView(R.id.tvCommit)
    public TextView tvCommit;
    @BindView(R.id.tvProtocal)
    public TextView tvProtocal;
    @BindView(R.id.frontIdCard)
    public RoundedImageView frontIdCard;
    @BindView(R.id.backIdCard)
    public RoundedImageView backIdCard;
    @BindView(R.id.ivUpdatePhoto)
    public RoundedImageView ivUpdatePhoto;
    @BindView(R.id.llIdCard)
    public LinearLayout llIdCard;
    @BindView(R.id.tvGetCode)
    public TextView tvGetCode;

    /**
     * The three pictures, in this order everywhere: ID card front, back, and held in the hand.
     */
    private static final int PHOTO_FRONT = 0;
    private static final int PHOTO_BACK = 1;
    private static final int PHOTO_PERSON = 2;

    /**
     * Local paths of the pictures picked on this screen; null where nothing new was picked.
     */
    private String[] localPaths = new String[3];
    private CountDownTextTimer countDownTextTimer;

    /**
     * Object keys the pictures are stored under: those of an earlier application, then those of
     * this screen's uploads.
     */
    private String[] uploadedUrls = new String[3];

    /**
     * Uploads finished in the current submit.
     */
    private int uploadCount;

    /**
     * Comes from step one (BusinessJoinActivity) under INTENT_SKIP_DATA.
     */
    private String enterpriseId;

    /**
     * Filled lazily on the first tap that hides the keyboard.
     */
    private ArrayList<View> toggleViews;

    private void bindClearButton(EditText target, ImageView trigger) {
        trigger.setOnClickListener(view -> target.setText(""));
        EditTextUtils.addAfterTextChangedListener(target, editable -> updateClearButton(trigger, editable));
    }

    private void updateClearButton(ImageView trigger, Editable editable) {
        trigger.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        updateSubmitState();
    }

    @Override
    public void onDestroy() {
        if (countDownTextTimer != null) {
            countDownTextTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The commit button is only visually selected; submitForm still validates on its own.
     */
    private void updateSubmitState() {
        String name = editOperatorName.getText().toString().trim();
        String mobile = editMobile.getText().toString().trim();
        String code = editVerifyCode.getText().toString().trim();
        tvCommit.setSelected(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code)
                && hasPhoto(PHOTO_FRONT) && hasPhoto(PHOTO_BACK) && hasPhoto(PHOTO_PERSON) && tvProtocal.isSelected());
    }

    private boolean hasPhoto(int index) {
        return !TextUtils.isEmpty(localPaths[index]) || !TextUtils.isEmpty(uploadedUrls[index]);
    }

    /**
     * Returns 1 for an invalid value and 0 otherwise, so callers can sum the errors.
     */
    private int showFieldError(boolean invalid, View divider, TextView errorText) {
        if (invalid) {
            divider.setBackgroundColor(ContextCompat.getColor(activity, R.color.business_error));
            errorText.setVisibility(View.VISIBLE);
            return 1;
        }
        divider.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_E0E0E0));
        errorText.setVisibility(View.INVISIBLE);
        return 0;
    }

    private void submitForm() {
        String name = editOperatorName.getText().toString().trim();
        String mobile = editMobile.getText().toString().trim();
        String code = editVerifyCode.getText().toString().trim();
        // Every invalid field shows its error on the same tap.
        int errors = 0;
        errors += showFieldError(TextUtils.isEmpty(name), dividerOperatorName, tvErrorOperatorName);
        errors += showFieldError(!mobile.matches("^1([0-9]{10})$"), dividerMobile, tvErrorMobile);
        errors += showFieldError(TextUtils.isEmpty(code), dividerVerifyCode, tvErrorVerifyCode);
        if (!hasPhoto(PHOTO_FRONT) || !hasPhoto(PHOTO_BACK)) {
            tvErrorIDCard.setVisibility(View.VISIBLE);
            errors++;
        } else {
            tvErrorIDCard.setVisibility(View.GONE);
        }
        if (!hasPhoto(PHOTO_PERSON)) {
            tvErrorIDCardPerson.setVisibility(View.VISIBLE);
            errors++;
        } else {
            tvErrorIDCardPerson.setVisibility(View.GONE);
        }
        if (errors > 0) {
            return;
        }
        if (!tvProtocal.isSelected()) {
            ToastUtils.show("请先同意《商家入驻服务协议》");
            return;
        }
        showLoading();
        // Only newly picked pictures are uploaded; with none, the form goes out at once.
        int newPhotos = 0;
        for (String path : localPaths) {
            if (!TextUtils.isEmpty(path)) {
                newPhotos++;
            }
        }
        if (newPhotos > 0) {
            presenter.fetchOssStsAuth(4, newPhotos);
        } else {
            submitEnterprise();
        }
    }

    private void submitEnterprise() {
        presenter.updateEnterprise(enterpriseId,
                editOperatorName.getText().toString().trim(),
                editMobile.getText().toString().trim(),
                editVerifyCode.getText().toString().trim(),
                uploadedUrls[PHOTO_FRONT], uploadedUrls[PHOTO_BACK], uploadedUrls[PHOTO_PERSON],
                rbHasStore.isChecked() ? 1 : 0);
    }

    /**
     * Gives each new picture one of the token's object keys, in picture order, and uploads them
     * all. The form goes out when the last one is stored.
     */
    private void uploadPhotos(AliStsBean.OssTokenView ossTokenView) {
        List<Integer> pending = new ArrayList<>();
        for (int i = 0; i < localPaths.length; i++) {
            if (!TextUtils.isEmpty(localPaths[i])) {
                pending.add(i);
            }
        }
        uploadCount = 0;
        for (int k = 0; k < pending.size(); k++) {
            int index = pending.get(k);
            String path = localPaths[index];
            // Takes the extension from the last dot, so "/a/card.png" gives ".png".
            String url = ossTokenView.getOssBizUrl().get(k) + (path.lastIndexOf(".") < 0 ? ".jpg" : path.substring(path.lastIndexOf(".")));
            OssUploader.uploadStringWithCode(activity, ossTokenView, index, url, path, new OssUploader.UploadWithCodeCallback() {
                @Override
                public void onSuccess2(PutObjectRequest request, PutObjectResult result, int code, String uploadKey) {
                    runOnUiThread(() -> onPhotoUploaded(code, uploadKey, pending.size()));
                }

                @Override
                public void onFailure2(PutObjectRequest request, ClientException exception, ServiceException serviceException, int code) {
                    runOnUiThread(() -> {
                        dismissLoading();
                        ToastUtils.show("照片上传失败，请重试");
                    });
                }
            });
        }
    }

    /**
     * An uploaded picture is kept as uploaded, so a retry after a failure sends only the rest.
     */
    private void onPhotoUploaded(int index, String uploadKey, int total) {
        uploadedUrls[index] = uploadKey;
        localPaths[index] = null;
        uploadCount++;
        if (uploadCount == total) {
            submitEnterprise();
        }
    }

    private void pickPhoto(int index, ImageView imageView) {
        // Only the first picked item is used. A cancelled pick changes nothing.
        PictureSelectorUtils.openGallery2(activity, 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (null != result && result.size() > 0) {
                    LocalMedia media = result.get(0);
                    if (null != media) {
                        localPaths[index] = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
                        ImageLoader.create(activity).loadImage(localPaths[index], imageView, "");
                        updateSubmitState();
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Fills the form from an earlier application, so a rejected one can be sent again.
     */
    private void fillForm(BusinessJoinInfoBean.UserEnterpriseView info) {
        if (TextUtils.isEmpty(enterpriseId)) {
            enterpriseId = info.getEnterpriseId();
        }
        editOperatorName.setText(info.getDevName());
        editMobile.setText(info.getDevPhone());
        uploadedUrls[PHOTO_FRONT] = info.getIdcardPicture();
        uploadedUrls[PHOTO_BACK] = info.getIdcardBackPicture();
        uploadedUrls[PHOTO_PERSON] = info.getIdcardTakePicture();
        loadUploadedPhoto(PHOTO_FRONT, frontIdCard);
        loadUploadedPhoto(PHOTO_BACK, backIdCard);
        loadUploadedPhoto(PHOTO_PERSON, ivUpdatePhoto);
        if (info.getHasThird() == 1) {
            rbHasStore.setChecked(true);
        } else {
            rbNoStore.setChecked(true);
        }
        updateSubmitState();
    }

    private void loadUploadedPhoto(int index, ImageView imageView) {
        if (!TextUtils.isEmpty(uploadedUrls[index])) {
            ImageLoader.create(activity).loadImage(uploadedUrls[index], imageView, "");
        }
    }

    @Override
    public void initData() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);

        bindClearButton(editOperatorName, ivClearOperatorName);
        bindClearButton(editMobile, ivClearMobile);
        EditTextUtils.addAfterTextChangedListener(editVerifyCode, editable -> updateSubmitState());

        presenter.loadSellerJoinInfo();
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("商家入驻");
        return titleBean;
    }

    /**
     * Failures only close the loading dialog; the entered data and the pictures are kept for a
     * retry.
     */
    @Override
    public void showError(String errorMsg, Throwable e) {
        dismissLoading();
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
    public void onData(String apiPath, BaseObjectBean entity, Object requestParam) {
        switch (apiPath) {
            case "userEnterprise/findSellerByUser":
                if (isSuccess(entity)) {
                    BusinessJoinInfoBean info = (BusinessJoinInfoBean) entity.getData();
                    if (info != null && info.getUserEnterpriseView() != null) {
                        fillForm(info.getUserEnterpriseView());
                    }
                }
                break;
            case "sms/sendSmsBandAuth":
                if (checkSuccess(entity)) {
                    dismissLoading();
                    ToastUtils.show("验证码已发送");
                    countDownTextTimer = new CountDownTextTimer(60 * 1000, 1000, tvGetCode);
                    countDownTextTimer.start();
                }
                break;
            case "config/getOssStsAuth":
                if (checkSuccess(entity)) {
                    AliStsBean aliStsBean = (AliStsBean) entity.getData();
                    AliStsBean.OssTokenView ossTokenView = aliStsBean.getOssTokenView();
                    if (ossTokenView != null && ossTokenView.getOssBizUrl() != null && ossTokenView.getOssBizUrl().size() > 0) {
                        uploadPhotos(ossTokenView);
                    } else {
                        dismissLoading();
                    }
                }
                break;
            case "userEnterprise/update":
                if (checkSuccess(entity)) {
                    dismissLoading();
                    ToastUtils.show("提交成功");
                    // The result page shows the under-review state (2), as after the star
                    // application. Step one is closed too, so going back leaves the apply flow.
                    JoinStatusBean joinStatus = new JoinStatusBean();
                    joinStatus.setEnterpriseStatus(2);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("INTENT_BEAN", joinStatus);
                    AppManager.getInstance().finishActivities(BusinessJoinActivity.class);
                    navigateWithBundleAndFinish(BusinessJoinResultActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_join2;
    }

    @Override
    public void handleIntent(Intent intent) {
        enterpriseId = intent.getStringExtra("INTENT_SKIP_DATA");
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.rootView, R.id.tvCommit, R.id.tvProtocal, R.id.frontIdCard, R.id.backIdCard, R.id.ivUpdatePhoto, R.id.tvGetCode, R.id.ivSeeExample})
    public void onViewClicked(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvCommit:
                submitForm();
                break;
            case R.id.tvProtocal:
                tvProtocal.setSelected(!tvProtocal.isSelected());
                updateSubmitState();
                break;
            case R.id.tvGetCode:
                String mobile = editMobile.getText().toString().trim();
                if (showFieldError(!mobile.matches("^1([0-9]{10})$"), dividerMobile, tvErrorMobile) == 0) {
                    showLoading();
                    presenter.sendBandAuthSms(mobile, 0);
                }
                break;
            case R.id.frontIdCard:
                pickPhoto(PHOTO_FRONT, frontIdCard);
                break;
            case R.id.backIdCard:
                pickPhoto(PHOTO_BACK, backIdCard);
                break;
            case R.id.ivUpdatePhoto:
                pickPhoto(PHOTO_PERSON, ivUpdatePhoto);
                break;
            case R.id.ivSeeExample:
                LookHeadPopup lookHeadPopup = new LookHeadPopup(activity, R.mipmap.bg_see_example_big);
                lookHeadPopup.showPopupWindow();
                // falls through: showing the example also hides the keyboard
            case R.id.rootView:
                if (toggleViews == null) {
                    toggleViews = KeyboardUtils.getAllChildViews(rootView);
                }
                KeyboardUtils.hideKeyboard(activity, toggleViews);
                break;
            default:
                break;
        }
    }
}
