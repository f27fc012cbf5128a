/*
 * Binds each commission order to a row: cover image, tagged work title, product title, price,
 * order number, commission, and a purchase line with time and buyer nickname. The commission color
 * and a status label follow the order status, and an error view appears when the service status is
 * not 1.
 */
package com.melrania.eatcurry.mine.adapter.earning;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.earning.EarningListBean;
import com.melrania.eatcurry.view.widget.textview.WorkTitleMediumView;

import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.PriceFormatter;
import app.util.StringUtils;

import java.util.List;

public class EarningListAdapter extends BaseQuickAdapter<EarningListBean, BaseViewHolder> {

    public EarningListAdapter(@Nullable List<EarningListBean> data) {
        super(R.layout.item_earning_list_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, EarningListBean item) {
        ImageLoader.create(mContext).loadImageWithPlaceholder(item.getPicture(),
                (ImageView) helper.getView(R.id.ivItem),
                R.color.white,
                "?x-oss-process=image/resize,p_80");

        ((WorkTitleMediumView) helper.getView(R.id.tvWorkTitle)).setTextWithTag(StringUtils.defaultIfEmpty(item.getWorksName(), "-"));

        // The order time is reformatted from the dashed server pattern to a slashed one, then
        // followed by "@nickname 购买" (bought).
        helper.setText(R.id.tvTitle, item.getSpuTitle())
                .setText(R.id.tvPrice, "¥" + PriceFormatter.formatWithTwoDecimals(item.getPrice()))
                .setText(R.id.tvOrderNo, "订单号：" + item.getOrderNo())
                .setText(R.id.tvEarning, "佣金：¥" + PriceFormatter.formatWithTwoDecimals(String.valueOf(item.getPriceRaward())))
                .setText(R.id.tvTime, DateUtils.convertFormat(item.getCts(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss") + " @" + item.getUserNickName() + " 购买");

        // Red is set on every bind, before the switch, because case 3 turns the commission grey;
        // without this, a recycled row would keep the grey on an order of another status.
        helper.setTextColor(R.id.tvEarning, ContextCompat.getColor(mContext, R.color.priceRed));

        // Status 1 reads 可提现 (withdrawable), 2 reads 冻结中 (frozen), and 3 reads 已失效 (expired, with
        // grey commission); any other value hides the label.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tvStatus, "可提现");
                helper.setGone(R.id.tvStatus, true);
                break;
            case 2:
                helper.setText(R.id.tvStatus, "冻结中");
                helper.setGone(R.id.tvStatus, true);
                break;
            case 3:
                helper.setTextColor(R.id.tvEarning, ContextCompat.getColor(mContext, R.color.gray_A6A6A6));
                helper.setText(R.id.tvStatus, "已失效");
                helper.setGone(R.id.tvStatus, true);
                break;
            default:
                helper.setGone(R.id.tvStatus, false);
                break;
        }

        // The error view is shown for any serviceStatus other than 1, including 0.
        helper.setGone(R.id.tvError, item.getServiceStatus() != 1);
    }
}
