/*
 * Fills one row per work in the earnings summary with the work name, commission total, order
 * count, turnover and a work-type label.
 */
package com.melrania.eatcurry.mine.adapter.earning;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.earning.EarningStaticsItemBean;

import app.util.PriceFormatter;
import app.util.StringUtils;

import java.util.List;

public class EarningDetailAdapter extends BaseQuickAdapter<EarningStaticsItemBean, BaseViewHolder> {

    public EarningDetailAdapter(@Nullable List<EarningStaticsItemBean> data) {
        super(R.layout.item_earning_detail_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, EarningStaticsItemBean item) {
        // An empty work name shows "-". Both amounts go through PriceFormatter. worksType 1 is
        // labelled 图文 (image and text) and every other value 视频 (video).
        helper.setText(R.id.tvWorkTitle, StringUtils.defaultIfEmpty(item.getWorksName(), "-"))
                .setText(R.id.tvPrice, "+¥" + PriceFormatter.formatWithTwoDecimals(item.getTotalRaward()))
                .setText(R.id.tvTotal, "成交" + item.getTotalNum() + "单")
                .setText(R.id.tvTotalPrice, "成交额：¥" + PriceFormatter.formatWithTwoDecimals(item.getTotalPrice()))
                .setText(R.id.tvItemType, item.getWorksType() == 1 ? "图文" : "视频");
    }
}
