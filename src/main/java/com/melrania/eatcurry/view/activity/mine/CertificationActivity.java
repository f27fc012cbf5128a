/*
 * Real-name verification page with a custom title bar, two photo frames and a confirm button.
 * getLayoutId supplies the layout, getTitleBean hides the base title, and initData writes "实名认证"
 * into this page's own title bar. The back button, both photo frames and the confirm button all
 * call onViewClicked, but only the back button's id has a case there. The other three taps, the
 * request callback, the loading and error hooks, intent handling and retry all do nothing.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

/**
 * 实名认证
 */
public class CertificationActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.right_img)
    public ImageView mRightImg;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.img_just_photo)
    public ImageView mImgJustPhoto;
    @BindView(R.id.fl_just)
    public FrameLayout mFlJust;
    @BindView(R.id.img_reverse_photo)
    public ImageView mImgReversePhoto;
    @BindView(R.id.fl_reverse)
    public FrameLayout mFlReverse;
    @BindView(R.id.btn_confirm)
    public Button mBtnConfirm;

    @Override
    public void showLoading() {
    }

    @Override
    public void initData() {
        // Adds status bar padding to mTabRl and sets the title text in mTitleCenter.
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, "实名认证");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void dismissLoading() {
    }

    @OnClick({R.id.back_img, R.id.fl_just, R.id.fl_reverse, R.id.btn_confirm})
    public void onViewClicked(View view) {

        // Only back_img matches a case. The ids fl_just, fl_reverse and btn_confirm fall through
        // without doing anything.
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
        }
    }

    @Override
    public void onRequestSuccess(String apiPath, BaseObjectBean baseObjectBean) {
    }

    @Override
    public void showError(String msg, Throwable throwable) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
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
