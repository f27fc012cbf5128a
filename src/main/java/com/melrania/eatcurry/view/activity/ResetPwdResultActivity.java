/*
 * Shows whether a password reset succeeded, using the boolean extra placed by ResetPwdActivity,
 * and sets what the confirm button does. On success it opens LoginPwdActivity, otherwise it just
 * closes the page. This class calls no presenter methods, and its request, error and loading
 * callbacks are empty.
 */
package com.melrania.eatcurry.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.melrania.eatcurry.mine.login.LoginPwdActivity;

public class ResetPwdResultActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.ib_close)
    public ImageButton mIbClose;
    @BindView(R.id.iv_img)
    public ImageView mIvImg;
    @BindView(R.id.tv_status)
    public TextView mTvStatus;
    @BindView(R.id.btn_confirm)
    public Button mBtnConfirm;
    
    /**
     * Set once in initData and read again when confirm is clicked.
     */
    public boolean resetPwdSuccess;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // A missing extra defaults to false, so the page then shows the failure state. This method
        // writes to the bound views, so binding must have happened before it runs.
        resetPwdSuccess = getIntent().getBooleanExtra("tag_reset_pwd_result", false);
        // The image's selected state is set to the same flag that chooses the status text and
        // button label.
        mIvImg.setSelected(resetPwdSuccess);
        if (resetPwdSuccess) {
            mTvStatus.setText("密码重置成功");
            mBtnConfirm.setText("立即登录");
        } else {
            mTvStatus.setText("密码设置失败");
            mBtnConfirm.setText("确定");
        }
    }

    @Override
    public void onRequestSuccess(String url, BaseObjectBean objectBean) {

    }

    @Override
    public void showError(String msg, Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @OnClick({R.id.ib_close, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                closeActivity();
                break;
            case R.id.btn_confirm:
                // Uses the same flag as initData, so the button's action matches the label it was
                // given there.
                if (resetPwdSuccess) {
                    navigateTo(LoginPwdActivity.class);
                } else {
                    closeActivity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd_result;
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
