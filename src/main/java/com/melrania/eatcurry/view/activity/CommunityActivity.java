package com.melrania.eatcurry.view.activity;

import android.os.Bundle;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;

import androidx.annotation.Nullable;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;

public class CommunityActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback{


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSuccess(String tag, BaseObjectBean baseBean) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initData() {

    }
}
