/*
 * Lets the user compose and publish a work: either a set of images with title and text, or a
 * single video, with optional topics and linked goods. Media comes from the launch intent or from
 * a LitePal draft. initData restores the draft, sets up the editor and lists, and requests the
 * topic page. Publishing first fetches STS credentials. Images are then uploaded to OSS one by
 * one, and the work is published once every upload has finished. A video goes through the VOD
 * client instead, and a timer repeats the publish call until the server accepts it. Backing out
 * either discards the state or saves it as a single LitePal draft.
 */
package com.melrania.eatcurry.work.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.aliyun.svideo.editor.publish.CoverEditActivity;
import com.aliyun.svideo.editor.util.FixedToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ActivityBean;
import com.melrania.eatcurry.bean.AliStsBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.event.TabChangeEvent;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.bean.shop.TbkGoodInfo;
import com.melrania.eatcurry.bean.work.LocalMediaCustom;
import com.melrania.eatcurry.bean.work.ReleaseVideoBean;
import com.melrania.eatcurry.common.activity.SimpleVideoPlayActivity;
import com.melrania.eatcurry.system.database.WorkDraftBean;
import com.melrania.eatcurry.view.widget.edittext.MediumEditText;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;
import com.melrania.eatcurry.work.adapter.ReleaseMediaAdapter;
import com.melrania.eatcurry.work.adapter.ReleaseTagAdapter;
import com.melrania.eatcurry.work.adapter.ReleaseWorkLinkGoodsAdapter;
import com.melrania.eatcurry.work.view.SelectTopicPopup;
import com.kongzue.dialog.util.BaseDialog;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.youth.banner.indicator.RectangleIndicator;

import app.util.ToastUtils;
import app.ui.base.PresenterActivity;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.oss.OssUploader;
import app.util.LogUtils;
import app.util.PictureSelectorUtils;
import app.util.ClickFilterUtils;
import app.util.UserSession;
import app.util.DensityUtils2;
import app.util.DialogUtil;
import app.util.EditTextUtils;
import app.util.EventBusUtils;
import app.ui.decoration.SpaceItemDecoration;
import app.ui.dialog.DownloadProgressDialog;
import app.ui.dialog.LoadingDialogManager;

import app.util.KeyboardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.litepal.LitePal;

public class WorkReleaseActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback, ReleaseMediaAdapter.ReleaseMediaListener {

    private static final String TAG = "WorkReleaseActivity";
    @BindView(R.id.editTitle)
    public MediumEditText editTitle;
    @BindView(R.id.editContent)
    public MediumEditText editContent;
    @BindView(R.id.tvContentCount)
    public TextView tvContentCount;

    @BindView(R.id.mediaRecycler)
    public RecyclerView mediaRecycler;
    @BindView(R.id.topicRecycler)
    public RecyclerView topicRecycler;

    @BindView(R.id.linkGoodsLL)
    public LinearLayout linkGoodsLL;
    @BindView(R.id.linkGoodsRecycler)
    public RecyclerView linkGoodsRecycler;
    @BindView(R.id.indicator)
    public RectangleIndicator indicator;
    @BindView(R.id.tvLinkGoods)
    public DrawableTextView tvLinkGoods;

    @BindView(R.id.tvTopicName)
    public TextView tvTopicName;

    private ReleaseMediaAdapter mediaAdapter;
    private ReleaseTagAdapter topicAdapter;

    private ReleaseWorkLinkGoodsAdapter linkGoodsAdapter;
    private TryCatchLinearlayoutManager layoutManager;

    /**
     * Chosen by the first media's mime type in onNewIntent or by a restored draft. It picks the
     * video or image flow, the content limit and the media adapter mode.
     */
    private boolean isVideo = false;

    /**
     * Media in display order. Index 0 supplies the width and height sent with a publish, and for a
     * video it also holds the cover path in compressPath.
     */
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();

    /**
     * Topic IDs sent with a publish. They are filled from the draft, from
     * MainActivity.releaseTopicId or from the topic popup, and duplicates are skipped when adding.
     */
    private ArrayList<Long> topicIds = new ArrayList<>();

    //已完成上传的图片数量
    private int uploadIndex = 0;
    /**
     * OSS object paths, built in mediaList order before any upload starts. The publish request
     * therefore keeps the user's order even when uploads finish out of order.
     */
    private ArrayList<String> ossUrls = new ArrayList<>();
    /**
     * Topics from the server page. showSelectedTopics moves the selected ones to the end, and the
     * popup is built from this list.
     */
    private LinkedList<ActivityBean> activityList = new LinkedList<>();

    private ArrayList<MallSpuThirdViewBean> goodsList = new ArrayList<>();

