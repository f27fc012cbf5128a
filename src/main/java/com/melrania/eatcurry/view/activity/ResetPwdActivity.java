/*
 * Lets a user enter and confirm a new password after a forgot-password flow, checks both entries
 * locally, and sends them encrypted through a UserPresenter together with a flag taken from the
 * starting Intent. The presenter reports back through onRequestSuccess, which opens
 * ResetPwdResultActivity with a boolean saying whether the reset worked. Clicks reach
 * onViewClicked through the binding class. Loading and error callbacks show a dialog or a toast.
 */
package com.melrania.eatcurry.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
import app.util.EncryptUtils;
import app.ui.dialog.LoadingDialogManager;

public class ResetPwdActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.ib_close)
    public ImageButton mIbClose;
    @BindView(R.id.tv_num)
    public TextView mTvNum;
    @BindView(R.id.et_pwd)
    public EditText mEtPwd;
    @BindView(R.id.cl_pwd)
    public RelativeLayout mClPwd;
    @BindView(R.id.tv_num_to)
    public TextView mTvNumTo;
    @BindView(R.id.et_pwd_to)
    public EditText mEtPwdTo;
    @BindView(R.id.btn_confirm)
    public Button mBtnConfirm;

    /**
     * Read from the starting Intent in initData and passed unchanged to resetPassword. It is null
     * when the extra is absent.
     */
    public String forgetPasswordFlag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // The presenter must be attached here, before any confirm click can call resetPassword on
        // it.
        presenter = new UserPresenter();
        presenter.attachView(this);
        forgetPasswordFlag = getIntent().getStringExtra("forget_password_flag");
    }

    @Override
    public void showError(String msg, Throwable e) {
        // Shows the throwable's message. The msg argument is not displayed.
        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSuccess(String url, BaseObjectBean objectBean) {
        // Only the forgot-password reply is handled. Responses for any other url are ignored.
        switch (url) {
            case "user/forgetSetPassword":
                Bundle bundle = new Bundle();
                // The key must match the one ResetPwdResultActivity reads. A missing value there
                // also counts as failure.
                if (isSuccess(objectBean)) {
                    bundle.putBoolean("tag_reset_pwd_result", true);
                } else {
                    bundle.putBoolean("tag_reset_pwd_result", false);
                }
                navigateWithBundle(ResetPwdResultActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @OnClick({R.id.ib_close, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                closeActivity();
                break;
            case R.id.btn_confirm:
                // Checks run in a fixed order and stop at the first failure, each with its own
                // toast: empty new password, empty confirmation, length, then mismatch.
                String pwd = mEtPwd.getText().toString();
                String pwdConfirm = mEtPwdTo.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(this, getString(R.string.str_input_new_password), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(pwdConfirm)) {
                    Toast.makeText(this, getString(R.string.str_please_confirm_new_password), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both entries must be 6 to 16 characters inclusive. For example, "abc12" (5
                // characters) is rejected, a 16-character entry passes, and a 17-character entry
                // is rejected.
                if (pwd.length() < 6 || pwdConfirm.length() < 6 ||
                        pwd.length() > 16 || pwdConfirm.length() > 16) {
                    Toast.makeText(this, R.string.str_pwd_length_limit, Toast.LENGTH_SHORT).show();
                    return;
                }
                // This comparison runs only after the length check, so a mismatch toast means both
                // entries already had valid lengths.
                if (!pwd.equals(pwdConfirm)) {
                    Toast.makeText(this, getString(R.string.str_number_password_not), Toast.LENGTH_SHORT).show();
                    return;
                }
                // both passwords are sent in encrypted form
                presenter.resetPassword(EncryptUtils.encrypt(pwd), EncryptUtils.encrypt(pwdConfirm), forgetPasswordFlag);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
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
