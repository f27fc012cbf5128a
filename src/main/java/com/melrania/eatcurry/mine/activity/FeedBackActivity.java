/*
 * Collects a feedback reason, free text and at most one picked image, and submits them through the
 * presenter. Reasons come from a bundled JSON asset and are shown in a two-column grid, and the
 * tapped entry's text is kept in selectedReason. Submitting without an image sends the feedback at
 * once with an empty image URL. With an image, it first asks for upload credentials, uploads the
 * file when that reply reaches onData, and submits with the returned URL only after the upload
 * succeeds. A successful save reply closes the screen.
 */
package com.melrania.eatcurry.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.AliStsBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.FeedBackReason;
import com.melrania.eatcurry.mine.adapter.FeedBackAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.util.ToastUtils;
import app.config2.App;
import app.ui.base.PresenterActivity;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.oss.OssUploader;
import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.ClickFilterUtils;
import app.util.EditTextUtils;
import app.ui.dialog.LoadingDialogManager;
import app.ui.decoration.GridSpacingDecoration;
import app.util.PictureSelectorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own ApiCallback: every presenter reply arrives in onData, keyed by request path, and
 * every failure arrives in showError.
 */
public class FeedBackActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback {
    @BindView(R.id.reasonRecycler)
    public RecyclerView reasonRecycler;

    @BindView(R.id.ivAddPicture)
    public ImageView ivAddPicture;

    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.tvNum)
    public TextView tvNum;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;

    /**
     * Image chosen in the gallery, or null until one is picked; whether it is set decides if
     * submitting goes through the upload step, and picking again replaces it.
     */
    private LocalMedia selectedMedia;
    /**
     * Reason entries parsed from the asset; their selected flags drive the adapter's highlighting,
     * and onReasonSelected changes them in place.
     */
    private ArrayList<FeedBackReason> reasons;
    /**
     * Text of the chosen reason, sent with every submission; it starts as the first entry's
     * reason.
     */
    private String selectedReason;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {
        // The presenter must be created and attached before any click can reach submitFeedback or
        // fetchOssStsAuth.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);

        // Every text change refreshes the character counter and the submit button's selected look.
        EditTextUtils.addAfterTextChangedListener(mEtContent, editable -> updateCount(editable));

        initReasonList();
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("反馈与建议");
        titleBean.setShowDivider(false);
        return titleBean;
    }

    private void initReasonList() {
        String json = JsonUtils.readAssetFile(App.getInstance(),
                "chika_feedback.json");
        reasons = JsonUtils.fromJsonArrayList(json, FeedBackReason.class);
        // Assumes the asset holds at least one entry; the first reason is the default until
        // another is tapped, though no selected flag is set here.
        selectedReason = reasons.get(0).getReason();
        reasonRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        reasonRecycler
                .addItemDecoration(new GridSpacingDecoration(15.0F, 45.0F, 2));
        FeedBackAdapter adapter = new FeedBackAdapter(reasons);
        adapter.bindToRecyclerView(reasonRecycler);
        // The click position indexes reasons directly because the adapter was built on that same
        // list.
        adapter.setOnItemClickListener((a, v, p) -> onReasonSelected(adapter, a, v, p));
    }

    private void updateCount(Editable editable) {
        int len = editable.length();
        // For example, 12 characters show "12/300"; the button is selected only while the text is
        // non-empty.
        tvNum.setText(len + "/300");
        tvSubmit.setSelected(len > 0);
    }

    private void onReasonSelected(FeedBackAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // All flags are cleared first so that exactly one reason stays highlighted;
        // notifyDataSetChanged then redraws every cell.
        for (FeedBackReason feedBackReason : reasons) {
            feedBackReason.setSelected(false);
        }
        reasons.get(position).setSelected(true);
        selectedReason = reasons.get(position).getReason();
        //更新适配器
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onData(String path, BaseObjectBean bean, Object ext) {
        // The path tells which request this reply belongs to; replies for other paths are ignored.
        switch (path) {
            case "appFeedback/save":
                if (checkSuccess(bean)) {
                    ToastUtils.show("提交成功");
                    closeActivity();
                }
                break;
            case "config/getOssStsAuth":
                if (checkSuccess(bean)) {
                    // The cast assumes the presenter parsed this reply's data as AliStsBean.
                    AliStsBean aliStsBean = (AliStsBean) bean.getData();
                    AliStsBean.OssTokenView ossTokenView = aliStsBean.getOssTokenView();
                    // Without a token view or at least one object path, nothing is uploaded and
                    // the feedback is not submitted.
                    if (null != ossTokenView && null != ossTokenView.getOssBizUrl() && ossTokenView.getOssBizUrl().size() > 0) {
                        String path1 = ossTokenView.getOssBizUrl().get(0);
                        String pathName = selectedMedia.getFileName();
                        // The extension comes from the last dot, for example "IMG_01.png" gives
                        // ".png", appended to the first returned object path. An empty name or one
                        // without a dot falls back to ".jpg".
                        String format = TextUtils.isEmpty(pathName) || pathName.lastIndexOf(".") < 0 ? ".jpg" : pathName.substring(pathName.lastIndexOf("."));
                        String path2 = path1 + format;

                        // The upload always reads the original file from getRealPath, even when
                        // the preview showed the compressed copy.
                        OssUploader.uploadString(activity, ossTokenView, path2, selectedMedia.getRealPath(), new OssUploader.UploadCallback() {
                            @Override
                            public void onFailure3(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                // On failure the loading state is dismissed, a message is shown,
                                // and nothing is submitted.
                                dismissLoading();
                                ToastUtils.show("图片上传失败，请重试");
                            }

                            @Override
                            public void onSuccess3(PutObjectRequest request, PutObjectResult result, String putUrl) {
                                // submitWithImage is posted to the UI thread, so the EditText is
                                // read and the request started there, whatever thread the uploader
                                // reports on.
                                runOnUiThread(() -> submitWithImage(putUrl));
                            }
                        });
                    }
                }
                break;
        }
    }

    private void submitWithImage(String putUrl) {
        // The text is trimmed here and sent with the chosen reason and the uploaded image URL.
        String content = mEtContent.getText().toString().trim();
        presenter.submitFeedback(content, selectedReason, putUrl);
    }

    @Override
    public void showError(String path, Throwable e) {
        // A failed request only hides the loading dialog; no message is shown.
        dismissLoading();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(FeedBackActivity.this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @OnClick({R.id.ivAddPicture, R.id.tvSubmit})
    public void onClick(View view) {
        // Rapid repeat clicks on the same view are dropped before any action runs.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivAddPicture:
                PictureSelectorUtils.openGallery2(this, 1, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result leaves the previous selection and preview as they
                        // were.
                        if (null != result && result.size() > 0) {
                            selectedMedia = result.get(0);
                            // The preview uses the compressed file when the picker produced one.
                            if (selectedMedia.isCompressed()) {
                                ImageLoader.create(activity).loadImage(selectedMedia.getCompressPath(), ivAddPicture, "");
                            } else {
                                ImageLoader.create(activity).loadImage(selectedMedia.getRealPath(), ivAddPicture, "");
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tvSubmit:
                String content = mEtContent.getText().toString();
                // Without an image the feedback is sent at once with an empty image URL; with one,
                // only the credentials request starts here, and onData carries on with the upload.
                if (selectedMedia == null) {
                    presenter.submitFeedback(content, selectedReason, "");
                } else {
                    //上传图片
                    presenter.fetchOssStsAuth(4, 1);
                }
                break;
        }
    }
}
