/*
 * Screen for changing, setting or recovering a password, with its mode taken from the INTENT_TYPE
 * extra read in handleIntent. initData attaches an ApiRequestPresenter and shows or hides the
 * old-password row and forgot-password link by mode. Text watchers mark the submit button as ready
 * while the fields look valid. A submit click repeats the checks and calls retrievePassword or
 * updatePassword, and onData handles each reply by its endpoint key. In retrieve mode the session
 * is logged out when the screen is destroyed, whatever the outcome.
 */
package com.melrania.eatcurry.mine.account;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.UserInfoViewBean;

import app.util.ToastUtils;
import app.config2.AppManager;
import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.ClickFilterUtils;
import app.util.AccountJumper;
import app.util.UserSession;
import app.util.EditTextUtils;
import app.ui.dialog.LoadingDialogManager;

/**
 * 修改密码
 **/
public class EditPwdActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {
    /**
     * 修改密码
     */
    public static final int TYPE_CHANGE = 1;
    /**
     * 忘记密码
     */
    public static final int TYPE_RETRIEVE = 2;

    /**
     * Used when no INTENT_TYPE extra is present. It shares the retrieve layout but submits through
     * updatePassword with an empty old password.
     */
    public static final int TYPE_DEFAULT = 0;

    @BindView(R.id.et_pwd)
    public EditText mEtPwd;
    @BindView(R.id.et_pwd_confirm)
    public EditText mEtPwdConfirm;
    @BindView(R.id.et_pwd_old)
    public EditText mEtPwdOld;
    @BindView(R.id.oldPwdLL)
    public LinearLayout oldPwdLL;
    @BindView(R.id.oldPwdDivider)
    public View oldPwdDivider;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R.id.tvForgetPwd)
    public TextView tvForgetPwd;
    /**
     * Mode taken from the intent. It decides the layout, the validation, the API call and whether
     * the session is logged out on destroy.
     */
    private int type;

    @Override
    public void handleIntent(Intent data) {
        type = data.getIntExtra("INTENT_TYPE", TYPE_DEFAULT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_pwd;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setFullScreen(true);
        titleBean.setShowDivider(false);
        return titleBean;
    }


    @Override
    public void initData() {
        // The presenter must be attached before any request, because replies come back through
        // onData, showLoading and showError on this screen.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        addTextWatchers();

        // Retrieve and default share one layout with no old-password row, divider or forgot link.
        // Any other value leaves the views as the layout declares them.
        switch (type) {
            case TYPE_CHANGE:
                tvTitle.setText("修改密码");
                oldPwdDivider.setVisibility(View.VISIBLE);
                oldPwdLL.setVisibility(View.VISIBLE);
                tvForgetPwd.setVisibility(View.VISIBLE);
                break;
            case TYPE_RETRIEVE:
            case TYPE_DEFAULT:
                tvTitle.setText("设置新密码");
                oldPwdDivider.setVisibility(View.GONE);
                oldPwdLL.setVisibility(View.GONE);
                tvForgetPwd.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Retrieve mode ends the session on any exit, whether the new password was saved or the
        // user backed out.
        if (type == TYPE_RETRIEVE) {
            UserSession.logout();
        }
        super.onDestroy();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onData(String which, BaseObjectBean data, Object extraData) {
        switch (which) {
            // On success, screens of this class are finished through AppManager rather than only
            // this one.
            case "userInfo/retrievePwd":
                if (checkSuccess(data)) {
                    ToastUtils.show(R.string.str_set_success);
                    AppManager.getInstance().finishActivities(EditPwdActivity.class);
                }
                break;
            case "userInfo/updatePwd":
                if (checkSuccess(data)) {
                    UserInfoViewBean userInfo = UserSession.getCurrentUser();
                    //修改或者设置密码后缓存 setPwd
                    userInfo.setSetPwd(true);
                    UserSession.saveUserInfo(userInfo);
                    // Change mode shows the modified message. Default mode, which reaches this
                    // endpoint with an empty old password, shows the set message.
                    if (type == TYPE_CHANGE) {
                        ToastUtils.show(R.string.str_modify_success);
                    } else {
                        ToastUtils.show(R.string.str_set_success);
                    }

                    closeActivity();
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
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showError(String errorCode, Throwable e) {
        // Errors only close the loading dialog; no message is shown here.
        dismissLoading();
    }

    private void addTextWatchers() {
        // One watcher covers all three fields, so the submit state is recomputed after an edit to
        // any of them. The Editable passed in is not used by the check.
        EditTextUtils.watchAll(editable -> {
            updateSubmitState(editable);
        }, mEtPwdOld, mEtPwd, mEtPwdConfirm);
    }

    private void updateSubmitState(Editable editable) {
        String pwdOld = mEtPwdOld.getText().toString().trim();
        String newPwd = mEtPwd.getText().toString().trim();
        String pwdConfirm = mEtPwdConfirm.getText().toString().trim();
        // Ready means each required trimmed field has at least 6 characters and both new entries
        // match; for example "abc123"/"abc123" qualifies while "abc12" does not. The old field
        // counts only in change mode. This only sets the selected look; clicks are still validated
        // in onViewClicked.
        if (type == TYPE_CHANGE) {
            tvSubmit.setSelected(pwdOld.length() > 5 && newPwd.length() > 5 && pwdConfirm.length() > 5 && TextUtils.equals(newPwd, pwdConfirm));
        } else {
            tvSubmit.setSelected(newPwd.length() > 5 && pwdConfirm.length() > 5 && TextUtils.equals(newPwd, pwdConfirm));
        }
    }

    @OnClick({R.id.tvSubmit, R.id.tvForgetPwd})
    public void onViewClicked(View view) {
        // Clicks that ClickFilterUtils reports as too fast are dropped before any validation or
        // request.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvSubmit:
                String oldPwd = mEtPwdOld.getText().toString().trim();
                String newPwd = mEtPwd.getText().toString().trim();
                String newPwdConfirm = mEtPwdConfirm.getText().toString().trim();
                // The old password is required only when type is 1, the TYPE_CHANGE value. Checks
                // run in order and stop at the first failure, so only one message appears.
                if (TextUtils.isEmpty(oldPwd) && type == 1) {
                    ToastUtils.show(getString(R.string.str_please_input_old_password));
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.show(getString(R.string.str_please_input_new_password));
                    return;
                }
                if (TextUtils.isEmpty(newPwdConfirm)) {
                    ToastUtils.show(getString(R.string.str_please_confirm_new_password));
                    return;
                }
                // Lengths are measured after trim, so "  12345 " counts as 5 characters and is
                // rejected.
                if (newPwd.length() < 6 || newPwdConfirm.length() < 6) {
                    ToastUtils.show(R.string.str_new_pwd_error);
                    return;
                }
                if (!TextUtils.equals(newPwd, newPwdConfirm)) {
                    ToastUtils.show(R.string.str_confirm_pwd_error);
                    return;

                }
                // Retrieve sends no old password, default sends an empty one to updatePassword,
                // and any other value sends nothing.
                switch (type) {
                    case TYPE_RETRIEVE:
                        presenter.retrievePassword(newPwd, newPwdConfirm);
                        break;
                    case TYPE_CHANGE:
                        presenter.updatePassword(oldPwd, newPwd, newPwdConfirm);
                        break;
                    case TYPE_DEFAULT:
                        presenter.updatePassword("", newPwd, newPwdConfirm);
                        break;
                    default:
                        break;

                }
                break;
            case R.id.tvForgetPwd:
                // The forgot link, visible only in change mode, hands off to AccountJumper.
                AccountJumper.jumpToAccountPage(activity, 4);
                break;
            default:
                break;
        }
    }
}
