/*
 * Shows a notification settings screen with a single clickable row, which opens the system's app
 * details page for this app, where the user manages its settings such as notifications. The other
 * presenter and callback methods are empty or only show and hide the loading dialog.
 */
package com.melrania.eatcurry.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;

import app.ui.base.PresenterActivity;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.ClickFilterUtils;
import app.ui.dialog.LoadingDialogManager;

public class NotificationSettingActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback {

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_setting;
    }

    @Override
    public void initData() {
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("通知设置");
        titleBean.setShowDivider(false);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showError(String path, Throwable e) {
        dismissLoading();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(NotificationSettingActivity.this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void onData(String path, BaseObjectBean bean, Object ext) {

    }

    @OnClick({R.id.rl_notification_setting})
    public void onClick(View view) {
        // Rapid repeat taps are ignored so the settings page is not opened twice.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_notification_setting:
                openAppSettings();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转系统的应用详情设置界面
     */
    private void openAppSettings() {
            Intent intent = new Intent();
            // This action, with a "package:" URI naming this app, opens that app's details page
            // rather than the general settings list.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
    }
}
