/*
 * Second step of the reset flow. initData shows the mobile number received under "account_mobile".
 * Confirm checks that number and the code typed into a VerificationCodeEditText, then calls
 * UserPresenter.forgetPassword with both. On success for "user/forgetPassword", the response data
 * becomes a string and goes to ResetPwdActivity under "forget_password_flag" via
 * navigateWithBundleAndFinish. The number is reread from the intent on each click rather than
 * stored in a field.
 */
package com.melrania.eatcurry.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.jkb.vcedittext.VerificationCodeEditText;

import androidx.annotation.Nullable;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.ui.dialog.LoadingDialogManager;

public class LoginFinePwdCodeActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {
    @BindView(R.id.ib_close)
    public ImageButton mIbClose;
    @BindView(R.id.tv_mobile)
    public TextView mTvMobile;
    @BindView(R.id.btn_confirm)
    public Button mBtnConfirm;
    @BindView(R.id.et_code)
    public VerificationCodeEditText mEtCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        // A missing extra yields null, and string concatenation then shows "+86  null".
        String mobile = getIntent().getStringExtra("account_mobile");
        // The displayed prefix is fixed; the number itself stays without it for the request.
        mTvMobile.setText("+86  " + mobile);
    }

    @Override
    public void onRequestSuccess(String apiName, BaseObjectBean baseBean) {
        switch (apiName) {
            case "user/forgetPassword":
                if (checkSuccess(baseBean)) {
                    Bundle bundle = new Bundle();
                    // String.valueOf turns null data into the text "null" instead of throwing, so
                    // the next screen always receives some string.
                    String string = String.valueOf(baseBean.getData());
                    bundle.putString("forget_password_flag", string);
                    navigateWithBundleAndFinish(ResetPwdActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void showError(String msg, Throwable e) {
        // Ignores msg and shows the throwable's message; e must be non-null.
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

    @OnClick({R.id.btn_confirm, R.id.ib_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                closeActivity();
                break;
            case R.id.btn_confirm:
                // Reread from the launching intent on every click, since this screen has no field
                // for editing it.
                String mobile = getIntent().getStringExtra("account_mobile");
                String code = mEtCode.getText().toString();
                // The first failing check shows its toast and returns, so no request is sent.
                // Order: missing number, empty code, then number format.
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(this, R.string.str_input_mobile, Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, R.string.str_input_verification_code, Toast.LENGTH_SHORT).show();
                    return;
                } else if (!mobile.matches("^1([0-9]{10})$")) {
                    Toast.makeText(this, R.string.str_please_correct_mobile, Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.forgetPassword(mobile, code);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd_code;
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
