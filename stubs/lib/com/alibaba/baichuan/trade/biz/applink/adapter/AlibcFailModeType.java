/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), a vendor SDK that is not
 * served by Maven Central and cannot reach Taobao here. It lets the project's code run.
 */
package com.alibaba.baichuan.trade.biz.applink.adapter;

/**
 * What happens when the Taobao client cannot be opened.
 */
public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5
}
