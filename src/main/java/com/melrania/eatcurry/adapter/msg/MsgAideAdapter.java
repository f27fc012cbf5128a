/*
 * Binds each helper-message item to a row: the item's picture is loaded into the rounded image
 * through Glide, and its title and creation time fill the two text views.
 */
package com.melrania.eatcurry.adapter.msg;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.msg.MsgAideBean;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * 消息->小助手
 */
public class MsgAideAdapter extends BaseQuickAdapter<MsgAideBean.ContentBean, BaseViewHolder> {

    public MsgAideAdapter(int layoutResId, @Nullable List<MsgAideBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MsgAideBean.ContentBean item) {
        RoundedImageView ivItem = helper.getView(R.id.ivItem);
        // Each bind starts a fresh Glide request into the same view, and Glide clears any earlier
        // request on that target, so a recycled row drops the previous item's load.
        Glide.with(mContext).load(item.getPicture()).into(ivItem);
        //设置标题
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvTime, item.getCreateTime());
    }
}
