/*
 * Verifies the user's phone number with an SMS code, then routes to the follow-up chosen by the
 * launching intent's INTENT_VERIFY_MOBILE extra. initData relies on handleIntent having already
 * set verifyMode and mobile. It attaches the presenter, installs text watchers, sets the title and
 * either fills the mobile field or prompts for binding. Taps on the get-code and submit views go
 * through onClick to presenter requests chosen by verifyMode. Replies arrive in onData keyed by
 * request tag, and a success navigates, unbinds a card, cancels the account or opens password
 * editing.
 */
package com.melrania.eatcurry.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.mine.account.BindPhoneActivity;
import com.melrania.eatcurry.mine.account.EditPwdActivity;
import com.melrania.eatcurry.mine.activity.functionapply.BusinessJoinActivity;
import com.melrania.eatcurry.mine.activity.functionapply.IDCardVerifyActivity;
import com.melrania.eatcurry.mine.activity.functionapply.PromotionPlanActivity;
import com.melrania.eatcurry.mine.activity.functionapply.StarJoinActivity;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

import app.config2.AppManager;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterFragment;
import app.util.AccountJumper;
import app.util.ClickFilterUtils;
import app.util.CountDownTextTimer;
import app.util.DialogUtil;
import app.util.EditTextUtils;
import app.util.EventBusUtils;
import app.util.KeyboardUtils;
import app.util.UserSession;
import app.ui.dialog.LoadingDialogManager;
import app.util.ToastUtils;

import java.util.ArrayList;

/**
 * 验证手机页
 */
