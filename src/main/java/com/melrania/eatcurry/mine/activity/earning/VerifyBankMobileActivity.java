/*
 * Confirms by SMS code the phone number tied to a bank card, then adds that card. The intent
 * supplies the card number, bank type and phone number. initData masks the number, requests the
 * first code and starts a 60-second resend countdown once layout completes. Each server reply
 * arrives in onData keyed by its action path, which chains the steps: a verified code triggers
 * addBankCard, and a successful add posts a card-list refresh event. It then closes this screen
 * and finishes BindBankCardActivity. A failed step stops the chain there.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;

import app.util.ToastUtils;
import app.config2.AppManager;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterActivity;
import app.ui.dialog.LoadingDialogManager;
import app.util.ClickFilterUtils;
import app.util.CountDownTextTimer;
import app.util.EditTextUtils;
import app.util.EventBusUtils;
import app.util.KeyboardUtils;

import java.util.ArrayList;

public class VerifyBankMobileActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback {

    /**
     * Filled by handleIntent. initData needs mobile to be non-null and at least seven characters
     * long for its masking.
     */
    private String cardNo, bankType, mobile;
    /**
     * All views under the decor view, collected on the first background tap and reused to hide the
     * keyboard afterwards.
     */
    private ArrayList<View> touchViews;
    /**
     * The running resend countdown. It is replaced on each successful user resend and cancelled in
     * onDestroy.
     */
    private CountDownTextTimer countDownTextTimer;

    public static final String EXTRA_CARD_NO = "CARD_NO";
    public static final String EXTRA_BANK_TYPE = "BANK_TYPE";
    public static final String EXTRA_MOBILE = "MOBILE";

    @BindView(R.id.tvTitle)
    public MediumTextView tvTitle;

    @BindView(R.id.tvTips)
    public TextView tvTips;

    @BindView(R.id.et_mobile)
    public EditText etMobile;

    @BindView(R.id.et_code)
    public EditText etCode;

    @BindView(R.id.btn_get_code)
    public TextView btnGetCode;

    @BindView(R.id.tvSubmit)
    public MediumTextView tvSubmit;

    @Override
    public void onDestroy() {
        // Stops further timer ticks from updating btnGetCode once the screen is being destroyed.
        if (countDownTextTimer != null) {
            countDownTextTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_mobile;
    }

    @Override
    public void handleIntent(Intent intent) {
        cardNo = intent.getStringExtra(EXTRA_CARD_NO);
        bankType = intent.getStringExtra(EXTRA_BANK_TYPE);
        mobile = intent.getStringExtra(EXTRA_MOBILE);
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("验证信息");
        titleBean.setShowDivider(false);
        return titleBean;
    }

    @Override
    public void initData() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        tvTitle.setText("请先验证手机号");
        StringBuilder stringBuilder = new StringBuilder();
        // Masking example: 13812345678 becomes 138****5678, that is the first three characters,
        // four stars, then everything from index 7.
        stringBuilder.append(mobile.substring(0, 3));
        stringBuilder.append("****");
        stringBuilder.append(mobile.substring(7));
        tvTips.setText("验证码已发送至" + stringBuilder);
        etMobile.setText(stringBuilder);
        etMobile.setEnabled(false);
        addCodeWatcher();
        // The 0 here and the 1 sent from onClick are the type values onData checks before
        // restarting the countdown.
        presenter.sendBandAuthSms(mobile, 0);

        // The first code is sent on open, so start the countdown once the layout is ready
        etCode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass, so the listener removes itself first
                // and the timer starts only once.
                etCode.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                countDownTextTimer = new CountDownTextTimer(60 * 1000, 1000, btnGetCode);
                countDownTextTimer.start();
                etCode.postDelayed(() -> showCodeKeyboard(), 500);
            }
        });
    }

    @OnClick({R.id.rootLayout, R.id.btn_get_code, R.id.tvSubmit})
    public void onClick(View v) {
        // Rapid repeat clicks on the same view are dropped before any handling.
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.rootLayout:
                if (touchViews == null) {
                    touchViews = KeyboardUtils.getAllChildViews(getWindow().getDecorView());
                }
                KeyboardUtils.hideKeyboard(activity, touchViews);
                break;
            case R.id.btn_get_code:
                // The loading dialog is shown only for user-requested resends, and showError
                // dismisses it.
                showLoading();
                presenter.sendBandAuthSms(mobile, 1);
                break;
            case R.id.tvSubmit:
                submit();
                break;
        }
    }

    private void submit() {
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.str_please_input_sms_code);
            return;
        }
        // Codes shorter than 4 characters are rejected here. Longer ones still go to the server,
        // although the submit button lights up only at exactly 4.
        if (code.length() < 4) {
            ToastUtils.show(R.string.str_please_input_correct_sms_code);
            return;
        }
        presenter.verifyBankCardSms(mobile, code);
    }

    @Override
    public void showError(String errorMessage, Throwable e) {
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
    public void onData(String action, BaseObjectBean model, Object objects) {
        switch (action) {
            case "sms/sendSmsBandAuth":
                if (checkSuccess(model)) {
                    int type = (Integer) objects;
                    // 1 marks a code requested by the user, 0 the one sent on open
                    if (type == 1) {
                        ToastUtils.show("验证码已发送");
                        // The running countdown is cancelled before it is replaced, so two timers
                        // never both write to btnGetCode.
                        if (countDownTextTimer != null) {
                            countDownTextTimer.cancel();
                        }
                        countDownTextTimer = new CountDownTextTimer(60 * 1000, 1000, btnGetCode);
                        countDownTextTimer.start();
                        etCode.postDelayed(() -> showCodeKeyboard(), 500);
                    }
                }
                break;
            case "userInfo/verifyBankCardSmsAuth":
                if (checkSuccess(model)) {
                    // The card is added only after the server accepts the code. cardNo and
                    // bankType come unchanged from the intent.
                    presenter.addBankCard(cardNo, bankType);
                }
                break;
            case "userWallet/addBankCard":
                if (checkSuccess(model)) {
                    ToastUtils.show("银行卡添加成功");
                    EventBusUtils.post("EVENT_REFRESH_BANK_CARD_LIST");
                    // Closes this screen and also finishes any open BindBankCardActivity, leaving
                    // the whole binding flow.
                    closeActivity();
                    AppManager.getInstance().finishActivities(BindBankCardActivity.class);
                }
                break;
        }
    }

    @Override
    public void onRetry() {

    }

    private void updateSubmitState(Editable s) {
        // Selected highlights the submit button only at exactly 4 characters. Input of 3 or 5
        // leaves it unselected.
        tvSubmit.setSelected(s.length() == 4);
    }

    private void showCodeKeyboard() {
        KeyboardUtils.showKeyboard(activity, etCode);
    }

    private void addCodeWatcher() {
        // updateSubmitState runs after every edit of the code field.
        EditTextUtils.addAfterTextChangedListener(etCode, this::updateSubmitState);
    }
}
