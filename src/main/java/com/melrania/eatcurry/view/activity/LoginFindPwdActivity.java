/*
 * Starts a password reset. A send click reads the mobile number and validates it. It then asks
 * UserPresenter to send a reset message. When the presenter reports success for that API path, the
 * number goes to LoginFinePwdCodeActivity under "account_mobile". The presenter is created and
 * attached in initData and answers through the BaseView.DataCallback methods (onRequestSuccess,
 * showError and the loading calls).
 */
package com.melrania.eatcurry.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.ui.dialog.LoadingDialogManager;

public class LoginFindPwdActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {
    @BindView(R.id.ib_close)
    public ImageButton mIbClose;
    @BindView(R.id.iv_user)
    public ImageView mIvUser;
    @BindView(R.id.tv_prefix)
    public TextView mTvPrefix;
    @BindView(R.id.et_mobile)
    public EditText mEtMobile;
    @BindView(R.id.rl_mobile)
    public RelativeLayout mRlMobile;
    @BindView(R.id.btn_send)
    public Button mBtnSend;
    /**
     * Overwritten by every send click before validation, valid or not, and read again in
     * onRequestSuccess when the response arrives.
     */
    public String mobile;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onRequestSuccess(String apiName, BaseObjectBean baseBean) {
        // Dispatch is by API path string; a response for any other path falls through and does
        // nothing.
        switch (apiName) {
            case "user/sendForgetPasswordMessage":
                // The toast and navigation happen only when checkSuccess accepts the response
                // body.
                if (checkSuccess(baseBean)) {
                    Toast.makeText(this, R.string.str_send_success, Toast.LENGTH_SHORT).show();
                    Bundle bundle = new Bundle();
                    bundle.putString("account_mobile", mobile);
                    navigateWithBundle(LoginFinePwdCodeActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void showError(String msg, Throwable e) {
        // Shows the throwable's message and ignores msg, so e must be non-null.
        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @OnClick({R.id.btn_send, R.id.ib_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                closeActivity();
                break;
            case R.id.btn_send:
                mobile = mEtMobile.getText().toString();
                // Emptiness is tested first so an empty field and a malformed number get different
                // prompts.
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(this, R.string.str_input_mobile, Toast.LENGTH_SHORT).show();
                    return;
                } else if (!mobile.matches("^1([0-9]{10})$")) {
                    Toast.makeText(this, R.string.str_please_correct_mobile, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a number that passed both checks reaches the presenter.
                presenter.sendForgetPasswordMessage(mobile);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_find_pwd;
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
