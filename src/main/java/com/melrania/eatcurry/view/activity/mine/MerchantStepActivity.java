/*
 * Shows the review status of a merchant application and offers a way to apply again. initData
 * attaches a UserPresenter, titles the page's own bar and requests the status. onRequestSuccess
 * turns the returned code into the step line, status text, image and reapply button. Reapply opens
 * the first form step. Back, from the title icon or the system key, first finishes both form-step
 * activities.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;

import androidx.annotation.Nullable;

import app.config2.AppManager;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;

public class MerchantStepActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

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
    @BindView(R.id.v_line)
    public View mVLine;
    @BindView(R.id.tv_point)
    public TextView mTvPoint;
    @BindView(R.id.ll_step)
    public LinearLayout mLlStep;
    @BindView(R.id.iv_audit)
    public ImageView mIvAudit;
    @BindView(R.id.tv_status)
    public TextView mTvStatus;
    @BindView(R.id.tv_detail)
    public TextView mTvDetail;
    @BindView(R.id.btn_reapply)
    public Button mBtnReapply;


    @Override
    public void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);

        // The title goes on this layout's own bar, since getTitleBean hides the shared one.
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, "商家入驻");

        // The status arrives later in onRequestSuccess under appSettleStatus. Until then the views
        // keep their layout defaults.
        presenter.getSettleStatus();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back_img, R.id.btn_reapply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_reapply:
                // Reapplying starts again from the first form step.
                navigateTo(MerchantsSettledOneActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing any open form-step pages first means going back from here does not land on the
        // application form again.
        AppManager.getInstance().finishActivities(MerchantsSettledOneActivity.class);
        AppManager.getInstance().finishActivities(MerchantsSettledToActivity.class);
        super.onBackPressed();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String msg, Throwable t) {
        Toast.makeText(this, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSuccess(String apiPath, BaseObjectBean objectBean) {
        switch (apiPath) {
            case "appSettleStatus":
                if (checkSuccess(objectBean)) {
                    // The data comes back as a boxed Double, and unboxing then truncating turns
                    // 2.0 into 2. Any code other than 0 or 2 leaves every view as laid out.
                    int status = (int) (double) objectBean.getData();
                    if (status == 0) { // 0:审核中, 2:审核不通过
                        // While under review, the step dot is selected and the reapply button is
                        // hidden. A rejection clears the selection, recolours the line and shows
                        // the button.
                        mBtnReapply.setVisibility(View.GONE);
                        mVLine.setBackgroundResource(R.color.color_999);
                        mTvPoint.setSelected(true);
                        mTvStatus.setText(R.string.str_audited);
                        mIvAudit.setImageResource(R.mipmap.img_auditing);
                    } else if (status == 2) {
                        mBtnReapply.setVisibility(View.VISIBLE);
                        mVLine.setBackgroundResource(R.color.color_ff9600);
                        mTvPoint.setSelected(false);
                        mTvStatus.setText(R.string.str_audit_not_approved);
                        mIvAudit.setImageResource(R.mipmap.img_audit_error);
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Supplies the content layout, since onCreate sets none itself.
        return R.layout.activity_merchant_step;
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
