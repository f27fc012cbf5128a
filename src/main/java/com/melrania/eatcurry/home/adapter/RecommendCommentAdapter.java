/*
 * Shows a preview of at most two replies, each as the nickname followed by a full-width colon and
 * the comment text, in a layout chosen by the caller.
 */
package com.melrania.eatcurry.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ReplyViewBean;

import java.util.List;

public class RecommendCommentAdapter extends BaseQuickAdapter<ReplyViewBean, BaseViewHolder> {

    public RecommendCommentAdapter(int layoutResId, @Nullable List<ReplyViewBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ReplyViewBean item) {
        helper.setText(R.id.tvCommentNickName, item.getNickname() + "：");
        helper.setText(R.id.tvComment, item.getComment());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; with five replies this reports 2, so only the first two are
        // bound.
        if (mData == null) return 0;
        if (mData.size() > 2) {
            return 2;// 最多展示2条评论
        } else {
            return mData.size();
        }
    }
}
