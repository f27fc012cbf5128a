/*
 * Shows a user's profile page and keeps it in step with follow and blacklist changes. On each
 * resume the activity builds a fresh UserPresenter and requests the user's info. onRequestSuccess
 * then routes each response by its request tag: to fill the header and build the tab pager, to
 * flip the follow state, or to flip the blacklist state. Two radio groups drive one ViewPager: one
 * sits in the header, and the other floats and appears once the header has scrolled away. The
 * page-change listener keeps both groups styled alike. Follow changes go out over EventBus, and
 * they go back to the caller through setResult when the user presses back.
 */
package com.melrania.eatcurry.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.event.AttentionEvent;
import com.melrania.eatcurry.bean.event.MineWorkEvent;
import com.melrania.eatcurry.bean.login.LoginInfoBean;
import app.config2.App;
import com.melrania.eatcurry.view.activity.mine.MineAttentionActivity;
import com.melrania.eatcurry.view.activity.mine.MineFansActivity;
import com.melrania.eatcurry.view.fragment.UserHomepageVideoFragment;
import com.melrania.eatcurry.view.fragment.UserLinkVideoFragment;
import com.melrania.eatcurry.view.fragment.UserShopVideoFragment;
import com.melrania.eatcurry.view.popup.LookHeadPopup;
import com.melrania.eatcurry.view.popup.UserHomepageMorePopup;
import com.melrania.eatcurry.view.widget.AttentionView;
import com.melrania.eatcurry.view.widget.DampScrollView;
import com.melrania.eatcurry.view.widget.SearchScrollViewPager;
import com.melrania.eatcurry.view.widget.textview.ExpandableTextView;
import com.kongzue.dialog.v3.MessageDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import app.ui.pager.FragmentTabAdapter;
import com.melrania.eatcurry.work.activity.UserReportActivity;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.SpUtils;
import app.ui.dialog.LoadingDialogManager;

import org.greenrobot.eventbus.Subscribe;

/**
 * 用户主页
 */
public class UserHomepageActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback, UserHomepageMorePopup.MorePopupCallback {
    /**
     * Stores the id under "u_user_id", the key onResume reads back with -1 as its default. No
     * "u_video_id" is put, so videoId stays -1 and onBackPressed always sets a result for a page
     * opened this way.
     */
    public static void start(Context context, Long id) {
        Intent intent = new Intent(context, UserHomepageActivity.class);
        intent.putExtra("u_user_id", id);
        context.startActivity(intent);
    }

