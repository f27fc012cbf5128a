/*
 * Binds each topic row with its title, participation count and a horizontal strip of works, and
 * turns a tap on that strip into navigation. Because the strip also scrolls, a touch listener
 * records where the finger went down. An up event counts as a tap only when the finger moved 5
 * pixels or less on both axes. The listener always returns false, so the strip keeps receiving the
 * touch and can still scroll.
 */
package com.melrania.eatcurry.community.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ActivityBean;
import com.melrania.eatcurry.community.activity.TopicDetailActivity;
import com.melrania.eatcurry.view.H5.ActivityH5Activity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;

import app.ui.decoration.GridSpacingDecoration;
import app.util.ClickFilterUtils;

import java.util.List;

public class TopicListAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {

    /**
     * These down coordinates are shared by all rows. Each ACTION_DOWN overwrites them before the
     * matching ACTION_UP reads them.
     */
    private float downX;
    private float downY;

    public TopicListAdapter(@Nullable List<ActivityBean> data) {
        super(R.layout.item_topic_list_layout, data);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NonNull BaseViewHolder holder, ActivityBean data) {
        // The participation count is shown as the raw number followed by a suffix.
        holder.setText(R.id.tvTitle, data.getCnName()).setText(R.id.tvTotal, data.getTotalNum() + "人次参与");

        RecyclerView recyclerView = holder.getView(R.id.worksRecycler);
        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        // The decoration is added only once, so a recycled strip does not stack extra spacing on
        // each bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingDecoration(0.0F, 7.5F, 3));
        }

        // A new child adapter is bound on every bind, replacing the works a recycled row showed
        // before.
        TopicListWorksAdapter mChildAdapter = new TopicListWorksAdapter(data.getWorksList());
        mChildAdapter.bindToRecyclerView(recyclerView);

        // The lambda captures this row's bean, so a tap navigates to the topic the row currently
        // shows.
        recyclerView.setOnTouchListener((view, motionEvent) -> handleTopicTouch(data, view, motionEvent));
    }

    private boolean handleTopicTouch(final ActivityBean data, View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {// 手指放下
            // 获取到手指点下去的坐标
            downX = motionEvent.getX();
            downY = motionEvent.getY();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {// 手指松开操作
            // Only views with a nonzero id can navigate. For example, down at (100, 50) and up at
            // (103, 52) is a tap, while up at (120, 50) is a swipe that returns without
            // navigating.
            if (view.getId() != 0) {
                // 获取到手指松开时的坐标
                float moveX = motionEvent.getX();
                float moveY = motionEvent.getY();

                if (Math.abs(downX - moveX) > 5f || Math.abs(downY - moveY) > 5f) {
                    return false;
                }

                if (!ClickFilterUtils.isFastClick(view)) {
                    // One fixed topic id opens the web page activity with the whole bean under
                    // INTENT_BEAN. Any other topic opens the topic detail screen with its id under
                    // INTENT_SKIP_DATA.
                    if (data.getTopicId() == 2916111356207936848L) {
                        Intent intent = new Intent(mContext, ActivityH5Activity.class);
                        intent.putExtra("INTENT_BEAN", data);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, TopicDetailActivity.class);
                        intent.putExtra("INTENT_SKIP_DATA", data.getTopicId());
                        mContext.startActivity(intent);
                    }
                }
            }
        }
        return false;
    }
}
