/*
 * Binds each earning record into one list row: picture, title, sale price, order number,
 * commission, purchase time with buyer nickname, and a status label. Commission colour and the
 * visibility of the status and error views are set on every bind, so a recycled row never keeps
 * the look of its previous record.
 */
package com.melrania.eatcurry.mine.adapter.earning;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.earning.EarningListBean;

import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.PriceFormatter;

import java.util.List;

public class WorkEarningListAdapter extends BaseQuickAdapter<EarningListBean, BaseViewHolder> {

    public WorkEarningListAdapter(@Nullable List<EarningListBean> data) {
        super(R.layout.item_work_earning_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, EarningListBean item) {
        // The query suffix is appended to the picture URL so the image server returns a resized
        // copy instead of the full image.
        ImageLoader.create(mContext).loadImage(item.getPicture(), helper.getView(R.id.ivItem), "?x-oss-process=image/resize,p_80");
        // Only the separators in the timestamp change: the dash-separated date from getCts is
        // rewritten with slashes before the buyer nickname is appended.
        helper.setText(R.id.tvTitle, item.getSpuTitle())
                .setText(R.id.tvPrice, "¥" + PriceFormatter.formatWithTwoDecimals(item.getPrice())) //售价
                .setText(R.id.tvOrderNo, "订单号：" + item.getOrderNo())
                .setText(R.id.tvEarning, "佣金：¥" + PriceFormatter.formatWithTwoDecimals(String.valueOf(item.getPriceRaward()))) //佣金
                .setText(R.id.tvTime, DateUtils.convertFormat(item.getCts(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss") + " @" + item.getUserNickName() + " 购买");
        // Reset to the price colour first; only status 3 turns it gray, and without this a row
        // reused after a status 3 record would stay gray.
        helper.setTextColor(R.id.tvEarning, ContextCompat.getColor(mContext, R.color.priceRed));
        switch (item.getStatus()) {
            case 1: //可提现
                helper.setText(R.id.tvStatus, "可提现");
                helper.setGone(R.id.tvStatus, true);
                break;
            case 2: //冻结中
                helper.setText(R.id.tvStatus, "冻结中");
                helper.setGone(R.id.tvStatus, true);
                break;
            case 3: //已失效
                helper.setTextColor(R.id.tvEarning, ContextCompat.getColor(mContext, R.color.gray_A6A6A6));
                helper.setText(R.id.tvStatus, "已失效");
                helper.setGone(R.id.tvStatus, true);
                break;
            // Any status other than 1, 2 or 3 removes the label; setGone with true shows the view
            // and with false removes it.
            default:
                helper.setGone(R.id.tvStatus, false);
                break;
        }
        // The error view is shown whenever serviceStatus is anything but 1.
        helper.setGone(R.id.tvError, item.getServiceStatus() != 1);
    }
}
