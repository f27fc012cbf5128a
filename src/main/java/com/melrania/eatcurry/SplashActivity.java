/*
 * Chooses between a first-launch guide and going straight on to MainActivity. initData reads
 * IS_FIRST_APP from SPUtils. When the flag is true it shows the guide pager and the skip button;
 * otherwise it posts message 257 to skipHandler with a 500 ms delay. Message 257 and an
 * EVENTBUS_SPLASHCOMPETED event on the last page end the same way: IS_FIRST_APP is set to false,
 * the launching intent's data Uri is forwarded, and MainActivity is opened. onDestroy drops
 * pending messages and the EventBus registration made in initData.
 */
package com.melrania.eatcurry;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melrania.eatcurry.bean.BaseTitleBean;
import com.luck.picture.lib.tools.SPUtils;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.config.IndicatorConfig;

import app.ui.pager.SplashPagerAdapter;
import app.ui.base.BaseActivity;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.indicator)
    public RectangleIndicator indicator;

    @BindView(R.id.tab_rl)
    public RelativeLayout tab_rl;

    @BindView(R.id.tvSkip)
    public TextView tvSkip;

    private SplashPagerAdapter adapter;

    /**
     * Built with the no-arg constructor while the activity is created on the main thread, so its
     * messages run on the main looper. 257 is the only message it handles.
     */
    @SuppressLint("HandlerLeak")
    private Handler skipHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 257) {
                // Cleared before leaving so that the next launch skips the guide and takes the 500
                // ms path.
                SPUtils.getInstance().put("IS_FIRST_APP", false);
                Bundle bundle = new Bundle();
                // A launch without a data Uri stores null under this key.
                bundle.putParcelable("INTENT_SKIP_DATA", getIntent().getData());
                navigateWithBundleAndFinish(MainActivity.class, bundle);
            }

        }
    };

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The inherited titleBean defaults to shown, so the splash turns it off here.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void initData() {
        EventBusUtils.register(this);

        addStatusBarPadding(tab_rl);

        markHasWorks();
        // Defaults to true, so a fresh install with no stored key takes the guide branch.
        if (SPUtils.getInstance().getBoolean("IS_FIRST_APP", true)) {
            tvSkip.setVisibility(View.VISIBLE);
            initPager();
        } else {
            tvSkip.setVisibility(View.GONE);
            skipHandler.sendEmptyMessageDelayed(257, 500L);
        }
    }

    private void markHasWorks(){
        SPUtils.getInstance().put("SP_HAS_WORKS", true);
    }

    private void initPager() {
        viewPager.setVisibility(View.VISIBLE);
        adapter = new SplashPagerAdapter(this);
        viewPager.setAdapter(adapter);

        // The indicator is styled in code: bars 5 dp high and 5 dp wide, widening to 16 dp when
        // selected, with 5 dp gaps. The 50 dp radius is clamped by the canvas, so the bars get
        // fully rounded ends.
        indicator.getIndicatorConfig().setIndicatorSize(4)
                .setAttachToBanner(false)
                .setSelectedColor(ContextCompat.getColor(activity, R.color.black_101010))
                .setNormalColor(Color.parseColor("#E1E1E1"))
                .setHeight(DensityUtils2.dp2px(activity, 5.0F))
                .setNormalWidth(DensityUtils2.dp2px(activity, 5.0F))
                .setSelectedWidth(DensityUtils2.dp2px(activity, 16.0F))
                .setRadius(DensityUtils2.dp2px(activity, 50.0F))
                .setIndicatorSpace(DensityUtils2.dp2px(activity, 5.0F))
                .setGravity(IndicatorConfig.Direction.CENTER);

        // With setAttachToBanner(false) no banner drives the indicator, so this listener forwards
        // each selection: swiping to the third page calls indicator.onPageSelected(2).
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
            }
        });
    }

    @OnClick({R.id.tvSkip})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        if (view.getId() == R.id.tvSkip) {
            skipHandler.sendEmptyMessage(257);
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending delayed 257 so that MainActivity is not opened after this screen is
        // gone.
        skipHandler.removeCallbacksAndMessages(null);
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "EVENTBUS_SPLASHCOMPETED":
                // Example with three pages: on page 0 or 1 the event scrolls smoothly to the next
                // page. On page 2, which equals getCount() - 1, it clears IS_FIRST_APP and opens
                // MainActivity.
                int currentItem = viewPager.getCurrentItem();
                if (currentItem != adapter.getCount() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                } else {
                    SPUtils.getInstance().put("IS_FIRST_APP", false);

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("INTENT_SKIP_DATA", getIntent().getData());
                    navigateWithBundleAndFinish(MainActivity.class, bundle);
                    break;
                }
                break;
        }
    }
}
