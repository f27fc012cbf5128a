/*
 * Profile editing screen: it loads the current user, fills the form, lets the user pick a cropped
 * avatar, a birthday and a region, and saves the result. initData wires the listeners and requests
 * the user; the findByMe reply caches the user and calls showProfile. Submit saves directly when
 * no image was picked. Otherwise it first requests OSS credentials, uploads the file at headPath
 * and then saves with the returned URL. The fields city, province and birthday hold the values
 * sent on save; showProfile seeds them and the pickers replace them.
 */
package com.melrania.eatcurry.mine.account;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.melrania.eatcurry.bean.UserInfoBean;
import com.melrania.eatcurry.bean.UserInfoViewBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.animators.AnimationType;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.ToastUtils;
import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.PictureImageEngine;
import app.util.ImageLoader;
import app.util.CityPickerHelper;
import app.util.ClickFilterUtils;
import app.util.DatePickerHelper;
import app.util.UserSession;
import app.util.EditTextUtils;
import app.ui.dialog.LoadingDialogManager;
import app.oss.OssUploader;

import java.util.HashMap;
import java.util.List;

public class UserProfileActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback, DatePickerHelper.DateSelectListener {

    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(R.id.rb_man)
    public RadioButton rbMan;
    @BindView(R.id.rb_woman)
    public RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    public RadioGroup rg_sex;
    @BindView(R.id.editNickName)
    public EditText editNickName;
    @BindView(R.id.tvBirthday)
    public TextView tvBirthday;
    @BindView(R.id.editDesc)
    public EditText editDesc;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;

    @BindView(R.id.tvNickNameNum)
    public TextView tvNickNameNum;


