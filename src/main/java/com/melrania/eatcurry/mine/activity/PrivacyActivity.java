/*
 * Displays the privacy screen layout under a title without a divider. It makes no requests, so
 * every callback and setup method is empty.
 */
package com.melrania.eatcurry.mine.activity;

import android.content.Intent;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;

import app.ui.base.PresenterActivity;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;

public class PrivacyActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback{

	@Override
	public int getLayoutId() {
		return R.layout.activity_privacy;
	}

	@Override
	public void initData() {

	}

	@Override
	public BaseTitleBean getTitleBean() {
		titleBean.setTitle("隐私");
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

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void dismissLoading() {

	}

	@Override
	public void onData(String path, BaseObjectBean bean, Object ext) {

	}
}
