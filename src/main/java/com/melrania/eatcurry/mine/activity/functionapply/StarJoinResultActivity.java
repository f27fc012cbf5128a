/*
 * Shows the outcome of a talent application, taken from a JoinStatusBean passed as the
 * "INTENT_BEAN" extra. In initData, status 1 loads the avatar and shows resultScrollView, 2 shows
 * llResultIng and 0 shows llResultFailed; any other value, or no bean, changes no visibility.
 * tvAgain reopens StarJoinActivity.
 */
package com.melrania.eatcurry.mine.activity.functionapply;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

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
 * 达人入驻结果页
 */
public class StarJoinResultActivity extends BaseTitleActivity {
    @BindView(R.id.ivAvator)
    public RoundedImageView ivAvator;
    @BindView(R.id.resultScrollView)
    public NestedScrollView resultScrollView;
    @BindView(R.id.llResultFailed)
    public LinearLayout llResultFailed;
    @BindView(R.id.llResultIng)
    public LinearLayout llResultIng;

    /**
     * Null when the extra is absent; initData checks for this before use.
     */
    private JoinStatusBean joinStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_join_result;
    }

    @Override
    public void handleIntent(Intent intent) {
        // The cast assumes the sender put a JoinStatusBean under this key, as StarJoinActivity
        // does after a successful submit.
        joinStatus = (JoinStatusBean) intent.getSerializableExtra("INTENT_BEAN");
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("审核结果");
        return titleBean;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void initData() {
        if (joinStatus != null) {
            switch (joinStatus.getTalentStatus()) {
                case 1:
                    // The third argument is handed to ImageLoader.loadAvatar unchanged.
                    ImageLoader.create(activity).loadAvatar(joinStatus.getHeadImage(),
                            ivAvator, "?x-oss-process=image/resize,p_80");
                    resultScrollView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    llResultIng.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    llResultFailed.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @OnClick(R.id.tvAgain)
    public void onViewClicked(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvAgain:
                // Goes back to the application form for a new attempt instead of stacking it on
                // top of this result screen.
                navigateAndFinish(StarJoinActivity.class);
                break;
        }
    }
}
