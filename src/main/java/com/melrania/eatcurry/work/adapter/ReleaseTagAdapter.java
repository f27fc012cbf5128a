/*
 * Shows tags on the post editor; each cell displays the bean's getCnName text in a
 * DrawableTextView.
 */
package com.melrania.eatcurry.work.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ActivityBean;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;

public class ReleaseTagAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {

    public ReleaseTagAdapter() {
        // With only a layout given, the adapter starts with an empty list until the owner supplies
        // items.
        super(R.layout.item_tag_release_work);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ActivityBean item) {
        ((DrawableTextView)holder.getView(R.id.tvTag)).setText(item.getCnName());
    }
}
