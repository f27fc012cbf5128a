/*
 * Binds comment-notification rows: the nickname, a fixed "commented on your work" prefix joined to
 * the creation time, the comment text run through TopicHighlighter, the commenter's avatar and the
 * work's picture via ImageLoader. Taps on the nickname and the avatar are registered as child
 * clicks for the owning screen.
 */
package com.melrania.eatcurry.adapter.msg;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.msg.MsgCommentBean;
import com.melrania.eatcurry.view.widget.MovemenTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.util.ImageLoader;
import com.app.core.view.text.topic.TopicHighlighter;

/**
 * 消息->评论
 */
public class MsgCommentAdapter extends BaseQuickAdapter<MsgCommentBean.ContentBean, BaseViewHolder> {

    public MsgCommentAdapter(int layoutResId, @Nullable List<MsgCommentBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MsgCommentBean.ContentBean item) {
        helper
                //设置昵称
                .setText(R.id.tv_username, item.getNickName())
                //时间
                .setText(R.id.tv_time, "评论了你的作品 " + item.getCreateTime());
        // 设置话题编辑
        TopicHighlighter highlighter = new TopicHighlighter();
        // A new highlighter is built on every bind, and the span builder it returns for the fixed
        // orange color is set as styled text in place of the raw comment string.
        SpannableStringBuilder builder = highlighter.highlight(item.getComment(), Color.parseColor("#FFA500"));
        MovemenTextView mComment = helper.getView(R.id.tv_title);
        mComment.setText(builder);
        //设置头像
        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), (RoundedImageView) helper.getView(R.id.iv_head));
        //加载大图
        ImageLoader.create(mContext).loadImage(item.getPicture(), (ImageView) helper.getView(R.id.ivItem));
        // Both ids go to the BaseQuickAdapter child-click listener, which tells them apart by view
        // id and reports the row's position.
        helper.addOnClickListener(R.id.tv_username, R.id.iv_head);
    }
}
