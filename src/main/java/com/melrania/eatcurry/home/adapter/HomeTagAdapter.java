/*
 * Shows topic tags, with the layout chosen by the constructor flag. Tapping a tag either reloads
 * the topic screen already in front or opens a new one.
 */
package com.melrania.eatcurry.home.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.community.activity.TopicDetailActivity;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;

import app.config2.AppManager;
import app.util.ClickFilterUtils;

import java.util.List;

public class HomeTagAdapter extends BaseQuickAdapter<WorksListBean.CmsTopicViewsBean, BaseViewHolder> {

    public HomeTagAdapter(@Nullable List<WorksListBean.CmsTopicViewsBean> data, boolean isVideoDetail) {
        // The layout choice is fixed for each adapter instance; both layouts must contain tvTag,
        // which convert casts to DrawableTextView.
        super(isVideoDetail ? R.layout.item_tag_video_detail : R.layout.item_tag_recommend_list, data);
    }

    private void onTagClick(WorksListBean.CmsTopicViewsBean item, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        // When the foreground activity is TopicDetailActivity, its works are refreshed for the
        // tapped topic instead of opening another copy of that screen.
        if (AppManager.getInstance().isCurrentActivity(TopicDetailActivity.class.getSimpleName())) {
            // Any exception from the cast or the refresh is printed, and the tap then does nothing
            // more.
            try {
                ((TopicDetailActivity) AppManager.getInstance().currentActivity()).refreshWorks(item.getTopicId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(mContext, TopicDetailActivity.class);
            // The topic id is passed under "INTENT_SKIP_DATA".
            intent.putExtra("INTENT_SKIP_DATA", item.getTopicId());
            mContext.startActivity(intent);
        }

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WorksListBean.CmsTopicViewsBean item) {
        ((DrawableTextView) helper.getView(R.id.tvTag)).setText(item.getCnName());
        helper.itemView.setOnClickListener(view -> onTagClick(item, view));
    }
}
