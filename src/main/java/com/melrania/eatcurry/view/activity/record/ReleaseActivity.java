/*
 * Publishes a recorded video along with its caption, @-mentions, an optional product with up to
 * five pictures, a category, a location, a privacy level and a topic. The text watcher, the click
 * handler, the activity results and the upload callbacks all share the caption limit, the mention
 * map, the picture list and the upload counter. Publishing starts in validateAndSubmit, which asks
 * the presenter either for storage credentials for the product pictures or, with no product, for a
 * cover upload authorization. Presenter replies arrive in onApiResult keyed by request path.
 * There, credentials start one object-storage upload per picture, and upload-auth replies start a
 * VOD upload of the cover image or of the video file. A successful video upload shows a success
 * tip, and dismissing it closes this screen and the recording screens.
 */
package com.melrania.eatcurry.view.activity.record;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.gyf.immersionbar.ImmersionBar;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.EitTopicAdapter;
import com.melrania.eatcurry.bean.AliStsBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.edit.EitFriendBean;
import com.melrania.eatcurry.bean.edit.EitTopicBean;
import com.melrania.eatcurry.bean.login.LoginInfoBean;
import com.melrania.eatcurry.bean.recorder.HistoryGoodsBean;
import com.melrania.eatcurry.bean.recorder.ReleaseUploadCoverBean;
import com.melrania.eatcurry.bean.recorder.TopListBean;
import com.melrania.eatcurry.global.AppApplication;
import com.melrania.eatcurry.view.popup.RecruitmentPhotoPopup;
import com.melrania.eatcurry.view.popup.ReleasePrivacyPopup;
import com.melrania.eatcurry.view.popup.TopicPopup;
import com.melrania.eatcurry.view.widget.ExpandableLinearLayout;
import com.melrania.eatcurry.view.widget.FullyGridLayoutManager;
import com.melrania.eatcurry.view.widget.MentionEditText;
import com.kongzue.dialog.v3.TipDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import common.app.lib.adapter.PictureSelectAdapter;
import app.config2.AppManager;
import app.util.ActivityUtils;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.ui.decoration.DividerHelper;
import app.oss.OssUploader;
import app.common.core.presenter.UserPresenter;
import app.util.DensityUtils2;
import common.app.lib.util.LocationUtils;
import app.util.PermissionUtils;
import app.util.SpUtils;
import app.ui.dialog.LoadingDialogManager;

/**
 * 发布视频信息页面
 *
 */
