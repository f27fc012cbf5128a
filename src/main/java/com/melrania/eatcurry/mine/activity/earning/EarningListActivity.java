/*
 * Shows a title bar over a tabbed pager of earning records, with one page per status filter.
 * handleIntent reads the work-earning flag, an id and a starting tab from the launching intent.
 * getTitleBean and initData then use those fields. initData builds one EarningListFragment per
 * status and hands each page the flag, the id and its status in a Bundle. It then links a
 * MagicIndicator tab strip to the ViewPager and opens the requested tab. tabTitles and tabStatuses
 * are parallel arrays, so entry i of one labels entry i of the other.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import androidx.core.content.ContextCompat;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.mine.fragment.earning.EarningListFragment;
import com.melrania.eatcurry.view.magicindicator.EarningTabView;
import com.melrania.eatcurry.view.widget.ViewPagerFixed;

import app.ui.base.BaseTitleActivity;
import app.ui.pager.FragmentTabAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class EarningListActivity extends BaseTitleActivity {

    /**
     * Extra key for a boolean that picks the screen title and is passed on to every page.
     */
    public static final String WORK_EARNING = "WORK_EARNING";   //作品收益
    /**
     * Bundle key under which each page receives its own entry from tabStatuses.
     */
    public static final String STATUS = "STATUS";                //2.冻结中,1可提现 3已失效 -1异常

    /**
     * Pages in tab order. initViewPager rebuilds this list, and the navigator adapter reads its
     * size as the tab count.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Parallel to tabStatuses: tab 2 is labelled 可提现 and its page gets status 1. The first tab
     * passes 0, which is not among the codes listed for STATUS.
     */
    private String[] tabTitles = new String[]{"全部", "冻结中", "可提现", "已失效", "异常"};
    private int[] tabStatuses = new int[]{0, 2, 1, 3, -1};

    private boolean workEarning;
    /**
     * Read from the INTENT_ID extra, -1 when absent, and passed unchanged to every page.
     */
    private long intentId;
    /**
     * Index into the tabs of the page shown on open, 0 (the first tab) when the extra is absent.
     */
    private int intentIndex;

    @BindView(R.id.indicator)
    public MagicIndicator indicator;

    @BindView(R.id.viewPager)
    public ViewPagerFixed viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_earning_list;
    }

    @Override
    public void handleIntent(Intent intent) {
        workEarning = intent.getBooleanExtra(WORK_EARNING, false);
        intentId = intent.getLongExtra("INTENT_ID", -1);
        intentIndex = intent.getIntExtra("INTENT_INDEX", 0);
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The title depends on workEarning, so handleIntent must already have run.
        titleBean.setTitle(workEarning ? "作品收益明细" : "收益明细");
        return titleBean;
    }

    @Override
    public void initData() {
        initViewPager();
    }

    @Override
    public void onRetry() {

    }

    private CommonNavigator createNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Adjust mode divides the strip's width evenly among the five tabs instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 23dp width under each tab, whatever the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 23));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2.5));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.2f));
                // The start edge accelerates and the end edge decelerates, so the line's two ends
                // move at different speeds during a swipe.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator(2));
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2));
                linePagerIndicator.setColors(ContextCompat.getColor(activity, R.color.yellow_f5df4d));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                EarningTabView ftv = new EarningTabView(context);
                // Normal and selected colours are the same, so the text does not change on
                // selection. Only the line underneath marks the current tab.
                ftv.setNormalColor(getResources().getColor(R.color.black_101010));
                ftv.setSelectedColor(getResources().getColor(R.color.black_101010));
                ftv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                ftv.setText(tabTitles[index]);
                ftv.setOnClickListener(v -> {
                    // Tapping the tab that is already shown does nothing, so no redundant
                    // setCurrentItem call is made.
                    if (viewPager.getCurrentItem() != index) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return ftv;
            }
        });
        return commonNavigator;
    }

    private void initViewPager() {
        // Clearing first keeps the list at exactly five pages if this runs again.
        fragments.clear();
        for (int i = 0; i < tabStatuses.length; i++) {
            Fragment f = new EarningListFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(WORK_EARNING, workEarning);
            bundle.putLong("INTENT_ID", intentId);
            bundle.putInt(STATUS, tabStatuses[i]);
            f.setArguments(bundle);
            fragments.add(f);
        }
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        // With the offscreen limit equal to the page count, all five fragments stay alive while
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        indicator.setNavigator(createNavigator());
        // Forwards the pager's scroll and selection callbacks to the indicator, so the line and
        // tab state follow swipes.
        ViewPagerHelper.bind(indicator, viewPager);
        // Runs last because the pager needs its adapter before a page can be selected.
        viewPager.setCurrentItem(intentIndex);
    }

}
