/*
 * Shows a full-height bottom sheet where the user writes an answer to the question identified by
 * qaId and can attach pictures from the gallery, shown in a three-column grid. Submitting first
 * checks that the text is not empty. Without pictures it posts the answer at once; with pictures
 * it first asks the server for OSS STS credentials and one object name per picture, uploads each
 * file, and posts only after every upload has been counted as a success. The post carries the
 * text, qaId and the object names joined by commas. On success it builds an AnswerBean from the
 * session user, passes it to the listener and closes the sheet. uploadedCount, uploadedUrls and
 * selectedMedia are shared by these asynchronous steps and are reset at the start of each upload
 * round.
 */
package com.melrania.eatcurry.community.view.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gyf.immersionbar.ImmersionBar;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.AliStsBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.qa.QADetailBean;
import com.melrania.eatcurry.work.adapter.ReleaseMediaAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.api.HttpClient;
import app.oss.OssUploader;
import app.ui.dialog.LoadingDialogManager;
import app.util.ButterKnifeUtil;
import app.util.ClickFilterUtils;
import app.util.DateUtils;
import app.util.DensityUtils2;
import app.util.KeyboardUtils;
import app.util.PictureSelectorUtils;
import app.util.UserSession;

import app.util.ToastUtils;

import io.reactivex.observers.DefaultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BasePopupWindow;

