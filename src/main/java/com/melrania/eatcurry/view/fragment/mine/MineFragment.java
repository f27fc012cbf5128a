/*
 * Shows the profile page for the user whose id is stored under "user_id". On every resume or
 * un-hide it reads that id, fills the header from the copy in the local database, and asks
 * UserPresenter for a fresh profile; a successful reply is saved back to the database and drawn
 * again. Below the header a ViewPager holds two pages, or three with goods for accounts whose type
 * is above 1. Two matching tab groups drive the pager, the inline mRgHomepageNum and the floating
 * mRgFlow. The scroll listener sets topTabsActive to pick which group may move the pager. EventBus
 * events update the tab counts between refreshes.
 */
package com.melrania.eatcurry.view.fragment.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.event.MineWorkEvent;
import com.melrania.eatcurry.bean.login.LoginInfoBean;
import com.melrania.eatcurry.global.AppApplication;
import com.melrania.eatcurry.view.activity.mine.EditPersonalDataActivity;
import com.melrania.eatcurry.view.activity.mine.MineAttentionActivity;
import com.melrania.eatcurry.view.activity.mine.MineFansActivity;
import com.melrania.eatcurry.view.activity.mine.SettingActivity;
import com.melrania.eatcurry.view.activity.mine.UpdateHomepageBgActivity;
import com.melrania.eatcurry.view.fragment.UserHomepageVideoFragment;
import com.melrania.eatcurry.view.fragment.UserLinkVideoFragment;
import com.melrania.eatcurry.view.fragment.UserShopVideoFragment;
import com.melrania.eatcurry.view.popup.LookHeadPopup;
import com.melrania.eatcurry.view.widget.DampScrollView;
import com.melrania.eatcurry.view.widget.SearchScrollViewPager;
import com.melrania.eatcurry.view.widget.textview.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import lib.app.core.adapter.FragmentListAdapter;
import app.ui.base.PresenterBaseFragment;
import app.ui.base.BaseView;
import com.melrania.eatcurry.bean.login.DaoSession;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.SpUtils;

