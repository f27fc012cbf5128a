/*
 * Runs the account deletion flow. The user enters a mobile number, requests a verification code,
 * enters it and confirms a dialog, after which the presenter sends the deletion request. Two text
 * watchers share mobileLength and codeLength to toggle the selected state of tvNext. Presenter
 * results come back through onRequestSuccess, keyed by the request path in action. A sent code
 * starts a 60-second countdown on the code button, and a successful deletion clears local login
 * data, preferences and the messaging session before opening MainActivity.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.login.LoginInfoBean;
import app.config2.App;
import com.kongzue.dialog.v3.MessageDialog;
import com.netease.nim.uikit.api.NimUIKit;

import androidx.annotation.Nullable;

import app.config2.AppManager;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView.DataCallback;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import app.util.CountDownTextTimer;
import app.util.SpUtils;
import app.ui.dialog.LoadingDialogManager;

/**
 * -----------------------------------------------------------------
 * <p>
 * 文件描述：注销账号页面
 * -----------------------------------------------------------------
 */
public class AccountCancellationActivity extends PresenterActivity<UserPresenter> implements DataCallback {
    @BindView(R.id.title_center)
    public TextView titleCenter;
    @BindView(R.id.tab_rl)
    public RelativeLayout tabRl;

    @BindView(R.id.et_mobile)
    public EditText etMobile;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.btn_get_code)
    public TextView btnGetCode;
    @BindView(R.id.tvNext)
    public TextView tvNext;
    //手机号长度动态监听
    public int mobileLength = 0;
    /**
     * Length of the code field, updated by the code watcher; together with mobileLength it decides
     * whether tvNext is selected.
     */
    public int codeLength = 0;
    public boolean codeEnabled = true;
    /**
     * Created on each successful code request and kept so onDestroy can cancel a countdown that is
     * still running.
     */
    private CountDownTextTimer countDownTextTimer;

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from updating btnGetCode after the
        // screen is gone.
        if (countDownTextTimer != null) {
            countDownTextTimer.cancel();
        }
        super.onDestroy();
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        addStatusBarPaddingWithTitle(tabRl, titleCenter, "注销账号");
        // The presenter is created and attached here, so every presenter call below relies on
        // initData having run.
        presenter = new UserPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mobileLength = s.length();
                // tvNext is selected only when the code has exactly 4 characters and the mobile
                // exactly 11. For example, an 11-digit number with a 3-character code leaves it
                // unselected. Each watcher updates its own length and re-checks both, since either
                // field can be edited last.
                if (codeLength != 4 || mobileLength != 11) {
                    tvNext.setSelected(false);
                } else {
                    tvNext.setSelected(true);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                codeLength = s.length();
                if (codeLength != 4 || mobileLength != 11) {
                    tvNext.setSelected(false);
                } else {
                    tvNext.setSelected(true);
                }
            }
        });
    }

    @OnClick({R.id.back_img, R.id.btn_get_code, R.id.tvNext})
    public void onViewClicked(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.btn_get_code:
                if (codeEnabled) {
                    String mobile = etMobile.getText().toString().trim();
                    // The trimmed number is validated before a code is requested. When codeEnabled
                    // is false, nothing is sent.
                    if (TextUtils.isEmpty(mobile)) {
                        Toast.makeText(this, R.string.str_input_mobile, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The pattern accepts exactly 11 digits starting with 1. For example,
                    // 12345678901 passes, while 1234567890 (ten digits) and 22345678901 fail.
                    if (!mobile.matches("^1([0-9]{10})$")) {
                        Toast.makeText(this, R.string.str_please_correct_mobile, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    presenter.sendLogOffMessage(mobile);
                }
                break;
            case R.id.tvNext:
                // A tvNext click reaches submitCancellation whatever its selected state, so the
                // checks there are the actual gate.
                submitCancellation();
                break;
        }
    }

    /**
     * Checks run in order: empty mobile, empty code, mobile pattern, code length. The first
     * failure shows a toast and stops. The deletion request is sent only from the confirmation
     * dialog's OK button.
     */
    private void submitCancellation() {
        String mobile = etMobile.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, R.string.str_input_mobile, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, R.string.str_input_verification_code, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mobile.matches("^1([0-9]{10})$")) {
            Toast.makeText(this, R.string.str_please_correct_mobile, Toast.LENGTH_SHORT).show();
            return;
        }
        // Any code of 4 or more characters passes this check; a 5-character code also proceeds.
        if (code.length() < 4) {
            Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        MessageDialog.show(this, "注销账号", "（注销账号后将清空所有数据，是否确认？）",
                "确定", "取消").setOkButton((baseDialog, v) -> {
            // The user id is read from preferences with a default of 0L, so a missing id is sent
            // as "0". Mobile and code are the values captured when the dialog opened.
            presenter.accountLogOff(mobile, SpUtils.get("user_id", 0L).toString(), code);
            return false;
        });
    }

    @Override
    public void onRequestSuccess(String action, BaseObjectBean data) {
        // action names the request that completed. Results for other actions fall to default and
        // are ignored.
        switch (action) {
            case "user/accountLogOff"://注销账号
                if (isSuccess(data)) {
                    MessageDialog.show(this, "", "账号已注销", "确定").setOkButton((baseDialog, v) -> {
                        // Cleanup runs only after the user taps OK on the success dialog. The
                        // logout event is posted, stored LoginInfoBean rows are deleted, all
                        // tracked activities are finished, preferences are cleared, the messaging
                        // session is logged out, and MainActivity is opened last.
                        EventBusUtils.post("logout");
                        ((App) getApplication()).getDatabase().deleteAll(LoginInfoBean.class);
                        AppManager.getInstance().finishAll();
                        //清空SP存储
                        SpUtils.clear(this);
                        NimUIKit.logout();
                        navigateTo(MainActivity.class);
                        return false;
                    });
                } else {
                    Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case "user/sendLogOffMessage"://发送验证码
                if (isSuccess(data)) {
                    Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
                    // 60000 ms total with 1000 ms steps gives 60 one-second ticks on btnGetCode;
                    // focus then moves to the code field.
                    countDownTextTimer = new CountDownTextTimer(60000L,
                            1000L, btnGetCode, R.color.white);
                    countDownTextTimer.start();
                    etCode.requestFocus();
                } else {
                    Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;

        }
    }

    @Override
    public void showError(String msg, Throwable e) {
        // Shows the throwable's message and does not use msg.
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_cancellation;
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
