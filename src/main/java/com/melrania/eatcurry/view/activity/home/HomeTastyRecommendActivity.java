/*
 * Shows two TastyRecommendFragment pages, keyed tasty_recommend and tasty_salable, in a ViewPager
 * driven by a pair of radio buttons, with back and search buttons in its own title bar. The radio
 * group and the pager listen to each other. Checking a button moves the pager, and a page change
 * restyles and checks the matching button. The data, error and loading callbacks are empty, and
 * the views come from R.layout.activity_home_tasty_recommend.
 */
package com.melrania.eatcurry.view.activity.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.view.fragment.home.TastyRecommendFragment;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ui.pager.FragmentTabAdapter;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;

public class HomeTastyRecommendActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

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
    @BindView(R.id.rb_recommend)
    public RadioButton mRbRecommend;
    @BindView(R.id.rb_top_grossing)
    public RadioButton mRbTopGrossing;
    @BindView(R.id.radioGroup)
    public RadioGroup mRadioGroup;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    public FragmentTabAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two buttons are ignored, so an extra radio button added to
                // the layout would not move the pager.
                switch (checkedId) {
                    case R.id.rb_recommend:
                        // Page 0 holds the tasty_recommend fragment and page 1 the tasty_salable
                        // one, matching the order in which initData adds them to fragmentList.
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_top_grossing:
                        mViewPager.setCurrentItem(1);
                        break;
                }
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Assumes every child of the group is a RadioButton and that child index i matches
                // page i; a child of another type throws ClassCastException. Swiping to page 1,
                // for example, makes the second child 19sp, checked and bold, and the first 15sp,
                // unchecked and normal.
                for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
                    RadioButton rbChild = (RadioButton) mRadioGroup.getChildAt(i);
                    if (position == i) {
                        rbChild.setTextSize(19);
                        // Checking here fires the group listener, which sets the pager to the page
                        // that is already shown.
                        rbChild.setChecked(true);
                        //字体加粗
                        rbChild.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        rbChild.setTextSize(15);
                        rbChild.setChecked(false);
                        rbChild.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_TastyRecommend));
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new TastyRecommendFragment("tasty_recommend"));
        fragmentList.add(new TastyRecommendFragment("tasty_salable"));
        // ViewPager calls onPageSelected only on later page changes, not for the first page when
        // the adapter is set, so the buttons start with the styles the layout gives them.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(pagerAdapter);
    }

    /**
     * These callbacks leave results, errors and loading state unhandled on this page.
     */
    @Override
    public void onRequestSuccess(String url, BaseObjectBean bean) {
    }

    @Override
    public void showError(String msg, Throwable e) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }


    @OnClick({R.id.back_img, R.id.right_img})
    public void onViewClicked(View view) {
        // back_img closes this screen and right_img opens HomeSearchActivity; any other id matches
        // no case.
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.right_img:
                navigateTo(HomeSearchActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_tasty_recommend;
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
