/*
 * Lets a user either set a first password or change an existing one, chosen by a boolean intent
 * extra read in initData. initData attaches a UserPresenter, sets the title and shows or hides the
 * old-password row. The next button validates the fields, encrypts them with EncryptUtils and
 * calls updatePassword. The presenter answers through handleResult, which shows a toast and closes
 * the page on success, while showLoading, hideLoading and onError cover progress and failure.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;

import androidx.annotation.Nullable;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.EncryptUtils;
import app.ui.dialog.LoadingDialogManager;

/**
 * description：修改/设置 密码 (确认后调用 修改密码接口)
 */
public class EditPwdActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.et_pwd)
    public EditText mEtPwd;
    @BindView(R.id.et_pwd_confirm)
    public EditText mEtPwdConfirm;
    @BindView(R.id.et_pwd_old)
    public EditText mEtPwdOld;
    @BindView(R.id.oldPwdLL)
    public LinearLayout oldPwdLL; //原密码
    @BindView(R.id.oldPwdDivider)
    public View oldPwdDivider;  //原密码分割线
    @BindView(R.id.tvTitle)
    public TextView tvTitle;


    /**
     * Set once in initData and read again on submit and on the result, so the mode chosen on entry
     * holds for the whole page. A missing extra means set mode.
     */
    public boolean isPasswordAccount; //该账号是否已设置密码  判断是否需要设置密码

    @Override
    public void initData() {
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);

        isPasswordAccount = getIntent().getBooleanExtra("account_is_password", false);
        if (isPasswordAccount) {  //已经设置过密码 修改密码
            tvTitle.setText(getString(R.string.str_edit_password));
            oldPwdDivider.setVisibility(View.VISIBLE);
            oldPwdLL.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(getString(R.string.str_setting_password));
            oldPwdDivider.setVisibility(View.GONE);
            oldPwdLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pwd);
        // Binds the annotated fields and the click handler. The view fields stay null until this
        // runs, so the view updates in initData rely on it having run first.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_img, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closePage();
                break;
            case R.id.tvNext:
                // The checks run in a fixed order and stop at the first failure, each with its own
                // toast: empty new password, empty confirmation, length, mismatch, then, in change
                // mode only, an empty old password.
                String newPwd = mEtPwd.getText().toString();
                String confirmPwd = mEtPwdConfirm.getText().toString();
                if (TextUtils.isEmpty(newPwd)) {
                    Toast.makeText(this, getString(R.string.str_input_new_password), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(confirmPwd)) {
                    Toast.makeText(this, getString(R.string.str_please_confirm_new_password), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both entries must be 6 to 16 characters inclusive, so 5 or 17 characters are
                // rejected and 6 or 16 pass. Length is checked before equality, so two differing
                // entries of bad length get the length message.
                if (newPwd.length() < 6 || confirmPwd.length() < 6 || newPwd.length() > 16 || confirmPwd.length() > 16) {
                    Toast.makeText(this, R.string.str_pwd_length_limit, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!newPwd.equals(confirmPwd)) {
                    Toast.makeText(this, getString(R.string.str_number_password_not), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isPasswordAccount) {  //需要验证 旧密码
                    String oldPwd = mEtPwdOld.getText().toString();
                    if (TextUtils.isEmpty(oldPwd)) {
                        Toast.makeText(this, getString(R.string.str_input_old_passwrod), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Each of the three values passes through EncryptUtils.encrypt before it
                    // reaches the presenter.
                    mPresenter.updatePassword(EncryptUtils.encrypt(oldPwd), EncryptUtils.encrypt(newPwd), EncryptUtils.encrypt(confirmPwd));
                } else {  //直接设置密码
                    // Set mode has no old-password field, so an empty string goes unencrypted into
                    // that slot.
                    mPresenter.updatePassword("", EncryptUtils.encrypt(newPwd), EncryptUtils.encrypt(confirmPwd));
                }
                break;
        }
    }

    @Override
    public void onError(Throwable t) {
        Toast.makeText(this, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void handleResult(String apiPath, BaseObjectBean objectBean) {
        switch (apiPath) {
            case "user/updatePassword":
                // Only the updatePassword path is handled. When checkResult rejects the bean,
                // nothing is shown and the page stays open. The success text follows the same mode
                // flag as the title.
                if (checkResult(objectBean)) {
                    if (isPasswordAccount) {
                        Toast.makeText(this, R.string.str_update_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, R.string.str_setting_success, Toast.LENGTH_SHORT).show();
                    }
                    closePage();  //关闭
                }
                break;
        }
    }

}
