/*
 * Binds like-notification rows: the liker's name, a title from a string resource, the creation
 * time, the avatar and the liked work's picture via ImageLoader. Taps on the name and the avatar
 * are forwarded as child clicks.
 */
package com.melrania.eatcurry.adapter.msg;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.msg.MsgPraiseBean;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.util.ImageLoader;

/**
 * 消息->赞
 */
public class MsgPraiseAdapter extends BaseQuickAdapter<MsgPraiseBean.ContentBean, BaseViewHolder> {

    public MsgPraiseAdapter(int layoutResId, @Nullable List<MsgPraiseBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MsgPraiseBean.ContentBean item) {
        // Unlike the literal titles in the other message adapters, this title is resolved from the
        // app's string resources, so it follows whatever translations those resources provide.
        helper
                //设置昵称
                .setText(R.id.tv_username, item.getName())
                .setText(R.id.tv_title, R.string.str_praise_your_product)
                //时间
                .setText(R.id.tv_time, item.getCreateTime());
        //头像
        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), (RoundedImageView) helper.getView(R.id.iv_head));
        ImageLoader.create(mContext).loadImage(item.getPicture(), (ImageView) helper.getView(R.id.ivItem));
        // Only the name and the avatar are clickable child views; the work picture has no
        // child-click registration.
        helper.addOnClickListener(R.id.tv_username, R.id.iv_head);
    }
}
