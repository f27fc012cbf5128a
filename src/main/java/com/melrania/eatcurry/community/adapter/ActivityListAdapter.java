/*
 * Renders a list of ActivityBean rows, each showing the title wrapped in '#' marks, a participant
 * count and a date range, and opens ActivityH5Activity with the tapped bean. convert fills each
 * row and installs the click listener. openActivityDetail ignores rapid repeat taps before
 * starting the screen.
 */
package com.melrania.eatcurry.community.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ActivityBean;
import com.melrania.eatcurry.view.H5.ActivityH5Activity;

import app.util.ClickFilterUtils;
import app.util.DateUtils;

import java.util.List;

public class ActivityListAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {
    public ActivityListAdapter(@Nullable List<ActivityBean> data) {
        super(R.layout.item_activity_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ActivityBean item) {
        helper.setText(R.id.tvActivityTitle, "#" + item.getCnName() + "#");
        helper.setText(R.id.tvActivityNum, item.getTotalNum() + "人次参与");

        // 活动时间
        if (!TextUtils.isEmpty(item.getSts()) && !TextUtils.isEmpty(item.getEts())) {
            // Both bounds are parsed with the server pattern 'yyyy-MM-dd HH:mm:ss' and shown as
            // day-only 'yyyy.MM.dd', joined with a dash.
            String timeS = DateUtils.convertFormat(item.getSts(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
            String timeE = DateUtils.convertFormat(item.getEts(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
            helper.setText(R.id.tvTime, timeS + "-" + timeE);
        } else {
            // Rows are recycled, so the time is cleared when either bound is missing; without
            // this, a previous row's range would stay on screen.
            helper.setText(R.id.tvTime, "");
        }

        helper.itemView.setOnClickListener(v -> {
            openActivityDetail(item, v);
        });
    }

    private void openActivityDetail(ActivityBean activityBean, View v) {
        // 防止快速点击
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        // The whole bean travels under INTENT_BEAN, which only compiles because ActivityBean is
        // Serializable or Parcelable.
        mContext.startActivity(new Intent(mContext, ActivityH5Activity.class).putExtra("INTENT_BEAN", activityBean));

    }
}