import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends PresenterBaseFragment<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.ivAvator)
    public RoundedImageView ivAvator;
    @BindView(R.id.tvDesc)
    public ExpandableTextView tvDesc;
    @BindView(R.id.labelLL)
    public LinearLayout labelLL;
    @BindView(R.id.ivBackGround)
    public ImageView ivBackGround;
    @BindView(R.id.tvUserId)
    public TextView tvUserId;
    @BindView(R.id.tvNickName)
    public TextView tvNickName;
    @BindView(R.id.tvEdit)
    public TextView mBtnEditData;
    @BindView(R.id.tvAttentNum)
    public TextView mTvAttentionNum;
    @BindView(R.id.tvFansNum)
    public TextView mTvFansNum;
    @BindView(R.id.tvPraiseNum)
    public TextView mTvPraiseNum;
    @BindView(R.id.tvSexAge)
    public TextView mTvSexAge;
    @BindView(R.id.tvCity)
    public TextView mTvCity;
    @BindView(R.id.space)
    public Space mSpace;
    @BindView(R.id.space_temp)
    public Space mSpaceTemp;
    @BindView(R.id.rb_production)
    public RadioButton mRbProduction;
    @BindView(R.id.rb_like)
    public RadioButton mRbLike;
    @BindView(R.id.rb_commodity)
    public RadioButton mRbCommodity;
    @BindView(R.id.rg_homepage_num)
    public RadioGroup mRgHomepageNum;
    @BindView(R.id.view_pager)
    public SearchScrollViewPager mViewPager;
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.right_img)
    public ImageView mRightImg;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.rg_flow)
    public RadioGroup mRgFlow;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.tab_rl_top)
    public RelativeLayout mTabRlTop;
    @BindView(R.id.rb_production_tmp)
    public RadioButton mRbProductionTmp;
    @BindView(R.id.rb_like_tmp)
    public RadioButton mRbLikeTmp;
    @BindView(R.id.rb_commodity_tmp)
    public RadioButton mRbCommodityTmp;
    @BindView(R.id.never_scroll)
    public DampScrollView mNeverScroll;
    @BindView(R.id.v_bottom_line)
    public View v_bottom_line;

    /**
     * Request code that onActivityResult matches before it reads the returned "result_content"
     * text into the description view.
     */
    public static final int REQUEST_EDIT_DESC = 0x102;
    public LoginInfoBean loginInfo;


    /**
     * True while the inline tab group drives the pager and false while the floating mRgFlow does.
     * Each group's listener checks this flag, so the pair never move the pager against each other.
     */
    public boolean topTabsActive = true;

    public int scrollThreshold;
    /**
     * tabHeight is the title bar's height in pixels, taken from its layout params in initViews. It
     * is compared with the pager top's screen position and also passed to the pager as its top
     * height.
     */
    public int stickyOffset, tabHeight;

    /**
     * The app's database session, used to load and save LoginInfoBean rows keyed by userId.
     */
    public DaoSession loginInfoDao;
    /**
     * Read again from SpUtils on every refresh, and -1 when no id is stored.
     */
    public long userId;
    public String headImageUrl;
    public FragmentListAdapter homepageAdapter;
    public List<Fragment> fragments;
    public Unbinder unbinder;

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The cast unboxes the stored value; the -1L default makes a missing preference give -1,
        // which then matches no database row.
        userId = (long) SpUtils.get("user_id", -1L);
        loginInfoDao = ((AppApplication)mActivity.getApplication()).getDatabase();
        mBackImg.setVisibility(View.GONE);
        initTitleBar(mTabRlTop, null,"");
        initTitleBar(mTabRl, null,"");
        // Read here so the scroll listener and refreshUserInfo can reuse the same pixel height.
        tabHeight = mTabRl.getLayoutParams().height;
        mRightImg.setImageResource(R.mipmap.icon_mine_setting_black);
        // This is the scroll offset in pixels at which the pinned bar appears, 248dp converted by
        // DensityUtils2.
        scrollThreshold = DensityUtils2.dp2px(240 + 8);
        // The description view is given its width up front, the screen width minus 30dp, so it can
        // work out where the collapsed text wraps. It is capped at 5 lines, without animation, and
        // its expand or collapse control stays on the last line.
        tvDesc.initWidth(AppApplication.screenWidth - DensityUtils2.dp2px(30));
        tvDesc.setMaxLines(5);
        tvDesc.setCloseInNewLine(false);
        tvDesc.setHasAnimation(false);
    }

    @Override
    public void initListeners(View view) {
        super.initListeners(view);
        // Runs on every scroll step, first toggling the pinned title bar, then choosing which tab
        // group is live.
        mNeverScroll.setOnScrollListener((l, t, oldl, oldt) -> {
            //判断悬停
            if (t >= scrollThreshold) {
                mTabRl.setVisibility(View.VISIBLE);
            } else {
                mTabRl.setVisibility(View.GONE);
            }

            //判断viewpager顶部
            int[] outLocation = new int[2];
            // The bottom line's screen Y stands for the pager's top edge. For example, with
            // tabHeight 150px, a line at Y=120 and the bar showing, the floating tabs appear and
            // topTabsActive turns false. At Y=300, or with the bar hidden, they go away again.
            v_bottom_line.getLocationOnScreen(outLocation); // 获取在整个窗口中的绝对坐标
            int mTop = outLocation[1];
            if (mTop > tabHeight || mTabRl.getVisibility() != View.VISIBLE) {//不需要悬浮
                topTabsActive = true;
                mRgFlow.setVisibility(View.GONE);
            } else {
                mRgFlow.setVisibility(View.VISIBLE);
                topTabsActive = false;
            }


        });

        // Maps the inline buttons to pages 0 to 2. It ignores changes while the floating group is
        // live, and that includes changes made in code by onPageSelected.
        mRgHomepageNum.setOnCheckedChangeListener((group, checkedId) -> {
            if (!topTabsActive)
                return;
            if (checkedId == R.id.rb_production) {
                mViewPager.setCurrentItem(0);
            } else if (checkedId == R.id.rb_like) {
                mViewPager.setCurrentItem(1);
            } else if (checkedId == R.id.rb_commodity) {
                mViewPager.setCurrentItem(2);
            }
        });

        // Mirror of the inline listener for the floating buttons, active only while topTabsActive
        // is false.
        mRgFlow.setOnCheckedChangeListener((group, checkedId) -> {
            if (topTabsActive)
                return;
            if (checkedId == R.id.rb_production_tmp) {
                mViewPager.setCurrentItem(0);
            } else if (checkedId == R.id.rb_like_tmp) {
                mViewPager.setCurrentItem(1);
            } else if (checkedId == R.id.rb_commodity_tmp) {
                mViewPager.setCurrentItem(2);
            }
        });

        // Keeps both tab groups in step with the page shown, whether the page changed by swipe or
        // by a tab tap.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //按钮位于奇数下标
                for (int i = 0; i < mRgHomepageNum.getChildCount(); i++) {
                    // Page 0 maps to child 1, page 1 to child 3 and page 2 to child 5; both groups
                    // use the same child index. For position 1, child 3 in each group is checked
                    // at 18sp on the selected background, and children 1 and 5 get 14sp on white.
                    // The setChecked calls fire the group listeners, which only point the pager
                    // back at the page already shown.
                    if (i % 2 != 0) {
                        RadioButton rightFlow = (RadioButton) mRgHomepageNum.getChildAt(i);
                        RadioButton leftFlow = (RadioButton) mRgFlow.getChildAt(i);
                        if ((position == 0 && i == 1) || (position == 1 && i == 3) || (position == 2 && i == 5)) {
                            rightFlow.setChecked(true);
                            rightFlow.setBackgroundResource(R.drawable.shape_personal_radio_bg);
                            leftFlow.setChecked(true);
                            leftFlow.setBackgroundResource(R.drawable.shape_personal_radio_bg);
                            rightFlow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                            leftFlow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        } else {
                            rightFlow.setChecked(false);
                            rightFlow.setBackgroundResource(R.color.white);
                            leftFlow.setChecked(false);
                            leftFlow.setBackgroundResource(R.color.white);
                            rightFlow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            leftFlow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                        }
                    }
                }
            }
        });
    }

    /**
     * Fills the whole header from the locally stored profile; with no stored row for userId it
     * changes nothing. The presenter's reply calls it again after saving, so the view always
     * reflects the database copy.
     */
    private void refreshUserInfo() {
        LoginInfoBean loginInfo = loginInfoDao.load(LoginInfoBean.class, userId);
        if (loginInfo == null) {
            return;
        }
        //更新背景
        if (!TextUtils.isEmpty(loginInfo.getImageType()) && !loginInfo.getImageType().equals("0")) {
            ivBackGround.setImageResource(R.mipmap.user_top_to_bg);
        } else {
            ivBackGround.setImageResource(R.mipmap.user_top_one_bg);
        }

        tvUserId.setText("吃咖ID:" + loginInfo.getNumber());
        tvNickName.setText(loginInfo.getNickName());
        mTitleCenter.setText(loginInfo.getNickName());
        if (!TextUtils.isEmpty(loginInfo.getDescription())) {
            tvDesc.setOriginalText(loginInfo.getDescription());
        } else {
            tvDesc.setText(R.string.str_input_user_detail);
            // With no description, the placeholder text opens the edit screen when tapped.
            tvDesc.setOnClickListener((view) -> {
                startActivity(EditPersonalDataActivity.class);
            });
        }
        mTvAttentionNum.setText(String.valueOf(loginInfo.getFollowNum()));
        mTvFansNum.setText(String.valueOf(loginInfo.getFansNum()));
        mTvPraiseNum.setText(String.valueOf(loginInfo.getFavoriteLike()));

        mRbProduction.setText("作品 " + loginInfo.getWorkNum());
        mRbProductionTmp.setText("作品 " + loginInfo.getWorkNum());
        mRbLike.setText("喜欢 " + loginInfo.getFavoriteLikeNum());
        mRbLikeTmp.setText("喜欢 " + loginInfo.getFavoriteLikeNum());
        mRbCommodity.setText("商品 " + loginInfo.getGoodsNum());
        mRbCommodityTmp.setText("商品 " + loginInfo.getGoodsNum());
        // Counts the hidden label views, sex/age and city. When both are hidden, the count reaches
        // 2 and the whole label row is hidden as well.
        int goneNum = 0;
        // Gender 0 with age -1 hides the view. Gender 1 shows the man icon and any other non-zero
        // gender shows the woman icon. An age of -1 clears the text and the icon padding.
        if (loginInfo.getGender() == 0 && loginInfo.getAge() == -1) {
            mTvSexAge.setVisibility(View.GONE);
            ++goneNum;
        } else {
            mTvSexAge.setVisibility(View.VISIBLE);
            if (loginInfo.getGender() != 0) {
                mTvSexAge.setCompoundDrawablesRelativeWithIntrinsicBounds(loginInfo.getGender() == 1 ? R.mipmap.icon_man : R.mipmap.icon_woman, 0, 0, 0);
            } else {
                mTvSexAge.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }

            if (loginInfo.getAge() != -1) {
                mTvSexAge.setCompoundDrawablePadding(DensityUtils2.dp2px(5));
                mTvSexAge.setText(loginInfo.getAge() + "岁");
            } else {
                mTvSexAge.setCompoundDrawablePadding(0);
                mTvSexAge.setText("");
            }
        }

        if (!TextUtils.isEmpty(loginInfo.getCity())) {
            mTvCity.setVisibility(View.VISIBLE);
            mTvCity.setText(loginInfo.getCity());
        } else {
            ++goneNum;
            mTvCity.setVisibility(View.GONE);
        }

        if (goneNum == 2) {
            labelLL.setVisibility(View.GONE);
        } else
            labelLL.setVisibility(View.VISIBLE);
        // The pages are built only once, on the first refresh, so the page count depends on the
        // account type at that time. Later refreshes only change the goods button visibility.
        if (fragments == null || homepageAdapter == null) {
            fragments = new ArrayList<>();
            fragments.add(new UserHomepageVideoFragment(userId, 1));
            fragments.add(new UserLinkVideoFragment(userId, 1));
            if (loginInfo.getType() > 1) {
                fragments.add(new UserShopVideoFragment(userId));
            }
            homepageAdapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
            mViewPager.setTopHeight(tabHeight);
            // A limit of 2 keeps every page alive, even with three pages, so switching tabs does
            // not rebuild them.
            mViewPager.setOffscreenPageLimit(2);
            mViewPager.setAdapter(homepageAdapter);
        }
        // The goods buttons and their spacers follow the same type > 1 rule that adds the goods
        // page.
        if (loginInfo.getType() > 1) {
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
        headImageUrl = loginInfo.getHeadImage();
        ImageLoader.create(getActivity()).load(headImageUrl, ivAvator);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the description as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_EDIT_DESC:
                String result = data.getStringExtra("result_content");
                tvDesc.setOriginalText(result);
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mine_new, container, false);
        // Binds every @BindView field to this root view. onDestroyView unbinds them, so they can't
        // be used outside that span.
        unbinder = ButterKnife.bind(this, root);
        //事件的注册
        EventBusUtils.register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        //事件的注销
        EventBusUtils.unregister(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {
        // Shows the error message as a short toast.
        Toast.makeText(mActivity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The id is read again on each call, so a change in the stored id shows up on the next
        // resume.
        userId = (long) SpUtils.get("user_id", -1L);

        // The hidden argument is not used; isVisible() decides. A fresh presenter is attached and
        // asked for the profile. The cached copy is drawn at once, without waiting for the reply.
        if (isVisible()) {
            mPresenter = new UserPresenter();
            mPresenter.attachView(this);
            mPresenter.getUserById(userId);
            refreshUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the same refresh path on every resume.
        onHiddenChanged(false);
    }

    @OnClick({R.id.ivAvator, R.id.tvEdit, R.id.right_img, R.id.attentLL, R.id.fansLL, R.id.iv_setting, R.id.ivBackGround, 2131297551, 2131297550})
    public void onViewClicked(View view) {
        // Repeated taps within ClickFilterUtils' interval are ignored, so screens are not opened twice.
        if (ClickFilterUtils.isFastClick(view))
            return;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ivAvator: //头像
                // The popup shows the head image URL saved by the last refreshUserInfo.
                new LookHeadPopup(mActivity, headImageUrl).showPopupWindow();
                break;
            case R.id.tvEdit: //编辑资料
                startActivity(EditPersonalDataActivity.class);
                break;
            case R.id.iv_setting: //设置
            case R.id.right_img: //设置
                startActivity(SettingActivity.class);
                break;
            case R.id.ivBackGround: //修改主页背景
                startActivity(UpdateHomepageBgActivity.class);
                break;
            // The follow and fan lists both get the current userId under "friend_uid".
            case R.id.attentLL: //关注
                bundle=new Bundle();
                bundle.putLong("friend_uid", userId);
                startActivity(MineAttentionActivity.class, bundle);
                break;
            case R.id.fansLL://粉丝
                bundle=new Bundle();
                bundle.putLong("friend_uid", userId);
                startActivity(MineFansActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onRequestSuccess(String url, BaseObjectBean model) {
        // Only replies under the "user/userByUserId" key are handled. The profile is saved only
        // when isRequestSuccess passes and the data is non-null, then redrawn from the database.
        switch (url) {
            case "user/userByUserId":
                if (isRequestSuccess(model)) {
                    //刷新更新用户信息
                    loginInfo = (LoginInfoBean) model.getData();
                    if (loginInfo != null) {
                        //更新数据库
                        loginInfoDao.save(loginInfo);
                        refreshUserInfo();
                    }
                }
                break;
        }
    }

    @Subscribe
    public void onMineWorkEvent(MineWorkEvent event) {
        // isWorks picks which count the event carries: the works count goes to the first tab pair,
        // otherwise the like count goes to the second.
        if (event.isWorks()) {
            mRbProduction.setText("作品 " + event.getWorksCount());
            mRbProductionTmp.setText("作品 " + event.getWorksCount());
        } else {
            mRbLike.setText("喜欢 " + event.getPraiseCount());
            mRbLikeTmp.setText("喜欢 " + event.getPraiseCount());
        }
    }
}
