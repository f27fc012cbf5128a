/*
 * Shows a list of plain strings, one row each, writing the same string into the title, content and
 * time fields of every row.
 */
package com.melrania.eatcurry.notification.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;

import java.util.List;

public class MsgSystemNotificationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MsgSystemNotificationAdapter(@Nullable List<String> data) {
        super(R.layout.item_msg_system_notification, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {

        // Nothing is parsed, so an item "x" fills all three text views with "x".
        holder.setText(R.id.tvTitle, item)
                .setText(R.id.tvContent, item)
                .setText(R.id.tvTime, item);
    }
}
