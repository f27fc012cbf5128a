/*
 * Shows a contact-service page whose view fields are filled by ContactServiceActivity_ViewBinding.
 * initData gives the title bar status-bar padding and the contact-service title, and tapping the
 * back image closes the page. The loading, error, request, intent and retry callbacks are all
 * empty here.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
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
import com.melrania.eatcurry.bean.BaseTitleBean;

import androidx.annotation.Nullable;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;

public class ContactServiceActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback{

    /**
     * Each bound field is set from the layout by the binding class and set back to null by its
     * unbind.
     */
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

    }

    /**
     * Reached through the debounced click listener that the binding class attaches to back_img.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeActivity();
    }



    @Override
    public void initData() {
        // mTabRl is the container that receives the padding, and mTitleCenter receives the title
        // text.
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_contact_service));

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String msg, Throwable e) {

    }

    @Override
    public void onRequestSuccess(String type, BaseObjectBean baseObjectBean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_service;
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
