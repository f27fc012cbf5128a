package com.melrania.eatcurry.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;

import androidx.annotation.Nullable;

import app.ui.base.PresenterActivity;
import app.common.mvp.contract.MvpContract;
import app.common.core.presenter.UserPresenter;

public class ContactServiceActivity extends PresenterActivity<UserPresenter> implements MvpContract.ContractView{

    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.right_img)
    public ImageView mRightImg;
    @BindView(R.id.v_common_line)
    public View mVCommonLine;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.tv_email)
    public TextView mTvEmail;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_service);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        goBack();
    }



    @Override
    public void initData() {
        setupTitleBar(mTabRl, mTitleCenter, getString(R.string.str_contact_service));

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onDataResult(String type, BaseObjectBean baseObjectBean) {

    }
}
