/*
 * Shows the outcome of a merchant join application passed in by the caller. handleIntent reads the
 * JoinStatusBean from the "INTENT_BEAN" extra. initData then makes one of three panels visible
 * according to the enterprise status, and fills the approved panel's avatar and text fields from
 * the bean. The retry button leads back to the application form.
 */
package com.melrania.eatcurry.mine.activity.functionapply;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.JoinStatusBean;
import com.makeramen.roundedimageview.RoundedImageView;

import app.ui.base.BaseTitleActivity;
import app.util.ClickFilterUtils;
import app.util.ImageLoader;

/**
 * <p>
 * 功能描述： 商家入驻结果界面
 * <p>
 */

public class BusinessJoinResultActivity extends BaseTitleActivity {

    @BindView(R.id.resultScrollView)
    public NestedScrollView resultScrollView;
    @BindView(R.id.llResultFailed)
    public LinearLayout llResultFailed;
    @BindView(R.id.llResultIng)
    public LinearLayout llResultIng;
    @BindView(R.id.ivAvator)
    public RoundedImageView ivAvator;
    @BindView(R.id.tvCompanyName)
    public TextView tvCompanyName;
    @BindView(R.id.tvCompanyAddress)
    public TextView tvCompanyAddress;
    @BindView(R.id.tvCredit)
    public TextView tvCredit;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.tvMobile)
    public TextView tvMobile;

    /**
     * Status bean from the launching screen. It is null when the extra is absent, and then
     * initData shows nothing.
     */
    private JoinStatusBean joinStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_join_result;
    }

    @Override
    public void handleIntent(Intent intent) {
        // FunctionApplyActivity puts the bean under this same key. The cast throws if some other
        // Serializable type is stored there.
        joinStatus = (JoinStatusBean) intent.getSerializableExtra("INTENT_BEAN");
    }

    @Override
    public void onRetry() {

    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("审核结果");
        return titleBean;
    }

    @Override
    public void initData() {
        if (joinStatus != null){
            // 0: rejected, 1: approved, 2: under review
            switch (joinStatus.getEnterpriseStatus()){
                case 0:
                    llResultFailed.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    // The avatar URL and the suffix string are passed to the loader as separate
                    // arguments.
                    ImageLoader.create(activity).loadAvatar(joinStatus.getHeadImage(),ivAvator,"?x-oss-process=image/resize,p_80");
                    tvCompanyName.setText(joinStatus.getName());
                    tvCompanyAddress.setText(joinStatus.getAddress());
                    tvCredit.setText(joinStatus.getCreditId());
                    tvUserName.setText(joinStatus.getDevName());
                    tvMobile.setText(joinStatus.getDevPhone());
                    resultScrollView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    llResultIng.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @OnClick({R.id.tvAgain})
    public void onViewClicked(View view) {
        // Fast repeated taps are dropped before navigation, so the form is not opened twice.
        if (ClickFilterUtils.isFastClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.tvAgain:
                // Opens the application form again for a new attempt.
                navigateAndFinish(BusinessJoinActivity.class);
                break;
        }
    }
}
