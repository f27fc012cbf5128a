/*
 * Shows a grid of works where each cell gets a computed width, a cover image, and a video marker.
 * Clicking a cell opens a screen that depends on the work type. The cell width is worked out once,
 * on the first bind, and reused for every later cell. Each bind also replaces the click listener,
 * so a recycled view always opens the work it currently shows.
 */
package com.melrania.eatcurry.community.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.event.WorkShowClickEvent;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;

import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TopicListWorksAdapter extends BaseQuickAdapter<WorksListBean, BaseViewHolder> {

    /**
     * Cell width in pixels. It stays 0 until the first convert call computes it, so the screen
     * metrics are read only once.
     */
    private int itemSize = 0;

    public TopicListWorksAdapter(@Nullable List<WorksListBean> data) {
        super(R.layout.item_topic_list_works_layout, data);
    }

    /**
     * Repeated fast taps are dropped. Type 1 opens the detail screen by id. Any other type is
     * wrapped in a one-element list and opened in the video list with a WorkShowClickEvent(false,
     * false, 0L).
     */
    private void onItemClick(WorksListBean item, View v) {
        if (ClickFilterUtils.isFastClick(v)) return;
        if (item.getWorksType() == 1) {
            WorkDetailActivity.start2(mContext, item.getWorksId(), false);
        } else {
            ArrayList<WorksListBean> list = new ArrayList<>();
            list.add(item);
            VideoListActivity.startWithList(mContext, list, new WorkShowClickEvent(false, false, 0L));
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WorksListBean item) {
        if (itemSize == 0) {
            //屏幕宽度减去45dp的间距，算出每个子item宽度
            itemSize = (DensityUtils2.getScreenWidth(mContext) - DensityUtils2.dp2px(mContext, 45.0f)) / 3;
        }
        // Only the width is changed, on the existing layout params, before the cell is laid out.
        helper.itemView.getLayoutParams().width = itemSize;
        ImageLoader.create(mContext).loadImage(item.getPicture(),
                (ImageView) helper.getView(R.id.ivItem),
                "?x-oss-process=image/resize,p_80");
        // The video marker is hidden for type 1 works and shown for all others, matching the
        // branch taken in onItemClick.
        helper.setGone(R.id.ivVideoTag, item.getWorksType() != 1);

        helper.itemView.setOnClickListener(v -> onItemClick(item, v));
    }
}
