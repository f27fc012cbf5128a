/*
 * Entry screen for the talent, merchant and media join flows. initData attaches a fresh
 * ApiRequestPresenter and requests the user's application status. onData stores the JoinStatusBean
 * when that call succeeds, and onClick routes each of the three buttons using the stored bean.
 * Until a successful response arrives, joinStatus stays null and button taps do nothing. The
 * loading and error callbacks only show or dismiss the shared loading dialog.
 */
package com.melrania.eatcurry.mine.activity.functionapply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.JoinStatusBean;

import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterFragment;
import app.util.ClickFilterUtils;
import app.util.DialogUtil;
import app.ui.dialog.LoadingDialogManager;

/**
 * <p>
 * 功能描述： 功能中心
 * <p>
 */

public class FunctionApplyActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    /**
     * Null until the status request succeeds. It is written only by onData and read only by
     * onClick.
     */
    private JoinStatusBean joinStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_function_apply;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("功能中心");
        return titleBean;
    }

    @Override
    public void showError(String error, Throwable throwable) {
        // A failed request only clears the loading dialog. joinStatus keeps its previous value, so
        // the buttons stay inert if it was never set.
        dismissLoading();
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
    public void onData(String method, BaseObjectBean body, Object tag) {
        switch (method) {
            // This is the only method string handled; responses for any other method are ignored.
            case "userInfo/findByUserApplyStatus":
                // When the check fails the bean is not replaced, so an earlier status survives.
                if (checkSuccess(body)) {
                    joinStatus = (JoinStatusBean) body.getData();
                }

                break;
        }
    }

    @Override
    public void initData() {
        // attachView must come before the request so the presenter can deliver showLoading, onData
        // and showError back to this screen.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        presenter.findByUserApplyStatus();
    }

    @OnClick({R.id.ivStarJoin, R.id.ivBusinessJoin,R.id.ivMCNJoin})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        // Without an application the join flow opens; otherwise a conflicting identity is reported or the result is shown
        switch (view.getId()) {
            case R.id.ivStarJoin:
                if (joinStatus!= null) {
                    if (!joinStatus.isApply()) {
                        Bundle bundle = new Bundle();
                        // The value under this key (1, 2 or 3 across the three buttons) tells
                        // JoinJumpActivity which flow the user picked.
                        bundle.putInt("INTENT_ISSTARJOIN", 1);
                        navigateWithBundle(JoinJumpActivity.class, bundle);
                    } else {
                        // In the conflict tips, a status of 2 selects the "applying" wording and
                        // any other value selects the "completed" wording. For example,
                        // identifyType 2 with enterpriseStatus 2 reports that a merchant
                        // application is in progress.
                        switch (joinStatus.getIdentifyType()) {
                            case 2:
                                showTip(joinStatus.getEnterpriseStatus()!=2?"您已完成商家入驻\n无法再申请达人认证":"您正在申请商家入驻\n当前无法申请达人认证");
                                break;
                            case 3:
                                showTip(joinStatus.getEnterpriseStatus()!=2?"您已完成媒体入驻\n无法再申请达人认证":"您正在申请媒体入驻\n当前无法申请达人认证");
                                break;
                            default:
                                Bundle bundle = new Bundle();
                                // The whole bean is passed along, so the result screen reads it
                                // from "INTENT_BEAN" without making another request.
                                bundle.putSerializable("INTENT_BEAN",joinStatus);
                                navigateWithBundle(StarJoinResultActivity.class, bundle);
                                break;
                        }
                    }
                }
                break;
            case R.id.ivBusinessJoin:
                if (joinStatus!= null) {
                    if (joinStatus.isApply()) {
                        // Here identifyType 1 is checked against talentStatus, while 3 is checked
                        // against enterpriseStatus, as in the other media cases.
                        switch (joinStatus.getIdentifyType()) {
                            case 1:
                                // Example: isApply is true, identifyType is 1 and talentStatus is
                                // 0. Because 0 is not 2, the tip reports talent certification as
                                // completed.
                                showTip(joinStatus.getTalentStatus()!=2?"您已完成达人认证\n无法再申请商家入驻":"您正在申请达人认证\n当前无法申请商家入驻");
                                break;
                            case 3:
                                showTip(joinStatus.getEnterpriseStatus()!=2?"您已完成媒体入驻\n无法再申请商家入驻":"您正在申请媒体入驻\n当前无法申请商家入驻");
                                break;
                            default:
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("INTENT_BEAN",joinStatus);
                                navigateWithBundle(BusinessJoinResultActivity.class, bundle);
                                break;
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("INTENT_ISSTARJOIN", 2);
                        navigateWithBundle(JoinJumpActivity.class, bundle);
                    }
                }
                break;
            case R.id.ivMCNJoin:
                if (joinStatus!= null) {
                    if (!joinStatus.isApply()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("INTENT_ISSTARJOIN", 3);
                        navigateWithBundle(JoinJumpActivity.class, bundle);
                    } else {
                        // Same structure as the talent button: identity types 1 and 2 produce a
                        // conflict tip, and any other type opens the result screen with the bean.
                        switch (joinStatus.getIdentifyType()) {
                            case 1:
                                showTip(joinStatus.getTalentStatus()!=2?"您已完成达人认证\n无法再申请媒体入驻":"您正在申请达人认证\n当前无法申请媒体入驻");
                                break;
                            case 2:
                                showTip(joinStatus.getEnterpriseStatus()!=2?"您已完成商家入驻\n无法再申请媒体入驻":"您正在申请商家入驻\n当前无法申请媒体入驻");
                                break;
                            default:
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("INTENT_BEAN",joinStatus);
                                navigateWithBundle(BusinessJoinResultActivity.class, bundle);
                                break;
                        }
                    }
                }
                break;

        }
    }

    private void showTip(String msg){
        // Shows a message dialog with a single "确定" button, passing null for that button's
        // listener.
        DialogUtil.showMessage(this,msg,"确定",null);
    }
}
