/*
 * Lists the banks the app supports, read once from the bundled bank.json asset in initData. Each
 * top-level key of the JSON object becomes an entry's card type, and its value becomes the bank
 * text, kept in file order. The list is shown with load-more and over-scroll drag turned off.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.earning.BankTypeBean;
import com.melrania.eatcurry.mine.adapter.earning.BankCardSupportAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.BaseTitleActivity;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 *  支持的银行卡列表
 */
public class BankCardSupportActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    private ArrayList<BankTypeBean> bankTypes = new ArrayList<>();
    private BankCardSupportAdapter adapter;

    private void loadBankTypes() {
        // 解析json
        String bankJson = JsonUtils.readAssetFile(activity, "bank.json");
        // Parsing into a LinkedHashMap with OrderedField keeps the file's key order; for example,
        // {"A":"x","B":"y"} gives entries A then B.
        LinkedHashMap<?, ?> bankMap = JSON.parseObject(bankJson, LinkedHashMap.class, Feature.OrderedField);
        for (Map.Entry<?, ?> entry : bankMap.entrySet()) {
            BankTypeBean bankType = new BankTypeBean();
            // Keys and values are turned into text with toString, so a numeric value shows as its
            // text form.
            bankType.setCardType(entry.getKey().toString());
            bankType.setBank(entry.getValue().toString());
            bankTypes.add(bankType);
        }

        // The list is fixed, so paging and over-scroll drag are switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(false);

        TryCatchLinearlayoutManager linearlayoutManager = new TryCatchLinearlayoutManager(
                activity, TryCatchLinearlayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearlayoutManager);
        adapter = new BankCardSupportAdapter(bankTypes);
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("支持的银行卡");
        return titleBean;
    }

    @Override
    public void initData() {
        // The background is set before the list is built.
        refreshLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.gray_F8F8F8));
        loadBankTypes();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }
}
