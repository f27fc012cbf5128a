/*
 * Shows three tabs over a ViewPager, and each page is a CardVolumeListFragment given one key from
 * tabTitles. initData sets the title and then builds the tabs and pages. Tab labels are added in
 * the same order as the fragments, so tab i and page i match only while the two orders stay
 * aligned. The presenter callbacks here do nothing.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.pager.FragmentTabAdapter;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;

/**
 * 我的卡券
 */
public class MineCardVolumeActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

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
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * Keys handed to the page fragments by index; the number of entries sets the number of pages,
     * while the tab labels are added separately in setupTabs.
     */
    public String[] tabTitles = new String[]{"ALL", "WAITPAY", "WAITSEND"};

    @Override
    public void initData() {
        super.addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, "我的卡券");
        setupTabs();
    }

    private void setupTabs() {
        // Three labels are added by hand and match the three keys by position.
        mTabLayout.addTab(mTabLayout.newTab().setText("未使用"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已使用"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已过期"));

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            CardVolumeListFragment fragment = new CardVolumeListFragment();
            // Fragment i gets tabTitles[i], so the page at index i lists that key's cards.
            fragment.setListType(tabTitles[i]);
            fragments.add(fragment);
        }

        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // This listener moves the tab indicator when the pager is swiped, and the tab-selected
        // listener below moves the pager on a tap, so the two stay in step.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));

        // 设置点击tabLayout跟着切换
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Errors are not shown on this screen.
     */
    @Override
    public void showError(String msg, Throwable e) {

    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeActivity();
    }

    @Override
    public void onRequestSuccess(String tag, BaseObjectBean bean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_card_volume;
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
