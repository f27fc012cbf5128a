/*
 * Binds new-follower rows: the follower's name, a fixed "followed you" title, the time and the
 * avatar, which ImageLoader loads from a small and a full image URL. A follow button gets its
 * selected state, text and visibility from the item's followType. Taps on the name, the avatar and
 * the button all go to the adapter's child-click listener, so the screen can act on the button
 * without a listener per row.
 */
package com.melrania.eatcurry.adapter.msg;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.msg.MsgFansBean;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.util.ImageLoader;

/**
 * 消息->粉丝
 */
public class MsgFansAdapter extends BaseQuickAdapter<MsgFansBean.ContentBean, BaseViewHolder> {

    public MsgFansAdapter(int layoutResId, @Nullable List<MsgFansBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MsgFansBean.ContentBean item) {
        helper.setText(R.id.tv_username, item.getName())
                .setText(R.id.tv_title, "关注了你")
                .setText(R.id.tv_time, item.getCreateTime());
        //头像
        ImageLoader.create(mContext).loadAvatar(item.getSmallHeadImage(), item.getHeadImage(), (RoundedImageView) helper.getView(R.id.iv_head));
        TextView tvAttention = (TextView) helper.getView(R.id.tv_attention);
        // 复用的条目可能被隐藏过
        tvAttention.setVisibility(View.VISIBLE);
        // Types 1 and 4 select the button and set a string resource, 2 and 5 unselect it and show
        // the follow-back text, and 3 hides it. Any other value leaves the button visible, with
        // the selection and text the recycled view last had.
        int followType = item.getFollowType();
        switch (followType) {
            case 1: {
                tvAttention.setSelected(true);
                tvAttention.setText(R.string.str_followed);
            }
            break;
            case 2: {
                tvAttention.setSelected(false);
                tvAttention.setText("回粉");
            }
            break;
            case 3: {
                tvAttention.setVisibility(View.GONE);
            }
            break;
            case 4: {
                tvAttention.setSelected(true);
                tvAttention.setText(R.string.str_attention_friends);
            }
            break;
            case 5: {
                tvAttention.setSelected(false);
                tvAttention.setText("回粉");
            }
            break;
        }
        helper.addOnClickListener(R.id.tv_username, R.id.iv_head, R.id.tv_attention);
    }
}
