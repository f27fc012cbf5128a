/*
 * Hosts the home screen's three child pages in a ViewPager with a MagicIndicator tab strip above
 * it, and manages the red sign-in dot. initViews creates the presenter, registers with EventBus,
 * builds the pager and tabs, checks sign-in status when logged in, and registers a time-tick
 * receiver. The presenter's "userTask/isSignIn" reply reaches onData, where the extra value passed
 * to checkSignIn (1 for a background check, 2 for a tap on the sign-in button) decides between
 * updating the dot and opening SignInPopup. EventBus string events and TabChangeEvent let other
 * screens refresh the visible page, recheck sign-in, hide the dot or switch tabs. onDestroy
 * unregisters the receiver, guarded by receiverRegistered.
 */
package com.melrania.eatcurry.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.event.TabChangeEvent;
import com.melrania.eatcurry.common.activity.ChangeApiActivity;
import com.melrania.eatcurry.home.activity.SearchResultActivity;
import com.melrania.eatcurry.view.magicindicator.HomeTabTransitionPagerTitleView;
import com.melrania.eatcurry.view.popup.SignInPopup;

import app.ui.pager.FragmentTabAdapter;
import app.config2.Constants;
import app.ui.base.BaseFragment;
import app.ui.base.PresenterBaseFragment;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.LogUtils;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's ApiCallback; the loading and error callbacks are empty, so a failed
 * sign-in check leaves the dot as it was.
 */
