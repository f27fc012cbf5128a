/*
 * Binds message-assistant rows in two layouts. Text rows show title, content and time. Topic rows
 * also toggle an optional picture and open a destination on click. convert picks the branch from
 * the holder's view type, which the constructor maps to a layout, and topic clicks go through
 * openTarget.
 */
package com.melrania.eatcurry.notification.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.msg.CommentMsgBean;
import com.melrania.eatcurry.community.activity.TopicDetailActivity;
import com.melrania.eatcurry.view.H5.SimpleWebViewActivity;

import app.util.ClickFilterUtils;
import app.util.ImageLoader;

import java.util.List;

public class MsgAssistantAdapter extends BaseMultiItemQuickAdapter<CommentMsgBean, BaseViewHolder> {

    public MsgAssistantAdapter(@Nullable List<CommentMsgBean> data) {
        super(data);
        addItemType(itemTypeText, R.layout.item_msg_assistant);
        addItemType(itemTypeTopic, R.layout.item_msg_assistant_topic);
    }


    /**
     * These are compile-time constants, which lets convert use them as case labels; they must
     * match the types registered in the constructor.
     */
    private final int itemTypeText = 0;
    private final int itemTypeTopic = 1;

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommentMsgBean item) {
        switch (holder.getItemViewType()) {
            case itemTypeText:
                holder.setText(R.id.tvTitle, item.getTitle())
                        .setText(R.id.tvContent, item.getContent())
                        .setText(R.id.tvTime, item.getCts());
                break;
            case itemTypeTopic:
                // A second setGone argument of true shows the view. The picture is hidden when it
                // is empty or when the item has a URL; for example, picture "a.jpg" with an empty
                // URL is shown and loaded with the resize suffix appended.
                if (TextUtils.isEmpty(item.getPicture()) || !TextUtils.isEmpty(item.getUrl())) {
                    holder.setGone(R.id.ivPicture, false);
                } else {
                    holder.setGone(R.id.ivPicture, true);
                    ImageLoader.create(mContext)
                            .loadImageWithPlaceholder(item.getPicture(),
                                    holder.getView(R.id.ivPicture), R.color.white, "?x-oss-process=image/resize,p_80");
                }

                // An empty title or content collapses that line instead of leaving a blank gap.
                holder.setGone(R.id.tvTitle, !TextUtils.isEmpty(item.getTitle()));
                holder.setGone(R.id.tvContent, !TextUtils.isEmpty(item.getContent()));

                holder.setText(R.id.tvTitle, item.getTitle())
                        .setText(R.id.tvContent, item.getContent())
                        .setText(R.id.tvTime, item.getCts())
                        .getView(R.id.clickLayout)
                        .setOnClickListener(v -> {
                            this.openTarget(item, v);
                        });
                break;
        }
    }

    private void openTarget(CommentMsgBean item, View view) {

        // Rapid repeat taps on the same view are dropped so one tap does not open the screen
        // twice.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }


        // A nonzero topic id wins even when a URL is also set; with id 0 and an empty URL the
        // click does nothing.
        if (item.getTopicId() != 0) {
            Intent intentSkip = new Intent(mContext, TopicDetailActivity.class);
            intentSkip.putExtra("INTENT_SKIP_DATA", item.getTopicId());
            mContext.startActivity(intentSkip);
        } else if (!TextUtils.isEmpty(item.getUrl())) {
            Intent intentSkip = new Intent(mContext, SimpleWebViewActivity.class);
            intentSkip.putExtra("INTENT_WEB_URL", item.getUrl());
            mContext.startActivity(intentSkip);
        }
    }
}
