/*
 * Shows the about screen: it inflates its layout, binds views, fills the title bar and a version
 * label, and routes clicks on the back icon and the two agreement links through one handler.
 * initData reads mTabRl, mTitleCenter and mTvVersionNum, which are only non-null once
 * ButterKnife.bind has run in onCreate.
 */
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
import app.ui.base.BaseView.DataCallback;
import app.util.AgreementUtils;
import app.common.core.presenter.UserPresenter;
import app.shared.core.util.AppUtils;
import app.util.ClickFilterUtils;

public class AboutActivity extends PresenterActivity<UserPresenter> implements DataCallback {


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
    @BindView(R.id.tv_version_num)
    public TextView mTvVersionNum;
    @BindView(R.id.btn_privacy)
    public TextView mBtnPrivacy;
    @BindView(R.id.btn_user_agreement)
    public TextView mBtnUserAgreement;

    @Override
    public void onResult(String action, BaseObjectBean data) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_service);
        // ButterKnife.bind finds AboutActivity_ViewBinding and passes it this activity's decor
        // view, which fills the @BindView fields and attaches the click listeners. It must follow
        // setContentView so the views exist.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        initTitleBar(mTabRl, mTitleCenter, "关于我们");
        // Prefixes the version name with "V", so a version name of 2.1.0 shows as V2.1.0.
        mTvVersionNum.setText("V" + AppUtils.getVersionName());
    }


    @OnClick({R.id.back_img, R.id.btn_privacy, R.id.btn_user_agreement})
    public void onViewClicked(View view) {
        // A click is dropped when isFastClick reports true, before any branch runs.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        // Only the three ids in the @OnClick list are routed here, and each one maps to exactly
        // one action.
        switch (view.getId()) {
            case R.id.back_img:
                goBack();
                break;
            case R.id.btn_privacy:
                AgreementUtils.openPrivacyPolicy(this);
                break;

            case R.id.btn_user_agreement:
                AgreementUtils.openUserAgreement(this);
                break;
        }
    }
}
