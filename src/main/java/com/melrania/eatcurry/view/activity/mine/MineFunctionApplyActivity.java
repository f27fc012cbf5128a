/*
 * Shows the function application page. On each resume it asks UserPresenter for the user's
 * function status. The response callback writes the certification label and stores the enterprise
 * join code. Taps on the three entry rows go through onViewClicked, where the stored code picks
 * which merchant screen to open. The field enterpriseJoin is the only state shared between the
 * response handler and the click handler, so a tap made before any response arrives sees its
 * default of 0. Loading and error feedback go through LoadingDialogManager and a short toast.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.mine.FunctionApplyForBean;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.ui.dialog.LoadingDialogManager;

public class MineFunctionApplyActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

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
    @BindView(R.id.tv_btn_personal_certificate)
    public TextView mTvBtnPersonalCertificate;
    @BindView(R.id.btn_personal_certificate)
    public LinearLayout mBtnPersonalCertificate;
    @BindView(R.id.tv_brand_partner)
    public TextView mTvBrandPartner;
    @BindView(R.id.btn_brand_partner)
    public LinearLayout mBtnBrandPartner;
    @BindView(R.id.tv_recruitment)
    public TextView mTvRecruitment;
    @BindView(R.id.btn_recruitment)
    public LinearLayout mBtnRecruitment;

    /**
     * Written only by a successful user/functionApply response and read by the recruitment tap;
     * Java's default of 0 applies until a response arrives.
     */
    public int enterpriseJoin; //商家入驻状态

    @Override
    public void onRequestSuccess(String url, BaseObjectBean data) {
        // Only the user/functionApply URL is handled; responses for other URLs, or ones that fail
        // isSuccess, change neither the label nor enterpriseJoin.
        switch (url) {
            case "user/functionApply":
                if (isSuccess(data)) {
                    FunctionApplyForBean bean = (FunctionApplyForBean) data.getData();
                    //是否已个人认证
                    mTvBtnPersonalCertificate.setText(bean.isPersonalCertification() ? R.string.str_certified : R.string.str_unverified);
                    enterpriseJoin = bean.getEnterpriseJoin();
                }
                break;
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void initData() {
        // Only the title is set here; the data request is made in onResume instead.
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_function_apply_for));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showError(String msg, Throwable e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter is built and attached on every resume, so the status is requested again
        // each time the page comes back to the front, for example after returning from
        // CertificationActivity.
        presenter = new UserPresenter();
        presenter.attachView(this);
        presenter.getFunctionApply();
    }

    @OnClick({R.id.back_img, R.id.btn_personal_certificate, R.id.btn_brand_partner, R.id.btn_recruitment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.btn_personal_certificate:
                //个人认证
                navigateTo(CertificationActivity.class);
                break;
            case R.id.btn_brand_partner:
                //品牌合作
                break;
            case R.id.btn_recruitment:
                //商家入驻
                switch (enterpriseJoin) {
                    case 0:
                        navigateTo(MerchantStepActivity.class);
                        break;
                    case 2:
                        navigateTo(MerchantStepActivity.class);
                        break;
                    case 3:
                        navigateTo(MerchantsSettledOneActivity.class);
                        break;
                }

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_function_apply;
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
