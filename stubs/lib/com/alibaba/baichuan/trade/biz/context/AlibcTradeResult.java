/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), a vendor SDK that is not
 * served by Maven Central and cannot reach Taobao here. It lets the project's code run.
 */
package com.alibaba.baichuan.trade.biz.context;

/**
 * Result reported to {@link com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback}: the
 * page that was opened.
 */
public class AlibcTradeResult {

    private final String url;

    public AlibcTradeResult(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "AlibcTradeResult{url=" + url + "}";
    }
}