    /**
     * Set by the findByMe reply. showProfile and updateGenderSelection read it, so they must run
     * only after that reply.
     */
    private UserInfoViewBean userInfo;
    /**
     * An empty string means not set and is sent as such on save.
     */
    private String city = "";
    private String province = "";
    private String birthday = "";
    /**
     * Non-null only after a pick. Its presence makes submit upload first, and its file name
     * supplies the upload suffix.
     */
    private LocalMedia selectedMedia;
    /**
     * Local path of the picked image, or of the cropped copy when cropping happened, with one
     * leading slash or backslash removed.
     */
    private String headPath;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_profile;
    }

    @Override
    public void handleIntent(Intent data) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void initData() {
        bindListeners();
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        // Listeners are bound first, so the text that showProfile sets later also updates the
        // nickname counter and runs the description line check.
        presenter.loadUserInfo(-1L);
    }

    private void onGenderChanged(RadioGroup groupId, int checkedId) {
        // Gender is not stored here, because saveProfile reads the radio buttons; this only drops
        // the keyboard and focus.
        hideKeyboard();
        editNickName.clearFocus();
        editDesc.clearFocus();
    }

    private void onDescriptionChanged(Editable s) {
        int maxLines = 10;
        // When the text wraps past 10 lines, one character is removed. With a plain caret strictly
        // inside the text and not at index 0, the character before the caret goes; for example
        // "abcd" with the caret at 2 becomes "acd". Otherwise the last character goes. setText
        // fires this watcher again, so removal repeats until the text fits.
        if (editDesc.getLineCount() > maxLines) {
            String str = s.toString();
            int cursorStart = editDesc.getSelectionStart();

            if ((cursorStart == editDesc.getSelectionEnd()) && cursorStart < str.length() && cursorStart >= 1) {
                str = str.substring(0, cursorStart - 1) + str.substring(cursorStart);
            } else {
                str = str.substring(0, s.length() - 1);
            }

            editDesc.setText(str);

            // The caret moves to the end after the rewrite, and the toast is skipped while
            // isFastClickWithin reports a hit within 2000 ms.
            editDesc.setSelection(editDesc.getText().length());
            if (!ClickFilterUtils.isFastClickWithin(editDesc, 2000)) {
                ToastUtils.show("已达到最大输入行数");
            }
        }
    }

    private void onNickNameChanged(Editable s) {
        // Counter only: "Tom" shows "3/12". The text is not cut.
        tvNickNameNum.setText(s.length() + "/12");
    }

    private void openPictureSelector() {

        // The picker is set to one image with a 1:1 circular crop. The image is only previewed
        // here and is uploaded on submit.
        PictureCropParameterStyle mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(UserProfileActivity.this, R.color.white),
                ContextCompat.getColor(UserProfileActivity.this, R.color.white),
                ContextCompat.getColor(UserProfileActivity.this, R.color.black),
                true);
        PictureSelector.create(UserProfileActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .setPictureCropStyle(mCropParameterStyle)
                .imageEngine(PictureImageEngine.getInstance())
                .minSelectNum(1)
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isCompress(false)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .cutOutQuality(80)//裁剪后图片质量
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .setCircleStrokeWidth(2) //圆型裁剪框线宽
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .circleDimmedLayer(true) //圆型裁剪框
                .isGif(false)// 是否显示gif图片 true or false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isAndroidQTransform(false)//是否需要处理Android Q 拷贝至应用沙盒的操作
                .setRecyclerAnimationMode(AnimationType.SLIDE_IN_BOTTOM_ANIMATION)
                .setButtonFeatures(257)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first result is used; a null or empty list keeps the previous
                        // pick.
                        if (result != null && result.size() > 0) {
                            selectedMedia = result.get(0);
                            // A cropped result uses its crop path, otherwise the original path.
                            if (selectedMedia.isCut()) {
                                headPath = selectedMedia.getCutPath();
                                if (headPath.startsWith("/") || headPath.startsWith("\\")) {
                                    headPath = headPath.substring(1);
                                }

                            } else {
                                headPath = selectedMedia.getPath();
                                if (headPath.startsWith("/") || headPath.startsWith("\\")) {
                                    headPath = headPath.substring(1);
                                }
                            }
                            ImageLoader.create(activity).loadAvatar(headPath, mIvHead, "");

                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void showProfile() {
        ImageLoader.create(this).loadAvatar(userInfo.getHeadImage(), mIvHead, "");
        updateGenderSelection();
        if (TextUtils.isEmpty(userInfo.getNickName())) {
            // str_not_set is shown as a hint, not written into the editable field as real text.
            editNickName.setHint(R.string.str_not_set);
        } else {
            editNickName.setText(userInfo.getNickName());
        }
        // An unset field shows the not-set text in gray regular type. A set field shows its value
        // in dark bold, the same style that onDateSelected and the region picker apply.
        if (TextUtils.isEmpty(userInfo.getBirthday())) {
            tvBirthday.setText(R.string.str_not_set);
            tvBirthday.setTextColor(ContextCompat.getColor(activity, R.color.gray_A6A6A6));
            tvBirthday.setTypeface(Typeface.DEFAULT);
        } else {
            // birthday is filled only when the profile has one, so a missing birthday is saved as
            // an empty string.
            birthday = userInfo.getBirthday();
            tvBirthday.setText(userInfo.getBirthday());
            tvBirthday.setTextColor(ContextCompat.getColor(activity, R.color.black_101010));
            tvBirthday.setTypeface(Typeface.DEFAULT_BOLD);

        }

        if (TextUtils.isEmpty(userInfo.getDescription())) {
            editDesc.setText("");
        } else {
            editDesc.setText(userInfo.getDescription());
        }

        if (TextUtils.isEmpty(userInfo.getProvince())) {
            tvAddress.setText(R.string.str_not_set);
            tvAddress.setTextColor(ContextCompat.getColor(activity, R.color.gray_A6A6A6));
            tvAddress.setTypeface(Typeface.DEFAULT);
        } else {
            province = userInfo.getProvince();
            // Equal province and city are shown once: "X","X" shows "X", while "A","B" shows "AB".
            if (TextUtils.equals(userInfo.getProvince(), userInfo.getCity())) {
                tvAddress.setText(userInfo.getCity());
            } else {
                tvAddress.setText(userInfo.getProvince() + userInfo.getCity());
            }
            tvAddress.setTextColor(ContextCompat.getColor(activity, R.color.black_101010));
            tvAddress.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // city is seeded even when province is empty.
        city = TextUtils.isEmpty(userInfo.getCity()) ? "" : userInfo.getCity();
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("编辑资料");
        titleBean.setShowDivider(false);
        return titleBean;
    }

    @Override
    public void showError(String errorCode, Throwable e) {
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
    public void onData(String which, BaseObjectBean data, Object extraData) {
        switch (which) {
            case "userInfo/findByMe":
                if (checkSuccess(data)) {
                    // The fetched user is saved into UserSession before the form is filled.
                    userInfo = ((UserInfoBean) data.getData()).getUserInfoView();
                    UserSession.saveUserInfo(userInfo);
                    showProfile();
                }
                break;
            case "userInfo/update":
                if (checkSuccess(data)) {

                    ToastUtils.show("修改成功");
                    closeActivity();
                }
                break;
            case "config/getOssStsAuth": {
                if (checkSuccess(data)) {
                    AliStsBean aliSts = (AliStsBean) data.getData();
                    AliStsBean.OssTokenView ossBean = aliSts.getOssTokenView();
                    // The upload needs at least one business URL and uses only the first. Without
                    // one, nothing is uploaded or saved.
                    if (ossBean != null && ossBean.getOssBizUrl() != null && ossBean.getOssBizUrl().size() > 0) {
                        String bizUrl = aliSts.getOssTokenView().getOssBizUrl().get(0);
                        String filename = selectedMedia.getFileName();
                        // The suffix comes from the last dot of the picked file name, so
                        // "IMG_1.png" gives ".png"; an empty name or one with no dot gives ".jpg".
                        // The object key is bizUrl plus this suffix.
                        String suffix = TextUtils.isEmpty(filename) || filename.lastIndexOf(".") < 0 ? ".jpg" : filename.substring(filename.lastIndexOf("."));

                        OssUploader.uploadString(getApplicationContext(), ossBean, bizUrl + suffix, headPath, new OssUploader.UploadCallback() {
                            @Override
                            public void onSuccess3(PutObjectRequest request, PutObjectResult result, String url) {
                                // Upload success is moved to the UI thread before saving, because
                                // saveProfile reads views and shows the loading dialog.
                                runOnUiThread(() -> {
                                    saveProfileWithHead(url);
                                });
                            }

                            @Override
                            public void onFailure3(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                // Failure ends loading and shows the client error message if there
                                // is one, otherwise the service message.
                                dismissLoading();
                                ToastUtils.show("阿里云oss " + (clientException != null ? clientException.getMessage()
                                        : serviceException != null ? serviceException.getMessage() : ""));
                            }
                        });
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 设置年月日
     */
    @Override
    public void onDateSelected(String dateDesc) {
        // The date string is stored as given and sent unchanged as birthday on save.
        birthday = dateDesc;
        tvBirthday.setText(dateDesc);
        tvBirthday.setTextColor(ContextCompat.getColor(activity, R.color.black_101010));
        tvBirthday.setTypeface(Typeface.DEFAULT_BOLD);
    }


    @OnClick({R.id.iv_head, R.id.rlBirthday, R.id.rlAddress, R.id.tvSubmit})
    public void onViewClicked(View view) {
        // Fast clicks are dropped. Each accepted click first hides the keyboard and clears focus
        // from both text fields.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        hideKeyboard();
        editNickName.clearFocus();
        editDesc.clearFocus();
        switch (view.getId()) {
            case R.id.iv_head:
                openPictureSelector();
                break;
            case R.id.rlBirthday:
                new DatePickerHelper().show(this, this);
                break;
            case R.id.rlAddress:
                new CityPickerHelper().showPicker(this, 2, new CityPickerHelper.PickerCallback() {
                    @Override
                    public void onOptionsSelected(String pro, String cityOne, String t2) {
                        // A part containing "--" is treated as none and cleared. Each part is
                        // stored independently, so one can be saved while the other is empty.
                        if (!pro.contains("--")) {
                            province = pro;
                        } else {
                            province = "";
                        }
                        if (!cityOne.contains("--")) {

                            city = cityOne;
                        } else {
                            city = "";
                        }
                        // The display needs both parts; if either is missing, the address reads as
                        // not set even though the other part is kept.
                        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
                            tvAddress.setText("未设置");//未设置
                            tvAddress.setTextColor(ContextCompat.getColor(activity, R.color.gray_A6A6A6));
                            tvAddress.setTypeface(Typeface.DEFAULT);
                        } else {
                            if (TextUtils.equals(province, city)) {
                                tvAddress.setText(city);
                            } else {
                                tvAddress.setText(province + city);
                            }
                            tvAddress.setTextColor(ContextCompat.getColor(activity, R.color.black_101010));
                            tvAddress.setTypeface(Typeface.DEFAULT_BOLD);
                        }
                    }

                    @Override
                    public void onOptionSelectedText(String optionResult) {

                    }

                });
                break;
            case R.id.tvSubmit:
                // With a picked image, the save waits for the credentials and the upload;
                // otherwise it saves without headImage.
                if (selectedMedia != null) {
                    presenter.fetchOssStsAuth(4, 1);
                } else {
                    saveProfile("");
                }
                break;
            default:
                break;
        }
    }

    private void bindListeners() {
        rg_sex.setOnCheckedChangeListener((groupId, checkedId) -> onGenderChanged(groupId, checkedId));
        EditTextUtils.addAfterTextChangedListener(editDesc, (text) -> onDescriptionChanged(text));
        EditTextUtils.addAfterTextChangedListener(editNickName, (text) -> onNickNameChanged(text));
    }


    private void updateGenderSelection() {
        // Gender 2 checks the woman button; any other value, including unset, checks the man
        // button. This matches the 2/1 mapping in saveProfile.
        if (userInfo.getGender() == 2) {
            rbMan.setChecked(false);
            rbWoman.setChecked(true);
        } else {
            rbMan.setChecked(true);
            rbWoman.setChecked(false);
        }
    }


    private void saveProfileWithHead(String reqUrl) {
        saveProfile(reqUrl);
    }

    private void saveProfile(String reqUrl) {
        String nickName = editNickName.getText().toString().trim();
        // An empty trimmed nickname stops the save before any request is made.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show("昵称不能为空");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("city", city);
        map.put("province", province);
        map.put("birthday", birthday);
        map.put("description", editDesc.getText().toString().trim());
        // Gender is read from the radio buttons at save time: the woman button gives 2, anything
        // else gives 1.
        map.put("gender", rbWoman.isChecked() ? 2 : 1);
        map.put("nickName", nickName);
        // headImage is added only with a non-empty URL, so saves without a new picture omit the
        // key.
        if (!TextUtils.isEmpty(reqUrl)) {
            map.put("headImage", reqUrl);
        }
        showLoading();
        presenter.updateUserInfo(map);

    }
}
