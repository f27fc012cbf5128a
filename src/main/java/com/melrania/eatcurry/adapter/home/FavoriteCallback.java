/*
 * Receives the reply to a like request sent by FavoriteClickListener. On code 200 the adapter
 * flips the bean's like flag and the counter text, in the direction the bean's current flag
 * decides; on failure the error is toasted.
 */
package com.melrania.eatcurry.adapter.home;

import android.widget.Toast;

import app.api.ResultCallback;
import app.util.JsonUtils;
import com.melrania.eatcurry.bean.BaseObjectBean;

public class FavoriteCallback implements ResultCallback {
    public final FavoriteClickListener clickListener;

    public FavoriteCallback(FavoriteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onPair(String tag, String result) {
        if (JsonUtils.fromJson(result, BaseObjectBean.class).getCode() == 200) {
            // 修改状态
            HomeRecommendVideoAdapter.toggleFavoriteFromItem(clickListener.adapter, clickListener.bean, clickListener.view);
        }
    }

    @Override
    public void onMessage(String error) {
        Toast.makeText(HomeRecommendVideoAdapter.getFavoriteToastContext(clickListener.adapter), error, Toast.LENGTH_SHORT).show();
    }
}
