/*
 * Home screen that shows two tab pages, a recommend list and an attention list, in a ViewPager. A
 * MagicIndicator navigator draws the tab titles. Views are bound in onCreateView, the pager and
 * navigator are built in onViewCreated, and the bindings are released in onDestroyView. Tapping
 * the tab that is already selected is passed to the page if it is a RefreshableFragment, and
 * refreshCurrentPage asks that page to reload. onResume attaches a UserPresenter and shows the
 * empty view when offline, but only while initialized is false.
 */
package com.melrania.eatcurry.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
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
import com.melrania.eatcurry.global.AppApplication;
import com.melrania.eatcurry.view.activity.home.HomeSearchActivity;
import com.melrania.eatcurry.view.fragment.home.AttentionFragment;
import com.melrania.eatcurry.view.fragment.home.HomeRecommendFragment;

import java.util.ArrayList;
import java.util.List;

import app.common.core.adapter.FragmentListAdapter2;
import app.ui.base.PresenterBaseFragment;
import app.common.core.base.RefreshableFragment;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.util.NetworkUtils;
import app.common.core.widget.indicator.ColorTitleView;

import app.util.DensityUtils2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeFragment extends PresenterBaseFragment<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.magic_indicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.rl_empty)
    public FrameLayout mRlEmpty;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;

    /**
     * Pages by index. titles must have an entry for every index here, because the navigator's
     * count comes from this list while its text comes from titles.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public String[] titles = {"推荐", "关注"};
    public Unbinder unbinder;

    /**
     * Set to true by setupViewPager. onResume does its presenter and network work only while this
     * is false, for example after setInitialized(false).
     */
    public boolean initialized = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views and the search listener.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        initTitle(mTabRl, new TextView(mContext), "");
        setupViewPager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private CommonNavigator createNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per page, so tabs and pages stay in step.
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTitleView titleView = new ColorTitleView(context);
                // The normal and selected colors are the same, so the only sign of the selected
                // tab is the indicator line.
                titleView.setNormalColor(getResources().getColor(R.color.black_101010));
                titleView.setSelectedColor(getResources().getColor(R.color.black_101010));
                // 11dp of horizontal padding on each side, converted to pixels.
                titleView.setPadding(DensityUtils2.dp2px(11), 0, DensityUtils2.dp2px(11), 0);
                titleView.setTextSize(15);
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 再次点击当前标签时通知对应页面
                        if (mViewPager.getCurrentItem() == index) {
                            // Guards the list lookup so an index past the end does nothing.
                            if (fragments != null && fragments.size() > index) {
                                Fragment fragment = fragments.get(mViewPager.getCurrentItem());
                                if (fragment instanceof RefreshableFragment) {
                                    ((RefreshableFragment) fragment).onTabClickAgain();
                                }
                            }
                        } else {
                            // A different tab only switches the page. ViewPagerHelper then moves
                            // the indicator.
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at a fixed 33dp width, whatever the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 33));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                // The line's two ends use different interpolators, so they move at different rates
                // during a swipe and the line stretches between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator(2));
                indicator.setEndInterpolator(new DecelerateInterpolator(2));
                indicator.setColors(getResources().getColor(R.color.black));
                return indicator;
            }
        });
        return commonNavigator;
    }

    private void setupViewPager() {
        // Set before building, so a later onResume skips its first-time branch.
        initialized = true;

        // Clearing first keeps the list at exactly two pages if this runs again.
        fragments.clear();
        fragments.add(new HomeRecommendFragment());
        fragments.add(new AttentionFragment());
        FragmentListAdapter2 adapter = new FragmentListAdapter2(getChildFragmentManager(), fragments);
        // A limit of 2 is more than two pages need, so the page that is not shown is always kept
        // alive.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        mMagicIndicator.setNavigator(createNavigator());
        // Forwards the pager's scroll and selection events to the indicator so the line follows
        // swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    public void refreshCurrentPage() {
        // Indexes the list by the pager position, so setupViewPager must have filled it first.
        Fragment fragment = fragments.get(mViewPager.getCurrentItem());
        if (fragment instanceof RefreshableFragment) {
            ((RefreshableFragment) fragment).refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!initialized) {
            ((UserPresenter) (mPresenter = new UserPresenter())).attachView(this);

            // With no network, the pager is hidden and the empty layout is shown in its place.
            if (!NetworkUtils.isNetworkConnected(AppApplication.getAppContext())) {
                mViewPager.setVisibility(View.GONE);
                mRlEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onError(Throwable t) {
        Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadSuccess(String api, BaseObjectBean baseObjectBean) {

    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    @OnClick({R.id.ivSearch})
    public void onViewClicked(View view) {
        // isFastClick filters out quick repeat taps on the same view before anything is started.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        if (view.getId() == R.id.ivSearch) {
            startActivity(HomeSearchActivity.class);
        }
    }
}
