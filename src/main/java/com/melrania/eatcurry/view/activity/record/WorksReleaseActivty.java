/*
 * Screen for composing and publishing a post: text with @mentions, either several picked images or
 * one video, a required channel and an optional topic. validateAndSubmit keeps the submit button's
 * state current. When the user taps submit, it starts one of two chains that onApiResult drives
 * forward. For images, credentials are fetched, each file is renamed and uploaded to OSS, and the
 * last finished upload publishes the post. For video, a cover credential is fetched, the cover is
 * uploaded, updateVideo is called, and its reply starts the video upload. mediaList, isVideo,
 * channelId, topicId and uploadedCount are shared across these callbacks.
 */
package com.melrania.eatcurry.view.activity.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.recorder.ReleaseMediaAdapter;
import com.melrania.eatcurry.bean.AliStsBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.edit.EitFriendBean;
import com.melrania.eatcurry.bean.event.ReleaseIntentBean;
import com.melrania.eatcurry.bean.recorder.ReleaseUploadCoverBean;
import com.melrania.eatcurry.view.widget.ReleaseEditText;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.kongzue.dialog.v3.TipDialog;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.config2.AppManager;
import app.util.ActivityUtils;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.oss.OssUploader;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.util.LogUtils;
import app.util.SpUtils;
import shared.app.core.widget.dialog.ChannelTopicDialog;
import shared.app.core.widget.dialog.DeleteMediaDialog;
import shared.app.core.widget.dialog.ReleaseDialog;
import app.ui.dialog.LoadingDialogManager;

/**
 * 说明：作品发布页
 */
