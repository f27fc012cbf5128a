/*
 * Shows the withdrawal history as a list grouped by month. Each row gets a colored status badge,
 * plus a title and message built from the status, apply number and failure reason. It also shows
 * the apply time, review time and amount. A month header appears on the first row and wherever a
 * row's month differs from the row before it, so the grouping relies on the list arriving in time
 * order.
 */
package com.melrania.eatcurry.mine.adapter.earning;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.earning.WithDrawRecordBean;

import app.util.DateUtils;
import app.util.PriceFormatter;

import java.util.List;

public class WithDrawRecordAdapter extends BaseQuickAdapter<WithDrawRecordBean, BaseViewHolder> {
    public WithDrawRecordAdapter(@Nullable List<WithDrawRecordBean> data) {
        super(R.layout.item_with_draw_record_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WithDrawRecordBean item) {
        // Status 1 (success) and 3 (failure, whose message embeds getReason()) show the review
        // time, while 2 (still applying) hides it.
        switch (item.getStatus()) {
            case 1:
                helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_yellow_fdc300_corner_50);
                helper.setText(R.id.tvStatus, "成功")
                        .setText(R.id.tvTitle, "佣金提现-成功")
                        .setText(R.id.tvDesc, "恭喜！流水号[" + item.getApplyNo() + "]的佣金提现成功")
                        .setGone(R.id.tvUpdateTime, true);
                break;
            case 2:
                helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_6dd400_corner_50);
                helper.setText(R.id.tvStatus, "申请中")
                        .setText(R.id.tvTitle, "佣金提现-申请中")
                        .setText(R.id.tvDesc, "流水号[" + item.getApplyNo() + "]的提现申请提交成功，预计3个工作日内到账，请注意查收")
                        .setGone(R.id.tvUpdateTime, false);
                break;
            case 3:
                helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_c4c4c4_corner_50);
                helper.setText(R.id.tvStatus, "失败")
                        .setText(R.id.tvTitle, "佣金提现-失败")
                        .setText(R.id.tvDesc, "抱歉！流水号[" + item.getApplyNo() + "]的佣金提现由于" + item.getReason() + "的原因提现失败，请修改后重新提交")
                        .setGone(R.id.tvUpdateTime, true);
                break;
        }


        // Times arrive as "yyyy-MM-dd HH:mm:ss" and are shown as month, day, hour and minute. The
        // creation time also feeds the month header as year and month.
        helper.setText(R.id.tvCreateTime, "申请时间：" + DateUtils.convertFormat(item.getCts(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"))
                .setText(R.id.tvUpdateTime, "审核时间：" + DateUtils.convertFormat(item.getAts(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"))
                .setText(R.id.tvPrice, PriceFormatter.formatWithTwoDecimals(item.getAmount()))
                .setText(R.id.tvDate, DateUtils.convertFormat(item.getCts(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月"));
        // The header compares this item's month with the previous item's in mData: the same month
        // hides the header and a different month shows it. A position of 0 or below always shows
        // it.
        if (helper.getAdapterPosition() > 0) {
            helper.setGone(R.id.flDate, !DateUtils.isSameMonth(DateUtils.parseDate(mData.get(helper.getAdapterPosition() - 1).getCts(), "yyyy-MM-dd HH:mm:ss"), DateUtils.parseDate(item.getCts(), "yyyy-MM-dd HH:mm:ss")));
        } else {
            helper.setGone(R.id.flDate, true);
        }
    }
}