public class VerifyMobileActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    /**
     * Mode values passed in the INTENT_VERIFY_MOBILE extra; every switch in this class branches on
     * them, and a missing extra yields 0, the bind-phone mode.
     */
    public static final int VERIFY_MODE_0 = 0; // 验证身份，前往绑定手机
    public static final int VERIFY_MODE_1 = 1; // 验证身份，前往明星入驻
    public static final int VERIFY_MODE_2 = 2; // 验证身份，前往商家入驻
    public static final int VERIFY_MODE_3 = 3; // 注销账号
    public static final int VERIFY_MODE_4 = 4; // 找回密码
    public static final int VERIFY_MODE_5 = 5; // 解绑银行卡
    public static final int VERIFY_MODE_6 = 6; // 验证身份，前往推广计划

    @BindView(R.id.title_center)
    public TextView titleCenter;
    @BindView(R.id.et_mobile)
    public EditText etMobile;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.btn_get_code)
    public TextView btnGetCode;
    @BindView(R.id.tvSubmit)
    public MediumTextView tvSubmit;

    /**
     * Field lengths as last reported by the text watchers; both are read together to decide
     * whether submit looks selected.
     */
    private int mobileLength = 0;
    private int codeLength = 0;
    /**
     * Countdown driving the get-code button; it is replaced on each successful send and cancelled
     * in onDestroy.
     */
    private CountDownTextTimer countDownTextTimer;
    private int verifyMode = VERIFY_MODE_0; // 默认验证用作绑定手机
    /**
     * Mobile taken from UserSession; when non-empty it is written into the locked mobile field, so
     * submission uses it.
     */
    private String mobile;
    /**
     * Child views of the window's decor view, collected once on first use and reused for hiding
     * the keyboard.
     */
    private ArrayList<View> rootViews;

    @OnClick({R.id.btn_get_code, R.id.tvSubmit})
    public void onClick(View v) {
        // Taps in quick succession are dropped before any request is sent.
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_get_code:
                // Every mode except password recovery asks for a code with no number, so the code
                // goes to the logged-in account's phone; mode 4 sends to the typed number instead.
                switch (verifyMode) {
                    case VERIFY_MODE_0:  // 验证模式：绑定手机
                    case VERIFY_MODE_1:  // 验证模式：明星申请
                    case VERIFY_MODE_2:  // 验证模式：商家入驻
                    case VERIFY_MODE_3:  // 注销账号
                    case VERIFY_MODE_5:  // 解绑银行卡
                    case VERIFY_MODE_6:  // 推广计划
                        presenter.sendIdentityAuthCode();
                        break;
                    case VERIFY_MODE_4:   // 密码找回验证
                        String pwdResumeMobileInput = etMobile.getText().toString().trim();
                        if (TextUtils.isEmpty(pwdResumeMobileInput)) {
                            ToastUtils.show(R.string.str_please_input_mobile);
                            return;
                        }

                        // The trimmed input must be exactly 11 characters; a 10-character entry
                        // gets the correct-mobile toast and no SMS request.
                        if (pwdResumeMobileInput.length() != 11) {
                            ToastUtils.show(R.string.str_please_input_correct_mobile);
                            return;
                        }
                        presenter.sendIdentityAuthSms(pwdResumeMobileInput);
                        break;
                }
                break;
            case R.id.tvSubmit:
                submitVerify();
                break;
            case R.id.rootLayout:
                if (rootViews == null) {
                    // Collected lazily so the view tree is walked only once.
                    rootViews = KeyboardUtils.getAllChildViews(getWindow().getDecorView());
                }
                KeyboardUtils.hideKeyboard(activity, rootViews);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // The default of 0 makes a missing extra behave as VERIFY_MODE_0.
        verifyMode = intent.getIntExtra("INTENT_VERIFY_MOBILE", 0);
        mobile = UserSession.getMobile();
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("验证信息");
        titleBean.setShowDivider(false);
        return titleBean;
    }

    @Override
    public void onDestroy() {
        // The countdown holds btnGetCode, so it is cancelled and cleared before the page is
        // destroyed.
        if (countDownTextTimer != null) {
            countDownTextTimer.cancel();
            countDownTextTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void showError(String tag, Throwable throwable) {
        // A failed request only closes the loading dialog; no message is shown here.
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
    public void onData(String tag, BaseObjectBean baseObjectBean, Object extraData) {
        // Dispatches on the reply's request tag; when checkSuccess fails the page stays as it is.
        switch (tag) {
            case "sms/sendSmsIdentityAuth":
            case "sms/sendSmsIdentityAuthByMobile":
                if (checkSuccess(baseObjectBean)) {
                    ToastUtils.show("验证码已发送");
                    // Any earlier countdown is cancelled first so two timers do not drive the same
                    // button; the new one runs 60 * 1000 = 60000 ms in 1000 ms steps.
                    if (countDownTextTimer != null) {
                        countDownTextTimer.cancel();
                    }
                    countDownTextTimer = new CountDownTextTimer(60 * 1000L, 1000L, btnGetCode);
                    countDownTextTimer.start();

                    // Focus moves to the code field once the code is on its way.
                    KeyboardUtils.showKeyboard(activity, etCode);
                }
                break;
            case "userInfo/confimIdentityAuth": // 验证身份
                if (checkSuccess(baseObjectBean)) {
                    // Shared flag that BankCardActivity reads to skip this screen on a later
                    // unbind.
                    AccountJumper.mobileVerified = true;
                    switch (verifyMode) {
                        case VERIFY_MODE_0: // 绑定手机
                            navigateAndFinish(BindPhoneActivity.class);
                            break;
                        case VERIFY_MODE_1: // 前往明星入驻
                            navigateAndFinish(StarJoinActivity.class);
                            break;
                        case VERIFY_MODE_2: // 前往商家入驻
                            navigateAndFinish(BusinessJoinActivity.class);
                            break;
                        case VERIFY_MODE_5: // 解 绑 银 行 卡
                            // For card unbinding the page stays open; the result arrives under the
                            // userWallet/unBindBankCard tag below.
                            presenter.unbindBankCard();
                            break;
                        case VERIFY_MODE_6: // 前往推广计划
                            // With no current user this branch returns without navigating; a
                            // certified status of 1 goes to the promotion plan, and any other
                            // status opens ID verification with PROMOTION set to true.
                            if (UserSession.getCurrentUser() == null) {
                                return;
                            }

                            // 无认证，则前往实名认证
                            if (UserSession.getCurrentUser().getCertedStatus() == 1) {
                                navigateAndFinish(PromotionPlanActivity.class);
                            } else {
                                startActivity(new Intent(this, IDCardVerifyActivity.class).putExtra("PROMOTION", true));
                                closeActivity();
                            }
                            break;
                    }
                }
                break;
            case "userInfo/cancelUser": // 注销账号
                if (checkSuccess(baseObjectBean)) {
                    // Other activities are finished, the session cleared and the logout event
                    // posted only after the user acknowledges the dialog.
                    DialogUtil.showMessage(this, "账号已注销", "确定",  (dialog, v) -> {
                        AppManager.getInstance().finishAllExceptMain();
                        UserSession.logout();

                        // 通知退出登录
                        EventBusUtils.post("EVENTBUS_LOGIN_OUT");
                        return false;
                    });
                }
                break;
            case "userWallet/unBindBankCard": // 解绑银行卡
                if (checkSuccess(baseObjectBean)) {
                    ToastUtils.show("解绑成功");
                    // The clear event lets a listening BankCardActivity reset its list to the
                    // placeholder before this page closes.
                    EventBusUtils.post("EVENT_CLEAR_BANK_CARD_LIST");
                    closeActivity();
                }
                break;
            case "login/retrievePwdConfim": // 找回密码确认
                if (checkSuccess(baseObjectBean)) {
                    // Recovery also marks the phone verified before EditPwdActivity opens with
                    // INTENT_TYPE 2.
                    AccountJumper.mobileVerified = true;

                    // 前往修改密码
                    Intent changePwd = new Intent(activity, EditPwdActivity.class)
                            .putExtra("INTENT_TYPE", 2);
                    startActivity(changePwd);
                    closeActivity();
                }
                break;
        }
    }

    @Override
    public void initData() {
        // The presenter is created here, so it exists before any click handler can send a request.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);

        // 添加监听者
        addTextWatchers();

        // Modes 3 and 4 get their own titles, and every other listed mode shows the generic
        // verification title.
        switch (verifyMode) {
            case VERIFY_MODE_0: // 绑定手机
            case VERIFY_MODE_1: // 明星申请
            case VERIFY_MODE_2: // 商家入驻
            case VERIFY_MODE_5: // 解绑银行卡
            case VERIFY_MODE_6: // 推广计划
                titleCenter.setText("验证信息");
                break;
            case VERIFY_MODE_3: // 注销账号
                titleCenter.setText("注销账号");
                break;
            case VERIFY_MODE_4: // 找回密码
                titleCenter.setText("找回密码");
                break;
        }

        // With a session mobile the field is filled and locked, so submit sends that number.
        // Without one, outside password recovery, confirming the dialog opens BindPhoneActivity
        // and closes this page.
        if (!TextUtils.isEmpty(mobile)) {
            etMobile.setText(mobile);
            etMobile.setEnabled(false);
        } else if (verifyMode != VERIFY_MODE_4) {
            DialogUtil.showConfirm(this, "您当前暂未绑定手机号，请前往绑定手机号",
                    (dialog, v) -> onGoBindPhoneClick(dialog, v));
        }
    }

    @Override
    public void onRetry() {

    }

    /**
     * Dialog callback that replaces this page with BindPhoneActivity.
     */
    private boolean onGoBindPhoneClick(BaseDialog dialog, View v) {
        navigateAndFinish(BindPhoneActivity.class);
        return false;
    }

    /**
     * Submit looks selected only when the mobile has exactly 11 characters and the code exactly 4;
     * for example, lengths 11 and 3 leave it unselected.
     */
    private void onMobileTextChanged(Editable editable) {
        this.mobileLength = editable.length();
        if (mobileLength == 11 && codeLength == 4) {
            tvSubmit.setSelected(true);
        } else {
            tvSubmit.setSelected(false);
        }
    }

    /**
     * Mirrors the mobile check, using the new code length together with the stored mobile length.
     */
    private void onCodeTextChanged(Editable editable) {
        this.codeLength = editable.length();
        if (mobileLength == 11 && codeLength == 4) {
            tvSubmit.setSelected(true);
        } else {
            tvSubmit.setSelected(false);
        }
    }

    /**
     * Checks run in order: empty mobile, empty code, mobile length, code length, so only the first
     * failure shows a toast. A code passes here at 4 or more characters; for example, a
     * 6-character code is accepted.
     */
    private void submitVerify() {
        String verifyMobileInput = etMobile.getText().toString().trim();
        String codeInput = etCode.getText().toString().trim();

        if (TextUtils.isEmpty(verifyMobileInput)) {
            ToastUtils.show(R.string.str_please_input_mobile);
            return;
        }

        if (TextUtils.isEmpty(codeInput)) {
            ToastUtils.show(R.string.str_please_input_sms_code);
            return;
        }

        if (verifyMobileInput.length() != 11) {
            ToastUtils.show(R.string.str_please_input_correct_mobile);
            return;
        }

        if (codeInput.length() < 4) {
            ToastUtils.show(R.string.str_please_input_correct_sms_code);
            return;
        }

        // Modes 0, 1, 2, 5 and 6 share one confirm request, and onData routes its reply by
        // verifyMode. Account cancellation waits for a second confirmation dialog before it sends.
        switch (verifyMode) {
            case VERIFY_MODE_0:  // 验证模式：绑定手机
            case VERIFY_MODE_1:  // 验证模式：明星申请
            case VERIFY_MODE_2:  // 验证模式：商家入驻
            case VERIFY_MODE_5:  // 解绑银行卡
            case VERIFY_MODE_6:  // 推广计划
                presenter.confirmIdentityAuth(verifyMobileInput, codeInput);
                break;
            case VERIFY_MODE_3:  // 注销账号
                DialogUtil.showTitledConfirm(this, "注销账号", "（注销账号后将清空所有数据，是否确认？）",
                        new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The listener captures the mobile and code as they were validated
                                // at tap time, not later edits.
                                presenter.cancelAccount(verifyMobileInput, codeInput);
                                return false;
                            }
                        });
                break;
            case VERIFY_MODE_4:   // 密码找回验证
                presenter.submitRetrievePwdCode(verifyMobileInput, codeInput);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_mobile;
    }

    private void addTextWatchers() {
        // Each watcher reports its field's length to the shared selection check.
        EditTextUtils.addAfterTextChangedListener(etMobile,
                (editable) -> {
                    onMobileTextChanged(editable);
                }
        );
        EditTextUtils.addAfterTextChangedListener(etCode,
                (editable) -> {
                    onCodeTextChanged(editable);
                }
        );
    }
}