public class ReleaseActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    /**
     * ButterKnife.bind in onCreate fills every view field below, so each one stays null until
     * setContentView and bind have both run.
     */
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
    /**
     * The caption input. The watcher in initListeners holds its length near maxContentLength, and
     * each mention inserted into it is also recorded in mentionedUsers.
     */
    @BindView(R.id.et_content)
    public MentionEditText mEtContent;
    @BindView(R.id.tv_count)
    public TextView mTvCount;
    @BindView(R.id.iv_img)
    public ImageView mIvImg;
    @BindView(R.id.rl_content)
    public RelativeLayout mRlContent;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.iv_arrow)
    public ImageView mIvArrow;
    @BindView(R.id.btn_history_shop)
    public TextView mBtnHistoryShop;
    @BindView(R.id.et_product_name)
    public EditText mEtProductName;
    @BindView(R.id.et_product_price)
    public EditText mEtProductPrice;
    @BindView(R.id.et_product_link)
    public EditText mEtProductLink;
    @BindView(R.id.et_product_detail)
    public EditText mEtProductDetail;
    @BindView(R.id.btn_commit)
    public Button mBtnCommit;
    /**
     * Button that expands the product form. initData makes it visible only when the stored login
     * record has a type above 1.
     */
    @BindView(R.id.btn_add)
    public LinearLayout mBtnAdd;
    /**
     * Collapsible product form. btn_add toggles it, and its state listener rotates mIvArrow to
     * match.
     */
    @BindView(R.id.ll_product)
    public ExpandableLinearLayout mLlProduct;
    /**
     * The three category checkboxes act as a single choice through selectCheckBox.
     */
    @BindView(R.id.checkbox_CateKitchen)
    public AppCompatCheckBox mCheckboxCateKitchen;
    @BindView(R.id.checkbox_TastyRecommend)
    public AppCompatCheckBox mCheckboxTastyRecommend;
    @BindView(R.id.checkbox_GoodPunch)
    public AppCompatCheckBox mCheckboxGoodPunch;
    @BindView(R.id.btn_location)
    public LinearLayout mBtnLocation;
    @BindView(R.id.tv_location)
    public TextView mTvLocation;
    @BindView(R.id.btn_privacy)
    public LinearLayout mBtnPrivacy;
    @BindView(R.id.tv_privacy)
    public TextView mTvPrivacy;
    /**
     * mBtnTopic and mLlTopicContent swap visibility. Choosing a topic hides this button and shows
     * the topic label, and btn_close_topic restores the button.
     */
    @BindView(R.id.btn_topic)
    public TextView mBtnTopic;
    @BindView(R.id.ll_topic)
    public LinearLayout mLlTopic;
    @BindView(R.id.btn_close_topic)
    public ImageButton mBtnCloseTopic;
    @BindView(R.id.tv_topic_content)
    public TextView mTvTopicContent;
    @BindView(R.id.v_topic)
    public View mVTopic;
    @BindView(R.id.ll_topic_content)
    public LinearLayout mLlTopicContent;
    /**
     * The bottom edge of this view is used to size the topic popup so that it fills the space
     * below the topic row.
     */
    @BindView(R.id.v_topic_bottom)
    public View mVTopicBottom;

    /**
     * Topic rows shown in the popup. The list is cleared each time the popup opens and grows as
     * topic/list replies append pages to it.
     */
    public List<EitTopicBean> topics = new ArrayList<>();
    /**
     * Caption character limit, shared by the counter text, the trimming in afterTextChanged and
     * both length checks before a mention is inserted.
     */
    public int maxContentLength = 60;
    /**
     * Visibility code set by PrivacyListener: 0 is open, 1 is friends only, 2 is only self.
     */
    public int privacyType = 0;
    /**
     * Product pictures. The list is null until pictures are picked or a history product is loaded,
     * and drag reordering changes its order. After each upload, the entry's file name is
     * overwritten with the remote path, and the publish step joins those names.
     */
    public List<LocalMedia> mediaList;
    public String coverPath;
    public String videoPath;
    /**
     * Number of finished picture uploads in the current round. It is reset to 0 when storage
     * credentials arrive and on any upload failure, and compared with the picture total to decide
     * when the cover step begins.
     */
    public int uploadIndex = 0;
    /**
     * A history selection stores that product's id here. validateAndSubmit turns -1 into -2 once
     * any product data is present, so -2 means a product was entered by hand.
     */
    public int goodsId = -1; //商品id :-1无，-2有，未选择历史商品

    /**
     * These are filled from the location screen's result. Until a location is picked, the
     * coordinates stay 0 and the strings stay null.
     */
    public double longitude;
    public double latitude;
    public String locationName;
    public String city;
    public String cityCode;

    public EitTopicAdapter topicAdapter;
    public PictureSelectAdapter pictureAdapter;
    /**
     * Tags carried by the upload-auth reply bean. buildVodInfo and onUploadSucceed branch on them
     * to tell the cover upload from the video upload.
     */
    public static final String TAG_COVER = "cover";
    public static final String TAG_VIDEO = "video";

    /**
     * Keys are the names stored when a friend is picked, and values are user ids. The delete-range
     * callback removes an entry when its mention text is erased.
     */
    public HashMap<CharSequence, Integer> mentionedUsers = new HashMap<>();// 提到的人

    public static final int REQUEST_HISTORY_PRODUCT = 101;// 历史商品
    public static final int REQUEST_FRIEND = 102;// 提到好友

    public static final int REQUEST_LOCATION_SETTINGS = 259;// GPS开启
    public static final int REQUEST_LOCATION = 260; //定位

    public TopicPopup topicPopup;
    public int selectedTopicId = -1; //选中的话题id，-1为无


    /**
     * Adds two hooks to the caption: a watcher that swaps a typed '@' for the friend picker and
     * trims over-long text, and a callback that drops a mention from mentionedUsers when its
     * formatted text is deleted.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        // 被@的人或者话题
        mEtContent.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private CharSequence beforeText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the sequence reference passed in before the edit, and afterTextChanged
                // reads its length against the limit.
                beforeText = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an edit that adds exactly one character is examined, so an '@' inside
                // pasted text does not open the picker.
                if (count == 1 && !TextUtils.isEmpty(s)) {       // 判断string是"@"时，一次性只能增加1个字符
                    // start is the offset where the new character landed, so charAt(start) is the
                    // character just typed.
                    char currentChar = s.toString().charAt(start);
                    int index = mEtContent.getSelectionStart();
                    if (currentChar == '@') {
                        Bundle bundle = new Bundle();
                        // The picker's choice comes back as REQUEST_FRIEND, and onActivityResult
                        // inserts it as a formatted mention.
                        startForResult(EitFriendActivity.class, bundle, REQUEST_FRIEND);
                        // The typed '@' is removed at once, because the cursor sits right after
                        // it. For example, typing '@' after "hi" puts the cursor at 3 and deletes
                        // the range 2..3, leaving "hi".
                        mEtContent.getText().delete(index - 1, index);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 更新已输入字数
                int surplusLength = s.length();
                // Shows the current length over the limit, for example "12/60". The counter counts
                // every character, mention text included.
                mTvCount.setText(surplusLength + "/" + maxContentLength);
                selectionStart = mEtContent.getSelectionStart();
                selectionEnd = mEtContent.getSelectionEnd();
                // Trims only when the text is past the limit and the cursor is at or beyond its
                // old end. With a limit of 60 and 62 characters with the cursor at 62, delete(59,
                // 62) runs and 59 characters remain.
                if (beforeText.length() > maxContentLength && selectionEnd >= beforeText.length()) {
                    s.delete(maxContentLength - 1, selectionEnd);
                    selectionEnd = selectionStart;// 停留在第XX个字符后面，光标不跳到前面，否则光标会放到前面
                    // setText moves the cursor to the start. setSelection puts it back at the
                    // saved position, or at the end when that lies past the trimmed text.
                    mEtContent.setText(s);
                    mEtContent.setSelection(Math.min(selectionEnd, mEtContent.length()));
                }
            }
        });

        // 删除@文字回调
        mEtContent.setOnDeleteFormatRange(text -> {
            // Turns the deleted mention text into the bare name used as a key. A trailing space
            // and then a leading '@' are removed, so "@abc " becomes "abc". Empty text would fail
            // at charAt, so the callback relies on a formatted range always being passed.
            if (mentionedUsers != null) {
                if (' ' == text.charAt(text.length() - 1)) {
                    text = text.subSequence(0, text.length() - 1);
                }

                if ('@' == text.charAt(0)) {
                    text = text.subSequence(1, text.length());
                }

                mentionedUsers.remove(text);
            }
        });


    }

    /**
     * Attaches the presenter and shows the product button for qualifying users. It then loads the
     * cover preview, sets the caption's mention colour and builds the picture grid with drag
     * support and the arrow animation for the product form.
     */
    @Override
    public void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);

        // Looks the login record up by the saved user id, defaulting to 0 when none is stored. A
        // missing record leaves the add-product button as the layout set it.
        LoginInfoBean loginInfoBean = ((AppApplication) getApplication()).getDatabase().findById(LoginInfoBean.class, SpUtils.get("user_id", 0L));//获取用户信息
        if (loginInfoBean != null && loginInfoBean.getType() > 1) {
            mBtnAdd.setVisibility(View.VISIBLE);
        }
        initTitleBar(mTabRl, mTitleCenter, getString(R.string.str_release));
        // 选中的视频
        coverPath = getIntent().getStringExtra("video_cover_path");
        videoPath = getIntent().getStringExtra("video_file_path");

        com.bumptech.glide.Glide.with(this).load(coverPath).into(mIvImg);

        mEtContent.setMentionTextColor(getResources().getColor(R.color.color_ff9600));
        mEtContent.setOnMentionInputListener(new MentionEditText.MentionInputListener() {
            @Override
            public void onMentionTriggered(String inputText) {

            }
        });

        pictureAdapter = new PictureSelectAdapter(this, pictureSelectListener);
        // The grid accepts at most five pictures, the same limit passed to RecruitmentPhotoPopup
        // when adding.
        pictureAdapter.setSelectMax(5);
        // Three columns in vertical grid order. Drag positions in ItemDragTouchListener are
        // adapter positions in this grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
        mRecycler.addItemDecoration(DividerHelper.gridDivider(this));
        mRecycler.setAdapter(pictureAdapter);
        // Adds the drag-reorder listener. Its moves swap entries in mediaList, so the upload order
        // and the joined name order follow the on-screen order.
        mRecycler.addOnItemTouchListener(new ItemDragTouchListener(mRecycler));

        // The arrow animation runs when the form reports that it is about to open or close, driven
        // by the willOpen flag.
        mLlProduct.setOnStateChangeListener(willOpen -> animateArrow(willOpen));

    }

    // menu 展开时箭头旋转动画
    private void animateArrow(boolean willOpen) {
        // Rotation runs from 0 to 90 degrees on opening and back from 90 to 0 on closing, so the
        // arrow's end angle matches the form state.
        if (willOpen) {
            ObjectAnimator.ofFloat(mIvArrow, "rotation", 0f, 90f).start();
        } else {
            ObjectAnimator.ofFloat(mIvArrow, "rotation", 90f, 0f).start();
        }
    }

    /**
     * Adding a picture first requests photo permission. Only a grant opens the picker popup,
     * passing a limit of 5 and the current mediaList, which may be null. A refusal shows a toast.
     */
    public PictureSelectAdapter.PictureSelectCallback pictureSelectListener = new PictureSelectAdapter.PictureSelectCallback() {

        @Override
        public void onAddPicture() {
            PermissionUtils.requestPhotoPermission(ReleaseActivity.this, isGranted -> {
                if (isGranted) {
                    new RecruitmentPhotoPopup(ReleaseActivity.this, 5, mediaList).showPopupWindow();
                } else {
                    Toast.makeText(ReleaseActivity.this, R.string.str_please_open_photo_permission, Toast.LENGTH_SHORT).show();
                }
            });
        }
    };


    /**
     * Only a RESULT_OK result that carries an intent is handled. A cancelled screen or a null
     * intent changes nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {

            switch (requestCode) {
                case REQUEST_HISTORY_PRODUCT: // 选择历史商品界面回调
                    // A bean means a history product was chosen and its fields fill the form. A
                    // null bean means the user picked a new product, so the form is cleared.
                    HistoryGoodsBean.ContentBean contentBean = data.getParcelableExtra("history_product_bean");
                    if (contentBean != null) {
                        goodsId = contentBean.getId();
                        mEtProductName.setText(contentBean.getName());
                        mEtProductDetail.setText(contentBean.getDescription());
                        mEtProductPrice.setText(String.valueOf(contentBean.getPrice()));
                        mEtProductLink.setText(contentBean.getSourceUrl());
                        // The link is locked while a history product is loaded and unlocked again
                        // in the new-product branch.
                        mEtProductLink.setFocusable(false);
                        List<String> imgList = contentBean.getPictureList();
                        // The history product's picture URLs replace mediaList as LocalMedia
                        // paths. Those entries carry no compressed path, which the picture upload
                        // reads.
                        mediaList = new ArrayList<>();
                        for (int i = 0; i < imgList.size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(imgList.get(i));
                            mediaList.add(localMedia);
                        }
                        pictureAdapter.setList(mediaList);
                        pictureAdapter.notifyDataSetChanged();
                    } else {  // 说明选择的是新商品
                        mEtProductName.setText("");
                        mEtProductDetail.setText("");
                        mEtProductPrice.setText("");
                        mEtProductLink.setText("");
                        mEtProductLink.setFocusable(true);
                        // mediaList can still be null here when no picture was ever chosen or
                        // loaded.
                        if (mediaList != null) {
                            mediaList.clear();
                        }
                        pictureAdapter.notifyDataSetChanged();
                    }
                    break;

                case REQUEST_FRIEND: // @ 好友回调

                    // The picked friend is inserted only while the caption is within the limit and
                    // still fits with the mention added. For example, with 55 of 60 characters
                    // used, a 6-character mention gets the max-length toast instead.
                    if (mEtContent.length() <= maxContentLength) {
                        EitFriendBean result = (EitFriendBean) data.getSerializableExtra("result_eit_friend");
                        if (result != null) {
                            if (mentionedUsers != null) {
                                mentionedUsers.put(result.getUserName(), result.getUserId());
                            }
                            int mentionTextLength = result.charSequence().length();
                            if ((mEtContent.length() + mentionTextLength) <= maxContentLength) {
                                mEtContent.insertMention(result);
                            } else {
                                Toast.makeText(ReleaseActivity.this, R.string.str_max_input_char, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(this, R.string.str_max_input_char, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case REQUEST_LOCATION: // 定位
                    locationName = data.getStringExtra("LOCATION_STRING");
                    // Both coordinates fall back to 0 when the location screen leaves out the
                    // extra.
                    longitude = data.getDoubleExtra("jingdu", 0);
                    latitude = data.getDoubleExtra("weidu", 0);
                    city = data.getStringExtra("location_city");
                    cityCode = data.getStringExtra("location_city_code");
                    mTvLocation.setText(locationName);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // Picker results replace mediaList. The grid is refreshed only when the first
                    // result reports compression, and the upload reads each entry's compressed
                    // path.
                    mediaList = PictureSelector.obtainMultipleResult(data);
                    if (mediaList.get(0).isCompressed()) {
                        pictureAdapter.setList(mediaList);
                        pictureAdapter.notifyDataSetChanged();
                    }
                    break;

            }
        }
    }

    /**
     * Maps each privacy choice to its label and code: self 2, friends 1, open 0. The popup calls
     * only the method for the option tapped.
     */
    public class PrivacyListener implements ReleasePrivacyPopup.PrivacySelectListener {

        @Override
        public void onSelectSelf() {
            mTvPrivacy.setText(getResources().getString(R.string.str_self_visible));
            privacyType = 2;

        }

        @Override
        public void onSelectFriends() {
            mTvPrivacy.setText(getResources().getString(R.string.str_Visible_only_to_friends));
            privacyType = 1;
        }

        @Override
        public void onSelectOpen() {
            mTvPrivacy.setText(getResources().getString(R.string.str_open));
            privacyType = 0;
        }
    }

    /**
     * A single handler covers every bound click, branching on the view id.
     */
    @OnClick({R.id.back_img, R.id.checkbox_CateKitchen, R.id.checkbox_TastyRecommend, R.id.checkbox_GoodPunch,
            R.id.btn_history_shop, R.id.btn_commit, R.id.btn_add, R.id.btn_location, R.id.btn_privacy,
            R.id.ll_topic, R.id.btn_close_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closePage();
                break;
            case R.id.checkbox_CateKitchen:
                // The tapped category is checked and the other two are unchecked, so one category
                // stays selected even when an already-checked box is tapped again.
                selectCheckBox(mCheckboxCateKitchen, mCheckboxGoodPunch, mCheckboxTastyRecommend);
                break;
            case R.id.checkbox_GoodPunch:
                selectCheckBox(mCheckboxGoodPunch, mCheckboxCateKitchen, mCheckboxTastyRecommend);

                break;
            case R.id.checkbox_TastyRecommend:
                selectCheckBox(mCheckboxTastyRecommend, mCheckboxCateKitchen, mCheckboxGoodPunch);
                break;
            case R.id.btn_history_shop: //选择历史商品

                // Hides the keyboard, then opens the history product list. Its choice returns as
                // REQUEST_HISTORY_PRODUCT.
                ActivityUtils.hideSoftInput(this);
                startForResult(HistoryProductActivity.class, new Bundle(), REQUEST_HISTORY_PRODUCT);
                break;
            case R.id.btn_add:
                mLlProduct.toggle();
                break;
            case R.id.btn_location: // 定位
                ActivityUtils.hideSoftInput(this);
                com.tbruyelle.rxpermissions2.RxPermissions rxPermissions2 = new com.tbruyelle.rxpermissions2.RxPermissions(this);
                // Asks for both location permissions. RxPermissions emits one combined result,
                // true only when both are granted, which leads to the GPS check. Anything else
                // shows a toast.
                rxPermissions2
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        .as(com.uber.autodispose.AutoDispose.autoDisposable(new io.reactivex.Completable() {
                            @Override
                            public void subscribeActual(io.reactivex.CompletableObserver observer) {
                            }
                        }))
                        .subscribe(new io.reactivex.Observer<Boolean>() {
                            @Override
                            public void onNext( Boolean granted) {
                                if (granted) {
                                    //用户已经同意该权限
                                    checkGpsAndLocate();
                                } else {
                                    Toast.makeText(ReleaseActivity.this, "请您开启定位权限", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            }
                        });

                break;
            case R.id.btn_privacy: // 选择隐私

                ActivityUtils.hideSoftInput(this);
                ReleasePrivacyPopup mPopupWindow = new ReleasePrivacyPopup(this);
                mPopupWindow.showPopupWindow();
                mPopupWindow.setListener(new PrivacyListener());
                break;
            case R.id.btn_commit: //发布
                // An empty caption stops publishing before any product field is checked.
                String content = mEtContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, R.string.str_please_input_release_content, Toast.LENGTH_SHORT).show();
                    return;
                }

                validateAndSubmit(); // 发布

                break;

            case R.id.ll_topic: //话题
                ActivityUtils.hideSoftInput(this);
                // Each opening starts from an empty topic list and a new adapter, and topic/list
                // replies then fill it page by page.
                topics.clear();
                topicAdapter = new EitTopicAdapter(R.layout.item_eit_topic, topics);
                topicAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    if (topics != null && topics.size() > 0) {
                        // The bean holds the tag id as a string, so it is parsed back to an int
                        // here. A non-numeric id would throw NumberFormatException.
                        selectedTopicId = Integer.parseInt(String.valueOf(topics.get(position).getTagId()));
                        mBtnTopic.setVisibility(View.GONE);
                        mLlTopicContent.setVisibility(View.VISIBLE);
                        mTvTopicContent.setText(topics.get(position).getTagLable());

                    }
                    // The popup is dismissed after any row tap, whether or not a topic was
                    // applied.
                    topicPopup.dismiss();

                });
                topicPopup = new TopicPopup(this, presenter, topicAdapter);
                // Popup height is the screen height minus the topic row's bottom, the navigation
                // bar height and the title bar's bottom. For example, a 2000 px screen, a row
                // bottom of 900, a 100 px bar and a title bottom of 150 give 850 px.
                topicPopup.setHeight(DensityUtils2.getScreenHeight(this) - mVTopicBottom.getBottom() - ImmersionBar.getNavigationBarHeight(this) - mTabRl.getBottom());
                topicPopup.setBackground((Drawable) null);
                topicPopup.showPopupWindow();
                break;
            case R.id.btn_close_topic:
                // Clearing the topic sets the id back to -1, which means no topic.
                selectedTopicId = -1;
                mBtnTopic.setVisibility(View.VISIBLE);
                mLlTopicContent.setVisibility(View.GONE);
                break;
            default:
                break;

        }

    }


    /**
     * Opens the location picker directly when GPS is on. Otherwise it shows a dialog that cannot
     * be cancelled, offering the system location settings or a cancel that only shows a toast.
     */
    private void checkGpsAndLocate() {
        //判断GPS是否开启
        if (!LocationUtils.isGpsEnabled(this)) {
            //如果GPS没有打开会进入到这里，并进行弹框进行提醒
            new AlertDialog.Builder(this)
                    .setTitle(R.string.notifyTitle)
                    .setMessage(R.string.notifyMsg)
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Toast.makeText(ReleaseActivity.this, "GPS开启失败，无法定位", Toast.LENGTH_SHORT).show();
                                }
                            }).setPositiveButton(R.string.setting,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, REQUEST_LOCATION_SETTINGS); //打开系统定位设置
                        }
                    }).setCancelable(false).show();
        } else {
            //如果用户已经开启GPS定位，则直接进入定位页面
            startActivityForResult(new Intent(this, LocationActivity.class), REQUEST_LOCATION);
        }

    }


    /**
     * Product data is all or nothing. Any filled product field or any picture means name, detail,
     * price, link and at least one picture are all required, checked in that order, with a toast
     * for the first one missing.
     */
    private void validateAndSubmit() {
        // 先判断商品信息是否填写，有则全填，无则全部为空
        String productDetail = mEtProductDetail.getText().toString();
        boolean hasGoodsInfo = false;
        boolean hasPictureInfo = false;
        String Name = mEtProductName.getText().toString();
        String price = mEtProductPrice.getText().toString();
        String link = mEtProductLink.getText().toString();
        if (!TextUtils.isEmpty(productDetail) || !TextUtils.isEmpty(Name) || !TextUtils.isEmpty(price) || !TextUtils.isEmpty(link)) {
            hasGoodsInfo = true;
        }

        if (mediaList != null && mediaList.size() > 0) {
            hasPictureInfo = true;
        }

        if (hasGoodsInfo || hasPictureInfo) {
            // 有商品信息
            if (goodsId == -1) {
                // Marks the product as entered by hand. A history id is kept as it is. The change
                // happens before the field checks, so it stays even when a check fails.
                goodsId = -2;
            }
            if (TextUtils.isEmpty(Name)) {
                Toast.makeText(this, R.string.str_please_input_goodsname, Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(productDetail)) {
                Toast.makeText(this, R.string.str_please_input_goods_detail, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(price)) {
                Toast.makeText(this, R.string.str_please_input_goods_pirce, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(link)) {
                Toast.makeText(this, R.string.str_please_goods_link, Toast.LENGTH_SHORT).show();
                return;
            }
            if (mediaList == null || mediaList.size() <= 0) {
                Toast.makeText(this, R.string.str_select_goods_pricture, Toast.LENGTH_SHORT).show();
                return;
            }

            // With a product, storage credentials are requested for exactly as many files as there
            // are pictures. Without one, the cover authorization is requested directly.
            presenter.requestOssSts(mediaList.size());

        } else {
            presenter.requestUploadAuth(TAG_COVER);
        }
        // Loading is shown only after a request has gone out. Every validation failure returns
        // earlier, so no dialog appears for those.
        showLoading();
    }


    /**
     * Back closes an open topic popup first and leaves the screen only when no popup is showing.
     */
    @Override
    public void onBackPressed() {
        if (topicPopup != null && topicPopup.isShowing()) {
            topicPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before binding, since every @BindView field is looked up in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        ButterKnife.bind(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.show(this);
    }

    /**
     * Routes presenter replies by request path. Each upload step hides the loading dialog when its
     * reply is not successful, leaving the form as it was so the user can publish again.
     */
    @Override
    public void onApiResult(String url, BaseObjectBean result) {
        switch (url) {
            case "video/alists":
                // The loop runs over the returned name list and reads mediaList at the same index.
                // The server list is expected to have no more entries than mediaList. Each round
                // counts its finished uploads from 0.
                if (isSuccess(result) && mediaList != null) {
                    uploadIndex = 0;
                    AliStsBean aliStsBean = (AliStsBean) result.getData();
                    if (aliStsBean.getFileNameList() != null && aliStsBean.getFileNameList().size() > 0) {
                        for (int i = 0; i < aliStsBean.getFileNameList().size(); i++) {
                            String oldFileName = mediaList.get(i).getFileName();
                            // The local file extension, taken from the last '.', is appended to
                            // the returned remote name; a name without one gets ".jpg".
                            String suffix = TextUtils.isEmpty(oldFileName) || oldFileName.lastIndexOf(".") < 0 ? ".jpg" : oldFileName.substring(oldFileName.lastIndexOf("."));// 获取后缀名
                            // Each picture is uploaded from its compressed file under the returned
                            // name plus the local suffix. For example, a returned name "a1" and a
                            // local file "IMG.png" give "a1.png". The picture total is passed so
                            // the callbacks can tell when the round is complete.
                            uploadImageToOss(aliStsBean, mediaList.size(), i, aliStsBean.getFileNameList().get(i) + suffix, mediaList.get(i).getCompressPath());
                        }
                    }
                } else {
                    hideLoading();
                }
                break;

            case "video/createUploadImage":
                if (isSuccess(result)) {
                    ReleaseUploadCoverBean data = (ReleaseUploadCoverBean) result.getData();
                    // Cover authorization succeeded, so the cover image is uploaded through VOD
                    // with this reply's auth, address and tag.
                    uploadVideo(coverPath, data);
                } else {
                    hideLoading();
                }
                break;
            case "video/updateVideo":
                if (isSuccess(result)) {
                    ReleaseUploadCoverBean data = (ReleaseUploadCoverBean) result.getData();
                    uploadVideo(videoPath, data);
                } else {
                    // A failure hides loading. Success continues with the video file upload.
                    hideLoading();
                }
                break;


            case "topic/list":
                // The popup's loading state ends before success is checked, so it also ends when
                // the request fails.
                if (topicPopup != null) {
                    topicPopup.finishLoading();
                }
                if (isSuccess(result)) {
                    TopListBean topListBean = (TopListBean) result.getData();
                    if (topListBean != null) {
                        // When there is no next page, the no-more-data state is shown, while rows
                        // from this page are still appended below.
                        if (!topListBean.isHasNextPage()) {
                            topicPopup.showNoMoreData();
                        }
                        if (topListBean.getContent() != null && topListBean.getContent().size() > 0) {
                            for (int i = 0; i < topListBean.getContent().size(); i++) {
                                TopListBean.ContentBean bean = topListBean.getContent().get(i);
                                topics.add(new EitTopicBean(bean.getName(), String.valueOf(bean.getId()), bean.getHotNum()));
                            }
                            // The adapter is given the same accumulated list each time, so every
                            // page adds to the topics already shown.
                            topicAdapter.setNewData(topics);
                        } else {
                            topicPopup.showNoMoreData();
                        }
                    }

                }
                break;

        }


    }

    /**
     * Any request error hides loading, ends the popup's loading state if the popup exists, and
     * shows a retry toast.
     */
    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (topicPopup != null) {
            topicPopup.finishLoading();
        }
        Toast.makeText(this, R.string.str_system_retry, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uploads one picture to object storage. Each success raises uploadIndex, and when it reaches
     * log, the total number of pictures, the cover authorization is requested.
     */
    private void uploadImageToOss(AliStsBean baseObjectBean, int log, int index, String fileName, String path) {
        OssUploader.upload(this, baseObjectBean, fileName, path, index, new OssUploader.OssUploadCallback() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult putObjectResult, String remotePath) {

                mediaList.get(uploadIndex).setFileName(remotePath);
                uploadIndex++;

                // For three pictures, the third success brings the counter to 3, equal to log, and
                // starts the cover step. The request is posted through runOnUiThread.
                if (uploadIndex == log) {
                    runOnUiThread(() -> {
                        presenter.requestUploadAuth(TAG_COVER);

                    });
                }


            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failure resets the counter and hides loading on the UI thread, so a later
                // publish starts counting from 0 again.
                uploadIndex = 0;
                runOnUiThread(() -> {
                    hideLoading();
                });
            }
        });
    }


    /**
     * Builds a new VOD client for each file, queues the file with metadata from buildVodInfo and
     * starts it. The reply bean's auth and address are attached when the upload starts and reused
     * when a retry resumes.
     */
    private void uploadVideo(final String filePath, final ReleaseUploadCoverBean uploadBean) {

        final VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());//初始化VODUploadClient
        uploader.addFile(filePath, buildVodInfo(uploadBean));//添加视频
        uploader.init(new VODUploadCallback() {

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                super.onUploadFailed(info, code, message);
                hideLoading();
                runOnUiThread(() -> {
                    Toast.makeText(ReleaseActivity.this, R.string.str_upload_failed, Toast.LENGTH_SHORT).show();
                });

            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                super.onUploadProgress(info, uploadedSize, totalSize);

            }

            @Override
            public void onUploadRetry(String code, String message) {
                super.onUploadRetry(code, message);

            }

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                super.onUploadSucceed(info);
                if (uploadBean.getTag().equals(TAG_COVER) && info.getVodInfo() != null) {
                    runOnUiThread(() -> {
                        String content = Objects.requireNonNull(mEtContent.getText()).toString();
                        String productDetail = mEtProductDetail.getText().toString();
                        String productName = mEtProductName.getText().toString();
                        String productPrice = mEtProductPrice.getText().toString();
                        String productLink = mEtProductLink.getText().toString();
                        File videoFile = new File(videoPath);
                        StringBuilder fileName = new StringBuilder();
                        if (mediaList != null) {
                            for (int i = 0; i < mediaList.size(); i++) {
                                fileName.append(mediaList.get(i).getFileName()).append(",");

                            }
                        }
                        ArrayList<Integer> iiIdList = new ArrayList<>();
                        if (mentionedUsers != null) {
                            Set<CharSequence> keys = mentionedUsers.keySet();
                            for (CharSequence key : keys) {
                                iiIdList.add(mentionedUsers.get(key));
                            }
                        }


                    });
                } else if (uploadBean.getTag().equals(TAG_VIDEO)) {
                    // A successful video upload ends publishing. Loading hides, a success tip
                    // shows, and dismissing it closes the player and recorder screens, then this
                    // screen, and posts an "enter_personal" event on the default EventBus.
                    runOnUiThread(() -> {
                        hideLoading();
                        TipDialog.show(ReleaseActivity.this, R.string.str_release_success, TipDialog.TYPE.SUCCESS).setOnDismissListener(() -> {
                            AppManager.getInstance().finishActivities(new Class[]{VideoPlayerActivity.class});
                            AppManager.getInstance().finishActivities(new Class[]{RecordVideoActivity.class});
                            AppManager.getInstance().finishCurrent();
                            org.greenrobot.eventbus.EventBus.getDefault().post("enter_personal");
                        });
                    });

                }
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                super.onUploadStarted(info);
                uploader.setUploadAuthAndAddress(info, uploadBean.getUploadAuth(), uploadBean.getUploadAddress());//上传之前会触发这个方法

            }

            @Override
            public void onUploadTokenExpired() {
                super.onUploadTokenExpired();

            }

            @Override
            public void onUploadRetryResume() {
                super.onUploadRetryResume();
                // After a retry pause, the upload resumes with the same auth string taken from the
                // reply bean.
                uploader.resumeWithAuth(uploadBean.getUploadAuth());
            }

        });
        uploader.start();
    }

    /**
     * Builds VOD metadata around one random number from 0 to 999, used in the title, description,
     * category and tag. For example, 42 gives category 42 and tag "Tag42". Cover uploads take
     * their cover URL from the reply, and video uploads take the local file name.
     */
    private VodInfo buildVodInfo(ReleaseUploadCoverBean uploadBean) {
        Random r = new Random();
        int i = r.nextInt(1000);
        VodInfo info = new VodInfo();
        info.setTitle("标题" + i);//点播标题
        info.setDesc("内容" + i);//点播描述
        info.setCateId(i);//点播分类
        if (uploadBean.getTag().equals(TAG_COVER)) { //设置点播封面
            info.setCoverUrl(uploadBean.getImageURL());
        } else if (uploadBean.getTag().equals(TAG_VIDEO)) {
            info.setFileName(new File(videoPath).getName());
        }
        info.setIsProcess(true);//设置是否处理
        List<String> tags = new ArrayList<>();//点播标签
        tags.add("Tag" + i);
        info.setTags(tags);
        info.setIsShowWaterMark(false);//设置是否使用水印
        info.setPriority(7);//设置上传优先级
        return info;
    }

    // 单选：选中第一个，取消另外两个
    private void selectCheckBox(AppCompatCheckBox selected, AppCompatCheckBox other, AppCompatCheckBox another) {
        selected.setChecked(true);
        other.setChecked(false);
        another.setChecked(false);
    }

    // 图片列表拖动排序
    public class ItemDragTouchListener implements RecyclerView.OnItemTouchListener {
        public RecyclerView recyclerView;
        public ItemTouchHelper itemTouchHelper;
        public final GestureDetectorCompat gestureDetector;

        /**
         * Attaches an ItemTouchHelper that drags items in any direction with swipe turned off and
         * keeps mediaList in step with each move. It also builds a gesture detector whose
         * long-press handler starts a drag only from position 2 onward.
         */
        public ItemDragTouchListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public void clearView(RecyclerView view, RecyclerView.ViewHolder viewHolder) {
                    super.clearView(view, viewHolder);
                    viewHolder.itemView.setSelected(false);
                }

                @Override
                public int getMovementFlags(RecyclerView view, RecyclerView.ViewHolder viewHolder) {
                    // 上下左右均可拖动，不可滑动删除
                    return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
                }

                @Override
                public boolean onMove(RecyclerView view, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    int fromPosition = viewHolder.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    // Swapping neighbour by neighbour shifts every item in between by one, the
                    // same as a remove and reinsert. For example, moving position 2 to 4 in
                    // [a,b,c,d,e] gives [a,b,d,e,c].
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(mediaList, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(mediaList, i, i - 1);
                        }
                    }
                    // notifyItemMoved reports the same move made on the list, so the grid animates
                    // one item instead of rebinding every item.
                    view.getAdapter().notifyItemMoved(fromPosition, toPosition);
                    return true;
                }

                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    // actionState 0 means idle. Any drag state marks the item as selected, and
                    // clearView unselects it when the interaction ends.
                    if (actionState != 0) {
                        viewHolder.itemView.setSelected(true);
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                }
            });
            itemTouchHelper.attachToRecyclerView(recyclerView);
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemGestureListener() {
                @Override
                public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                    // 前两项不可拖动
                    if (viewHolder.getLayoutPosition() != 0 && viewHolder.getLayoutPosition() != 1) {
                        itemTouchHelper.startDrag(viewHolder);
                    }
                }

                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent event) {
            // Returns false so touches pass through to the RecyclerView and its item views
            // unchanged.
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent event) {
        }

        /**
         * Turns detector callbacks into item callbacks by finding the child view under the touch
         * point. Touches on empty space are ignored.
         */
        public abstract class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public void onLongPress(MotionEvent event) {
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (child != null) {
                    onItemLongClick(recyclerView.getChildViewHolder(child));
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (child != null) {
                    onItemClick(recyclerView.getChildViewHolder(child));
                }
                // The tap counts as consumed for the detector, even when no item lay under it.
                return true;
            }

            public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

            public abstract void onItemLongClick(RecyclerView.ViewHolder viewHolder);
        }
    }


}