public class HomeFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.tabCardView)
    public RelativeLayout tabCardView;

    @BindView(R.id.indicator)
    public MagicIndicator indicator;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.ivSignInDot)
    public ImageView ivSignInDot;

    /**
     * Indexed by the same position as fragments, and getTitleView reads tabTitles[pos] for every
     * pos below fragments.size(), so both must keep the same length and order.
     */
    private String[] tabTitles = new String[]{"关注", "首页", "推荐"};
    /**
     * Filled by setupViewPager; it gives the navigator its tab count and is indexed by
     * viewPager.getCurrentItem() in the refresh handlers.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Keeps registration paired, because unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private boolean receiverRegistered = false;

    @Override
    public void readArguments(Bundle arguments) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return false;
    }

	/**
	 * Builds the tab strip: one tab per fragment, a short rounded yellow line under the selected
	 * title, and titles that either switch pages or re-trigger the page already shown.
	 */
	private CommonNavigator createNavigator() {
		CommonNavigator commonNavigator = new CommonNavigator(activity);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return fragments.size();
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				//设置我们的下标线
				LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
				// MODE_EXACTLY keeps the fixed 16dp width set below instead of matching the
				// title's width; the two interpolators move the line's leading and trailing edges
				// at different rates during a swipe.
				linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 16.0));                                //线宽
				linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4.0));                                //线高
				linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2.0));                               //圆角矩形的y轴半径
				linePagerIndicator.setYOffset(UIUtil.dip2px(context, 6.0));                                   //指示器的y轴偏移
				linePagerIndicator.setStartInterpolator(new AccelerateInterpolator(2));
				linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2));
				linePagerIndicator.setColors(ContextCompat.getColor(activity, R.color.yellow_f5df4d));
				return linePagerIndicator;
			}

			@Override
			public IPagerTitleView getTitleView(final Context context, final int pos) {
				//设置Tab按钮
				HomeTabTransitionPagerTitleView tabTransitionPagerTitleView
						= new HomeTabTransitionPagerTitleView(context);
				// Both states use the same colour, so the title text colour does not change on
				// selection.
				tabTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black_101010));
				tabTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.black_101010));
				tabTransitionPagerTitleView.setPadding(DensityUtils2.dp2px(activity, 12f),
						0,
						DensityUtils2.dp2px(activity, 12f),
						0);
				tabTransitionPagerTitleView.setText(tabTitles[pos]);
				tabTransitionPagerTitleView.setIncludeFontPadding(false);
				// Tapping the tab already shown calls onDataReady on that page instead of
				// reselecting it; tapping another tab moves the pager, and the bound indicator
				// follows.
				tabTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 再次点击当前tab时通知对应页面
						if (viewPager.getCurrentItem() == pos) {
							// Guards against a position beyond the list; the cast requires every
							// page to extend BaseFragment.
							if (fragments != null && pos < fragments.size()) {
								((BaseFragment) fragments.get(pos)).onDataReady();
							}
						} else {
							viewPager.setCurrentItem(pos);
						}
					}
				});
				return tabTransitionPagerTitleView;
			}

		});


		return commonNavigator;
	}

    @Override
    public void initViews() {
        // Created and attached before checkSignIn below, whose reply arrives through onData.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        // Registration lets the onEvent handlers below receive TabChangeEvent and string events.
        EventBusUtils.register(this);
        applyTopInset(tabCardView,null,"");

		    setupViewPager();

		//已登录则查询签到状态，未登录直接显示签到红点
 		if (UserSession.isLoggedIn()) {
            // Extra 1 marks a background check, so onData only updates the dot.
            presenter.checkSignIn(1);
        } else {
            // Logged-out users always see the dot, since no status can be fetched for them.
            ivSignInDot.setVisibility(View.VISIBLE);
        }

        registerTimeTickReceiver();
    }

    /**
     * 每分钟检查一次时间，跨天时重新显示签到红点
     */
    private final BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_TIME_TICK is sent once a minute and only to receivers registered in code,
            // which is why registerTimeTickReceiver registers it at runtime.
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                // Skips work while the activity is finishing; runOnUiThread puts the view change
                // on the main thread.
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(() -> {
                        updateTime();
                    });
                }
            }
        }

        private void updateTime() {
            long l = System.currentTimeMillis();
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(new Date(l));
            // Only the tick whose local time is exactly 00:00 shows the dot, e.g. 23:59 does
            // nothing and 00:00 sets VISIBLE; if that one tick is missed, the dot is not updated
            // until another trigger.
            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = mCalendar.get(Calendar.MINUTE);

            LogUtils.logInfo("timeUpdate", l + "\n" + hour + "\n" + minute);
            //零点时重新显示签到红点
            if (hour == 0 && minute == 0) {
                ivSignInDot.setVisibility(View.VISIBLE);
            }
        }
    };

    private void registerTimeTickReceiver() {
        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_TIME_TICK);
            activity.registerReceiver(timeTickReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    private void setupViewPager() {
        // Clearing first means a second call doesn't append duplicate pages; positions 0, 1 and 2
        // match tabTitles.
        fragments.clear();
        fragments.add(new HomeAttentionFragment());
        fragments.add(new HomeChannelFragment());
        fragments.add(new HomeRecommendFragment());

        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getChildFragmentManager(),
                fragments);

        // A limit of 2 keeps both neighbours of the middle page alive, so with three pages all of
        // them stay created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(tabAdapter);
		// Must come after fragments is filled, because the navigator adapter's count reads
		// fragments.size().
		indicator.setNavigator(createNavigator());

        // Binding makes the indicator follow swipes and page changes; the default page is then
        // index 1, the middle tab.
        ViewPagerHelper.bind(indicator, viewPager);

        //默认显示首页
        viewPager.setCurrentItem(1);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String errorMsg, Throwable e) {

    }

    @Override
    public void onData(String method, BaseObjectBean result, Object extra) {
        // Only the sign-in status reply is handled; any other method name does nothing.
        switch (method) {
            case "userTask/isSignIn":
                if (checkSuccess(result)) {
                    // Reads isSignIn from the data map, then extra 2 opens SignInPopup with the
                    // status, and any other extra sets the dot GONE when signed in and VISIBLE
                    // when not.
                    HashMap<String, Object> dataBean = (HashMap<String, Object>) result.getData();
                    if (dataBean.containsKey("isSignIn")) {
                        boolean isSignIn = (boolean) dataBean.get("isSignIn");

		                //点击签到时弹出签到弹窗，否则只更新签到红点
		                if ((int) extra == 2) {
			                new SignInPopup(activity, isSignIn).showPopupWindow();
		                } else {
			                ivSignInDot.setVisibility(isSignIn ? View.GONE : View.VISIBLE);
		                }
	                }
                }
                    break;
                }
            }

    @OnClick({
            R.id.shadowSearch,
            R.id.ivSignIn
    })
    public void onClick(View v) {
        // Drops rapid repeat taps before dispatching on the view id.
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.shadowSearch:
                openPage(SearchResultActivity.class);
                break;
            case R.id.ivSignIn:
                // Logged-out users are sent to login and stop here; logged-in taps query with
                // extra 2 so onData opens the popup.
                if (UserSession.redirectToLoginIfNeeded(activity)) {
                    return;
                }

                synchronized (HomeFragment.class) {
                    presenter.checkSignIn(2);
                }
                break;
        }
    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        // Forwards completion to the visible page, found by the pager's current index in
        // fragments.
        if (viewPager != null) {
            ((BaseFragment) fragments.get(viewPager.getCurrentItem())).onRefreshComplete();
        }
    }

    /**
     * 清除广播接受者
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViews, so the receiver stops calling into this
        // fragment's views.
        unregisterTimeTickReceiver();
    }

    private void unregisterTimeTickReceiver() {
        if (receiverRegistered) {
            activity.unregisterReceiver(timeTickReceiver);
            receiverRegistered = false;
        }
    }


    @Subscribe
    public void onEvent(TabChangeEvent event) {

        // Events can still arrive after unbind has set viewPager to null.
        if (viewPager == null) {
            return;
        }

        // Acts only when the outer tab is 0 and a child tab is given, -1 meaning none; e.g. tab 0
        // with child tab 2 selects the third page.
        if (event.getTab() == 0 && event.getChildTab() != -1) {
            viewPager.setCurrentItem(event.getChildTab());
        }
    }

    /**
     * 调试开关打开时，长按签到按钮进入接口切换页
     *
     * @param view view
     */
    @OnLongClick(R.id.ivSignIn)
    public void onLongClick(View view) {
        // Opens the API switching page only when Constants.debugToast is set and the press passes
        // the fast-click filter.
        if (!ClickFilterUtils.isFastClick(view) && Constants.debugToast) {
            openPage(ChangeApiActivity.class);
        }
    }

    /**
     * 处理刷新首页、登录成功、成长值刷新等事件
     *
     * @param event 事件
     */
    @Subscribe
    public void onEvent(String event) {
        if (TextUtils.equals(event, "EVENTBUS_REFRESH_HOME")) {
            if (viewPager == null || fragments == null) {
                return;
            }
            // Uses tabCardView as the filter key, so a refresh event arriving right after another
            // is dropped just like a repeated tap.
            if (ClickFilterUtils.isFastClick(tabCardView)) {
                return;
            }
            // Reloads only the visible page through onFirstLoad, after checking its index is
            // inside fragments.
            int realTab = viewPager.getCurrentItem();
            if (fragments.size() > realTab) {
                ((BaseFragment) fragments.get(viewPager.getCurrentItem())).onFirstLoad();
            }
        } else if (TextUtils.equals(event, "EVENTBUS_LOGIN_SUCCESS")) {
            // 登录成功后检测签到状态
            if (UserSession.isLoggedIn())
                presenter.checkSignIn(1);
        } else if (TextUtils.equals(event, "EVENT_REFRESH_GROWTH_VALUE")) {
            // The null check covers events arriving after unbind.
            if (ivSignInDot != null) {
                ivSignInDot.setVisibility(View.GONE);
            }
        }
    }
}
