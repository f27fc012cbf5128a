/*
 * Lets the user request a withdrawal to the bank card on their wallet. initData asks for the
 * wallet, and the reply in onData fills in the withdrawable balance, bank name, last four card
 * digits and logo. It also caps the amount field at that balance. Typing updates the submit
 * highlight and the text size, and the all button enters the full balance. Submit checks for a
 * non-empty amount, the minimum and the day of the month before calling applyWithdrawal. On
 * success it posts a wallet refresh event and opens WithDrawResultActivity.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.earning.WalletBean;
import com.melrania.eatcurry.view.widget.edittext.DecimalEditText;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;

import app.util.ToastUtils;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterActivity;
import app.ui.dialog.LoadingDialogManager;
import app.util.BankUtils;
import app.util.ClickFilterUtils;
import app.util.DateUtils;
import app.util.EditTextUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.KeyboardUtils;
import app.util.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;

public class WithDrawActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback {


    @BindView(R.id.tvCanWithDrawAmount)
    public MediumTextView tvCanWithDrawAmount;

    @BindView(R.id.ivBankType)
    public ImageView ivBankType;

    @BindView(R.id.tvBankName)
    public MediumTextView tvBankName;

    @BindView(R.id.tvCardNo)
    public TextView tvCardNo;

    @BindView(R.id.editWithDraw)
    public DecimalEditText editWithDraw;

    @BindView(R.id.tvSubmit)
    public MediumTextView tvSubmit;

    /**
     * Minimum amount in yuan. The button highlight and the submit check both compare against it.
     */
    private int minWithdrawAmount = 10;
    /**
     * Null until a wallet reply carrying a wallet view arrives, and onClick ignores every click
     * while it is null. It is assigned even when that view's bank card is empty, in which case the
     * labels stay unfilled.
     */
    private WalletBean.UserWalletViewBean userWalletView;
    private ArrayList<View> decorViews;

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("提现申请");
        return titleBean;
    }

    @Override
    public void initData() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        // Limits input to two decimal places before any wallet data exists. The wallet reply later
        // adds a maximum.
        editWithDraw.setDecimalFilter(2);
        presenter.fetchUserWallet();
        EditTextUtils.addAfterTextChangedListener(editWithDraw, this::updateAmountInput);
    }

    private void updateAmountInput(Editable s) {
        // The button is highlighted only when the text parses to at least the minimum. For
        // example, 9.99 leaves it unselected and 10 selects it.
        if (s.length() > 0 && Float.parseFloat(s.toString()) >= minWithdrawAmount) {
            tvSubmit.setSelected(true);
        } else {
            tvSubmit.setSelected(false);
        }
        // Input is shown at 28sp bold, and the empty field at 14sp plain.
        if (s.length() > 0) {
            editWithDraw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            editWithDraw.getPaint().setFakeBoldText(true);
        } else {
            editWithDraw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            editWithDraw.getPaint().setFakeBoldText(false);
        }
    }

    @OnClick({R.id.rootLayout, R.id.flAllWithDraw, R.id.tvSubmit})
    public void onClick(View v) {
        // The null check also blocks the background tap that hides the keyboard until the wallet
        // has loaded.
        if (ClickFilterUtils.isFastClick(v) || userWalletView == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.rootLayout:
                if (decorViews == null) {
                    decorViews = KeyboardUtils.getAllChildViews(getWindow().getDecorView());
                }
                KeyboardUtils.hideKeyboard(activity, decorViews);
                break;
            case R.id.flAllWithDraw:
                // setText triggers the text watcher, so filling in the full balance also updates
                // the submit highlight and text size.
                editWithDraw.setText(PriceFormatter.formatWithTwoDecimals(String.valueOf(userWalletView.getWithdrawAmount())));
                editWithDraw.setSelection(editWithDraw.getText().toString().length());
                editWithDraw.clearFocus();
                KeyboardUtils.hideKeyboard(activity, editWithDraw);
                break;
            case R.id.tvSubmit:
                String amount = editWithDraw.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.show("请输入提现金额");
                    return;
                }
                if (Float.parseFloat(amount) < minWithdrawAmount) {
                    ToastUtils.show("提现最低" + minWithdrawAmount + "元");
                    return;
                }
                // Only days 25 onward of the month pass; on days 1 to 24 the toast is shown and
                // nothing is sent.
                if (DateUtils.getCurrentDay() < 25) {
                    ToastUtils.show("每月25~31号方可提现");
                    return;
                }
                // Sends the amount string as typed, together with the bank card from the loaded
                // wallet.
                presenter.applyWithdrawal(userWalletView.getBankCard(), amount);
                break;
        }
    }

    @Override
    public void onData(String action, BaseObjectBean model, Object objects) {
        switch (action) {
            case "userWallet/withdrawaApply":
                if (checkSuccess(model)) {
                    EventBusUtils.post("EVENT_REFRESH_WALLET");
                    navigateTo(WithDrawResultActivity.class);
                }
                break;
            case "userWallet/findUserWallet":
                if (checkSuccess(model)) {
                    WalletBean walletBean = (WalletBean) model.getData();
                    // Fills the labels only when the reply has a wallet view with a non-empty bank
                    // card. The assignment inside the condition happens before the emptiness
                    // check.
                    if (walletBean != null && walletBean.getUserWalletView() != null && !TextUtils.isEmpty((userWalletView = walletBean.getUserWalletView()).getBankCard())) {
                        tvCanWithDrawAmount.setText("¥ " + PriceFormatter.formatWithTwoDecimals(String.valueOf(userWalletView.getWithdrawAmount())));
                        tvBankName.setText(BankUtils.getBankName(userWalletView.getBankName()));
                        // Shows only the last four digits, so 6222021234567890 gives (7890). A
                        // card number of four or fewer characters leaves the label unchanged.
                        if (userWalletView.getBankCard().length() > 4) {
                            tvCardNo.setText("(" + userWalletView.getBankCard().substring(userWalletView.getBankCard().length() - 4) + ")");
                        }
                        ImageLoader.create(activity).loadImageWithPlaceholder(BankUtils.getBankLogoUrl(userWalletView.getBankName(), true),
                                ivBankType, R.color.white, "");
                        // Caps input at the withdrawable amount while keeping two decimal places.
                        editWithDraw.setDecimalFilter(userWalletView.getWithdrawAmount(), 2);
                    }
                }
                break;
            case "userWallet/getRemainingCount":
                if (checkSuccess(model)) {
                    HashMap hashMap = (HashMap) model.getData();
                    // The count is shown only when the reply map has this key, and its value is
                    // cast to Integer.
                    if (hashMap.containsKey("remainingCount")) {
                        ToastUtils.show("剩余次数" + (Integer) hashMap.get("remainingCount"));
                    }
                }
                break;
        }
    }

    @Override
    public void showError(String errorMessage, Throwable e) {

    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoadingCancelable(this, false);
    }

    @Override
    public void onRetry() {

    }
}
