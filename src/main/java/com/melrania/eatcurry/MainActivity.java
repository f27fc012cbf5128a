package com.melrania.eatcurry;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.VersionBean;
import com.melrania.eatcurry.bean.event.TabChangeEvent;
import com.melrania.eatcurry.mine.login.LoginActivity;
import com.melrania.eatcurry.receiver.NetWorkChangReceiver;
import com.melrania.eatcurry.system.database.WorkDraftBean;
import com.melrania.eatcurry.view.widget.NoScrollViewPager;
import com.melrania.eatcurry.work.activity.ReleaseBottomActivity;
import com.melrania.eatcurry.work.activity.WorkReleaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.main.fragment.MainPagerAdapter;
import app.ui.base.PresenterActivity;
import app.util.ApkUpdater;
import app.util.AppVersion;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import app.util.UserSession;
import butterknife.ButterKnife;

/**
 * The app's shell: the four tabs (home, community, shop, mine) in a pager that does not swipe, the
 * tab bar and its release button. It also takes the events the other screens send it: tab
 * changes, a failed token (back to login) and the version check.
 */
public class MainActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback {

    /**
     * The tab shown now: 0 home, 1 community, 2 shop, 3 mine.
     */
    public static int currentTabIndex = 0;

    /**
     * The channel and the topic a release started from, -1 for none.
     */
    public static long releaseTargetId = -1;
    public static long releaseTopicId = -1;

    /**
     * Set while the home feed must not start a video.
     */
    public static boolean t = false;

    public NoScrollViewPager viewPager;
    public TextView mRbHome;
    public TextView mRbCommunity;
    public ImageButton mIbRelease;
    public TextView mRbMsg;
    public TextView mRbMine;

    private NetWorkChangReceiver netWorkChangReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);

        viewPager.setNoScroll(true);
        viewPager.setOffscreenPageLimit(MainPagerAdapter.TAB_COUNT);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        selectTab(0);

        netWorkChangReceiver = new NetWorkChangReceiver();
        registerReceiver(netWorkChangReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        Uri skipData = getIntent().getParcelableExtra("INTENT_SKIP_DATA");
        if (skipData != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, skipData).setPackage(getPackageName()));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                if (currentTabIndex == 0) {
                    // Tapping the shown home tab again refreshes it.
                    EventBusUtils.post("EVENTBUS_REFRESH_HOME");
                }
                selectTab(0);
                break;
            case R.id.rb_community:
                selectTab(1);
                break;
            case R.id.rb_shop:
                selectTab(2);
                break;
            case R.id.rb_mine:
                if (UserSession.redirectToLoginIfNeeded(activity)) {
                    return;
                }
                selectTab(3);
                EventBusUtils.post("EVENT_MINE_WORK_TO_RELEASE");
                break;
            case R.id.ib_release:
                if (ClickFilterUtils.isFastClick(view) || UserSession.redirectToLoginIfNeeded(activity)) {
                    return;
                }
                // A saved draft opens the release editor; otherwise the release sheet opens.
                if (LitePal.findFirst(WorkDraftBean.class) != null) {
                    WorkReleaseActivity.startNew(activity);
                } else {
                    ReleaseBottomActivity.launchReleaseBottom(activity, -1, -1);
                }
                overridePendingTransition(0, 0);
                break;
        }
    }

    private void selectTab(int index) {
        currentTabIndex = index;
        viewPager.setCurrentItem(index, false);
        mRbHome.setSelected(index == 0);
        mRbCommunity.setSelected(index == 1);
        mRbMsg.setSelected(index == 2);
        mRbMine.setSelected(index == 3);
    }

    @Subscribe
    public void onEvent(TabChangeEvent event) {
        if (event.getTab() >= 0 && event.getTab() < MainPagerAdapter.TAB_COUNT) {
            selectTab(event.getTab());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        switch (event) {
            case "EVENTBUS_TOKEN_FAILED":
                // The server no longer takes the token: the first 401 ends the session and the
                // user logs in again; the others of the same burst find nobody logged in.
                if (!UserSession.isLoggedIn()) {
                    break;
                }
                UserSession.logout();
                navigateTo(LoginActivity.class);
                selectTab(0);
                break;
            case "EVENTBUS_LOGIN_OUT":
                // After logging out the app goes back to the home tab.
                selectTab(0);
                break;
            case "EVENTBUS_QUERYVERSION":
                presenter.getAppVersion();
                break;
        }
    }

    @Override
    public void onData(String tag, BaseObjectBean result, Object data) {
        if ("appVersion/getAppVersion".equals(tag) && isSuccess(result)) {
            NetWorkChangReceiver.versionQueried = true;
            VersionBean version = (VersionBean) result.getData();
            if (version != null && version.getVersionNo() > AppVersion.getVersionCode()) {
                showUpdate(version);
            }
        }
    }

    /**
     * Offers the newer version; a forced one can't be put off. Updating downloads the APK with
     * its progress shown, then installs it.
     */
    private void showUpdate(VersionBean version) {
        MessageDialog.show(this, "发现新版本 " + version.getVersionName(), version.getDescription(), "立即更新",
                version.getIsForce() == 1 ? null : "以后再说")
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    View progressView = LayoutInflater.from(this).inflate(R.layout.dialog_apk_update, null);
                    CustomDialog.show(this, progressView, (dialog, rootView) -> {
                    }).setCancelable(false);
                    ApkUpdater.downloadApk(version.getDownloadUrl(), this, progressView.findViewById(R.id.progressBar),
                            progressView.findViewById(R.id.tvProgress), progressView.findViewById(R.id.llProgress));
                    return false;
                });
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
    public void onDestroy() {
        EventBusUtils.unregister(this);
        if (netWorkChangReceiver != null) {
            unregisterReceiver(netWorkChangReceiver);
        }
        super.onDestroy();
    }
}
