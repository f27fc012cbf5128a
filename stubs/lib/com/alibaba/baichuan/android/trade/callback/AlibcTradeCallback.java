/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), a vendor SDK that is not
 * served by Maven Central and cannot reach Taobao here. It lets the project's code run.
 */
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

/**
 * Result of {@link com.alibaba.baichuan.android.trade.AlibcTrade#openByUrl}.
 */
public interface AlibcTradeCallback {

    void onTradeSuccess(AlibcTradeResult tradeResult);

    void onFailure(int code, String msg);
}
