/*
 * Loads the signed-in user's profile into an editable form and saves the changes. The presenter
 * calls back into onRequestSuccess, which branches on the request name; a commit runs through up
 * to four steps. If a new avatar was picked, "video/alists" supplies upload credentials, the file
 * goes to object storage, and submitInfo sends the returned URL; otherwise submitInfo runs at
 * once. After "user/updateUserInfo" succeeds the full user is fetched again. Then
 * "user/userByUserId" writes that user to the local database session and closes the page. The
 * avatar picker, date picker and city picker write shared fields (selectedMedia, imagePath,
 * birthday, province, area), and submitInfo reads them at commit time.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.melrania.eatcurry.bean.login.LoginInfoBean;
import com.melrania.eatcurry.bean.mine.MineInfoBean;
import app.config2.App;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.animators.AnimationType;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;

import app.util.ActivityUtils;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import com.melrania.eatcurry.bean.login.DaoSession;
import app.oss.OssUploader;
import app.common.core.presenter.UserPresenter;
import app.util.CityPickerHelper;
import app.util.DatePickerHelper;
import app.util.ClickFilterUtils;
import app.util.ImageLoader;
import app.util.SpUtils;
import app.ui.dialog.LoadingDialogManager;
import app.util.PictureImageEngine;

/**
 * description:编辑个人资料页面
 */