public class AnswerQuestionPopup extends BasePopupWindow implements ReleaseMediaAdapter.ReleaseMediaListener {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.editText)
    public EditText editText;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Counts successful OSS uploads in the current round. checkAllUploaded publishes when this
     * equals selectedMedia.size(), so it is reset to 0 when the credentials arrive.
     */
    private int uploadedCount = 0;  // 已上传的图片数量（用于跟踪全部上传成功）

    /**
     * Backs the adapter's grid. The picker result replaces its whole contents and onDelete removes
     * one entry by position; each change is followed by notifyDataSetChanged.
     */
    private ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Object names, each built as ossBizUrl plus the file suffix, in selection order. They are
     * added before the uploads finish, so they match selectedMedia index for index, and they later
     * become the "pictures" parameter.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();  // 已上传的OSS图片地址列表
    /**
     * Filled lazily with all child views of the content view, then reused each time the keyboard
     * is hidden.
     */
    private ArrayList<View> overlayViews;
    private ReleaseMediaAdapter mediaAdapter;
    private OnAnswerPublishedListener callback = null;
    private long qaId;  // 问答ID

    /**
     * Receives the answer built locally after the server accepts it, so the caller can show it
     * without reloading.
     */
    public interface OnAnswerPublishedListener {
        void onAnswerPublished(QADetailBean.AnswerPageInfoBean.AnswerBean answerBean);
    }

    /**
     * Views must be bound before setAutoShowInputMethod and setText use them. The height is the
     * screen height minus the status bar height, so the sheet fills the area below the status bar.
     */
    public AnswerQuestionPopup(Context context, long qaId, String title, OnAnswerPublishedListener callback) {
        super(context);
        this.qaId = qaId;
        this.callback = callback;
        setPopupGravity(Gravity.BOTTOM);
        ButterKnifeUtil.bindView(this, getContentView());
        setHeight(DensityUtils2.getScreenHeight(context) - ImmersionBar.getStatusBarHeight(getContext()));
        setAdjustInputMethod(false);
        setAutoShowInputMethod(editText, true);
        tvTitle.setText(title);
        initRecyclerView();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        TranslationConfig config = new TranslationConfig();
        config.duration(300L);
        config.to(Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(config).toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        TranslationConfig config = new TranslationConfig();
        config.duration(300L);
        config.from(Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(config).toShow();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_answer_question_popup);
    }

    /**
     * Change animations are turned off and their duration set to 0, so notifyDataSetChanged
     * redraws the grid with no change animation. The adapter gets this popup as its listener,
     * which routes add and delete taps back to onAddClick and onDelete.
     */
    private void initRecyclerView() {
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        simpleItemAnimator.setChangeDuration(0);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils2.dp2px(getContext(), 15.0F), true));
        mediaAdapter = new ReleaseMediaAdapter(false, getContext(), selectedMedia, true, this);
        recyclerView.setAdapter(mediaAdapter);
    }

    /**
     * isFastClick drops taps that come too quickly. A tap on the root layout only hides the
     * keyboard; Cancel closes the sheet; Sure starts the submit.
     */
    @OnClick({R.id.tvSure, R.id.tvCancel, R.id.rootLayout})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rootLayout:
                if (overlayViews == null) {
                    overlayViews = KeyboardUtils.getAllChildViews(getContentView());
                }
                KeyboardUtils.hideKeyboard(getContext(), overlayViews);
                break;
            case R.id.tvCancel:
                dismissPopup();
                break;
            case R.id.tvSure:
                submitAnswer();
                break;
        }
    }

    /**
     * Hides the keyboard before dismissing, so it does not stay open after the sheet is gone.
     */
    private void dismissPopup() {
        if (overlayViews == null) {
            overlayViews = KeyboardUtils.getAllChildViews(getContentView());
        }
        KeyboardUtils.hideKeyboard(getContext(), overlayViews);
        dismiss();
    }

    /**
     * The text is trimmed, so text made only of spaces counts as empty. With no pictures,
     * uploadedUrls is cleared so publishAnswer cannot send names left over from an earlier
     * attempt. With pictures, the loading dialog is shown inside uploadMediaAndPublish.
     */
    private void submitAnswer() {
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("回答不能为空哦");
            return;
        }
        if (selectedMedia.isEmpty()) {
            uploadedUrls.clear();
            LoadingDialogManager.showLoading((androidx.appcompat.app.AppCompatActivity) getContext());
            publishAnswer(content);
        } else {
            uploadMediaAndPublish();
        }
    }


    /**
     * Setting a cover and previewing a picture do nothing in this popup.
     */
    @Override
    public void onSetCover(int position) {

    }

    @Override
    public void onPreview(String path) {

    }

    /**
     * Focus is cleared and the keyboard closed before the gallery opens. The current selection and
     * the value 9 are passed to the picker, and the result replaces selectedMedia as a whole, so
     * items deselected in the picker are dropped here as well.
     */
    @Override
    public void onAddClick(int position) {
        if (editText.hasFocus()) {
            editText.clearFocus();
            razerdp.util.KeyboardUtils.close(editText);
        }
        PictureSelectorUtils.openGalleryWithSelection(getContext(), 9, selectedMedia, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (result != null) {
                    if (result != null) {
                        selectedMedia.clear();
                        selectedMedia.addAll(result);
                    }
                    if (mediaAdapter != null)
                        mediaAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * If the text field has focus, this tap only closes the keyboard and returns without deleting
     * anything. The position is checked against the list size, so a position past the end is
     * ignored.
     */
    @Override
    public void onDelete(int position) {
        if (editText.hasFocus()) {
            editText.clearFocus();
            razerdp.util.KeyboardUtils.close(editText);
            return;
        }
        if (selectedMedia.size() > position) {
            selectedMedia.remove(position);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传图片到OSS（先获取STS凭证，再上传）
     */
    private void uploadMediaAndPublish() {
        // 获取STS凭证
        LoadingDialogManager.showLoading((androidx.appcompat.app.AppCompatActivity) getContext());
        // Sends 4 and the number of pictures. The ossBizUrl list in the response is read by index,
        // one name for each picture.
        HttpClient.getInstance().createService().fetchOssStsAuth(4, selectedMedia.size())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseObjectBean>() {
                    @Override
                    public void onNext(@NonNull BaseObjectBean objectBean) {
                        // A non-zero code shows the server message and closes the loading dialog,
                        // and no upload starts.
                        if (objectBean.getCode() != 0) {
                            ToastUtils.show(objectBean.getMessage());
                            LoadingDialogManager.dismissLoadingDelayed();
                            return;
                        }
                        uploadedCount = 0;
                        uploadedUrls.clear();
                        AliStsBean.OssTokenView ossTokenView = ((AliStsBean) objectBean.getData()).getOssTokenView();
                        //循环上传
                        if (ossTokenView != null && ossTokenView.getOssBizUrl() != null && ossTokenView.getOssBizUrl().size() > 0) {
                            for (int i = 0; i < selectedMedia.size(); i++) {
                                LocalMedia value = selectedMedia.get(i);
                                String ossBizUrl = ossTokenView.getOssBizUrl().get(i);
                                String extension = value.getFileName();
                                // Takes the suffix from the last dot. For example, "a.png" gives
                                // ".png" and "x.tar.gz" gives ".gz". An empty name, or a name with
                                // no dot, gives ".jpg".
                                String suffix = TextUtils.isEmpty(extension) || extension.lastIndexOf(".") < 0 ? ".jpg" : extension.substring(extension.lastIndexOf("."));
                                String uploadUrlName = ossBizUrl + suffix;
                                uploadedUrls.add(uploadUrlName);
                                //开始上传图片，有压缩文件时优先上传压缩文件
                                if (value.isCompressed() && !TextUtils.isEmpty(value.getCompressPath())) {
                                    uploadPicture(ossTokenView, i, uploadUrlName, value.getCompressPath());
                                } else {
                                    uploadPicture(ossTokenView, i, uploadUrlName, value.getRealPath());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(e.getMessage());
                        LoadingDialogManager.dismissLoadingDelayed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The picture index is passed as the request code. On success the count is moved to the UI
     * thread, so uploadedCount and the publish step both run on the main thread.
     */
    private void uploadPicture(AliStsBean.OssTokenView ossTokenView, int index, String fileName, String localPath) {
        OssUploader.uploadStringWithCode(getContext(), ossTokenView, index, fileName, localPath, new OssUploader.UploadWithCodeCallback() {


            @Override
            public void onSuccess2(PutObjectRequest request, PutObjectResult result, int requestCode, String serverPath) {
                getContext().runOnUiThread(() -> {
                    //检查是否全部上传完毕
                    checkAllUploaded();
                });
            }

            @Override
            public void onFailure2(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException, int requestCode) {
                // A failure shows a toast and closes the loading dialog. With one failure, the
                // success count can reach at most size minus 1, so this round never publishes.
                getContext().runOnUiThread(() -> ToastUtils.show("图片上传失败"));
                LoadingDialogManager.dismissLoadingDelayed();
            }
        });
    }

    /**
     * 是否全部图片上传完毕
     */
    private void checkAllUploaded() {
        // Example: with 3 pictures, the third success brings the count to 3 and triggers the
        // publish. The text is read again from editText at that moment.
        uploadedCount++;
        if (uploadedCount == selectedMedia.size()) {
            // 所有图片上传成功，开始发布
            String content = editText.getText().toString().trim();
            publishAnswer(content);
        }
    }

    /**
     * 发布回答
     */
    private void publishAnswer(String content) {
        // Example: names ["a.jpg", "b.png"] are joined with commas and the trailing comma is
        // removed, giving "a.jpg,b.png". When there are no names, "pictures" is left out of the
        // request.
        HashMap<String, Object> params = new HashMap<>();
        if (!(uploadedUrls == null || uploadedUrls.isEmpty())) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String url : uploadedUrls) {
                stringBuilder.append(url).append(",");
            }
            if (stringBuilder.length() > 1){
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            params.put("pictures", stringBuilder.toString());
        }
        params.put("content", content);
        params.put("qaId", qaId);
        HttpClient.getInstance().createService().saveQa(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseObjectBean<HashMap<String, Long>>>() {
                    @Override
                    public void onNext(@NonNull BaseObjectBean<HashMap<String, Long>> result) {
                        // A non-zero code only shows the message, and the sheet stays open. The
                        // loading dialog is closed in onComplete.
                        if (result.getCode() != 0) {
                            ToastUtils.show(result.getMessage());
                        }else {
                            ToastUtils.show("发布回答成功");
                            if (callback != null) {
                                // 构造 AnswerBean 并回调
                                QADetailBean.AnswerPageInfoBean.AnswerBean answerBean = new QADetailBean.AnswerPageInfoBean.AnswerBean();

                                // -1 means the response had no answerId; in that case the bean
                                // gets 0.
                                long answerId = -1;
                                if (result.getData() != null && result.getData() instanceof HashMap) {
                                    HashMap<String, Long> data = result.getData();
                                    if (data.containsKey("answerId")) {
                                        answerId = data.get("answerId"); // 获取 answerId
                                    }
                                }

                                answerBean.setQaId(qaId);
                                answerBean.setFavorite(false);
                                answerBean.setContent(content);
                                answerBean.setFavNum(0);
                                answerBean.setFavoriteUser(false);
                                answerBean.setIsTop(0);
                                answerBean.setNickName(UserSession.getNickName());
                                answerBean.setIdentifyType(UserSession.getIdentifyType());
                                // The creation time is the device's current time in "yyyy-MM-dd
                                // HH:mm:ss" format, not a time from the server.
                                answerBean.setCts(DateUtils.formatDate(new Date(),"yyyy-MM-dd HH:mm:ss"));
                                answerBean.setUserId(UserSession.getUserId());
                                answerBean.setHeadImage(UserSession.getHeadImage());
                                answerBean.setMe(true);
                                answerBean.setAnswerId(answerId == -1 ? 0 : answerId);
                                // 图片列表赋值
                                if (uploadedUrls.isEmpty()) {
                                    answerBean.setCmsQaAnswerPictureView(new ArrayList<>());
                                } else {
                                    ArrayList<QADetailBean.AnswerPageInfoBean.AnswerBean.cmsQaAnswerPictureView> pictures = new ArrayList<>();
                                    for (int i = 0; i < uploadedUrls.size(); i++) {
                                        QADetailBean.AnswerPageInfoBean.AnswerBean.cmsQaAnswerPictureView picture = new QADetailBean.AnswerPageInfoBean.AnswerBean.cmsQaAnswerPictureView();
                                        picture.setPictures(uploadedUrls.get(i));
                                        pictures.add(picture);
                                    }
                                    answerBean.setCmsQaAnswerPictureView(pictures);
                                }
                                callback.onAnswerPublished(answerBean);
                            }
                            // Only the success path closes the sheet. On a server error or a
                            // network error the sheet stays open with the user's input.
                            dismissPopup();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(e.getMessage());
                        LoadingDialogManager.dismissLoadingDelayed();
                    }

                    @Override
                    public void onComplete() {
                        // Closes the loading dialog after onNext on every path that completes;
                        // onError closes it on its own.
                        LoadingDialogManager.dismissLoadingDelayed();
                    }
                });
    }

}
