/*
 * Handles the reply to a follow request sent by AttentionClickListener. On code 200 it posts an
 * AttentionEvent and the string EVENTBUS_ATTENTION, then marks the tapped row's button as
 * followed. An error message is shown as a short toast.
 */
package com.melrania.eatcurry.adapter.home;

import android.widget.Toast;

import app.api.ResultCallback;
import app.util.EventBusUtils;
import app.util.JsonUtils;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.event.AttentionEvent;

public class AttentionCallback implements ResultCallback {
    public final AttentionClickListener clickListener;
    private final AttentionEvent attentionEvent;

    public AttentionCallback(AttentionClickListener clickListener) {
        this.clickListener = clickListener;
        // Built once per request from the author id, the work id and followed true;
        // onAttentionEvent skips the row with this work id, so that row is updated below instead.
        this.attentionEvent = new AttentionEvent(clickListener.bean.getUser().getId(), clickListener.bean.getId(), true);
    }

    @Override
    public void onPair(String tag, String result) {
        BaseObjectBean bean = JsonUtils.fromJson(result, BaseObjectBean.class);
        if (bean.getCode() == 200) {
            // 刷新列表关注状态
            EventBusUtils.post(attentionEvent);
            EventBusUtils.post("EVENTBUS_ATTENTION");
            // 更新当前item的关注按钮
            // 行已复用给别的item时不改它的按钮
            int position = clickListener.holder.getLayoutPosition() - clickListener.adapter.getHeaderLayoutCount();
            if (position >= 0 && position < clickListener.adapter.getData().size()
                    && clickListener.adapter.getData().get(position) == clickListener.bean) {
                clickListener.view.updateAttention(clickListener.holder.getView(R.id.ivMore), true);
            }
        }
    }

    @Override
    public void onMessage(String error) {
        Toast.makeText(HomeRecommendVideoAdapter.getFollowToastContext(clickListener.adapter), error, Toast.LENGTH_SHORT).show();
    }
}
