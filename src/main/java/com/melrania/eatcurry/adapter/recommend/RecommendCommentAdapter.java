/*
 * Renders a preview of a post's comments. Each row is the nickname plus a full-width colon,
 * followed by the comment passed through TopicHighlighter in a yellow tone. The list is capped at
 * its first two entries.
 */
package com.melrania.eatcurry.adapter.recommend;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.view.widget.MovemenTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.app.core.view.text.topic.TopicHighlighter;

/**
 * 评论 VH
 */
public class RecommendCommentAdapter extends BaseQuickAdapter<ContentBean.CommentListBean, BaseViewHolder> {
    public RecommendCommentAdapter(int layoutResId, @Nullable List<ContentBean.CommentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ContentBean.CommentListBean item) {
        helper.setText(R.id.tvCommentNickName, item.getNickName() + "：");// nickName
        // 设置话题编辑
        TopicHighlighter highlighter = new TopicHighlighter();
        // The highlighter is created per bind, and its span builder is set on the MovemenTextView
        // in place of the plain comment string.
        SpannableStringBuilder builder = highlighter.highlight(item.getComment(), Color.parseColor("#FDC300"));
        MovemenTextView mComment = helper.getView(R.id.tvComment);
        mComment.setText(builder);
    }

    /**
     * 只展示前两条评论
     */
    @Override
    public int getItemCount() {
        // A null list gives 0 rows; otherwise the count is min(size, 2). For example, five
        // comments show rows for indices 0 and 1, while mData still holds all five.
        if (mData == null) {
            return 0;
        }
        return mData.size() > 2 ? 2 : mData.size();
    }
}
