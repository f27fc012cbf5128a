package com.melrania.eatcurry.mine.activity.functionapply;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.UserInfoViewBean;
import com.melrania.eatcurry.bean.third.IDCardInfo;

import app.ui.base.PresenterFragment;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.util.ClickFilterUtils;
import app.util.EditTextUtils;
import app.util.EventBusUtils;
import app.util.ToastUtils;
import app.util.UserSession;
import app.ui.dialog.LoadingDialogManager;

/**
 * 实名认证
 */
public class IDCardVerifyActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {
    @BindView(R.id.editRealName)
    public EditText editRealName;
    @BindView(R.id.editIDCard)
    public EditText editIDCard;
    @BindView(R.id.tvCommit)
    public TextView tvCommit;

    /**
     * Set when this screen was opened on the way to the promotion plan, which then opens once the
     * verification succeeds. PromotionPlanActivity closes this screen itself.
     */
    private boolean isPromotion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_id_card_verify;
    }

    @Override
    public void handleIntent(Intent intent) {
        isPromotion = intent.getBooleanExtra("PROMOTION", false);
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("实名认证");
        return titleBean;
    }

    @Override
    public void showError(String what, Throwable msg) {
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
    public void onData(String what, BaseObjectBean response, Object info) {
        switch (what) {
            case "userInfo/realNameAuth":
                if (checkSuccess(response)) {
                    dismissLoading();
                    ToastUtils.show("认证成功");
                    // The cached user is marked verified, so the screens that check certedStatus
                    // (account security, bank card, promotion) see it without a reload.
                    UserInfoViewBean userInfo = UserSession.getCurrentUser();
                    if (userInfo != null) {
                        userInfo.setCertedStatus(1);
                        userInfo.setRealName(editRealName.getText().toString().trim());
                        userInfo.setIdNo(editIDCard.getText().toString().trim());
                        UserSession.saveUserInfo(userInfo);
                    }
                    // StarJoinActivity ticks its verification task on this event.
                    EventBusUtils.post(new IDCardInfo());
                    if (isPromotion) {
                        navigateTo(PromotionPlanActivity.class);
                    } else {
                        closeActivity();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void initData() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);

        // The commit button is highlighted once both fields hold text.
        EditTextUtils.watchAll(editable -> tvCommit.setSelected(!TextUtils.isEmpty(editRealName.getText().toString().trim())
                && !TextUtils.isEmpty(editIDCard.getText().toString().trim())), editRealName, editIDCard);
    }

    @OnClick({R.id.tvCommit})
    public void onViewClicked(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvCommit:
                String realName = editRealName.getText().toString().trim();
                String idNo = editIDCard.getText().toString().trim();
                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.show("请输入真实姓名");
                    return;
                }
                // An ID-card number has 18 characters; the server checks the rest.
                if (idNo.length() != 18) {
                    ToastUtils.show("请输入正确的身份证号");
                    return;
                }
                showLoading();
                presenter.submitRealNameAuth(realName, idNo);
                break;
        }
    }
}
