/*
 * Collects a bank card number and a mobile number, checks the card with a remote card BIN lookup,
 * and then asks the presenter to verify the card against the user's real name and ID number. Text
 * watchers call refreshSubmitState to update the submit button, and a submit tap reruns that check
 * before starting checkCardBin. The lookup runs on an OkHttp thread and passes its parsed result
 * to the UI thread. Only a listed bank with card type "DC" goes on to presenter.verifyBankCard,
 * whose answer reaches onData. The cardNo, mobile and bankName fields carry values between these
 * steps.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.UserInfoViewBean;
import com.melrania.eatcurry.bean.earning.BankTypeBean;
import com.melrania.eatcurry.bean.earning.BankVerifyInfoBean;
import com.melrania.eatcurry.mine.login.LoginActivity;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.kongzue.dialog.v3.CustomDialog;

import app.ui.base.PresenterFragment;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.ui.dialog.LoadingDialogManager;
import app.util.BankUtils;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EditTextUtils;
import app.util.KeyboardUtils;
import app.util.LogUtils;
import app.util.UserSession;

import app.util.ToastUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加银行卡
 */
public class BindBankCardActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    /**
     * The card BIN service that tells the bank and card type of a card number.
     */
    public static String cardBinUrl = "https://ccdcapi.alipay.com/validateAndCacheCardInfo.json";

    /**
     * Shows a greeting with the user's real name masked after its first character.
     */
    @BindView(R.id.tvNickName)
    public MediumTextView tvNickName;
    @BindView(R.id.et_bank_no)
    public EditText editNo;
    @BindView(R.id.et_mobile)
    public EditText editMobile;
    @BindView(R.id.tvSubmit)
    public MediumTextView tvSubmit;

    /**
     * Cached on the first tap on the root layout and reused on later taps, so the view tree is
     * walked only once.
     */
    private ArrayList<View> hideViews;
    private String bankName;
    /**
     * Trimmed input captured by the last refreshSubmitState call; the lookup URL, the verify call
     * and the next screen's extras all read these fields rather than the edit texts.
     */
    private String cardNo, mobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("添加银行卡");
        return titleBean;
    }

    @Override
    public void initData() {
        // Attaching this fragment as the view is what routes the presenter's results back into
        // onData.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);

        UserInfoViewBean userInfo = UserSession.getCurrentUser();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getRealName())) {
            // Keeps the first character and adds one asterisk for each remaining character, so a
            // three-character name becomes its first character followed by "**".
            String name = userInfo.getRealName().substring(0, 1);
            StringBuilder asterisk = new StringBuilder(name);
            for (int i = 0; i < userInfo.getRealName().length() - 1; i++) {
                asterisk.append("*");
            }
            tvNickName.setText("您好，" + asterisk);
        }

        //监听文本变化
        EditTextUtils.watchAll(this::onInputChanged, editMobile, editNo);

    }

    /**
     * Passes false so that typing only updates the button state and never starts a submit.
     */
    private void onInputChanged(Editable editable) {
        refreshSubmitState(false);
    }

    /**
     * 是否可以提交
     */
    private void refreshSubmitState(boolean submit) {
        cardNo = editNo.getText().toString().trim();
        mobile = editMobile.getText().toString().trim();
        // Submit is allowed only when the card number has at least 16 characters and the mobile
        // has at least 11; a 15-digit card keeps it off.
        boolean able = false;
        //条件都输入就可以提交
        if (!TextUtils.isEmpty(cardNo) && !TextUtils.isEmpty(mobile)) {
            //当卡号至少16位且手机号至少11位时
            if (cardNo.length() >= 16 && mobile.length() >= 11) {
                able = true;
            }
        }
        // Only the selected look changes; the button still takes taps, which is why a submit tap
        // checks the rules again and shows a toast when they fail.
        tvSubmit.setSelected(able);
        if (submit) {
            if (!able) {
                ToastUtils.show("填写信息格式有误");
            } else {
                checkCardBin();
            }
        }
    }

    /**
     * 检查银行卡的类型
     */
    private synchronized void checkCardBin() {
        // The card number is appended to the query string as typed, and cardBinCheck=true is
        // always sent.
        String url = cardBinUrl +
                "?_input_charset=utf-8&cardNo=" + cardNo + "&cardBinCheck=true";
        Request request = new Request.Builder().url(url).build();
        // A new client is built for each lookup.
        OkHttpClient client = new OkHttpClient();
        // Each failure branch below dismisses this loading dialog; on the supported-card path with
        // a signed-in user it is left showing while the verify call runs.
        LoadingDialogManager.showLoading(this);
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // This callback runs on an OkHttp worker thread, not the UI thread.
                dismissLoading();
                reportNetworkError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body can be read only once, so it is kept in a local string for both
                    // logging and parsing.
                    String resp = response.body().string();
                    LogUtils.logJson("resp", resp);
                    BankTypeBean bean = JSON.parseObject(resp, BankTypeBean.class);
                    // handleBankInfo inflates dialogs and may start screens, so it is posted to
                    // the UI thread.
                    runOnUiThread(() -> handleBankInfo(bean));
                } else {
                    // The body is not read on this path, so the response is closed explicitly.
                    response.close();
                    dismissLoading();
                    runOnUiThread(() -> {
                        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bind_bank_card_failed, null, false);
                        // -1 selects the "service busy" text in showBindDialog.
                        showBindDialog(view, true, -1);
                    });
                }
            }

            private void handleBankInfo(BankTypeBean bean) {
                // An unvalidated lookup shows the busy dialog and also toasts the service's
                // messages.
                if (bean.isValidated()) {
                    // Both conditions must hold: the bank code must be in BankUtils' list and the
                    // card type must equal "DC".
                    if (BankUtils.containsBank(bean.getBank()) && TextUtils.equals(bean.getCardType(), "DC")) {
                        //判断银行卡和卡类型是否支持
                        BindBankCardActivity.this.bankName = bean.getBank();
                        UserInfoViewBean userInfo = UserSession.getCurrentUser();
                        if (userInfo != null) {
                            presenter.verifyBankCard(userInfo.getRealName(), cardNo, mobile, userInfo.getIdNo());
                        } else {
                            // Without a current user the verify call cannot be built, so the user
                            // is sent to log in instead.
                            navigateTo(LoginActivity.class);
                            dismissLoading();
                        }
                    } else {
                        //不支持某些银行
                        dismissLoading();
                        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bind_bank_card_failed, null, false);
                        // -200 selects the "card type wrong" text.
                        showBindDialog(view, true, -200);
                    }
                } else {
                    dismissLoading();
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bind_bank_card_failed, null, false);
                    showBindDialog(view, true, -1);
                    ToastUtils.show(bean.getMessages().toString());
                }
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tvSubmit, R.id.ivCardNo, R.id.ivMobile, R.id.rootLayout})
    public void onClick(View view) {
        // Drops taps that follow too quickly on the same view, on top of the debouncing done by
        // the binding class.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvSubmit:
                // true makes the check show a toast on failure or start the card lookup on
                // success.
                refreshSubmitState(true);
                break;
            case R.id.ivCardNo:
                //查看支持哪些银行卡
                navigateTo(BankCardSupportActivity.class);
                break;
            case R.id.ivMobile:
                //手机号的提示弹窗
                LayoutInflater layoutInflater = LayoutInflater.from(activity);
                View view1 = layoutInflater.inflate(R.layout.dialog_bind_bank_card_mobile, null, false);
                // isShow false leaves the tip layout's own text untouched.
                showBindDialog(view1, false, 0);
                break;
            case R.id.rootLayout:
                //隐藏键盘
                if (hideViews == null) {
                    hideViews = KeyboardUtils.getAllChildViews(getWindow().getDecorView());
                }
                KeyboardUtils.hideKeyboard(activity, hideViews);
                break;
            default:
                break;
        }
    }

    /**
     * 各种错误的弹窗显示
     *
     * @param errorType 错误类型
     */
    private void showBindDialog(View view, boolean isShow, int errorType) {
        // When isShow is true the layout must contain tvTitle and tvContent, because their text is
        // set from errorType.
        if (isShow) {
            //主标题
            MediumTextView tvTitle = view.findViewById(R.id.tvTitle);
            //内容
            TextView tvContent = view.findViewById(R.id.tvContent);
            // -200 gives the card-type message, -18 and -1 give the busy message, and any other
            // code gives the "information wrong" message.
            if (errorType == -200) {
                tvTitle.setText("卡类型有误");
                tvContent.setText("暂不支持添加该银行卡，请修改后再试！");
            } else if (errorType == -18 || errorType == -1) {
                tvTitle.setText("服务繁忙");
                tvContent.setText("验证中心服务繁忙，请稍后再试！");
            } else {
                tvTitle.setText("信息有误");
                tvContent.setText("您输入的信息有误，请核对后再试！");
            }
        }
        //弹窗属性设置
        CustomDialog.show(this, view, (dialog, v) -> v.findViewById(R.id.tvSure).setOnClickListener(v1 -> {
            // Because the dialog is not cancelable, tapping tvSure is the only way to close it.
            if (ClickFilterUtils.isFastClick(v1)) {
                return;
            }
            dialog.doDismiss();
        }))
                .setCustomLayoutParams(new RelativeLayout.LayoutParams(DensityUtils2.dp2px(activity, 277.0F), ViewGroup.LayoutParams.WRAP_CONTENT))
                .setCancelable(false);
    }


    @Override
    public void onRetry() {

    }

    @Override
    public void showLoading() {
        // Loading shown for presenter requests cannot be cancelled by the user.
        LoadingDialogManager.showLoadingCancelable(this, false);
    }

    @Override
    public void dismissLoading() {
        // Dismissal is delayed, so a dialog shown just before does not close at once.
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showError(String message, Throwable e) {

    }

    @Override
    public void onData(String key, BaseObjectBean response, Object ext) {
        // Only the bank card verification response is handled; results under other keys are
        // ignored.
        if ("userInfo/verifyBankCard".equals(key)) {
            if (checkSuccess(response)) {
                BankVerifyInfoBean info = (BankVerifyInfoBean) response.getData();
                if (info.getResult() != null) {
                    BankVerifyInfoBean.ResultBean result = info.getResult();
                    // A result of "0" opens the mobile verification screen with the mobile, card
                    // number and bank name captured earlier.
                    if (TextUtils.equals(result.getResult(), "0")) {
                        startIntent(new Intent(activity, VerifyBankMobileActivity.class)
                                .putExtra("MOBILE", mobile)
                                .putExtra("CARD_NO", cardNo)
                                .putExtra("BANK_TYPE", bankName)
                        );
                    } else {
                        //验证失败
                        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bind_bank_card_failed, null, false);
                        // The result string is parsed as the error type, so "-18" shows the busy
                        // text and any other code shows the generic "information wrong" text.
                        showBindDialog(view, true, Integer.parseInt(result.getResult()));
                    }
                }
            }
        }
    }

    /**
     * 网络不通显示
     */
    private void reportNetworkError(IOException e) {
        // Default message, used as-is for connect and unknown-host errors.
        String msg = "网络连接异常，请检查您的网络状态";
        if (e instanceof SocketTimeoutException) {
            Log.e("RxException", "onError: SocketTimeoutException----网络连接超时，请检查您的网络状态");
            msg = "网络连接超时，请检查您的网络状态";
        } else if (e instanceof ConnectException) {
            Log.e("RxException", "onError: ConnectException-----网络连接异常，请检查您的网络状态");
            msg = "网络连接异常，请检查您的网络状态";
        } else if (e instanceof UnknownHostException) {
            Log.e("RxException", "onError: UnknownHostException-----网络连接异常，请检查您的网络状态");
            msg = "网络连接异常，请检查您的网络状态";
        } else {
            Log.e("RxException", "onError: HttpException-----" + e.getMessage());
            // Any other I/O error shows its own exception message.
            msg = e.getMessage();
        }
        // Every network error is shown with the same "VerifyException" prefix.
        ToastUtils.show("VerifyException : " + msg);
    }

    @Override
    public void handleIntent(Intent intent) {

    }
}