    @BindView(R.id.ivAvator)
    public RoundedImageView ivAvator;
    @BindView(R.id.ivBackGround)
    public ImageView ivBackGround;
    @BindView(R.id.tvFansNum)
    public TextView mTvFansNum;
    @BindView(R.id.tvPraiseNum)
    public TextView mTvPraiseNum;
    @BindView(R.id.tvAttentNum)
    public TextView mTvAttentionNum;
    @BindView(R.id.attentionView)
    public AttentionView attentionView;
    @BindView(R.id.tvEdit)
    public TextView tvEdit;
    @BindView(R.id.tvDesc)
    public ExpandableTextView tvDesc;
    @BindView(R.id.tvCity)
    public TextView mTvCity;
    @BindView(R.id.tvSexAge)
    public TextView mTvSexAge;
    @BindView(R.id.labelLL)
    public LinearLayout labelLL;
    @BindView(R.id.tvNickName)
    public TextView tvNickName;
    @BindView(R.id.tvUserId)
    public TextView tvUserId;
    @BindView(R.id.never_scroll)
    public DampScrollView mNeverScroll;
    @BindView(R.id.rg_homepage_num)
    public RadioGroup mRgHomepageNum;
    @BindView(R.id.rb_production)
    public RadioButton mRbProduction;
    @BindView(R.id.rb_like)
    public RadioButton mRbLike;
    @BindView(R.id.rb_commodity)
    public RadioButton mRbCommodity;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.rb_production_tmp)
    public RadioButton mRbProductionTmp;
    @BindView(R.id.rb_like_tmp)
    public RadioButton mRbLikeTmp;
    @BindView(R.id.rb_commodity_tmp)
    public RadioButton mRbCommodityTmp;
    @BindView(R.id.tab_rl_top)
    public RelativeLayout mTabRlTop;
    @BindView(R.id.view_pager)
    public SearchScrollViewPager mViewPager;
    @BindView(R.id.v_bottom_line)
    public View v_bottom_line;
    @BindView(R.id.rg_flow)
    public RadioGroup mRgFlow;
    @BindView(R.id.space)
    public Space mSpace;
    @BindView(R.id.space_temp)
    public Space mSpaceTemp;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.right_img)
    public ImageView mRightImg;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.iv_more)
    public ImageView mIvMore;
    @BindView(R.id.tv_right)
    public TextView mTvRight;

    /**
     * URL of the avatar, saved when the user binds so that tapping the avatar can open it in
     * LookHeadPopup.
     */
    public String headImageUrl;
    /**
     * Re-read from the intent on every resume; -1 when the extra is absent.
     */
    public long userId;
    /**
     * tabHeight is the floating tab bar's layout height, compared with the screen y of
     * v_bottom_line. headerHeight is the 248dp scroll distance past which the top bar shows.
     * followType holds the server's follow state: 1 and 4 are followed, 3 shows the edit button, 5
     * is not followed.
     */
    public int tabHeight, headerHeight, followType;
    /**
     * Chooses which radio group's change listener may move the pager: the header group while this
     * is true, the floating group while it is false.
     */
    public boolean isFloatTabHidden = true;
    public long videoId = -1;
    /**
     * Stays -1 until user info loads. A value of 0 sends 1 to the server, and any other value
     * sends 0.
     */
    public int blackListType = -1;
    /**
     * Kept so that showBlackListDialog, reached through the popup's callback, can dismiss the same
     * popup.
     */
    public UserHomepageMorePopup morePopup;
    public String accid;
    /**
     * 列表相关
     */
    public FragmentTabAdapter pagerAdapter;
    /**
     * Two or three pages, built once on the first bind and reused by later reloads.
     */
    public List<Fragment> fragments;

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showBlackListDialog() {
        // The message and the request both depend on blackListType. For 0 it shows the
        // confirm-defriend text and sends 1. For any other value, -1 included, it shows the delete
        // text and sends 0. The local value is flipped only when the request succeeds.
        MessageDialog.show(UserHomepageActivity.this, R.string.str_empty, blackListType == 0 ? R.string.str_confirm_defriend : R.string.str_del_black, R.string.str_confirm, R.string.str_cancel)
                .setOkButton((baseDialog, v) -> {
                    if (blackListType != 0) {
                        presenter.changeBlackList(userId, 0);
                    } else {
                    presenter.changeBlackList(userId, 1);
                }
                morePopup.dismiss();
                return false;
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // i2 is the vertical scroll offset. The top tab bar shows once the scroll reaches
        // headerHeight, for example 248dp, which is 744px at density 3.
        mNeverScroll.setOnScrollListener((i, i2, i3, i4) -> {
            if (i2 >= headerHeight) {
                mTabRl.setVisibility(View.VISIBLE);
            } else {
                mTabRl.setVisibility(View.GONE);
            }
            // The floating group shows only when the bar is visible and the header tabs' bottom
            // line has risen to or above tabHeight on screen. With tabHeight 150px, a line at
            // y=140 shows it and a line at y=160 hides it.
            int[] location = new int[2];
            v_bottom_line.getLocationOnScreen(location);
            if (location[1] <= tabHeight && mTabRl.getVisibility() == View.VISIBLE) {
                mRgFlow.setVisibility(View.VISIBLE);
                isFloatTabHidden = false;
            } else {
                mRgFlow.setVisibility(View.GONE);
                isFloatTabHidden = true;
            }
        });

        // Returns early while the floating group is active. onPageSelected checks buttons in both
        // groups, and without this gate both listeners would fire for one change.
        mRgHomepageNum.setOnCheckedChangeListener((group, id) -> {
            if (!isFloatTabHidden) {
                return;
            }
            switch (id) {
                case R.id.rb_production:
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.rb_like:
                    mViewPager.setCurrentItem(1);
                    break;
                case R.id.rb_commodity:
                    mViewPager.setCurrentItem(2);
                    break;
            }
        });
        mRgFlow.setOnCheckedChangeListener((group, id) -> {
            if (isFloatTabHidden) {
                return;
            }
            switch (id) {
                case R.id.rb_production_tmp:
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.rb_like_tmp:
                    mViewPager.setCurrentItem(1);
                    break;
                case R.id.rb_commodity_tmp:
                    mViewPager.setCurrentItem(2);
                    break;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only odd child indices are handled. The buttons for pages 0, 1 and 2 sit at
                // indices 1, 3 and 5, and the loop skips the children between them. For example,
                // when position is 1, index 3 becomes checked with the highlight shape at 18sp,
                // and indices 1 and 5 turn white at 14sp.
                for (int i = 0; i < mRgHomepageNum.getChildCount(); i++) {
                    if (i % 2 != 0) {
                        RadioButton radioButton = (RadioButton) mRgHomepageNum.getChildAt(i);
                        // Reads the floating group at the same index, so its children must mirror
                        // the header group's order.
                        RadioButton tempRadioButton = (RadioButton) mRgFlow.getChildAt(i);
                        if ((position == 0 && i == 1) || (position == 1 && i == 3) || (position == 2 && i == 5)) {
                            radioButton.setChecked(true);
                            radioButton.setBackgroundResource(R.drawable.shape_personal_radio_bg);
                            tempRadioButton.setChecked(true);
                            tempRadioButton.setBackgroundResource(R.drawable.shape_personal_radio_bg);
                            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                            tempRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                        } else {
                            radioButton.setChecked(false);
                            radioButton.setBackgroundResource(R.color.white);
                            tempRadioButton.setChecked(false);
                            tempRadioButton.setBackgroundResource(R.color.white);
                            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                            tempRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                        }
                    }

                }
            }
        });
    }

    @Override
    public void initData() {
        // Reads tabHeight after both status-bar calls, so the value reflects any height those
        // calls set on mTabRl.
        mRightImg.setImageResource(R.mipmap.icon_right_more);
        addStatusBarPaddingWithTitle(mTabRlTop, null, "");
        addStatusBarPaddingWithTitle(mTabRl, null, "");
        tabHeight = mTabRl.getLayoutParams().height;
        headerHeight = DensityUtils2.dp2px(248);
        // Gives the expandable description its width ahead of time (screen width minus 30dp), so
        // it can measure its five-line cap before layout.
        tvDesc.initWidth(App.screenWidth - DensityUtils2.dp2px(30));
        tvDesc.setMaxLines(5);
        tvDesc.setCloseInNewLine(false);
        tvDesc.setHasAnimation(false);
    }

    @Override
    public void onBackPressed() {
        // When the page was opened for a video, a result is set only if a follow request succeeded
        // here. It also echoes "video_position" when the caller supplied one. Without a video id,
        // the user id and the current followType are always returned. The result must be set
        // before super.onBackPressed finishes the activity.
        if (videoId != -1) {
            if (attentionChanged) {
                Intent intent = new Intent();
                intent.putExtra("u_user_id", userId);
                intent.putExtra("user_followed_type", followType);
                int videoPos = getIntent().getIntExtra("video_position", -1);
                if (videoPos != -1) intent.putExtra("video_position", videoPos);
                setResult(Activity.RESULT_OK, intent);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("u_user_id", userId);
            intent.putExtra("user_followed_type", followType);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for onMineWorkEvent and onAttentionEvent for the whole lifetime from create to
        // destroy, and onDestroy unregisters.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void showError(String msg, Throwable e) {
        // The toast shows the throwable's message; msg is not used.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter and a fresh request on every resume, so returning from the fans, follow
        // or report pages reloads the counts and the follow state. The extras are re-read each
        // time before the request.
        presenter = new UserPresenter();
        presenter.attachView(this);
        userId = getIntent().getLongExtra("u_user_id", -1);
        videoId = getIntent().getLongExtra("u_video_id", -1);
        presenter.getUserInfo(userId);
    }

    @OnClick({R.id.iv_back, R.id.back_img, R.id.right_img, R.id.iv_more, R.id.fansLL, R.id.attentLL, R.id.attentionView,
            R.id.ivAvator})
    public void onViewClicked(View view) {
        // Repeated taps within ClickFilterUtils' interval are dropped, so one tap opens one popup
        // or sends one follow request.
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.right_img:
            case R.id.iv_more:
                // A new popup each time, built with the current blackListType so its entry matches
                // the state loaded last.
                morePopup = new UserHomepageMorePopup(this, blackListType);
                morePopup.setCallback(this);
                morePopup.showPopupWindow();
                break;
            case R.id.fansLL:
                Bundle fansBundle = new Bundle();
                fansBundle.putLong("friend_uid", userId);
                navigateWithBundle(MineFansActivity.class, fansBundle);
                break;
            case R.id.attentLL:
                Bundle attentionBundle = new Bundle();
                attentionBundle.putLong("friend_uid", userId);
                navigateWithBundle(MineAttentionActivity.class, attentionBundle);
                break;
            case R.id.attentionView:
                // Followed states (1 and 4) ask for confirmation and then send follow 0. State 5
                // sends follow 1 straight away. Any other value, including 3, does nothing.
                switch (followType) {
                    // 已关注时先确认再取消关注
                    case 1:
                    case 4:
                        MessageDialog.show(this, R.string.str_empty, R.string.str_cancel_follow, R.string.str_confirm,
                                R.string.str_cancel).setOkButton((baseDialog, v) -> {
                            presenter.follow(userId, 0);
                            return false;
                        });
                        break;
                    case 5:
                        presenter.follow(userId, 1);
                        break;
                }
                break;
            case R.id.ivAvator:
                LookHeadPopup lookHeadPopup = new LookHeadPopup(this, headImageUrl);
                lookHeadPopup.showPopupWindow();
                break;
        }
    }

    /**
     * Fills every header view from one response and decides which optional parts show. It also
     * records followType, blackListType and headImageUrl, which the click handlers and
     * onBackPressed rely on.
     */
    private void bindUserInfo(LoginInfoBean user) {
        if (user == null) {
            return;
        }
        // An empty image type or "0" selects the first background, and every other value selects
        // the second.
        if (TextUtils.isEmpty(user.getImageType()) || user.getImageType().equals("0")) {
            ivBackGround.setImageResource(R.mipmap.user_top_one_bg);
        } else {
            ivBackGround.setImageResource(R.mipmap.user_top_to_bg);
        }
        tvUserId.setText("吃咖ID:" + user.getNumber());
        tvNickName.setText(user.getNickName());
        mTitleCenter.setText(user.getNickName());
        if (!TextUtils.isEmpty(user.getDescription())) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setOriginalText(user.getDescription());
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        mTvAttentionNum.setText(String.valueOf(user.getFollowNum()));
        mTvFansNum.setText(String.valueOf(user.getFansNum()));
        mTvPraiseNum.setText(String.valueOf(user.getFavoriteLike()));
        mRbProduction.setText("作品 " + user.getWorkNum());
        mRbProductionTmp.setText("作品 " + user.getWorkNum());
        mRbLike.setText("喜欢 " + user.getFavoriteLikeNum());
        mRbLikeTmp.setText("喜欢 " + user.getFavoriteLikeNum());
        mRbCommodity.setText("商品 " + user.getGoodsNum());
        mRbCommodityTmp.setText("商品 " + user.getGoodsNum());

        // 性别年龄和城市都不显示时为 true
        boolean noLabel = true;
        // The sex/age label hides only when gender is 0 and age is -1. With gender 2 and age -1,
        // for example, it shows the woman icon with no text and no padding. With gender 0 and age
        // 20, it shows "20岁" with no icon.
        if (user.getGender() == 0 && user.getAge() == -1) {
            mTvSexAge.setVisibility(View.GONE);
        } else {
            mTvSexAge.setVisibility(View.VISIBLE);
            if (user.getGender() != 0) {
                mTvSexAge.setCompoundDrawablesRelativeWithIntrinsicBounds(user.getGender() == 1 ? R.mipmap.icon_man : R.mipmap.icon_woman, 0, 0, 0);
            } else {
                mTvSexAge.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            if (user.getAge() != -1) {
                mTvSexAge.setCompoundDrawablePadding(DensityUtils2.dp2px(5));
                mTvSexAge.setText(user.getAge() + "岁");
            } else {
                mTvSexAge.setCompoundDrawablePadding(0);
                mTvSexAge.setText("");
            }
            noLabel = false;
        }
        if (!TextUtils.isEmpty(user.getCity())) {
            mTvCity.setVisibility(View.VISIBLE);
            mTvCity.setText(user.getCity());
            noLabel = false;
        } else {
            mTvCity.setVisibility(View.GONE);
        }
        // The label row stays visible for followType 3 even with no labels, and the followType 3
        // branch below sets it visible again.
        if (!noLabel || user.getFollowType() == 3) {
            labelLL.setVisibility(View.VISIBLE);
        } else {
            labelLL.setVisibility(View.GONE);
        }
        // The pager is built only on the first bind. A later reload that reports a different type
        // keeps the pages built from the first response.
        if (fragments == null || pagerAdapter == null) {
            fragments = new ArrayList<>();
            fragments.add(new UserHomepageVideoFragment(user.getId(), user.getStatus()));
            fragments.add(new UserLinkVideoFragment(user.getId(), user.getStatus()));
            // The shop page exists only for types above 1, so the pager has two pages otherwise.
            // An offscreen limit of 2 keeps all three pages alive when there are three.
            if (user.getType() > 1) fragments.add(new UserShopVideoFragment(user.getId()));
            pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
            mViewPager.setTopHeight(tabHeight);
            mViewPager.setOffscreenPageLimit(2);
            mViewPager.setAdapter(pagerAdapter);
        }
        // The commodity buttons and their spacers follow the same type rule, so no button points
        // at a missing third page.
        if (user.getType() > 1) {
            mSpace.setVisibility(View.VISIBLE);
            mSpaceTemp.setVisibility(View.VISIBLE);
            mRbCommodity.setVisibility(View.VISIBLE);
            mRbCommodityTmp.setVisibility(View.VISIBLE);
        } else {
            mSpace.setVisibility(View.GONE);
            mSpaceTemp.setVisibility(View.GONE);
            mRbCommodity.setVisibility(View.GONE);
            mRbCommodityTmp.setVisibility(View.GONE);
        }
        followType = user.getFollowType();
        // Values other than 1, 3, 4 and 5 leave the follow button and the edit button as they
        // were.
        switch (followType) {
            case 1:
            case 4:
                attentionView.setVisibility(View.VISIBLE);
                attentionView.setAttention(true);
                attentionView.setImageResource(R.mipmap.icon_attentioned);
                tvEdit.setVisibility(View.GONE);
                break;
            case 3:
                attentionView.setVisibility(View.GONE);
                tvEdit.setVisibility(View.VISIBLE);
                labelLL.setVisibility(View.VISIBLE);
                break;
            case 5:
                attentionView.setVisibility(View.VISIBLE);
                attentionView.setAttention(false);
                attentionView.setImageResource(R.mipmap.icon_attention);
                tvEdit.setVisibility(View.GONE);
                break;
        }
        blackListType = user.getBlackListType();
        headImageUrl = user.getHeadImage();
        ImageLoader.create(this).loadImage(headImageUrl, ivAvator);
    }

    /**
     * Set after a successful follow request, and read by onBackPressed to decide whether to return
     * a result for a page opened from a video.
     */
    public boolean attentionChanged;
    /**
     * Time of the last successful follow request here, used by onAttentionEvent to ignore its own
     * echo.
     */
    public long lastAttentionTime;

    @Override
    public void onRequestSuccess(String tag, BaseObjectBean t) {
        switch (tag) {
            case "user/userByUserId":
                if (isSuccess(t)) {
                    LoginInfoBean infoBean = (LoginInfoBean) t.getData();
                    if (infoBean != null) {
                        // accid is saved from the response before the views are bound.
                        accid = infoBean.getAccid();
                        bindUserInfo(infoBean);
                    }
                }
                break;
            // The new state is inferred from the button before it flips. A followed button becomes
            // 5 and posts an unfollowed event; a button not followed becomes 1 and posts a
            // followed event. The button is then set to the opposite state, and the plain
            // "EVENTBUS_ATTENTION" string is posted for other subscribers.
            case "user/follow":
                if (isSuccess(t)) {
                    attentionChanged = true;
                    lastAttentionTime = System.currentTimeMillis();
                    if (attentionView.isAttention()) {
                        followType = 5;
                        EventBusUtils.post(new AttentionEvent(userId, 0L, false));
                    } else {
                        followType = 1;
                        EventBusUtils.post(new AttentionEvent(userId, 0L, true));
                    }
                    attentionView.updateAttention(null, !attentionView.isAttention(), R.mipmap.icon_attentioned);
                    EventBusUtils.post("EVENTBUS_ATTENTION");
                }
                break;
            case "blacklist/changeBlackList":
                if (isSuccess(t)) {
                    // Flipped locally without reloading, by the same rule as showBlackListDialog:
                    // 0 was sent 1 and becomes 1, any other value was sent 0 and becomes 0. The next
                    // resume reload replaces it with the server value.
                    blackListType = blackListType == 0 ? 1 : 0;
                    Toast.makeText(this, R.string.str_success, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void gotoReport() {
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_USER_ID", userId);
        navigateWithBundle(UserReportActivity.class, bundle);
    }

    @Subscribe
    public void onMineWorkEvent(MineWorkEvent workEvent) {
        // Applies only when the shown user is the logged-in user, whose id is stored under
        // "user_id" with 0 as the default. isWorks selects the works count; otherwise the likes
        // count is updated.
        if (userId == (long) SpUtils.get("user_id", 0L)) {
            if (workEvent.isWorks()) {
                mRbProduction.setText("作品 " + workEvent.getWorksCount());
                mRbProductionTmp.setText("作品 " + workEvent.getWorksCount());
            } else {
                mRbLike.setText("喜欢 " + workEvent.getPraiseCount());
                mRbLikeTmp.setText("喜欢 " + workEvent.getPraiseCount());
            }
        }
    }

    @Subscribe
    public void onAttentionEvent(AttentionEvent attentionEvent) {
        // Skips events for this user that arrive within 1000ms of a follow success here, since
        // that success posts an AttentionEvent that comes back to this subscriber. A success at t
        // and an event at t+5ms is ignored, while an event from elsewhere at t+2000ms updates the
        // button. Only the button changes; followType keeps the value loaded last.
        if (attentionEvent.getUserId() == userId && System.currentTimeMillis() - lastAttentionTime > 1000) {
            if (attentionEvent.isFollowed()) {
                attentionView.updateAttention(null, true, R.mipmap.icon_attentioned);
            } else {
                attentionView.updateAttention(null, false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_homepage;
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
