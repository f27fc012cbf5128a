/*
 * Renders one growth task per row: its name, a button whose text and style switch between done and
 * to-do by remaining count, and a line giving the growth value earned.
 */
package com.melrania.eatcurry.mine.adapter.growthsystem;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.GrowthTaskBean;

import java.util.List;

public class GrowthTaskAdapter extends BaseQuickAdapter<GrowthTaskBean.TaskBean, BaseViewHolder> {
    public GrowthTaskAdapter(@Nullable List<GrowthTaskBean.TaskBean> data) {
        super(R.layout.item_growth_task_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GrowthTaskBean.TaskBean item) {
        helper.setText(R.id.tvTaskTitle, item.getTaskName())
                .setText(R.id.tvTodo, item.getRemainingCount() == 0 ? "已完成" : "去完成");
        TextView tvTodo = (TextView) helper.getView(R.id.tvTodo);
        // Both branches set background and text colour, because rows are recycled and one style
        // would otherwise linger on a task in the other state.
        if (item.getRemainingCount() == 0) { //已完成
            tvTodo.setBackgroundResource(R.drawable.shape_border_979797_corner_50);
            tvTodo.setTextColor(ContextCompat.getColor(mContext, R.color.gray_A6A6A6));
        } else {
            tvTodo.setBackgroundResource(R.drawable.shape_yellow_fdc300_corner_50);
            tvTodo.setTextColor(ContextCompat.getColor(mContext, R.color.black_101010));
        }
        TextView tvTaskValue = (TextView) helper.getView(R.id.tvTaskValue);
        // The empty check runs first so a null task name never reaches contains; sign-in tasks
        // show only the per-completion value.
        if (!TextUtils.isEmpty(item.getTaskName()) && item.getTaskName().contains("签到")) {
            //签到任务单独显示
            tvTaskValue.setText("+" + item.getValue() + "成长值");
        } else {
            if (item.getRemainingCount() == 0) { //已完成
                // A finished task shows the day's total, value times total count: value 5 with
                // total count 3 reads +15.
                tvTaskValue.setText("今日已完成，+" + (item.getValue() * item.getTotalCount()) + "成长值");
            } else {
                // Otherwise it shows the per-completion value and the count still left, for
                // example +5 with 2 remaining.
                tvTaskValue.setText("+" + item.getValue() + "成长值，今日剩余" + item.getRemainingCount() + "次");
            }
        }
    }
}