public class EditPersonalDataActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback, DatePickerHelper.DateSelectListener{
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.v_common_line)
    public View v_common_line;
    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(R.id.editNickName)
    public EditText editNickName;
    @BindView(R.id.tvNickNameNum)
    public TextView tvNickNameNum;
    @BindView(R.id.editDesc)
    public EditText editDesc;
    @BindView(R.id.tvDescNum)
    public TextView tvDescNum;
    @BindView(R.id.rb_man)
    public RadioButton rbMan;
    @BindView(R.id.rb_woman)
    public RadioButton rbWoman;
    @BindView(R.id.tvBirthday)
    public TextView tvBirthday;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.rg_sex)
    public RadioGroup rg_sex;

    /**
     * Database session taken from the App in initData; it is used only to store the refreshed user
     * before the page closes.
     */
    public DaoSession userCache;

    /**
     * birthday, province and area are set only by the pickers, so each stays null until the user
     * picks a value. imagePath is the local path of the chosen avatar with one leading separator
     * removed.
     */
    public String birthday, province, area, imagePath;
    /**
     * Non-null once an image has been picked; at commit it decides whether an upload must run
     * before the profile is sent.
     */
    public LocalMedia selectedMedia;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Switching gender dismisses the keyboard and takes focus off both text fields, so no
        // caret stays in a field the user has left.
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ActivityUtils.hideSoftInput(activity);
                editNickName.clearFocus();
                editDesc.clearFocus();
            }
        });
        editNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 12; for example, five characters display as
                // "5/12".
                tvNickNameNum.setText(s.length() + "/12");
            }
        });
        editDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter for the description, against 100; for example, 37 characters
                // display as "37/100".
                tvDescNum.setText(s.length() + "/100");
            }
        });
    }

    @Override
    public void initData() {
        v_common_line.setVisibility(View.GONE);
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_edit_personal_data));
        // The session is fetched before any request is made, so it is ready when the final
        // "user/userByUserId" response arrives.
        userCache = ((App) getApplication()).getDatabase();
        // The presenter is created and attached before loadUserInfo, so the "user/info" response
        // reaches onRequestSuccess on this page.
        presenter = new UserPresenter();
        presenter.attachView(this);
        presenter.loadUserInfo();
    }

    @OnClick({R.id.back_img, R.id.iv_head, R.id.tvCommit, R.id.rlBirthday, R.id.rlAddress})
    public void onViewClicked(View view) {
        // A click that the shared filter judges too fast after the previous one is dropped before
        // any work is done.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        // Every handled click first closes the keyboard and clears focus from both text fields.
        ActivityUtils.hideSoftInput(activity);
        editNickName.clearFocus();
        editDesc.clearFocus();
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.iv_head:
                chooseAvatar();
                break;
            case R.id.tvCommit:
                // With a picked image, the commit first requests credentials and continues in the
                // "video/alists" branch. Without one, the profile is sent at once with no avatar
                // URL.
                if (selectedMedia != null) {
                    presenter.getAliSts();
                } else {
                    submitInfo("");
                }
                break;
            case R.id.rlBirthday:
                // The chosen date comes back through onDateSelected, because this activity is the
                // listener.
                new DatePickerHelper().show(this, this);
                break;
            case R.id.rlAddress:
                new CityPickerHelper().showPicker(this, 2, new CityPickerHelper.PickerCallback() {
                    @Override
                    public void onOptionSelectedText(String addressStr) {
                        // Text containing "--" counts as no choice, so the label is reset to the
                        // grey "not set" style. Any other text is shown in bold black.
                        if (!addressStr.contains("--")) {
                            tvAddress.setText(addressStr);
                            tvAddress.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black_101010));
                            tvAddress.setTypeface(Typeface.DEFAULT_BOLD);
                        } else {
                            tvAddress.setText("未设置");
                            tvAddress.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.gray_a6a6a6));
                            tvAddress.setTypeface(Typeface.DEFAULT);
                        }
                    }

                    @Override
                    public void onOptionsSelected(String selectedProvince, String selectedCity, String selectedArea) {
                        // Each part containing "--" is stored as an empty string. The city goes
                        // into area, and selectedArea is not used.
                        if (!selectedProvince.contains("--")) {
                            province = selectedProvince;
                        } else {
                            province = "";
                        }
                        if (!selectedCity.contains("--")) {
                            area = selectedCity;
                        } else {
                            area = "";
                        }
                    }
                });
                break;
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
    public void onRequestSuccess(String apiMethod, BaseObjectBean responseBean) {
        // Each case acts only when isSuccess accepts the response, so a failed response leaves the
        // form and the fields unchanged.
        switch (apiMethod){
            case "user/info":
                if (isSuccess(responseBean)){
                    MineInfoBean bean = (MineInfoBean) responseBean.getData();
                    // The server's picture is shown here, but it does not set imagePath or
                    // selectedMedia, so a commit sends no avatar unless a new one is picked.
                    ImageLoader.create(this).loadImage(bean.getPicture(), mIvHead);
                    applyGender(bean);
                    if (TextUtils.isEmpty(bean.getNickName())){
                        // An empty nickname leaves the edit field empty and shows the "not set"
                        // text as a hint, so it is never sent as the nickname.
                        editNickName.setText("");
                        editNickName.setHint(R.string.str_is_not_set);
                    } else {
                        editNickName.setText(bean.getNickName());
                    }
                    // Only the label is filled from the server; the birthday field that submitInfo
                    // sends keeps its value until the date picker sets it.
                    if (TextUtils.isEmpty(bean.getBirthday())){
                        tvBirthday.setText(R.string.str_is_not_set);
                        tvBirthday.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.gray_a6a6a6));
                        tvBirthday.setTypeface(Typeface.DEFAULT);
                    } else {
                        tvBirthday.setText(bean.getBirthday());
                        tvBirthday.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black_101010));
                        tvBirthday.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    if (TextUtils.isEmpty(bean.getDescription())){
                        editDesc.setText("");
                    } else {
                        editDesc.setText(bean.getDescription());
                    }
                    // As with birthday, only the label shows the server's city; province and area
                    // change only through the city picker.
                    if (TextUtils.isEmpty(bean.getCity())){
                        tvAddress.setText(R.string.str_is_not_set);
                        tvAddress.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.gray_a6a6a6));
                        tvAddress.setTypeface(Typeface.DEFAULT);
                    } else {
                        tvAddress.setText(bean.getCity());
                        tvAddress.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black_101010));
                        tvAddress.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
                break;

            case "user/updateUserInfo":
                if (isSuccess(responseBean)){
                    // Refetches the user by the id stored under "user_id", defaulting to 0. The
                    // reply is handled in the "user/userByUserId" case.
                    presenter.getUserInfo((long) SpUtils.get("user_id", 0L));
                }
                break;

            case "video/alists":
                if (isSuccess(responseBean)) {
                    AliStsBean data = (AliStsBean) responseBean.getData();
                    // The upload key is the server-given file name plus the extension cut from the
                    // picked file's name at its last dot. For example, "pic.jpg" gives ".jpg".
                    if (!TextUtils.isEmpty(imagePath)){
                        String name = selectedMedia.getFileName();
                        String extension = name.substring(name.lastIndexOf("."));
                        OssUploader.upload(getApplicationContext(), data, data.getFileName() + extension, imagePath,
                                new OssUploader.UploadCallback() {
                                    @Override
                                    public void onSuccess3(PutObjectRequest request, PutObjectResult result, String url) {
                                        dismissLoading();
                                        // submitInfo reads the text fields and may show a toast,
                                        // so it is posted to the UI thread with the uploaded
                                        // file's URL as the avatar.
                                        runOnUiThread(() -> submitInfo(url));
                                    }

                                    @Override
                                    public void onFailure3(PutObjectRequest request,
                                                  ClientException clientException,
                                                  ServiceException serviceException) {
                                        dismissLoading();
                                        // 请求异常。
                                        if (clientException != null) {
                                            // The client error toast is posted to the UI thread.
                                            // The service error branch below posts its toast the
                                            // same way.
                                            runOnUiThread(() -> {
                                                // 本地异常如网络异常等。
                                                clientException.printStackTrace();
                                                Toast.makeText(EditPersonalDataActivity.this, clientException.getMessage(), Toast.LENGTH_SHORT).show();
                                            });
                                        }
                                        // The service error's raw message is toasted on the UI
                                        // thread. Its error code, request id, host id and raw
                                        // message are also logged for tracing the failed upload.
                                        if (serviceException != null) {
                                            // 服务异常。
                                            runOnUiThread(() -> Toast.makeText(EditPersonalDataActivity.this, serviceException.getRawMessage(), Toast.LENGTH_SHORT).show());
                                            Log.e("ErrorCode", serviceException.getErrorCode());
                                            Log.e("RequestId", serviceException.getRequestId());
                                            Log.e("HostId", serviceException.getHostId());
                                            Log.e("RawMessage", serviceException.getRawMessage());
                                        }
                                    }
                                });
                    } else {
                        // Shown when credentials arrive but no local path was recorded for the
                        // picked image.
                        Toast.makeText(this, "找不到文件路径，请重新选择", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case "user/userByUserId":
                if (isSuccess(responseBean)){
                    LoginInfoBean user = (LoginInfoBean) responseBean.getData();
                    // The refreshed user replaces the stored copy before the page closes. The page
                    // closes only after the whole commit chain has succeeded.
                    userCache.insertOrReplace(user);
                    closeActivity();
                }
                break;
        }
    }

    /**
     * A gender of 2 checks the woman button; every other value, including 0 or an unknown code,
     * checks the man button.
     */
    private void applyGender(MineInfoBean bean) {
        int gender = bean.getGender();
        if (gender == 2){
            rbMan.setChecked(false);
            rbWoman.setChecked(true);
        } else { //男
            rbMan.setChecked(true);
            rbWoman.setChecked(false);
        }
    }

    /**
     * Opens the gallery, with the camera available, for a single image that is cropped 1:1 under a
     * circular dimmed layer at output quality 80. GIFs are excluded and no compression is applied.
     */
    private void chooseAvatar() {
        PictureCropParameterStyle cropParameterStyle = new PictureCropParameterStyle(
                androidx.core.content.ContextCompat.getColor(this, R.color.white),
                androidx.core.content.ContextCompat.getColor(this, R.color.white),
                androidx.core.content.ContextCompat.getColor(this, R.color.black), true);
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//选择图片
                .theme(R.style.picture_white_style)//主题样式
                .setPictureCropStyle(cropParameterStyle)
                .imageEngine(PictureImageEngine.getInstance())
                .minSelectNum(1)// 最小选择
                .imageSpanCount(3)// 控制显示的列数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否是相机
                .isCompress(false)// 图片压缩
                .isZoomAnim(true)// 图片选择缩放动画
                .isEnableCrop(true)//是否开启裁剪功能
                .cutOutQuality(80)// 裁剪输出质量
                .freeStyleCropEnabled(true)
                .setCircleStrokeWidth(2)
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .circleDimmedLayer(true)
                .isGif(false)
                .isDragFrame(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .isAndroidQTransform(false)
                .setRecyclerAnimationMode(AnimationType.SLIDE_IN_BOTTOM_ANIMATION)
                .setButtonFeatures(257)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result keeps any earlier selection unchanged.
                        if (result != null && result.size() > 0) {
                            selectedMedia = result.get(0);
                            // A cropped image uses its crop output path, otherwise the original
                            // path. One leading "/" or "\" is removed, so "/storage/a.jpg" becomes
                            // "storage/a.jpg". The preview then replaces the avatar on screen.
                            if (selectedMedia.isCut()) { //裁剪过
                                imagePath = selectedMedia.getCutPath();
                                if (imagePath.startsWith("/") || imagePath.startsWith("\\")) {
                                    imagePath = imagePath.substring(1);
                                }
                            } else {
                                imagePath = selectedMedia.getPath();
                                if (imagePath.startsWith("/") || imagePath.startsWith("\\")) {
                                    imagePath = imagePath.substring(1);
                                }
                            }
                            ImageLoader.create(activity).loadImage(imagePath, mIvHead);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * head is the uploaded avatar URL, or "" when no image was picked. The trimmed nickname is
     * required, and an empty one stops the submit with a toast. Gender is sent as 2 when the woman
     * button is checked, otherwise 1. headImage is added only for a non-empty URL. The reply
     * arrives as "user/updateUserInfo".
     */
    private void submitInfo(String head) {
        String name = editNickName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            Toast.makeText(activity, "昵称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("area", area);
        params.put("province", province);
        params.put("birthday", birthday);
        params.put("description", editDesc.getText().toString().trim());
        params.put("gender", rbWoman.isChecked() ? 2 : 1);
        params.put("nickName", name);
        if (!TextUtils.isEmpty(head)){
            params.put("headImage", head);
        }
        presenter.updateUserInfo(params);
    }

    @Override
    public void onDateSelected(String birthday) {
        // Stored for submitInfo and shown in the same bold black style as a birthday loaded from
        // the server.
        this.birthday = birthday;
        tvBirthday.setText(birthday);
        tvBirthday.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black_101010));
        tvBirthday.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void showError(String msg, Throwable ex) {
        // The toast shows the exception's message.
        Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_personal_data;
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
