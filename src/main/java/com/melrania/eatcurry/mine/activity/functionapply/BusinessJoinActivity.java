/*
 * Runs the first page of a sign-up form: the user types a business name and a credit code and
 * picks an image from the gallery, while the submit button's selected state tracks whether all
 * three are present. On submit the fields are checked, and then a chain of calls runs.
 * fetchOssStsAuth asks for upload credentials, onData builds the object URL from them,
 * uploadLicense sends the image, and on success submitEnterprise posts the form. When
 * userEnterprise/save answers, the returned enterpriseId is handed to BusinessJoin2Activity.
 * licensePath and uploadedUrl are the state these steps share.
 */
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
import com.melrania.eatcurry.view.popup.LookHeadPopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.ToastUtils;

import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.oss.OssUploader;
import app.util.ImageLoader;
import app.util.PictureSelectorUtils;
import app.util.ClickFilterUtils;
import app.util.KeyboardUtils;
import app.util.EditTextUtils;
import app.ui.dialog.LoadingDialogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商家入驻第一步
 */
public class BusinessJoinActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.rb_company)
    public RadioButton rbCompany;
    @BindView(R.id.rb_person)
    public RadioButton rbPerson;
    @BindView(R.id.rg_business_type)
    public RadioGroup rgBusinessType;
    @BindView(R.id.tvCommit)
    public TextView tvCommit;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.editBusinessName)
    public EditText editBusinessName;
    @BindView(R.id.ivClearName)
    public ImageView ivClearName;
    @BindView(R.id.dividerName)
    public View dividerName;
    @BindView(R.id.tvErrorName)
    public TextView tvErrorName;
    @BindView(R.id.editBusinessCode)
    public EditText editBusinessCode;
    @BindView(R.id.ivClearCode)
    public ImageView ivClearCode;
    @BindView(R.id.dividerCode)
    public View dividerCode;
    @BindView(R.id.tvErrorCode)
    public TextView tvErrorCode;
    @BindView(R.id.ivUpdatePhoto)
    public RoundedImageView ivUpdatePhoto;

    @BindView(R.id.tvErrorCredit)
    public TextView tvErrorCredit;

    /**
     * Holds rootView's descendants for hiding the keyboard. It is filled on the first tap that
     * needs it and reused after that.
     */
    private ArrayList<View> toggleViews;

    /**
     * Local file path of the picked image. It stays empty until the gallery returns a result, and
     * it gates both the submit highlight and validation.
     */
    private String licensePath;

    /**
     * Destination URL for the upload. onData sets it from the first business URL plus the image's
     * extension; it is sent with the form on success and reset when the upload fails.
     */
    private String uploadedUrl;

    /**
     * Tapping the clear icon empties the field. The text watcher then fires updateSubmitState,
     * which hides the icon and recomputes the submit highlight.
     */
    private void bindClearButton(EditText target, ImageView trigger) {
        trigger.setOnClickListener(view -> target.setText(""));
        EditTextUtils.addAfterTextChangedListener(target, editable -> updateSubmitState(trigger, editable));
    }

    /**
     * Before reading, the hint is replaced with the str_empty string resource. The returned value
     * is trimmed, so a field holding only spaces counts as empty.
     */
    private String readTrimmedText(EditText edit) {
        edit.setHint(getString(R.string.str_empty));
        return edit.getText().toString().trim();
    }

    /**
     * Clear icon visibility follows the raw length, so spaces alone show the icon, while the
     * submit highlight uses trimmed text. For example, name "A", code " " and a picked image leave
     * tvCommit unselected. INVISIBLE keeps the icon's space in the layout.
     */
    private void updateSubmitState(ImageView trigger, Editable editable) {
        if (editable.length() > 0) {
            trigger.setVisibility(View.VISIBLE);
        } else {
            trigger.setVisibility(View.INVISIBLE);
        }
        String name = editBusinessName.getText().toString().trim();
        String code = editBusinessCode.getText().toString().trim();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(licensePath)) {
            tvCommit.setSelected(true);
        } else {
            tvCommit.setSelected(false);
        }
    }

    private void bindClearButtons() {
        bindClearButton(editBusinessName, ivClearName);
        bindClearButton(editBusinessCode, ivClearCode);
    }

    /**
     * Returns an error count of 1 or 0 so submitForm can add the results. An empty value colours
     * the divider with business_error and shows the error text; anything else restores
     * color_E0E0E0 and hides the text.
     */
    private int validateField(String value, View divider, TextView errorText) {
        if (TextUtils.isEmpty(value)) {
            divider.setBackgroundColor(ContextCompat.getColor(activity, R.color.business_error));
            errorText.setVisibility(View.VISIBLE);
            return 1;
        }
        divider.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_E0E0E0));
        errorText.setVisibility(View.INVISIBLE);
        return 0;
    }

    /**
     * Uploads the file at licensePath to uploadedUrl with the given token. Both callbacks post to
     * the UI thread with runOnUiThread because they touch views and the presenter.
     */
    private void uploadLicense(AliStsBean.OssTokenView ossTokenView) {
        OssUploader.uploadString(BusinessJoinActivity.this, ossTokenView, uploadedUrl, licensePath, new OssUploader.UploadCallback() {
            @Override
            public void onSuccess3(PutObjectRequest request, PutObjectResult result, String uploadPath) {
                runOnUiThread(() -> submitEnterpriseForm());
            }

            @Override
            public void onFailure3(PutObjectRequest request, ClientException exception, ServiceException serviceException) {
                runOnUiThread(() -> onUploadFailed());
            }

            // Clearing uploadedUrl and closing the loader lets the user submit again, which
            // fetches fresh credentials.
            private void onUploadFailed() {
                uploadedUrl = "";
                dismissLoading();
                ToastUtils.show("营业执照上传失败，请重试");
            }

            // Reads the fields again on completion, so edits made during the upload are what gets
            // sent. The type argument is 2 when rbPerson is checked and 1 otherwise.
            private void submitEnterpriseForm() {
                String companyName = editBusinessName.getText().toString().trim();
                String creditCode = editBusinessCode.getText().toString().trim();
                presenter.submitEnterprise(companyName, uploadedUrl, creditCode, rbPerson.isChecked() ? 2 : 1, 2);
            }
        });
    }

    /**
     * Every check runs even after one fails, so all error hints appear at once. For example, an
     * empty name, a filled code and no image give errors = 1 + 0 + 1 = 2, and no request is made.
     */
    private void submitForm() {
        String companyName = readTrimmedText(editBusinessName);
        String creditCode = readTrimmedText(editBusinessCode);
        int errors = 0;
        errors += validateField(companyName, dividerName, tvErrorName);
        errors += validateField(creditCode, dividerCode, tvErrorCode);
        if (TextUtils.isEmpty(licensePath)) {
            tvErrorCredit.setVisibility(View.VISIBLE);
            tvErrorCredit.setText("请上传企业营业执照");
            errors++;
        } else {
            tvErrorCredit.setVisibility(View.GONE);
        }
        if (errors == 0) {
            // Only the credentials request is sent here; the upload and the enterprise submission
            // follow from onData and the upload callback.
            presenter.fetchOssStsAuth(4, 1);
        }
    }

    @Override
    public void initData() {
        // The presenter is created here before any click can reach submitForm or the upload
        // callback, both of which call it.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);

        bindClearButtons();

    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("商家入驻");
        return titleBean;
    }

    /**
     * Any request error only closes the loading dialog; no message is shown and the form keeps its
     * contents.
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
            case "userEnterprise/save":
                if (checkSuccess(entity)) {
                    // The save response data is cast to a string map, and its enterpriseId is
                    // passed on under INTENT_SKIP_DATA.
                    HashMap<String, String> map = (HashMap<String, String>) entity.getData();
                    String enterpriseId = map.get("enterpriseId");
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_SKIP_DATA", enterpriseId);
                    navigateWithBundle(BusinessJoin2Activity.class, bundle);
                }
                break;
            case "config/getOssStsAuth":
                if (checkSuccess(entity)) {
                    AliStsBean aliStsBean = (AliStsBean) entity.getData();
                    AliStsBean.OssTokenView ossTokenView = aliStsBean.getOssTokenView();
                    // The upload starts only when the token lists at least one business URL; the
                    // first one is used as the base.
                    if (ossTokenView != null && ossTokenView.getOssBizUrl() != null && ossTokenView.getOssBizUrl().size() > 0) {
                        String suffix;
                        // The extension is taken from the last dot in the path, with .jpg as the
                        // fallback. For example, /sdcard/DCIM/lic.png gives .png, so uploadedUrl
                        // becomes that first URL followed by .png.
                        if (TextUtils.isEmpty(licensePath) || licensePath.lastIndexOf(".") < 0) {
                            suffix = ".jpg";
                        } else {
                            suffix = licensePath.substring(licensePath.lastIndexOf("."));
                        }
                        uploadedUrl = aliStsBean.getOssTokenView().getOssBizUrl().get(0) + suffix;
                        uploadLicense(ossTokenView);
                    }
                } else {
                    // A failed credentials request closes the loader and shows the server's
                    // message.
                    dismissLoading();
                    ToastUtils.show(entity.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_join;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.tvCommit, R.id.rootView, R.id.ivUpdatePhoto, R.id.ivSeeExample})
    public void onViewClicked(View view) {
        // Taps that ClickFilterUtils.isFastClick flags for this view are dropped before any branch
        // runs.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvCommit:
                submitForm();
                break;
            case R.id.ivSeeExample:
                LookHeadPopup lookHeadPopup = new LookHeadPopup(activity, R.mipmap.bg_see_example_big);
                lookHeadPopup.showPopupWindow();
                // falls through: showing the example also hides the keyboard
            case R.id.rootView:
                // The child list is computed on the first tap that needs it and reused for every
                // later keyboard hide.
                if (toggleViews == null) {
                    toggleViews = KeyboardUtils.getAllChildViews(rootView);
                }
                KeyboardUtils.hideKeyboard(activity, toggleViews);
                break;
            case R.id.ivUpdatePhoto:
                // Requests one image; its path is kept and previewed in ivUpdatePhoto, but it is
                // not uploaded until submit.
                PictureSelectorUtils.openGallery2(activity, 1, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (null != result && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            if (null != media) {
                                // The compressed file is used when the selector produced one;
                                // otherwise the real path is used.
                                if (media.isCompressed()) {
                                    licensePath = media.getCompressPath();
                                } else {
                                    licensePath = media.getRealPath();
                                }
                                ImageLoader.create(activity).loadImage(licensePath, ivUpdatePhoto, "");
                                // Repeats the highlight rule of updateSubmitState without touching
                                // the clear icons, because picking an image fires no text watcher.
                                String companyName = editBusinessName.getText().toString().trim();
                                String creditCode = editBusinessCode.getText().toString().trim();
                                if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(creditCode) && !TextUtils.isEmpty(licensePath)) {
                                    tvCommit.setSelected(true);
                                } else {
                                    tvCommit.setSelected(false);
                                }
                            }
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            default:
                break;
        }
    }
}
