/*
 * A presenter-based activity that shows the activity_community layout with the base title bar
 * hidden. Its own data, loading, error, intent and retry callbacks are all empty.
 */
package com.melrania.eatcurry.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;

import androidx.annotation.Nullable;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;

public class CommunityActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback{


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Errors and successful responses are both dropped, so this class shows nothing to the user
     * for them.
     */
    @Override
    public void showError(String msg, Throwable throwable) {

    }

    @Override
    public void onRequestSuccess(String tag, BaseObjectBean baseBean) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}
