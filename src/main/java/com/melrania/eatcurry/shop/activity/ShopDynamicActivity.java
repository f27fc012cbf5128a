/*
 * Shows a titled screen with two DynamicListFragment pages in a ViewPager and a MagicIndicator tab
 * strip above them. The first page is created with isRecommend true and the second with false.
 * initData builds the fragment list and hands it to a FragmentTabAdapter. It then installs a
 * CommonNavigator whose adapter reads the same list for its tab count and tabTitles for the
 * labels. ViewPagerHelper links the strip and the pager, so swipes move the underline and tab taps
 * change the page. The bound indicator and viewPager fields must be set before initData runs.
 */
package com.melrania.eatcurry.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import androidx.core.content.ContextCompat;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.shop.fragment.DynamicListFragment;
import com.melrania.eatcurry.view.magicindicator.TopicDetailTabView;

import app.ui.base.BaseTitleActivity;
import app.ui.pager.FragmentTabAdapter;
import app.util.DensityUtils2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ShopDynamicActivity extends BaseTitleActivity {

    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Indexed by tab position, so it needs at least as many entries as fragments, because
     * getTitleView reads tabTitles[index] for each of the fragments.size() tabs.
     */
    private String[] tabTitles = {"发现", "关注"};
    /**
     * Shared by the pager adapter and the navigator's getCount, so both see the same two pages in
     * the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // Changes the titleBean inherited from the base class in place and returns that same
        // object.
        titleBean.setTitle("动态");
        return titleBean;
    }

    @Override
    public void initData() {
        initFragments();
    }

    @Override
    public void onRetry() {

    }

    private void initFragments() {
        // Clearing first stops a repeated call from growing the list past two pages and out of
        // step with tabTitles.
        fragments.clear();
        Fragment fragment1 = new DynamicListFragment();
        Bundle bundle1 = new Bundle();
        // The flag is the only difference between the pages: position 0 gets true and position 1
        // gets false, matching the order of tabTitles.
        bundle1.putBoolean("isRecommend", true);
        fragment1.setArguments(bundle1);
        Fragment fragment2 = new DynamicListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("isRecommend", false);
        fragment2.setArguments(bundle2);
        fragments.add(fragment1);
        fragments.add(fragment2);
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentTabAdapter);

        // The navigator's adapter reads fragments, so it is created only after the list is filled.
        indicator.setNavigator(createNavigator());
        //设置关联
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private CommonNavigator createNavigator() {
        // Uses the base class's activity field as its context; the methods below also read
        // viewPager, fragments and tabTitles from the enclosing activity.
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the underline the fixed size set below (16dp wide, 4dp tall,
                // 2dp corner radius) instead of following the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 16D));
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 4D));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2D));
                indicator.setYOffset(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 4D));
                // Different interpolators on the leading and trailing edges (both with factor 2)
                // let the line stretch and then shrink as it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator(2));
                indicator.setEndInterpolator(new DecelerateInterpolator(2));
                indicator.setColors(ContextCompat.getColor(activity,R.color.black_101010));
                return indicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(final Context context, final int index) {
                TopicDetailTabView topicTabView = new TopicDetailTabView(context);
                // Normal and selected colors are the same, so the underline is what shows the
                // selected tab.
                topicTabView.setNormalColor(getResources().getColor(R.color.black_101010));
                topicTabView.setSelectedColor(getResources().getColor(R.color.black_101010));
                // Padding is uneven: 15dp on the left, 9dp on the right and none above or below.
                topicTabView.setPadding(DensityUtils2.dp2px(activity, 15), 0, DensityUtils2.dp2px(activity, 9), 0);
                topicTabView.setText(tabTitles[index]);
                topicTabView.setOnClickListener(view -> selectTab(index, view));
                return topicTabView;
            }

            private void selectTab(int index, View view) {
                // Skipping the call when the tapped tab is already current avoids selecting the
                // same page again.
                if (viewPager.getCurrentItem() != index) {//避免重复选择
                    viewPager.setCurrentItem(index);
                }
            }

        });
        return commonNavigator;
    }
}
