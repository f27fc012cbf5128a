/*
 * Shows the promotion plan rules in a web view and lets the user agree to the plan protocol and
 * apply. initData attaches the presenter and loads the rules page. Tapping tvProtocal flips its
 * selected state, which serves as the agreement flag and is mirrored onto tvCommit. Tapping
 * tvCommit while agreed calls presenter.updateExpandStatus(); a successful
 * "userInfo/updateIsExpand" reply in onData posts a reload event and shows a success dialog whose
 * button closes the verification screens and this one.
 */
package com.melrania.eatcurry.mine.activity.functionapply;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.mine.activity.VerifyMobileActivity;
import com.melrania.eatcurry.view.widget.ScrollX5WebView;
import com.kongzue.dialog.v3.CustomDialog;

import app.config2.AppManager;
import app.ui.base.PresenterFragment;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.api2.ApiPaths;
import app.util.ClickFilterUtils;
import app.util.DialogUtil;
import app.util.EventBusUtils;
import app.ui.dialog.LoadingDialogManager;
import app.util.ToastUtils;

/**
 * 推广计划申请页
 */
public class PromotionPlanActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {
    @BindView(R.id.webView)
    public ScrollX5WebView webView;
    @BindView(R.id.tvProtocal)
    public TextView tvProtocal;
    @BindView(R.id.tvCommit)
    public TextView tvCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_plan;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("推广服务计划");
        return titleBean;
    }

    @Override
    public void showError(String what, Throwable msg) {
        // A request error only hides the loading dialog; no message or retry is offered, so the
        // user must tap commit again.
        dismissLoading();
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void onData(String what, BaseObjectBean response, Object info) {
        switch (what) {
            case "userInfo/updateIsExpand":
                // A failed check shows nothing and keeps the screen open, so the application can
                // be sent again.
                if (checkSuccess(response)) {
                    EventBusUtils.post("EVENT_PROMOTION_RELOAD");
                    DialogUtil.showCustomDialog(this, "申请提交成功", getString(R.string.str_promotion_join_tips), "我知道了", new DialogUtil.ViewAction() {
                        @Override
                        public void onSureClick(CustomDialog dialog, View v) {
                            dialog.doDismiss();

                            // Finishes the earlier ID card and mobile verification screens before
                            // closing this one, so they are not left behind it.
                            AppManager.getInstance().finishActivities(IDCardVerifyActivity.class, VerifyMobileActivity.class);
                            closeActivity();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void initData() {
        // The presenter must be attached here before any tap, because onViewClicked calls
        // presenter.updateExpandStatus() without a null check.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);

        webView.loadUrl(ApiPaths.h5BaseUrl + "planRules");
    }

    @OnClick({R.id.tvProtocal, R.id.tvCommit})
    public void onViewClicked(View view) {
        // A second filter on top of the binding's debouncing listener, so rapid taps cannot send
        // the request twice.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvProtocal:
                // 仅在没有选中文字时切换同意状态
                if (tvProtocal.getSelectionStart() == -1 && tvProtocal.getSelectionEnd() == -1) {
                    tvProtocal.setSelected(!tvProtocal.isSelected());
                }
                // Runs even when the toggle was skipped, so tvCommit's look always matches
                // tvProtocal's selected state.
                tvCommit.setSelected(tvProtocal.isSelected());
                break;
            case R.id.tvCommit:
                // The selected state of tvProtocal is the only agreement flag; nothing else is
                // checked before the request is sent.
                if (!tvProtocal.isSelected()) {
                    ToastUtils.show("请先同意《推广计划协议》");
                    return;
                }
                presenter.updateExpandStatus();
                break;
        }
    }
}