public class WorksReleaseActivty extends PresenterActivity<UserPresenter> implements BaseView.DataCallback, ReleaseMediaAdapter.MediaActionListener {
    @BindView(R.id.editContent)
    public ReleaseEditText editContent;
    @BindView(R.id.mediaRecycler)
    public RecyclerView mediaRecycler;
    @BindView(R.id.tvTopicName)
    public TextView tvTopicName;
    @BindView(R.id.tvContentNum)
    public TextView tvContentNum;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R.id.tvChannelName)
    public TextView tvChannelName;
    @BindView(R.id.ivTopicIcon)
    public ImageView ivTopicIcon;
    @BindView(R.id.ivChannelIcon)
    public ImageView ivChannelIcon;
    @BindView(R.id.channelRL)
    public RelativeLayout channelRl;
    @BindView(R.id.tab_rl)
    public RelativeLayout tabRl;

    /**
     * Cap used by the counter, the length filter and the overflow trim; initData sets it to 60 for
     * video posts and 1000 for image posts.
     */
    public int maxLength = 1000;//动态内容最大长度
    /**
     * Maps a mentioned user's display name to their id; entries are added when a friend is picked
     * and removed when the editor deletes that mention span.
     */
    public HashMap<CharSequence, Integer> mentionedUsers = new HashMap<>();
    /**
     * Media being published; in video mode only element 0 is read, and its compress path is reused
     * to hold the chosen cover image path.
     */
    public ArrayList<LocalMedia> mediaList = new ArrayList<>();//选择资源集合
    public ReleaseMediaAdapter mediaAdapter;//选择资源Adapter
    public TryCatchLinearlayoutManager layoutManager;
    /**
     * Set in onNewIntent from the MIME type of the first incoming item; it chooses the add action,
     * the length limit and which upload chain runs.
     */
    public boolean isVideo = false;
    /**
     * Request code for the friend picker opened when '@' is typed.
     */
    public static final int REQUEST_EIT_FRIEND = 0x102;
    /**
     * Single slot shared by the topic and channel pickers, so opening one dismisses the other.
     */
    public ChannelTopicDialog dialog;//弹窗
    /**
     * -1 means no topic; the topic is optional for submission.
     */
    public long topicId = -1;//话题
    /**
     * -1 means no channel; validateAndSubmit will not submit until one is picked.
     */
    public long channelId = -1;//频道
    /**
     * Counts OSS uploads that succeeded in the current image submission; reset before each
     * submission and on any upload failure.
     */
    public int uploadedCount = 0;//已经上传完成的文件个数
    /**
     * Tag values carried by ReleaseUploadCoverBean that tell buildVodInfo and the VOD callback
     * whether the cover or the video is being uploaded.
     */
    public static final String COVER_TYPE = "cover", VIDEO_TYPE = "video";

    @Override
    public void initView() {
        super.initView();
        // Watches the editor to open the friend picker on '@', keep the counter current, trim
        // overflow and refresh the submit button.
        editContent.addTextChangedListener(new TextWatcher() {
            private CharSequence beforeText;
            private int selectionStartPos, selectionEndPos;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means exactly one character was just inserted, so a pasted block that
                // contains '@' does not open the picker.
                if (count == 1 && !TextUtils.isEmpty(s)) {
                    char ch = s.toString().charAt(start);
                    int currentPos = editContent.getSelectionStart();
                    if (ch == '@') {
                        Bundle bundle = new Bundle();
                        startActivityForResult(EitFriendActivity.class, bundle, REQUEST_EIT_FRIEND);
                        // The typed '@' is removed right away; the picked friend comes back as a
                        // formatted mention through onActivityResult with REQUEST_EIT_FRIEND.
                        editContent.getText().delete(currentPos - 1, currentPos);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.length();
                tvContentNum.setText(len + "/" + maxLength);
                selectionStartPos = editContent.getSelectionStart();//光标开始位置
                selectionEndPos = editContent.getSelectionEnd();//光标结束位置
                // Trims from index maxLength - 1 up to the cursor end, then re-sets the text and
                // restores the cursor clamped to the new length. With maxLength 60 and the cursor
                // end at 62, characters 59 to 61 are deleted.
                if (beforeText.length() > maxLength && selectionEndPos >= beforeText.length()) {//任意位置输入新增字符
                    s.delete(maxLength - 1, selectionEndPos);
                    int tempSelection = selectionStartPos;
                    editContent.setText(s);
                    editContent.setSelection(Math.min(tempSelection, editContent.length()));
                }
                // Passing false only updates the button state; nothing is submitted from here.
                validateAndSubmit(false);
            }
        });
        // When the editor deletes a whole mention span, its text such as "@Tom " is turned into
        // the map key "Tom" by dropping a trailing space and a leading '@', and that user is
        // forgotten.
        editContent.setOnDeleteFormatRange(content -> {
            if (mentionedUsers != null) {
                if (content.charAt(content.length() - 1) == ' ') {
                    content = content.subSequence(0, content.length() - 1);
                }
                if (content.charAt(0) == '@') {
                    content = content.subSequence(1, content.length());
                }
                mentionedUsers.remove(content);
            }
        });
    }

    @Override
    public void initData() {
        // Launch extra put by start; the same bean carries either a topic or a channel, and
        // getTopicId supplies the id in both cases.
        ReleaseIntentBean intentBean = getIntent().getParcelableExtra("INTENT_TOPICBEAN");
        if (intentBean != null) {
            if (intentBean.isTopic()) {
                topicId = intentBean.getTopicId();
                tvTopicName.setText(intentBean.getTopicName());
                tvTopicName.setTextColor(ContextCompat.getColor(context, R.color.yellow_fdc300));
                ivTopicIcon.setImageResource(R.mipmap.icon_recommend_topic);
            } else {
                channelId = intentBean.getTopicId();
                tvChannelName.setText(intentBean.getTopicName());
                tvChannelName.setTextColor(ContextCompat.getColor(context, R.color.yellow_fdc300));
                com.bumptech.glide.Glide.with(context).load(intentBean.getPicture()).into(ivChannelIcon);
            }
        }
        initTitleBar(tabRl, new TextView(context), "");
        // Relies on isVideo already being set by the onNewIntent call made from onCreate.
        maxLength = isVideo ? 60 : 1000;
        editContent.setMentionTextColor(getResources().getColor(R.color.color_ff9600));
        // The length filter stops typing past maxLength; the watcher's trim handles text that
        // still ends up longer.
        editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
        }});
        // Selected marks the button as not ready; validateAndSubmit clears it once every check
        // passes.
        tvSubmit.setSelected(true);
        tvContentNum.setText("0/" + maxLength);
        initAdapter();
    }

    private void initAdapter() {
        // Change animations are turned off so notifyDataSetChanged redraws items without a
        // cross-fade; the cast expects the RecyclerView's animator to be a SimpleItemAnimator.
        SimpleItemAnimator animator = (SimpleItemAnimator) mediaRecycler.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        animator.setChangeDuration(0);
        layoutManager = new TryCatchLinearlayoutManager(context, RecyclerView.HORIZONTAL, false);
        mediaRecycler.setLayoutManager(layoutManager);
        mediaAdapter = new ReleaseMediaAdapter(isVideo, this, mediaList, this);
        mediaRecycler.setAdapter(mediaAdapter);
        // Scrolls the horizontal strip to its last adapter position.
        layoutManager.scrollToPositionWithOffset(mediaAdapter.getItemCount() - 1, Integer.MIN_VALUE);
    }

    /**
     * Receives picked or recorded media, both on creation and when the activity is brought back
     * with a new intent. It closes the video player, trimmer and recorder screens, then replaces
     * mediaList with the incoming list and sets isVideo from the first item's MIME type. An empty
     * or missing list keeps the current media. On the call from onCreate the adapter is still
     * null, so the list refresh is skipped.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            AppManager.getInstance().finishActivities(VideoPlayerActivity.class, VideoTrimmerActivity.class, RecordVideoActivity.class);
            ArrayList<LocalMedia> videoList = intent.getParcelableArrayListExtra("MEDIALIST");
            if (videoList != null && videoList.size() > 0) {
                isVideo = PictureMimeType.isHasVideo(videoList.get(0).getMimeType());
                mediaList.clear();
                mediaList.addAll(videoList);
            }
            if (mediaAdapter != null) {
                mediaAdapter.notifyDataSetChanged();
                layoutManager.scrollToPositionWithOffset(mediaAdapter.getItemCount() - 1, Integer.MIN_VALUE);
            }
            // tvSubmit is checked because validateAndSubmit writes to it, and this method also
            // runs from onCreate before setContentView.
            if (tvSubmit != null) {
                validateAndSubmit(false);
            }
        }
    }

    /**
     * Attaches the presenter, then processes the launch intent before setContentView, so isVideo
     * comes from the launch media before the layout is set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserPresenter();
        ((UserPresenter) presenter).attachView(this);
        onNewIntent(getIntent());
        setContentView(R.layout.activity_works_release);
    }

    @OnClick({R.id.back_img, R.id.tvSubmit, R.id.tab_rl, R.id.rootView, R.id.topicRL, R.id.channelRL})
    public void onViewClicked(View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.channelRL:
                showChannelDialog();
                break;
            // Tapping the background or the title bar only drops focus and hides the keyboard.
            case R.id.rootView:
            case R.id.tab_rl:
                editContent.clearFocus();
                ActivityUtils.hideSoftInput(context, editContent);
                break;
            case R.id.topicRL:
                showTopicDialog();
                break;
            case R.id.tvSubmit:
                // The only call that can submit; every other caller passes false and only
                // refreshes the button.
                validateAndSubmit(true);
                break;
        }
    }

    /**
     * While the editor has focus, the first tap on any media item only hides the keyboard and is
     * consumed; the next two handlers do the same. Otherwise video mode opens the recorder, and
     * image mode opens the picker dialog with the current list.
     */
    @Override
    public void onAddClick(int position) {
        if (editContent.hasFocus()) {
            editContent.clearFocus();
            ActivityUtils.hideSoftInput(context, editContent);
            return;
        }
        if (isVideo) {
            startActivity(new Intent(context, RecordVideoActivity.class));
        } else {
            ReleaseDialog.show(this, mediaList);
        }
    }

    @Override
    public void onMediaClick(int position) {
        if (editContent.hasFocus()) {
            editContent.clearFocus();
            ActivityUtils.hideSoftInput(context, editContent);
            return;
        }
        // Asks for confirmation, then removes the item; the size check covers the list having
        // changed while the dialog was open.
        DeleteMediaDialog dialog = new DeleteMediaDialog(this, v -> {
            if (mediaList.size() > position) {
                mediaList.remove(position);
                mediaAdapter.notifyDataSetChanged();
                validateAndSubmit(false);
            }
        });
        dialog.show();
    }

    /**
     * Opens the cover picker for the video at this position; request code 0x01 comes back as case
     * 1 in onActivityResult.
     */
    @Override
    public void onDeleteClick(int position) {
        if (editContent.hasFocus()) {
            editContent.clearFocus();
            ActivityUtils.hideSoftInput(context, editContent);
            return;
        }
        LocalMedia info = mediaList.get(position);
        startActivityForResult(new Intent(this, SelCoverTimeActivity.class)
                .putExtra("VideoFilePath", info.getPath()), 0x01);
    }

    /**
     * Checks, in order, that media is present, the text is not blank and a channel is chosen; the
     * topic is optional. With showToast false it only updates the button. With true it also
     * reports the first failure, opening the channel picker when that is what is missing. If every
     * check passes it starts the upload chain: the cover credential request for video, or the OSS
     * credential request for images after resetting uploadedCount.
     */
    private void validateAndSubmit(boolean showToast) {
        boolean isValid = false;
        if (mediaList.isEmpty()) {
            if (showToast) {
                Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
            }
        } else if (TextUtils.isEmpty(editContent.getText().toString().trim())) {
            if (showToast) {
                Toast.makeText(context, "请填写这一刻的想法", Toast.LENGTH_SHORT).show();
            }
        } else if (channelId == -1) {
            if (showToast) {
                showChannelDialog();
            }
        } else {
            isValid = true;
        }
        tvSubmit.setSelected(!isValid);
        if (showToast && isValid) {
            if (isVideo) {
                presenter.createUploadImage(COVER_TYPE);//请求上传视频封面凭证
            } else {
                uploadedCount = 0;
                presenter.requestOssSts(mediaList.size());//请求Oss上传凭证
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // Stores the chosen cover path in the first item's compress path, which case 2 of
                // onApiResult later uploads.
                case 1://视频封面
                    if (mediaList != null && mediaList.size() > 0) {
                        mediaList.get(0).setCompressPath(data.getStringExtra("intent_cover_path"));
                        mediaAdapter.notifyDataSetChanged();
                    }
                    break;
                case REQUEST_EIT_FRIEND:
                    // Inserts the mention only if the text plus the mention still fits. With
                    // maxLength 60, 55 characters and a five-character mention, 60 fits; one more
                    // character and the toast is shown instead. The name-to-id entry is stored
                    // before the size check.
                    if (editContent.length() <= maxLength) {
                        EitFriendBean eitFriendBean = (EitFriendBean) data.getSerializableExtra("result_eit_friend");
                        if (eitFriendBean != null) {
                            if (mentionedUsers != null) {
                                mentionedUsers.put(eitFriendBean.getUserName(), eitFriendBean.getUserId());
                            }
                            int curSize = eitFriendBean.charSequence().length();
                            if (editContent.length() + curSize <= maxLength) {
                                editContent.insertFormatItem(eitFriendBean);
                            } else {
                                Toast.makeText(this, "最多输入" + maxLength + "字符", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(this, "最多输入" + maxLength + "字符", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) dialog = null;
        if (mediaAdapter != null) mediaAdapter = null;
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.show(this, false);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    /**
     * Maps the API path to a local code and advances the upload chains. Code 0 renames and uploads
     * each image to OSS, 1 ends the image post, 2 uploads the cover and 3 uploads the video. Every
     * failure branch dismisses the loading dialog and shows the server message.
     */
    @Override
    public void onApiResult(String api, BaseObjectBean result) {
        int apiType = -1;
        switch (api) {
            case "video/alists"://申请Oss上传凭证
                apiType = 0;
                break;
            case "works/pictureWorks"://图文作品-发布
                apiType = 1;
                break;
            case "video/createUploadImage"://上传视频封面凭证
                apiType = 2;
                break;
            case "video/updateVideo"://上传视频信息
                apiType = 3;
                break;
        }
        switch (apiType) {
            case 0:
                if (isSuccess(result) && mediaList != null) {
                    AliStsBean stsBean = (AliStsBean) result.getData();
                    // Each server name replaces the local base name while the extension from the
                    // last '.' is kept, so "IMG_1.jpg" with server name "n1" becomes "n1.jpg".
                    // Index i pairs the server list with mediaList, and all uploads start one
                    // after another without waiting.
                    if (stsBean.getFileNameList() != null && stsBean.getFileNameList().size() > 0) {
                        for (int i = 0; i < stsBean.getFileNameList().size(); i++) {
                            String oldName = mediaList.get(i).getFileName();
                            String type = oldName.substring(oldName.lastIndexOf("."));
                            String newName = stsBean.getFileNameList().get(i) + type;
                            mediaList.get(i).setFileName(newName);
                            uploadToOss(stsBean, mediaList.size(), i, newName, mediaList.get(i).getRealPath());
                        }
                    }
                } else {
                    dismissLoading();
                    Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                if (isSuccess(result)) {
                    Toast.makeText(context, "图文作品发布成功", Toast.LENGTH_SHORT).show();
                    // Broadcasts "enter_personal" on the default EventBus before closing the
                    // screen.
                    org.greenrobot.eventbus.EventBus.getDefault().post("enter_personal");
                    closeActivity();
                } else {
                    dismissLoading();
                    Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (isSuccess(result)) {
                    ReleaseUploadCoverBean data = (ReleaseUploadCoverBean) result.getData();
                    // The cover image path was stored in the compress path by onActivityResult
                    // case 1; the bean's tag decides which VOD callback branch runs after the
                    // upload.
                    uploadVideo(mediaList.get(0).getCompressPath(), data);
                } else {
                    dismissLoading();
                    Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (isSuccess(result)) {
                    ReleaseUploadCoverBean data = (ReleaseUploadCoverBean) result.getData();
                    // The same VOD routine now uploads the original video file, using the
                    // credentials from the updateVideo reply.
                    uploadVideo(mediaList.get(0).getPath(), data);
                } else {
                    dismissLoading();
                    Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        LogUtils.printException(e);
    }

    /*
    上传文件到AliOss
    * */
    private void uploadToOss(AliStsBean stsBean, final int size, int i, String fileName, String realPath) {
        // A failure resets the count and hides the loading dialog. Each success stores the
        // returned object name and counts up. When the count reaches size (for three images, on
        // the third success), the post is published on the UI thread. It sends the names in
        // mediaList order, the first item's name and dimensions as the cover, and the user id from
        // preferences, or 0 if absent.
        OssUploader.upload(this, stsBean, fileName, realPath, i, new OssUploader.OssUploadCallback() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                uploadedCount = 0;
                runOnUiThread(() -> dismissLoading());
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult putObjectResult, String name) {
                mediaList.get(i).setFileName(name);
                uploadedCount++;
                if (uploadedCount == size) {
                    runOnUiThread(() -> {
                        //请求发布图文作品
                        LocalMedia localMedia = mediaList.get(0);
                        ArrayList<String> fileNameList = new ArrayList<>();
                        for (LocalMedia media : mediaList) {
                            fileNameList.add(media.getFileName());
                        }
                        ((UserPresenter) presenter).releasePictureWorks(String.valueOf(SpUtils.get("user_id", 0L)), channelId, topicId,
                                editContent.getText().toString().trim(), localMedia.getFileName(), fileNameList, localMedia.getWidth(), localMedia.getHeight());
                    });
                }
            }
        });
    }

    /**
     * Creates a new VOD client for each upload, registers one file with metadata from
     * buildVodInfo, and calls init with the callback before start. The callback hands over the
     * bean's upload auth and address when the upload starts, and the auth again when a retry
     * resumes.
     */
    private void uploadVideo(String filePath, ReleaseUploadCoverBean data) {
        VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        VodInfo vodInfo = buildVodInfo(data);
        uploader.addFile(filePath, vodInfo);
        VODUploadCallback mCallback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo fileInfo) {
                super.onUploadSucceed(fileInfo);
                if (data.getTag().equals(COVER_TYPE)) {//上传封面完成，上传作品信息
                    // After the cover upload, the returned VodInfo's cover URL is sent to
                    // updateVideo together with the video file's name and byte size. The reply
                    // returns through onApiResult case 3.
                    VodInfo info = fileInfo.getVodInfo();
                    if (info != null) {
                        runOnUiThread(() -> {
                            String content = Objects.requireNonNull(editContent.getText()).toString().trim();
                            LocalMedia vodInfo = mediaList.get(0);
                            File file = new File(vodInfo.getPath());
                            ((UserPresenter) presenter).updateVideo(channelId, file.getName(), String.valueOf(file.length()), info.getCoverUrl(), VIDEO_TYPE, content, topicId);
                        });
                    }
                } else if (data.getTag().equals(VIDEO_TYPE)) {//视频作品发布完成
                    // After the video upload, shows a success tip; when it is dismissed, the
                    // recorder screens close, "enter_personal" is posted and this screen closes.
                    runOnUiThread(() -> {
                        dismissLoading();
                        TipDialog.show(WorksReleaseActivty.this, R.string.str_release_success, TipDialog.TYPE.SUCCESS).setOnDismissListener(() -> {
                            AppManager.getInstance().finishActivities(VideoPlayerActivity.class, RecordVideoActivity.class);
                            org.greenrobot.eventbus.EventBus.getDefault().post("enter_personal");
                            closeActivity();
                        });
                    });
                }
            }

            @Override
            public void onUploadFailed(UploadFileInfo fileInfo, String code, String message) {
                super.onUploadFailed(fileInfo, code, message);
                dismissLoading();
                runOnUiThread(() -> Toast.makeText(WorksReleaseActivty.this, R.string.str_upload_failed, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onUploadProgress(UploadFileInfo fileInfo, long uploadedSize, long totalSize) {
                super.onUploadProgress(fileInfo, uploadedSize, totalSize);
            }

            @Override
            public void onUploadTokenExpired() {
                super.onUploadTokenExpired();
            }

            @Override
            public void onUploadRetry(String code, String message) {
                super.onUploadRetry(code, message);
            }

            @Override
            public void onUploadRetryResume() {
                super.onUploadRetryResume();
                uploader.resumeWithAuth(data.getUploadAuth());
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                super.onUploadStarted(uploadFileInfo);
                uploader.setUploadAuthAndAddress(uploadFileInfo, data.getUploadAuth(), data.getUploadAddress());
            }
        };
        uploader.init(mCallback);
        uploader.start();
    }

    /**
     * A random number from 0 to 999 fills the title, description, category id and tag. A cover
     * upload carries the bean's image URL as the cover URL; a video upload carries the first media
     * file's name.
     */
    private VodInfo buildVodInfo(ReleaseUploadCoverBean data) {
        int rand = new Random().nextInt(1000);
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("标题" + rand);
        vodInfo.setDesc("内容" + rand);
        vodInfo.setCateId(rand);
        if (data.getTag().equals(COVER_TYPE)) {
            vodInfo.setCoverUrl(data.getImageURL());
        } else if (data.getTag().equals(VIDEO_TYPE)) {
            vodInfo.setFileName(new File(mediaList.get(0).getPath()).getName());
        }
        vodInfo.setIsProcess(true);
        List<String> tags = new ArrayList<>();
        tags.add("Tag" + rand);
        vodInfo.setTags(tags);
        vodInfo.setIsShowWaterMark(false);
        vodInfo.setPriority(7);
        return vodInfo;
    }

    /**
     * 话题弹窗
     */
    private void showTopicDialog() {
        // Only one picker is kept: an open one is dismissed before the new one replaces it. The
        // callback stores the id, shows the placeholder and default icon when it is -1 or the
        // picked name otherwise, and refreshes the button.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new ChannelTopicDialog(this, false, topicId, (id, name, icon) -> {
            topicId = id;
            if (topicId == -1) {
                tvTopicName.setText("添加话题");
                tvTopicName.setTextColor(ContextCompat.getColor(context, R.color.black_101010));
                ivTopicIcon.setImageResource(R.mipmap.icon_release_topic);
            } else {
                tvTopicName.setText(name);
                tvTopicName.setTextColor(ContextCompat.getColor(context, R.color.yellow_fdc300));
                ivTopicIcon.setImageResource(R.mipmap.icon_recommend_topic);
            }
            validateAndSubmit(false);
        });
        dialog.show();
    }

    /**
     * 频道弹窗
     */
    private void showChannelDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        // Same single-slot handling as the topic picker; a result of -1 here leaves
        // validateAndSubmit blocked until a channel is chosen.
        dialog = new ChannelTopicDialog(this, true, channelId, (id, name, icon) -> {
            channelId = id;
            if (channelId == -1) {
                tvChannelName.setText("选择频道");
                tvChannelName.setTextColor(ContextCompat.getColor(context, R.color.black_101010));
                ivChannelIcon.setImageResource(R.mipmap.icon_release_channel);
            } else {
                tvChannelName.setText(name);
                tvChannelName.setTextColor(ContextCompat.getColor(context, R.color.yellow_fdc300));
                com.bumptech.glide.Glide.with(context).load(icon).into(ivChannelIcon);
            }
            validateAndSubmit(false);
        });
        dialog.show();
    }


    /**
     * Opens this screen with picked media and an optional topic or channel bean; onNewIntent reads
     * the media extra and initData reads the bean.
     */
    public static void start(Activity activity, ArrayList<LocalMedia> mediaList, ReleaseIntentBean topicBean) {
        Intent intent = new Intent(activity, WorksReleaseActivty.class);
        intent.putParcelableArrayListExtra("MEDIALIST", mediaList);
        intent.putExtra("INTENT_TOPICBEAN", topicBean);
        activity.startActivity(intent);
    }

}
