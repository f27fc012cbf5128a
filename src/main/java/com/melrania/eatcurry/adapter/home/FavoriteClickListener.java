/*
 * Click handler for a row's like counter, holding the adapter, bean and counter TextView from
 * bindItem. A tap past the fast-click filter sends the bean to the action helper's favorite call;
 * the counter changes only later, in FavoriteCallback, after a successful reply.
 */
package com.melrania.eatcurry.adapter.home;

import android.view.View;
import android.widget.TextView;

import app.util.ClickFilterUtils;
import com.melrania.eatcurry.bean.mine.ContentBean;

public class FavoriteClickListener implements View.OnClickListener {
    public final HomeRecommendVideoAdapter adapter;
    public final ContentBean bean;
    public final TextView view;

    public FavoriteClickListener(HomeRecommendVideoAdapter adapter, ContentBean bean, TextView view) {
        this.adapter = adapter;
        this.bean = bean;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        if (HomeRecommendVideoAdapter.getActionHelper(adapter) != null) {
            HomeRecommendVideoAdapter.getActionHelper(adapter).favorite(bean, HomeRecommendVideoAdapter.getFavoriteContext(adapter), new FavoriteCallback(this));
        }
    }
}
