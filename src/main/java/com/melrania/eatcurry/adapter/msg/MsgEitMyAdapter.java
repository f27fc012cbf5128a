/*
 * Binds "mentioned you in a comment" rows: the nickname, a fixed title string, the creation time,
 * the avatar and the work picture via ImageLoader. Taps on the nickname and the avatar become
 * child clicks. The row has the same shape as the comment adapter's, but the title never depends
 * on the item.
 */
package com.melrania.eatcurry.adapter.msg;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.msg.MsgEitBean;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.util.ImageLoader;

/**
 * 消息->@我的
 */
public class MsgEitMyAdapter extends BaseQuickAdapter<MsgEitBean.ContentBean, BaseViewHolder> {

    public MsgEitMyAdapter(int layoutResId, @Nullable List<MsgEitBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MsgEitBean.ContentBean item) {
        helper
                //设置昵称
                .setText(R.id.tv_username, item.getNickName())
                //设置标题
                .setText(R.id.tv_title, "在评论中@了你")
                //时间
                .setText(R.id.tv_time, item.getCreateTime());

        //设置头像
        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), (RoundedImageView) helper.getView(R.id.iv_head));
        //加载大图
        ImageLoader.create(mContext).loadImage(item.getPicture(), (ImageView) helper.getView(R.id.ivItem));
        // The owning screen gets these taps through the adapter's child-click listener, along with
        // the view id and the position, and can read the item from there.
        helper.addOnClickListener(R.id.tv_username, R.id.iv_head);
    }
}
