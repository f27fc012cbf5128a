/*
 * Renders each feedback reason as one text row whose selected state mirrors the bean's selected
 * flag.
 */
package com.melrania.eatcurry.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.FeedBackReason;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FeedBackAdapter extends BaseQuickAdapter<FeedBackReason, BaseViewHolder> {


    public FeedBackAdapter(@Nullable List<FeedBackReason> data) {
        super(R.layout.item_feed_back_layout, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FeedBackReason item) {
        // The item layout's root view is itself the TextView, so itemView is cast directly instead
        // of being looked up by id.
        TextView tv = (TextView) helper.itemView;
        tv.setText(item.getReason());
        tv.setSelected(item.isSelected());
    }
}
