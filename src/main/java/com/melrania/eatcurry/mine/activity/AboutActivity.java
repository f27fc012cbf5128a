/*
 * Shows an about screen with the app version name and four buttons, each opening a web page with a
 * fixed address and title in SimpleWebViewActivity through a Bundle. Clicks pass through
 * ClickFilterUtils before a switch on the view id picks the page. developMode keeps a rolling
 * window of the last CLICK_COUNT tap times and shows the version code in a toast once they all
 * fall within CLICK_INTERVAL_MS.
 */
package com.melrania.eatcurry.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.view.H5.SimpleWebViewActivity;

import app.util.ToastUtils;
import app.ui.base.BaseTitleActivity;
import app.util.AppVersion;
import app.util.ClickFilterUtils;

public class AboutActivity extends BaseTitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("关于我们");
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onRetry() {

    }

    @BindView(R.id.tv_version_num)
    public TextView mTvVersionNum;
    /**
     * One handler serves all four ids. A click that ClickFilterUtils reports as too fast returns
     * before any page is opened.
     */
    @OnClick({R.id.btn_privacy, R.id.btn_user_agreement, R.id.btn_community_agreement,
            R.id.btn_creator_earning_protocal})
    public void onClick(View v) {
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_user_agreement:
                //用户协议
                openUserAgreement();
                break;
            case R.id.btn_privacy:
                //隐私协议
                openPrivacyPolicy();
                break;
            case R.id.btn_community_agreement:
                //社区协议
                openCommunityRule();
                break;
            case R.id.btn_creator_earning_protocal:
                openCreatorAgreement();
                break;
        }
    }

    /**
     * The web activity receives the address and title under the INTENT_WEB_URL and
     * INTENT_WEB_TITLE keys. The other three open methods follow the same pattern with different
     * values.
     */
    public void openCommunityRule() {
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_WEB_URL", "https://www.alt-site.example/communityRule.html");
        bundle.putString("INTENT_WEB_TITLE", "社区规范");
        navigateWithBundle(SimpleWebViewActivity.class, bundle);
    }

    public void openCreatorAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_WEB_URL", "https://www.main-site.example/creatorAgreement.html");
        bundle.putString("INTENT_WEB_TITLE", "示例创作者分佣计划服务协议");
        navigateWithBundle(SimpleWebViewActivity.class, bundle);
    }

    public void openPrivacyPolicy() {
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_WEB_URL", "https://www.main-site.example/secret.html");
        bundle.putString("INTENT_WEB_TITLE", "隐私协议");
        navigateWithBundle(SimpleWebViewActivity.class, bundle);
    }

    public void openUserAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_WEB_URL", "https://www.main-site.example/services.html");
        bundle.putString("INTENT_WEB_TITLE", "用户协议");
        navigateWithBundle(SimpleWebViewActivity.class, bundle);
    }

    public static final int CLICK_COUNT = 5;

    public static final long CLICK_INTERVAL_MS = 3000;

    /**
     * Holds the uptime of the last CLICK_COUNT taps, oldest first. Slots never filled remain 0,
     * and a 0 only passes the window check while uptime itself is under CLICK_INTERVAL_MS.
     */
    public long[] clickTimes = new long[CLICK_COUNT];

    // Shows the version code after CLICK_COUNT taps within CLICK_INTERVAL_MS
    public void developMode(View view) {
        // Shifts every entry one slot toward index 0 and drops the oldest, so the newest tap can
        // be written to the last slot.
        System.arraycopy(clickTimes,
                /* srcPos = */ 1,
                clickTimes,
                /* dstPos = */ 0,
                clickTimes.length-1);
        clickTimes[clickTimes.length-1] = SystemClock.uptimeMillis();

        // The oldest of the last five taps must be no more than 3000 ms before now. For example,
        // taps at uptime 10000, 10500, 11000, 11500 and 12000 leave 10000 at index 0, and 10000 >=
        // 12000 - 3000 passes. The array is then replaced, so the next trigger needs five fresh
        // taps.
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - CLICK_INTERVAL_MS)) {
            clickTimes = new long[CLICK_COUNT];
            ToastUtils.show("versionCode:" + AppVersion.getVersionCode());
        }
    }

    @Override
    public void initData() {
        mTvVersionNum.setText("V" + AppVersion.getVersionName());
    }
}
