package com.melrania.eatcurry.notification.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.msg.CommentMsgBean;

import app.util.DateUtils;
import app.util.ImageLoader;

import java.util.List;

public class MsgCommentAdapter extends BaseQuickAdapter<CommentMsgBean, BaseViewHolder> {

    private boolean attentionMode = false;

    public MsgCommentAdapter(@Nullable List<CommentMsgBean> data, boolean attentionMode) {
        super(R.layout.item_msg_comment, data);
        this.attentionMode = attentionMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommentMsgBean item) {
        // Every branch below sets the visibility it needs, because holders are reused across
        // items.
        ImageLoader.create(mContext)
                .loadAvatar(item.getHeadImage(), holder.getView(R.id.iv_head), "?x-oss-process=image/resize,p_60");

        // Type 1 gets the star badge and types 2 and 3 share the business badge. Any other value
        // hides the badge.
        switch (item.getIdentifyType()) {
            case 1:
                holder.setGone(R.id.ivUserType, true);
                holder.setImageResource(R.id.ivUserType, R.mipmap.icon_star_vip);
                break;
            case 3:
            case 2:
                holder.setGone(R.id.ivUserType, true);
                holder.setImageResource(R.id.ivUserType, R.mipmap.icon_business_vip);

                break;
            default:
                holder.setGone(R.id.ivUserType, false);
                break;
        }

        holder.setText(R.id.tv_username, item.getNickName());
        holder.setText(R.id.tv_content, item.getBizMsg())
                .setText(R.id.tv_time, DateUtils.friendlyTime(item.getCts()));

        if (TextUtils.isEmpty(item.getContent())) {
            holder.setGone(R.id.tv_title, false);
        } else {
            holder.setGone(R.id.tv_title, true);
            holder.setText(R.id.tv_title, item.getContent());
        }

        // Attention mode shows the follow button in place of the works picture. Otherwise the
        // follow button is hidden and the picture is loaded.
        if (this.attentionMode) {
            holder.setGone(R.id.tvAttention, true);
            holder.setGone(R.id.ivItem, false);
            TextView tvAttention = holder.getView(R.id.tvAttention);
            // This covers favorite values outside 1 to 3, which the switch below does not handle.
            // For 1, 2 and 3 the switch sets the same state again.
            tvAttention.setSelected(item.getIsFavorite() != 1);
            switch (item.getIsFavorite()) {
                case 1:
                    tvAttention.setSelected(false);
                    tvAttention.setText("关注");
                    break;
                case 2:
                    tvAttention.setSelected(true);
                    tvAttention.setText("已关注");
                    break;
                case 3:
                    tvAttention.setSelected(true);
                    tvAttention.setText("互相关注");
                    break;
            }
            // Taps on the follow button go to the adapter's child-click listener. The caller tells
            // the three follow states apart.
            holder.addOnClickListener(R.id.tvAttention);
        } else {
            holder.setGone(R.id.tvAttention, false);
            holder.setGone(R.id.ivItem, true);
            ImageLoader.create(mContext)
                    .loadImageWithPlaceholder(item.getWorksPicture(),
                            holder.getView(R.id.ivItem), R.color.white, "?x-oss-process=image/resize,p_70");
        }

        // The unread dot is hidden only when isRead is 2. Any other value shows it.
        holder.setGone(R.id.tvDot, item.getIsRead() == 2);
        holder.addOnClickListener(R.id.iv_head, R.id.tv_username, R.id.ivUserType);
    }
}
