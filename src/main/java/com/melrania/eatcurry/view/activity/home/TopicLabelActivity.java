/*
 * Shows one topic's page. It reads a topic id from the launching intent and asks the UserPresenter
 * for that topic's info. The reply arrives in onRequestSuccess under the "topic/info" tag and
 * fills a collapsing header with a picture, name, description, two counts and an optional
 * activity-rules block. Below the header, a two-page pager lists videos for the same topic and
 * stays in step with a two-button radio group in both directions. The award info kept from the
 * reply is later read by the click handler that opens the rules popup.
 */
package com.melrania.eatcurry.view.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.pager.FragmentTabAdapter;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.ui.dialog.LoadingDialogManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.home.TopicInfoBean;
import com.melrania.eatcurry.work.activity.ReleaseBottomActivity;
import com.melrania.eatcurry.view.fragment.home.TopicVideoFragment;
import com.melrania.eatcurry.community.view.popup.TopicDetailPopup;
import com.melrania.eatcurry.view.widget.ScrollViewPager;
import com.melrania.eatcurry.view.widget.textview.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

public class TopicLabelActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    /**
     * Puts the topic id into the intent extras under TOPIC_ID. initData reads it back with -1 as
     * the default, so an intent without the extra requests topic -1.
     */
    public static void start(Activity mContext, long topicId) {
        Bundle bundle = new Bundle();
        bundle.putLong(TOPIC_ID, topicId);
        Intent intent = new Intent(mContext, TopicLabelActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_read_num)
    public TextView mTvReadNum;
    @BindView(R.id.tv_browse_num)
    public TextView mTvBrowseNum;
    @BindView(R.id.ib_back)
    public ImageButton mIbBack;
    @BindView(R.id.rb_all)
    public RadioButton mRbAll;
    @BindView(R.id.rb_now)
    public RadioButton mRbNow;
    @BindView(R.id.radioGroup)
    public RadioGroup mRadioGroup;
    @BindView(R.id.view_pager)
    public ScrollViewPager mViewPager;
    @BindView(R.id.collapsingToolbarLayout)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tab_rl_top)
    public RelativeLayout mTabRlTop;
    @BindView(R.id.appbar)
    public AppBarLayout mAppbar;
    @BindView(R.id.iv_topic_bg)
    public ImageView mIvTopicBg;
    @BindView(R.id.tv_topic_detail)
    public ExpandTextView mTvTopicDetail;
    @BindView(R.id.btn_record_topic_video)
    public ImageButton mBtnRecordTopicVideo;
    @BindView(R.id.tv_action_detail)
    public TextView mTvActionDetail;
    @BindView(R.id.ll_action)
    public LinearLayout mLlAction;
    /**
     * Extra key shared by start and initData.
     */
    public static final String TOPIC_ID = "topic_id";
    /**
     * Set from each "topic/info" reply and stays null until one arrives. While it is null, tapping
     * the rules text does nothing.
     */
    public TopicInfoBean.AwardInfoBean awardInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    /**
     * Only shows the loading dialog, so it appears until dismissLoading runs.
     */
    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void initListener() {
        super.initListener();

        // The radio group drives the pager: rb_all selects page 0 and rb_now selects page 1. Any
        // other checked id is ignored.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_all:
                    mViewPager.setCurrentItem(0);
                    break;

                case R.id.rb_now:
                    mViewPager.setCurrentItem(1);
                    break;
                default:
                    break;
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager drives the radio group back. The child at the selected index is
                // checked, set bold and sized 19 sp, and every other child is unchecked, set to
                // normal weight and sized 15 sp. This assumes every child of the group is a
                // RadioButton and that child order matches page order.
                for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
                    //获取对应位置的 RadioButton
                    RadioButton childAt = (RadioButton) mRadioGroup.getChildAt(i);
                    if (position == i) {
                        //设置 选中的大小
                        childAt.setTextSize(19);
                        childAt.setChecked(true);
                        childAt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        //设置 未选中大小
                        childAt.setTextSize(15);
                        childAt.setChecked(false);
                        childAt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // An offset of 0 means fully expanded, and an offset whose size reaches
                // getTotalScrollRange means fully collapsed. Only the collapsed state gets a white
                // scrim. For example, with a range of 300, offsets 0 and -150 clear the scrim and
                // -300 paints it white.
                if (i == 0)
                    //展开状态
                    mCollapsingToolbarLayout.setContentScrim(null);
                else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    mCollapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.white));
                    //折叠状态
                } else
                    mCollapsingToolbarLayout.setContentScrim(null);

            }
        });
    }

    /**
     * Assigned in initData and holds the two topic video pages.
     */
    public FragmentTabAdapter pagerAdapter;

    @Override
    public void initData() {
        addStatusBarPaddingWithTitle(mTabRlTop, new TextView(this), "");
        // The view is attached before getTopicInfo is called.
        presenter = new UserPresenter();
        presenter.attachView(this);
        long topicId = getIntent().getLongExtra(TOPIC_ID, -1);
        presenter.getTopicInfo(topicId);
        // The params are changed in place and then passed back through setLayoutParams, which
        // applies the negative top margin the size of the status bar.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mCollapsingToolbarLayout.getLayoutParams();
        params.topMargin = -ImmersionBar.getStatusBarHeight(this);

        // 重新为 CollapsingToolbarLayout 设置 LayoutParams，以隐藏状态栏
        mCollapsingToolbarLayout.setLayoutParams(params);

        // List order must match the radio mapping: index 0 is the "topic_all" list for rb_all and
        // index 1 is the "topic_now" list for rb_now. Both pages get the same topic id.
        List<Fragment> list = new ArrayList<>();
        TopicVideoFragment allVideo = new TopicVideoFragment("topic_all", topicId);
        TopicVideoFragment topicNowVideo = new TopicVideoFragment("topic_now", topicId);
        list.add(allVideo);
        list.add(topicNowVideo);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(pagerAdapter);
    }

    @OnClick({R.id.ib_back, R.id.btn_record_topic_video, R.id.tv_action_detail})
    public void onViewClicked(View view) {
        // Back closes the page. The record button opens ReleaseBottomActivity without passing the
        // topic id. The rules text opens a popup with the award role only after award info has
        // arrived.
        switch (view.getId()) {
            case R.id.ib_back:
                closeActivity();
                break;
            case R.id.btn_record_topic_video:
                navigateTo(ReleaseBottomActivity.class);
                break;
            case R.id.tv_action_detail:
                if (awardInfo != null)
                    new TopicDetailPopup(this, "活动规则", awardInfo.getRole()).showPopupWindow();
                break;
        }
    }

    @Override
    public void showError(String msg, Throwable e) {
        // Shows the throwable's message rather than msg, so e must be non-null here.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSuccess(String tag, BaseObjectBean bean) {
        // Only the "topic/info" tag is handled. Its body runs only when isSuccess(bean) holds, and
        // it then treats the data as a TopicInfoBean.
        switch (tag) {
            case "topic/info":
                if (isSuccess(bean)) {
                    TopicInfoBean data = (TopicInfoBean) bean.getData();
                    awardInfo = data.getAwardInfo();
                    // The rules block is made visible only when award info exists and has a
                    // non-zero id; otherwise the block keeps the visibility the layout gives it.
                    if (awardInfo != null && awardInfo.getId() != 0) {
                        mLlAction.setVisibility(View.VISIBLE);
                        mTvActionDetail.setText(awardInfo.getRole());
                        if (!TextUtils.isEmpty(awardInfo.getRole())) {
                            // Posting waits until the text just set has been laid out, so
                            // getLayout and getLineCount describe it rather than an earlier or
                            // missing layout.
                            mTvActionDetail.post(() -> {
                                StringBuilder showTxt = new StringBuilder();
                                boolean isShowExpand = true;
                                Layout layout = mTvActionDetail.getLayout();
                                String fullTxt = mTvActionDetail.getText().toString();
                                //当展示文字少于最大行数时
                                int startIndex = 0;
                                for (int i = 0; i < mTvActionDetail.getLineCount(); i++) {
                                    if (i <= 2) {
                                        int endIndex = layout.getLineEnd(i);
                                        String subStr = fullTxt.substring(startIndex, endIndex);
                                        startIndex = endIndex;
                                        showTxt.append(subStr);
                                    } else {
                                        //当展示文字等于或者大于最大行数时
                                        isShowExpand = false;
                                        break;
                                    }
                                }
                                // Truncates only when the text runs past three lines and the role
                                // is longer than 10 characters. The last 6 kept characters are
                                // dropped, ";" is added, and the 6-character expand suffix
                                // follows. For example, 60 kept characters give a 55-character
                                // txt, and the colour span covers exactly the suffix from index 55
                                // to 61.
                                if (!isShowExpand && awardInfo.getRole().length() > 10) {
                                    String txt = showTxt.toString().substring(0, showTxt.toString().length() - 6) + ";";
                                    SpannableStringBuilder ssb = new SpannableStringBuilder(txt + "... 展开");
                                    ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_343434)), txt.length(), txt.length() + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                    mTvActionDetail.setText(ssb);
                                }
                            });
                        }
                    }
                    // The background picture loads only when a URL is given. DiskCacheStrategy.ALL
                    // caches both the source image and the resized result on disk.
                    if (!TextUtils.isEmpty(data.getPicture()))
                        Glide.with(this)
                                .load(data.getPicture())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(mIvTopicBg);
                    // The title is prefixed with "#". The read-count view shows videoNum and the
                    // browse-count view shows hotNum.
                    mTvTitle.setText("#" + data.getName());
                    mTvTopicDetail.setText(data.getDescription());
                    mTvReadNum.setText(String.valueOf(data.getVideoNum()));
                    mTvBrowseNum.setText(String.valueOf(data.getHotNum()));
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_label;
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
