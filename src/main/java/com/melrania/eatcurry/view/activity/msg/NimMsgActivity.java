/*
 * Shows only a title bar with the private-letter title and a back button. It loads no data: the
 * loading, error, intent and retry callbacks all do nothing.
 */
package com.melrania.eatcurry.view.activity.msg;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseTitleBean;

import app.ui.base.PresenterActivity;

/**
 * 资讯私信
 */
public class NimMsgActivity extends PresenterActivity {

    /**
     * Bound views from the layout's title bar; only the back image, title and bar are used in this
     * class.
     */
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Pads the bar for the status bar and sets the title from the string resource.
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_private_letter));
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeActivity();
    }

    /**
     * With no requests made, there is nothing to report.
     */
    @Override
    public void showError(String msg, Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nim_msg;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    /**
     * Nothing is read from the launching intent.
     */
    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}