    /**
     * Character cap for editContent: 60 for a video and 1000 for image text. It is set in
     * initEditor and also shown in the counter.
     */
    private int contentMaxLength;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // arg1 == 102 is set only by onUploadSucceed. Messages from sendEmptyMessage leave
            // arg1 at 0, so they fall to the else branch.
            if (msg.arg1 == 102) {
                videoBean = (ReleaseVideoBean) msg.obj;
                // Title and text are captured here, so every retry from the timer sends the same
                // text even if the fields are edited during the retry window.
                title = editTitle.getText().toString().trim();
                content = editContent.getText().toString().trim();
                if (countDownTimer == null) {
                    createCountDownTimer();
                }
                countDownTimer.start();
            } else {
                // what carries the progress percentage from onUploadProgress, or -1 from
                // onUploadFailed, which closes the progress dialog.
                if (msg.what >= 0) {
                    DownloadProgressDialog.getInstance(activity, true).setProgress(msg.what);
                } else {
                    DownloadProgressDialog.getInstance(activity, true).dismiss();
                }
                dismissLoading();
            }
        }
    };
    /**
     * Repeats the video publish about every 3 seconds for up to 60 seconds. It is cancelled on a
     * successful saveVideo response, on a new upload and in onDestroy. If the 60 seconds run out,
     * onFinish shows a toast and closes the dialogs.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 3000) {
        @Override
        public void onFinish() {
            ToastUtils.show("发布失败，请重试！");
            DownloadProgressDialog.getInstance(activity, true).dismiss();
            dismissLoading();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Skips a tick while a publish request is still in flight. The flag is cleared by the
            // saveVideo response and by showError, so at most one request is outstanding.
            if (publishPending) {
                return;
            }
            publishPending = true;
            presenter.publishVideo(videoBean.getVideoId(), goodsList, topicIds, title, content, videoBean.getPicture(), videoBean.getWidth(), videoBean.getHeight());
        }
    };
    private ReleaseVideoBean videoBean;
    private String title;
    private String content;
    private boolean publishPending = false;

    public static void startNew(final Activity activity) {
        // A fresh start clears both preset IDs, so restoreDraft adds no topic unless a draft
        // exists. startWithMedia leaves them as they are.
        MainActivity.releaseTargetId = -1;
        MainActivity.releaseTopicId = -1;
        Intent intent = new Intent(activity, WorkReleaseActivity.class);
        activity.startActivity(intent);
    }

    public static void startWithMedia(final Activity activity, ArrayList<LocalMedia> mediaList) {
        Intent intent = new Intent(activity, WorkReleaseActivity.class);
        // Read back under the same MEDIALIST key in onNewIntent.
        intent.putParcelableArrayListExtra("MEDIALIST", mediaList);
        activity.startActivity(intent);
    }

    private void showTopicPopup() {
        // The popup gets activityList with its current selected flags and reports the final
        // selection to onTopicSelected.
        SelectTopicPopup selectTopicPopup = new SelectTopicPopup(activity, activityList, item -> onTopicSelected(item));
        selectTopicPopup.showPopupWindow();
    }

    /**
     * 显示选择话题结果
     */
    private void showSelectedTopics(boolean isShowTopicList, List<ActivityBean> result) {
        // Each selected topic is marked, its ID is added once, and it is removed from activityList
        // before addAll. An equal element is therefore not listed twice, and the selected topics
        // end up last.
        if (isShowTopicList) {
            for (ActivityBean topic : result) {
                topic.setSelected(true);
                if (!topicIds.contains(topic.getTopicId())) {
                    topicIds.add(topic.getTopicId());
                }
                activityList.remove(topic);
            }
            activityList.addAll(result);
            topicAdapter.replaceData(result);
            topicRecycler.setVisibility(View.VISIBLE);
            tvTopicName.setVisibility(View.GONE);
        } else {
            // With nothing selected, the placeholder label replaces the topic strip.
            tvTopicName.setText("与朋友讨论");
            tvTopicName.setVisibility(View.VISIBLE);
            topicRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Removes all three draft tables and posts EVENT_DRAFT_CACHE so that listeners can refresh,
     * then closes.
     */
    private boolean clearDraftAndExit(BaseDialog baseDialog, View v) {
        LitePal.deleteAll(WorkDraftBean.class);
        LitePal.deleteAll(LocalMediaCustom.class);
        LitePal.deleteAll(MallSpuThirdViewBean.class);
        EventBusUtils.post("EVENT_DRAFT_CACHE");
        closeActivity();
        return false;
    }

    private boolean saveDraftAndExit(BaseDialog baseDialog, View v) {
        // The old rows are cleared first, so only one draft exists; initData reads it back with
        // findFirst.
        LitePal.deleteAll(WorkDraftBean.class);
        LitePal.deleteAll(LocalMediaCustom.class);
        LitePal.deleteAll(MallSpuThirdViewBean.class);
        WorkDraftBean workDraftBean = new WorkDraftBean();
        workDraftBean.setContent(editContent.getText().toString().trim());
        workDraftBean.setTitle(editTitle.getText().toString().trim());
        workDraftBean.setVideo(isVideo);
        workDraftBean.setTopics(topicIds);
        workDraftBean.save();

        // Each LocalMedia is copied field by field into a LocalMediaCustom row. restoreDraft
        // copies the same fields back.
        for (LocalMedia localMedia : mediaList) {
            LocalMediaCustom localMediaCustom = new LocalMediaCustom();
            localMediaCustom.setHeight(localMedia.getHeight());
            localMediaCustom.setWidth(localMedia.getWidth());
            localMediaCustom.setPath(localMedia.getPath());
            localMediaCustom.setRealPath(localMedia.getRealPath());
            localMediaCustom.setCompressPath(localMedia.getCompressPath());
            localMediaCustom.setFileName(localMedia.getFileName());
            localMediaCustom.setMimeType(localMedia.getMimeType());
            localMediaCustom.setSize(localMedia.getSize());
            localMediaCustom.setOriginalPath(localMedia.getOriginalPath());
            localMediaCustom.save();
        }

        // Fresh beans are saved, so the objects in goodsList themselves are not handed to LitePal.
        for (MallSpuThirdViewBean mallSpuThirdViewBean : goodsList) {
            MallSpuThirdViewBean mallSpuThirdViewBean2 = new MallSpuThirdViewBean();
            mallSpuThirdViewBean2.setId(mallSpuThirdViewBean.getId());
            mallSpuThirdViewBean2.setTitle(mallSpuThirdViewBean.getTitle());
            mallSpuThirdViewBean2.setPicture(mallSpuThirdViewBean.getPicture());
            mallSpuThirdViewBean2.setSpuId(mallSpuThirdViewBean.getSpuId());
            mallSpuThirdViewBean2.setSourceId(mallSpuThirdViewBean.getSourceId());
            mallSpuThirdViewBean2.setReservePrice(mallSpuThirdViewBean.getReservePrice());
            mallSpuThirdViewBean2.setZkFinalPrice(mallSpuThirdViewBean.getZkFinalPrice());
            mallSpuThirdViewBean2.save();
        }

        EventBusUtils.post("EVENT_DRAFT_CACHE");
        closeActivity();
        return false;
    }

    /**
     * Runs 1.5 seconds after the release-success dialog. It closes the dialog, tells listeners the
     * draft cache changed, posts a tab change, and closes the screen.
     */
    private void onPublishSucceed() {
        DownloadProgressDialog.getInstance(activity, true).dismiss();
        EventBusUtils.post("EVENT_DRAFT_CACHE");
        EventBusUtils.post(new TabChangeEvent(3, 0));
        closeActivity();
    }

    private void onPublishVideoSucceed() {
        DownloadProgressDialog.getInstance(activity, true).dismiss();
        EventBusUtils.post("EVENT_DRAFT_CACHE");
        EventBusUtils.post(new TabChangeEvent(3, 0));
        closeActivity();
    }

    private void onTopicSelected(Object item) {
        // The popup result replaces the whole selection. IDs and flags are cleared first, and
        // showSelectedTopics then reapplies them from the result.
        LinkedList<ActivityBean> result = (LinkedList<ActivityBean>) item;
        topicIds.clear();
        for (ActivityBean topicBean : activityList) {
            topicBean.setSelected(false);
        }
        if (result.isEmpty()) {
            showSelectedTopics(false, null);
        } else {
            showSelectedTopics(true, result);
        }
    }

    private void initRecyclerViews() {
        // Change animations are turned off, so notifyDataSetChanged after a delete or a cover
        // change redraws items without a cross-fade.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) mediaRecycler.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        simpleItemAnimator.setChangeDuration(0L);
        layoutManager = new TryCatchLinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        mediaRecycler.setLayoutManager(layoutManager);
        // isVideo must already be set here, because the adapter takes it at construction. This is
        // why initData calls restoreDraft first.
        mediaAdapter = new ReleaseMediaAdapter(isVideo, this, mediaList, false, this);
        mediaRecycler.setAdapter(mediaAdapter);
        // An offset of Integer.MIN_VALUE pushes the last item as far as the layout allows, which
        // brings the end of the strip into view.
        layoutManager.scrollToPositionWithOffset(mediaAdapter.getItemCount() - 1, Integer.MIN_VALUE);

        topicRecycler.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        topicRecycler.addItemDecoration(new SpaceItemDecoration(3));
        topicAdapter = new ReleaseTagAdapter();
        topicAdapter.bindToRecyclerView(topicRecycler);
        // Tapping any chip reopens the popup rather than toggling that single topic.
        topicAdapter.setOnItemClickListener((adapter, view, position) -> onTopicItemClick(adapter, view, position));
    }

    private void initEditor(WorkDraftBean bean) {
        // Depends on isVideo from restoreDraft. For example, a video draft gives a limit of 60,
        // and a counter reading "0/60" until text arrives.
        contentMaxLength = isVideo ? 60 : 1000;
        editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(contentMaxLength) {
        }});
        tvContentCount.setText(0 + "/" + contentMaxLength);

        // The listener is attached before the draft text is set, so the counter at once shows the
        // restored length.
        EditTextUtils.addAfterTextChangedListener(editContent, s -> updateContentCount(s));

        if (bean != null) {
            editTitle.setText(bean.getTitle());
            editContent.setText(bean.getContent());
        }
    }

    /**
     * Builds a replacement timer when the field is null. Unlike the field's timer, it does not
     * check publishPending; it only needs videoBean to be set.
     */
    private void createCountDownTimer() {
        countDownTimer = new CountDownTimer(60 * 1000, 3000) {
            @Override
            public void onFinish() {
                ToastUtils.show("发布失败，请重试！");
                DownloadProgressDialog.getInstance(activity, true).dismiss();
                dismissLoading();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (videoBean != null) {
                    presenter.publishVideo(videoBean.getVideoId(), goodsList, topicIds, title, content, videoBean.getPicture(), videoBean.getWidth(), videoBean.getHeight());
                }
            }
        };
    }

    private void restoreDraft(WorkDraftBean bean) {
        if (bean != null) {
            // Restores the topic IDs and mode first. The media loop below needs isVideo to know
            // which path to check.
            topicIds.addAll(bean.getTopics());
            isVideo = bean.isVideo();
            List<LocalMediaCustom> localMediaList = LitePal.findAll(LocalMediaCustom.class);
            List<MallSpuThirdViewBean> mallSpuThirdViewBeanList = LitePal.findAll(MallSpuThirdViewBean.class);
            if (localMediaList != null) {
                for (LocalMediaCustom localMediaCustom : localMediaList) {
                    if (localMediaCustom != null) {
                        if (isVideo) {
                            // A video draft is checked against path and an image draft against
                            // realPath. The first missing file returns from the whole method, so
                            // later media and the linked goods are not restored.
                            if (TextUtils.isEmpty(localMediaCustom.getPath()) || !(new File(localMediaCustom.getPath())).exists()) {
                                return;
                            }
                        } else {
                            if (TextUtils.isEmpty(localMediaCustom.getRealPath()) || !(new File(localMediaCustom.getRealPath())).exists()) {
                                return;
                            }
                        }
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(localMediaCustom.getPath());
                        localMedia.setHeight(localMediaCustom.getHeight());
                        localMedia.setWidth(localMediaCustom.getWidth());
                        localMedia.setRealPath(localMediaCustom.getRealPath());
                        localMedia.setCompressPath(localMediaCustom.getCompressPath());
                        localMedia.setFileName(localMediaCustom.getFileName());
                        localMedia.setMimeType(localMediaCustom.getMimeType());
                        localMedia.setSize(localMediaCustom.getSize());
                        localMedia.setOriginalPath(localMediaCustom.getOriginalPath());
                        mediaList.add(localMedia);
                    }
                }
            }
            if (mallSpuThirdViewBeanList != null) {
                goodsList.addAll(mallSpuThirdViewBeanList);
                // The goods block is shown only when at least one good was restored.
                linkGoodsLL.setVisibility(goodsList.size() > 0 ? View.VISIBLE : View.GONE);
                refreshLinkGoods();
                // Each restored good is checked again on the server. A response with no data
                // removes it in onData under mallSpuThird/findById.
                for (int i = 0; i < goodsList.size(); i++) {
                    presenter.loadSpuDetail(goodsList.get(i).getSpuId());
                }
            }
        } else {
            // Without a draft, a topic preset by the caller through MainActivity.releaseTopicId
            // (-1 means none) is preselected.
            if (MainActivity.releaseTopicId != -1) {
                topicIds.add(MainActivity.releaseTopicId);
            }
        }
    }

    private void refreshLinkGoods() {
        // On the first call the goods pager is set up; later calls only resize the indicator and
        // swap the data.
        if (linkGoodsAdapter == null) {
            TryCatchLinearlayoutManager linearLayoutManager = new TryCatchLinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            linkGoodsRecycler.setLayoutManager(linearLayoutManager);
            // The snap helper makes the goods strip settle on one card at a time, like a pager.
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(linkGoodsRecycler);

            linkGoodsAdapter = new ReleaseWorkLinkGoodsAdapter(goodsList);
            linkGoodsAdapter.bindToRecyclerView(linkGoodsRecycler);

            // There is one dot per linked good. Selected and normal dots share a color and differ
            // only by width: 10 dp against 5 dp.
            indicator.getIndicatorConfig().setIndicatorSize(goodsList.size())
                    .setRadius(50)
                    .setSelectedColor(ContextCompat.getColor(activity, R.color.gray_A6A6A6))
                    .setNormalColor(ContextCompat.getColor(activity, R.color.gray_A6A6A6))
                    .setSelectedWidth(DensityUtils2.dp2px(activity, 10))
                    .setNormalWidth(DensityUtils2.dp2px(activity, 5))
                    .setIndicatorSpace(DensityUtils2.dp2px(activity, 5));

            linkGoodsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The indicator is synced only after a swipe settles, using the first fully
                    // visible card. While a card is half shown, it keeps the previous dot.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //获取第一个完全可见的位置
                        int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                        indicator.onPageSelected(position);
                    }
                }
            });
        } else {
            indicator.getIndicatorConfig().setIndicatorSize(goodsList.size());
            linkGoodsAdapter.replaceData(goodsList);
        }
    }

    private void onTopicItemClick(BaseQuickAdapter adapter, View view, int position) {
        showTopicPopup();
    }

    private void updateContentCount(Editable s) {
        // For example, 37 characters with a video limit gives "37/60".
        tvContentCount.setText(s.length() + "/" + contentMaxLength);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Intent parsing is kept in onNewIntent, so both entry paths read MEDIALIST the same way.
        onNewIntent(intent);
    }

    @Override
    public BaseTitleBean getTitleBean() {
        return titleBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_release;
    }

    /**
     * Order matters here. restoreDraft sets isVideo and the lists, initEditor uses isVideo for the
     * limit, and initRecyclerViews passes isVideo to the adapter. The topic page is requested
     * last, so its response can mark the restored topicIds.
     */
    @Override
    public void initData() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        //判断是不是有草稿
        WorkDraftBean draftBean = LitePal.findFirst(WorkDraftBean.class);

        restoreDraft(draftBean);

        initEditor(draftBean);

        initRecyclerViews();

        // The goods link entry is shown only to users with identify type above 1 or level 3 or
        // more.
        if (UserSession.getIdentifyType() > 1 || UserSession.getLevel() >= 3) {
            tvLinkGoods.setVisibility(View.VISIBLE);
        }

        // Asks for page 1 with 20 topics. The response is handled in onData under cmsTopic/page.
        presenter.loadTopicList(1, 20);
    }

    @Override
    public void onAddClick(int type) {
        // While an editor has focus, a tap on add only hides the keyboard, and a second tap is
        // needed to open the picker.
        if (editTitle.hasFocus()) {
            editTitle.clearFocus();
            KeyboardUtils.hideKeyboard(editTitle);
            return;
        }
        if (editContent.hasFocus()) {
            editContent.clearFocus();
            KeyboardUtils.hideKeyboard(editContent);
            return;
        }
        // Only the image flow can add media. It allows up to 9 items, with the current list
        // preselected.
        if (!isVideo) {
            PictureSelectorUtils.openGalleryWithSelection(this, 9, mediaList, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    if (result != null) {
                        ArrayList<LocalMedia> list = new ArrayList<>(result);
                        // The picker result relaunches this activity with the full new selection,
                        // and onNewIntent replaces mediaList with it.
                        startWithMedia(activity, list);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void onDelete(int position) {
        // As in onAddClick, the first tap while editing only hides the keyboard.
        if (editTitle.hasFocus()) {
            editTitle.clearFocus();
            KeyboardUtils.hideKeyboard(editTitle);
            return;
        }
        if (editContent.hasFocus()) {
            editContent.clearFocus();
            KeyboardUtils.hideKeyboard(editContent);
            return;
        }
        // The bounds check ignores a position that is already stale.
        if (mediaList.size() > position) {
            mediaList.remove(position);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPreview(String url) {
        Bundle data = new Bundle();
        data.putString("INTENT_PATH", url);
        navigateWithBundle(SimpleVideoPlayActivity.class, data);
    }

    @Override
    public void onSetCover(int position) {
        Intent intent = new Intent(this, CoverEditActivity.class);
        // The cover editor result comes back as request code 0 and is written to mediaList index
        // 0.
        intent.putExtra("vidseo_path", mediaList.get(position).getPath());
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 comes from the goods link screen. Its list replaces goodsList completely,
        // and a null list clears it and hides the block.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            ArrayList<MallSpuThirdViewBean> list = (ArrayList<MallSpuThirdViewBean>) data.getSerializableExtra("INTENT_LIST");
            goodsList.clear();
            if (list != null) {
                goodsList.addAll(list);
                linkGoodsLL.setVisibility(goodsList.size() > 0 ? View.VISIBLE : View.GONE);
                refreshLinkGoods();
            } else {
                linkGoodsLL.setVisibility(View.GONE);
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            // The chosen thumbnail is stored as compressPath on the first media, and uploadVideo
            // sends it as the cover image.
            String path = data.getStringExtra("thumbnail");
            LocalMedia localMedia = mediaList.get(0);
            localMedia.setCompressPath(path);
            mediaList.set(0, localMedia);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onData(String from, BaseObjectBean baseObjectBean, Object param) {
        switch (from) {
            // Handles the check started in restoreDraft. param carries the requested spu ID, and
            // only the first good with that ID is removed.
            case "mallSpuThird/findById":
                if (isSuccess(baseObjectBean)) {
                    TbkGoodInfo bean = (TbkGoodInfo) baseObjectBean.getData();
                    if (bean == null || bean.getMallSpuThirdView() == null) {
                        String spuId = (String) param;
                        Iterator<MallSpuThirdViewBean> iterator = goodsList.iterator();
                        while (iterator.hasNext()) {
                            if (TextUtils.equals(iterator.next().getSpuId(), spuId)) {
                                iterator.remove();
                                break;
                            }
                        }
                        linkGoodsLL.setVisibility(goodsList.size() > 0 ? View.VISIBLE : View.GONE);
                        refreshLinkGoods();
                    }
                }
                break;

            case "cmsTopic/page":
                if (checkSuccess(baseObjectBean)) {
                    PageInfo bean = (PageInfo) baseObjectBean.getData();
                    if (bean != null) {
                        // Only topics on this page can be marked. IDs in topicIds that are not on
                        // the page stay there and are still sent, but no chip is shown for them.
                        if (bean.getPageInfo() != null) {
                            List<ActivityBean> list = bean.getPageInfo().getList();
                            if (list != null) {
                                activityList.clear();
                                activityList.addAll(list);

                                List<ActivityBean> selectedTopicList = new ArrayList<>();
                                // This is a nested scan: each topic is matched against every ID,
                                // and the inner loop breaks after the first hit, so a topic is
                                // added once.
                                if (topicIds.size() > 0) {
                                    for (int i = 0; i < activityList.size(); i++) {
                                        for (int j = 0; j < topicIds.size(); j++) {
                                            if (activityList.get(i).getTopicId() == topicIds.get(j)) {
                                                activityList.get(i).setSelected(true);
                                                selectedTopicList.add(activityList.get(i));
                                                break;
                                            }
                                        }
                                    }
                                }
                                showSelectedTopics(selectedTopicList.isEmpty() ? false : true, selectedTopicList);
                            }
                        }
                    }
                }
                break;

            case "cmsWorks/saveImageText":
                if (checkSuccess(baseObjectBean)) {
                    // After image text is published, the draft tables are emptied at once, and the
                    // screen closes after 1.5 seconds.
                    DownloadProgressDialog.getInstance(activity, true).showReleaseSuccess();
                    LitePal.deleteAll(WorkDraftBean.class);
                    LitePal.deleteAll(LocalMediaCustom.class);
                    LitePal.deleteAll(MallSpuThirdViewBean.class);
                    new Handler().postDelayed(() -> onPublishSucceed(), 1500);
                } else {
                    dismissLoading();
                    DownloadProgressDialog.getInstance(activity, true).dismiss();
                }
                break;
            case "cmsWorks/saveVideo":
                // Any response clears the pending flag. On failure the timer stays running, so the
                // next tick repeats the publish.
                publishPending = false;
                if (isSuccess(baseObjectBean)) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    DownloadProgressDialog.getInstance(activity, true).showReleaseSuccess();
                    LitePal.deleteAll(WorkDraftBean.class);
                    LitePal.deleteAll(LocalMediaCustom.class);
                    LitePal.deleteAll(MallSpuThirdViewBean.class);
                    new Handler().postDelayed(() -> onPublishVideoSucceed(), 1500);
                } else {
                    dismissLoading();
                }
                break;
            // The credentials answer the request in submit. The upload counter and path list are
            // reset here, so a second attempt starts from zero.
            case "config/getOssStsAuth":
                if (isSuccess(baseObjectBean)) {
                    uploadIndex = 0;
                    ossUrls.clear();
                    AliStsBean aliStsBean = (AliStsBean) baseObjectBean.getData();
                    AliStsBean.OssTokenView ossTokenView = aliStsBean.getOssTokenView();
                    if (ossTokenView != null && ossTokenView.getOssBizUrl() != null && ossTokenView.getOssBizUrl().size() > 0) {
                        if (isVideo) {
                            uploadVideo(ossTokenView);
                        } else {
                            for (int i = 0; i < mediaList.size(); i++) {
                                LocalMedia localMedia = mediaList.get(i);
                                // Server path i belongs to media i. The count requested in submit
                                // matches mediaList.size().
                                String filePath = ossTokenView.getOssBizUrl().get(i);
                                String fileName = localMedia.getFileName();
                                // The extension comes from the local file name, or ".jpg" if there
                                // is none. For example, a server path "a/b1" with "IMG_7.png"
                                // gives "a/b1.png".
                                String ossObjectPath = filePath + (TextUtils.isEmpty(fileName) || fileName.lastIndexOf(".") < 0 ? ".jpg" : fileName.substring(fileName.lastIndexOf(".")));
                                ossUrls.add(ossObjectPath);
                                // The compressed file is uploaded when one exists; otherwise the
                                // real path is used.
                                if (localMedia.isCompressed() && !TextUtils.isEmpty(localMedia.getCompressPath())) {
                                    uploadImage(ossTokenView, i, ossObjectPath, localMedia.getCompressPath());
                                } else {
                                    uploadImage(ossTokenView, i, ossObjectPath, localMedia.getRealPath());
                                }
                            }
                        }
                    }
                } else {
                    dismissLoading();
                }
                break;
        }
    }

    private void uploadVideo(AliStsBean.OssTokenView ossTokenView) {
        // Stops any publish loop left from an earlier upload before a new video ID is produced.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        VODSVideoUploadClient vodsVideoUploadClient = new VODSVideoUploadClientImpl(getApplicationContext());
        vodsVideoUploadClient.init();
        // 设置http重试次数，连接超时时间
        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)  // 网络请求重试次数
                .setConnectionTimeout(15 * 1000)    // 网络连接超时时间，15秒
                .setSocketTimeout(15 * 1000)        // 网络传输超时时间，15秒
                .build();
        // The video flow uses only the first media item: its path for the video and its
        // compressPath for the cover.
        LocalMedia localMedia = mediaList.get(0);
        String videoPath = localMedia.getPath();
        String coverUrl = localMedia.getCompressPath();
        File file = new File(videoPath);
        if (!file.exists()) {
            FixedToastUtils.show(activity, "视频文件不存在");
            return;
        }

        SvideoInfo svideoInfo = new SvideoInfo();
        svideoInfo.setTitle(file.getName());
        svideoInfo.setDesc("");
        svideoInfo.setCateId(1);

        VodSessionCreateInfo vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                .setImagePath(coverUrl)
                .setVideoPath(videoPath)
                .setAccessKeyId(ossTokenView.getAccessKeyId())
                .setAccessKeySecret(ossTokenView.getAccessKeySecret())
                .setSecurityToken(ossTokenView.getSecurityToken())
                .setExpriedTime(ossTokenView.getExpiration())
                .setIsTranscode(true)
                .setSvideoInfo(svideoInfo)
                .setVodHttpClientConfig(vodHttpClientConfig)
                .build();
        // The progress dialog opens at 0 before the upload starts. Progress messages from the
        // handler then update it.
        DownloadProgressDialog.getInstance(activity, true).setProgress(0);
        vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, new VODSVideoUploadCallback() {
            @Override
            public void onUploadSucceed(String videoId, String imageUrl) {
                LogUtils.logDebug(TAG, "onUploadSucceed:videoId:" + videoId + "imageUrl" + imageUrl);
                Message message = Message.obtain();
                message.arg1 = 102;
                // The width and height come from the local media, and the VOD video ID and cover
                // URL from the SDK. The handler then starts the publish timer.
                message.obj = new ReleaseVideoBean(imageUrl, videoId, localMedia.getWidth(), localMedia.getHeight());
                handler.sendMessage(message);
            }

            @Override
            public void onUploadFailed(String code, String message) {
                LogUtils.logDebug(TAG, "onUploadFailed:code" + code + "message" + message);
                FixedToastUtils.show(activity, "上传失败");
                // what = -1 makes the handler close the progress dialog.
                handler.sendEmptyMessage(-1);
            }

            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                // Multiplying by 100 before dividing keeps precision in long arithmetic. For
                // example, 512 of 2048 bytes gives 25.
                int progress = (int) (100 * uploadedSize / totalSize);
                LogUtils.logDebug(TAG, "onUploadProgress:" + progress);
                handler.sendEmptyMessage(progress);
            }

            @Override
            public void onUploadRetry(String code, String message) {
                LogUtils.logDebug(TAG, "onUploadRetry:code" + code + "message" + message);
            }

            @Override
            public void onUploadRetryResume() {
                LogUtils.logDebug(TAG, "onUploadRetryResume");
            }

            @Override
            public void onSTSTokenExpried() {
                LogUtils.logDebug(TAG, "onSTSTokenExpried");
                // The token is refreshed with the same credentials that were fetched in submit; no
                // new request is made.
                vodsVideoUploadClient.refreshSTSToken(ossTokenView.getAccessKeyId(), ossTokenView.getAccessKeySecret(), ossTokenView.getSecurityToken(), ossTokenView.getExpiration());
            }
        });
    }

    @Override
    public void showError(String msg, Throwable throwable) {
        // Clearing the flag lets the next timer tick send the video publish again after a failed
        // request.
        publishPending = false;
        dismissLoading();
        DownloadProgressDialog.getInstance(activity, true).dismiss();
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingNow();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoadingCancelable(this, false);
    }

    @Override
    public void onBackPressed() {
        String editTitle = this.editTitle.getText().toString().trim();
        String editContent = this.editContent.getText().toString().trim();
        // If nothing has been entered, any stored draft is deleted silently. Otherwise the user is
        // asked whether to keep the edit.
        if (TextUtils.isEmpty(editTitle) && TextUtils.isEmpty(editContent) && mediaList.isEmpty() && topicIds.isEmpty() && goodsList.isEmpty()) {
            LitePal.deleteAll(WorkDraftBean.class);
            LitePal.deleteAll(LocalMediaCustom.class);
            LitePal.deleteAll(MallSpuThirdViewBean.class);
            EventBusUtils.post("EVENT_DRAFT_CACHE");
            closeActivity();
        } else {
            DialogUtil.showFullDialog(this, null, "将此次编辑保留？", "保留", "不保留",
                    (baseDialog, v) -> clearDraftAndExit(baseDialog, v), (baseDialog, v) -> saveDraftAndExit(baseDialog, v));
        }
    }

    @OnClick({R.id.back_img, R.id.tvSubmit, R.id.tvLinkGoods, R.id.llTopic})
    public void onClick(View view) {
        // Rapid repeat taps are dropped, so submit cannot fire twice and start parallel uploads.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tvSubmit:
                submit(true);
                break;
            case R.id.tvLinkGoods: {
                //挂货
                Bundle data = new Bundle();
                // The current goods are passed along so the link screen can show them as chosen.
                // The result returns as request 101.
                data.putSerializable("INTENT_LIST", goodsList);
                navigateForResult(LinkGoodsActivity.class, data, 101);
                break;
            }
            case R.id.llTopic:
                showTopicPopup();
                break;
        }
    }

    private void submit(boolean send) {
        // Publishing needs at least one media item. The send flag gates the whole method.
        if (mediaList.isEmpty() && send) {
            ToastUtils.show("请选择图片");
            return;
        }
        if (send) {
            if (isVideo) {
                // Asks for credentials and as many OSS paths as there are files: 1 for a video,
                // one per image otherwise. The response is handled in onData under
                // config/getOssStsAuth.
                presenter.fetchOssStsAuth(1, 1);
            } else {
                uploadIndex = 0;
                presenter.fetchOssStsAuth(1, mediaList.size());
            }
        }
    }

    private void uploadImage(AliStsBean.OssTokenView ossTokenView, int i, String url, String filePath) {
        // Each upload carries its index i. ossUrls is already filled, so completion order does not
        // affect the paths that are sent.
        OssUploader.uploadStringWithCode(activity, ossTokenView, i, url, filePath, new OssUploader.UploadWithCodeCallback() {
            @Override
            public void onSuccess2(PutObjectRequest request, PutObjectResult result, int index, String objectUrl) {
                runOnUiThread(() -> submit());
            }

            private void submit() {
                // Counted on the UI thread through runOnUiThread. The publish fires once, when the
                // count reaches the number of media. For example, 3 images publish after the third
                // success.
                uploadIndex++;
                if (uploadIndex == mediaList.size()) {
                    String title = editTitle.getText().toString().trim();
                    String content = editContent.getText().toString().trim();
                    presenter.publishImageText(ossUrls, goodsList, topicIds, title, content, mediaList.get(0).getWidth(), mediaList.get(0).getHeight());
                }
            }

            @Override
            public void onFailure2(PutObjectRequest request, ClientException clientException, ServiceException serviceException, int index) {
                // A failed upload is not counted, so uploadIndex never reaches the total and no
                // publish is sent for this attempt.
                dismissLoading();
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            ArrayList<LocalMedia> list = intent.getParcelableArrayListExtra("MEDIALIST");
            // An empty or missing list leaves the current media and mode as they are; only a
            // non-empty list replaces them.
            if (list != null && list.size() > 0) {
                // The first item decides the mode for the whole list.
                isVideo = PictureMimeType.isHasVideo(list.get(0).getMimeType());
                mediaList.clear();
                mediaList.addAll(list);
            }
            // The adapter may not exist yet if this runs before initRecyclerViews. In that case
            // the list is filled and shown later, when the adapter is built.
            if (mediaAdapter != null) {
                mediaAdapter.notifyDataSetChanged();
                layoutManager.scrollToPositionWithOffset(mediaAdapter.getItemCount() - 1, Integer.MIN_VALUE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaAdapter != null) {
            mediaAdapter = null;
        }
        // Cancelling the timer stops further publish ticks after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onRetry() {

    }
}
