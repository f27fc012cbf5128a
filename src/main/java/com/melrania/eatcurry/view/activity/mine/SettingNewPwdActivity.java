/*
 * Screen for choosing a new password: the user types it twice, and the confirm button checks the
 * pair before asking UserPresenter to reset the password. initData creates the presenter, attaches
 * this activity as its view and reads a flag from the launching intent. That flag is sent with
 * both encrypted passwords to resetPassword. The presenter reports back through onRequestSuccess,
 * keyed by request path, and through showError. A successful reset shows the server's message and
 * closes the screen, while showLoading and dismissLoading drive the shared loading dialog.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import app.util.EncryptUtils;
import app.ui.dialog.LoadingDialogManager;

/**
 * Description : 设置新密码
 */
public class SettingNewPwdActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback{

    @BindView(R.id.back_img)
    public ImageView          mBackImg;

    @BindView(R.id.title_center)
    public TextView           mTitleCenter;

    @BindView(R.id.tv_right)
    public TextView           mTvRight;
    @BindView(R.id.right_img)
    public ImageView          mRightImg;
    @BindView(R.id.tab_rl)
    public RelativeLayout     mTabRl;
    @BindView(R.id.tv_title)
    public TextView           mTvTitle;
    @BindView(R.id.et_pwd)
    public EditText           mEtPwd;
    @BindView(R.id.et_confirm_pwd)
    public EditText           mEtConfirmPwd;
    @BindView(R.id.btn_confirm)
    public TextView           mBtnConfirm;

    /**
     * Value of the forget_password_flag intent extra, read in initData and sent unchanged with the
     * reset request. It is null when the launching intent lacks that extra.
     */
    public String forgetPasswordFlag;

    @Override
    public void initData() {
        // The confirm branch of onViewClicked calls presenter directly, so it depends on this
        // assignment and attachView having run first.
        presenter = new UserPresenter();
        presenter.attachView(this);
        addStatusBarPaddingWithTitle(mTabRl,mTitleCenter,getString(R.string.str_setting_password));

        forgetPasswordFlag = getIntent().getStringExtra("forget_password_flag");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showError(String msg, Throwable e) {
        // Shows e's message rather than msg, so callers must pass a non-null e.
        Toast.makeText(this,e.getMessage(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSuccess(String url, BaseObjectBean data) {
        String apiName = url;
        // Only the reset path is handled; responses for any other path fall through and are
        // ignored.
        switch (apiName) {
            case "user/forgetSetPassword":
                // When isSuccess is false, nothing is shown and the screen stays open for another
                // attempt.
                if (isSuccess(data)) {
                    Toast.makeText(this,data.getMessage(),Toast.LENGTH_SHORT).show();
                    closeActivity();
                }
                break;
        }
    }


    @OnClick({R.id.back_img, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.btn_confirm:
                String pwd = mEtPwd.getText().toString();
                String confirPwd = mEtConfirmPwd.getText().toString();
                // The checks run in order and return at the first failure, so the user sees one
                // message at a time: empty password, empty confirmation, length, then mismatch.
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(this,getString(R.string.str_input_new_password),Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(confirPwd)) {
                    Toast.makeText(this,getString(R.string.str_please_confirm_new_password),Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both entries must be 6 to 16 characters inclusive. For example, a 5-character
                // pwd fails here even if it equals the confirmation, a 17-character one fails too,
                // and 6 or 16 passes.
                if (pwd.length() < 6 || confirPwd.length() < 6 || pwd.length() > 16 || confirPwd.length() > 16) {
                    Toast.makeText(this,R.string.str_pwd_length_limit,Toast.LENGTH_SHORT).show();
                    return;
                }
                // The comparison is done on the plain text before encryption, so the match does
                // not depend on how EncryptUtils encodes.
                if (!pwd.equals(confirPwd)) {
                    Toast.makeText(this,getString(R.string.str_number_password_not),Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each field is encrypted on its own. After the check above, both arguments come
                // from equal inputs.
                presenter.resetPassword(EncryptUtils.encrypt(pwd),EncryptUtils.encrypt(confirPwd),forgetPasswordFlag);
                break;
        }
    }

    @Override
    public void dismissLoading() {
        // Pairs with showLoading below; both go through the shared LoadingDialogManager rather
        // than a dialog owned by this activity.
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_new_pwd;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    /**
     * No-op. The one intent value this screen uses is read in initData.
     */
    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}
