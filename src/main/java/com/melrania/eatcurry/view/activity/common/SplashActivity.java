/*
 * Decides at launch between a paged introduction and a short wait before the main screen. initData
 * registers for event-bus String events and reads the "is_first_app" preference. When that
 * preference is set, the pager is shown. Otherwise a 0x101 message is posted to handler, which
 * opens MainActivity and finishes after 1000 ms. Each "EVENTBUS_SPLASHCOMPETED" event moves the
 * pager forward one page, and on the last page it clears the preference and opens the main screen,
 * so later launches take the delayed path.
 */
package com.melrania.eatcurry.view.activity.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.luck.picture.lib.tools.SPUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.pager.SplashPagerAdapter;
import app.ui.base.PresenterActivity;
import app.common.core.presenter.UserPresenter;
import app.util.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;

public class SplashActivity extends PresenterActivity<UserPresenter> {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 延时结束后进入主页
            if(msg.what == 0x101){
                openActivityAndFinish(MainActivity.class);
            }
        }
    };
    public SplashPagerAdapter pagerAdapter;

    private void initPager() {
        viewPager.setVisibility(View.VISIBLE);
        pagerAdapter = new SplashPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
    }


    @Override
    public void onRefreshDone() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Subscribe
    public void onSplashCompleted(String tag) {
        switch(tag){
            case "EVENTBUS_SPLASHCOMPETED":
                // With three pages, events on items 0 and 1 smooth-scroll forward and the event on
                // item 2 ends the introduction.
                if(viewPager.getCurrentItem() != pagerAdapter.getCount()-1){
                    viewPager.setCurrentItem(viewPager.getCurrentItem()+1, true);
                } else {
                    // 结束
                    SPUtils.getInstance().put("is_first_app", false);
                    openActivityAndFinish(MainActivity.class);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initData() {
        EventBusUtils.register(this);
        // A missing value reads as true, so a first launch shows the pager.
        if (SPUtils.getInstance().getBoolean("is_first_app", true)) {
            initPager();
        } else {
            handler.sendEmptyMessageDelayed(0x101, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(0x101);
        EventBusUtils.unregister(this);
    }
}
