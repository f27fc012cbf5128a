/*
 * Shows the user's single bank card, or a placeholder entry for adding one, from the wallet
 * request; bus events refresh or reset the list. initData registers for events, attaches the
 * presenter, builds the list and fetches the wallet, and onData turns a wallet or unbind reply
 * into a one-item list. Unbinding calls the presenter directly when AccountJumper.mobileVerified
 * is set. Otherwise it opens VerifyMobileActivity in mode 5, which unbinds and posts
 * EVENT_CLEAR_BANK_CARD_LIST. Adding a card needs a certified status of 1; otherwise ID
 * verification opens.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.earning.BankTypeBean;
import com.melrania.eatcurry.bean.earning.WalletBean;
import com.melrania.eatcurry.mine.activity.VerifyMobileActivity;
import com.melrania.eatcurry.mine.activity.functionapply.IDCardVerifyActivity;
import com.melrania.eatcurry.mine.adapter.earning.BankCardAdapter;
import com.melrania.eatcurry.view.popup.TwoButtonPopup;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;

import org.greenrobot.eventbus.Subscribe;

import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterFragment;
import app.util.AccountJumper;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import app.util.UserSession;
import app.ui.dialog.LoadingDialogManager;
import app.util.ToastUtils;

import java.util.ArrayList;

/**
 * 银行卡管理
 */
public class BankCardActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter; every update clears it and adds one entry, the card
     * type "temp" placeholder when no card is bound.
     */
    private ArrayList<BankTypeBean> bankCards = new ArrayList<>();
    private BankCardAdapter adapter;

    private void initRecyclerView() {
        // 初始化适配器
        TryCatchLinearlayoutManager manager = new TryCatchLinearlayoutManager(activity, TryCatchLinearlayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new BankCardAdapter(bankCards);
        // Binding the adapter also attaches it to the RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            onBankItemChildClick(baseQuickAdapter, view, position);
        });
    }

    private void onBankItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Quick repeated taps on a list child are dropped.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.flAddBankCard:
                // Reads the current user's certification: status 1 goes straight to binding, and
                // anything else shows a toast and opens ID verification.
                if (UserSession.getCurrentUser().getCertedStatus() == 1) {
                    navigateTo(BindBankCardActivity.class);
                } else {
                    // 去实名认证
                    ToastUtils.show("请先进行实名认证");
                    navigateTo(IDCardVerifyActivity.class);
                }
                break;
            case R.id.flBank:
                // 解 绑 银 行 卡
                new TwoButtonPopup(activity, "解除绑定", () -> {
                    unbindBankCard();
                }).showPopupWindow();
                break;
        }
    }

    private void unbindBankCard() {
        // A session already marked verified skips the SMS page; otherwise mode 5 verification
        // performs the unbind itself.
        if (AccountJumper.mobileVerified) {
            synchronized (this) {
                presenter.unbindBankCard();
            }
        } else {
            startIntent(new Intent(activity, VerifyMobileActivity.class)
                    .putExtra("INTENT_VERIFY_MOBILE", VerifyMobileActivity.VERIFY_MODE_5));
        }
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("银行卡管理");
        return titleBean;
    }

    @Override
    public void showError(String tag, Throwable throwable) {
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
        switch (tag) {
            case "userWallet/findUserWallet":  // 用户钱包
                if (checkSuccess(baseObjectBean)) {
                    // The method returns without touching the list when the wallet or its view is
                    // missing, so the previous entries stay shown.
                    WalletBean userWallet = (WalletBean) baseObjectBean.getData();
                    if (userWallet == null || userWallet.getUserWalletView() == null) {
                        return;
                    }
                    bankCards.clear();

                    WalletBean.UserWalletViewBean wallet = userWallet.getUserWalletView();
                    // An empty card number yields the placeholder; otherwise the entry carries the
                    // bank name as its card type and the card number as its bank.
                    if (TextUtils.isEmpty(wallet.getBankCard())) {
                        BankTypeBean bankCard = new BankTypeBean();
                        bankCard.setCardType("temp");
                        bankCards.add(bankCard);
                    } else {
                        BankTypeBean bankCard = new BankTypeBean();
                        bankCard.setCardType(wallet.getBankName());
                        bankCard.setBank(wallet.getBankCard());
                        bankCards.add(bankCard);
                    }
                    adapter.replaceData(bankCards);
                }
                break;
            case "userWallet/unBindBankCard": // 解绑银行卡
                if (checkSuccess(baseObjectBean)) {
                    ToastUtils.show("解绑成功");

                    // The list is reset locally, and the clear event then tells other subscribers
                    // the card is gone.
                    bankCards.clear();
                    BankTypeBean bankCard = new BankTypeBean();
                    bankCard.setCardType("temp");
                    bankCards.add(bankCard);

                    adapter.replaceData(bankCards);

                    // 发送消息清空列表
                    EventBusUtils.post("EVENT_CLEAR_BANK_CARD_LIST");
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Registers for the string events handled in onEvent.
        EventBusUtils.register(this);

        presenter = new ApiRequestPresenter();
        presenter.attachView(this);

        initRecyclerView();

        // The first fetch fills the list through the findUserWallet branch of onData.
        presenter.fetchUserWallet();
    }

    /**
     * Refresh refetches the wallet; clear rebuilds the placeholder list and is skipped while the
     * adapter is still null.
     */
    @Subscribe
    public void onEvent(String eventTag) {
        // 刷新银行卡列表
        if (TextUtils.equals(eventTag, "EVENT_REFRESH_BANK_CARD_LIST")) {
            presenter.fetchUserWallet();
            // 清除银行卡列表
        } else if (TextUtils.equals(eventTag, "EVENT_CLEAR_BANK_CARD_LIST")
                && adapter != null) {
            bankCards.clear();
            BankTypeBean bankCard = new BankTypeBean();
            bankCard.setCardType("temp");
            bankCards.add(bankCard);
            adapter.replaceData(bankCards);
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.include_recyclerview_wrap;
    }
}
