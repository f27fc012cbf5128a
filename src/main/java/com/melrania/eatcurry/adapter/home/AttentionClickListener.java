/*
 * Click handler for a row's follow button, holding the adapter, the row's bean, the AttentionView
 * and its view holder as captured in bindItem. A tap that passes the fast-click filter sends a
 * follow request for the bean's author through the adapter's action helper with a new
 * AttentionCallback. The fields are public so that callback can read them when the reply arrives.
 */
package com.melrania.eatcurry.adapter.home;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import app.util.ClickFilterUtils;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.view.widget.AttentionView;

public class AttentionClickListener implements View.OnClickListener {
    public final HomeRecommendVideoAdapter adapter;
    public final ContentBean bean;
    public final AttentionView view;
    public final BaseViewHolder holder;

    public AttentionClickListener(HomeRecommendVideoAdapter adapter, ContentBean bean, AttentionView view, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        // 关注
        if (HomeRecommendVideoAdapter.getActionHelper(adapter) != null) {
            HomeRecommendVideoAdapter.getActionHelper(adapter).follow(bean.getUser().getId(), 1, HomeRecommendVideoAdapter.getFollowContext(adapter), new AttentionCallback(this));
        }
    }
}
