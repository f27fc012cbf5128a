/*
 * Shows works related to a goods item as thumbnails and marks works of type 1 with a play icon. A
 * tap on a row is filtered against rapid repeats and then routed by works type. Type 1 opens the
 * work detail screen, and every other type opens the video list with that works id.
 */
package com.melrania.eatcurry.shop.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.event.WorkShowClickEvent;
import com.melrania.eatcurry.bean.shop.RelatedWorksBean;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;

import app.util.ClickFilterUtils;
import app.util.ImageLoader;

import java.util.List;

public class RelatedWorksAdapter extends BaseQuickAdapter<RelatedWorksBean.WorksBySpuViewsBean, BaseViewHolder> {

    public RelatedWorksAdapter(@Nullable List<RelatedWorksBean.WorksBySpuViewsBean> data) {
        super(R.layout.item_related_works_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RelatedWorksBean.WorksBySpuViewsBean item) {
        ImageLoader.create(mContext).loadImage(item.getPicture(), (ImageView) helper.getView(R.id.ivItem), "?x-oss-process=image/resize,p_70");
        // setGone's second argument is visibility, so the play icon appears only for works type 1.
        helper.setGone(R.id.ivPlay, item.getWorksType() == 1);
        helper.itemView.setOnClickListener(v -> openWork(item, v));
    }

    private void openWork(RelatedWorksBean.WorksBySpuViewsBean item, View v) {
        if (ClickFilterUtils.isFastClick(v))
            return;
        if (item.getWorksType() == 1) {
            WorkDetailActivity.start2(mContext, item.getWorksId(), false);
        } else {
            // The video list receives the works id, plus a serialized click event with false
            // flags, a zero id and show-case off, under the WORKS_ID and CLICK_EVENT keys.
            WorkShowClickEvent event = new WorkShowClickEvent(false, false, 0L);
            event.setShowCase(false);
            Bundle bundle = new Bundle();
            bundle.putLong("WORKS_ID", item.getWorksId());
            bundle.putSerializable("CLICK_EVENT", event);
            Intent intent = new Intent(mContext, VideoListActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }
}
