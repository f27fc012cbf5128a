package com.melrania.eatcurry.adapter.msg;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.msg.MsgSystemBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 消息->系统消息
 */
public class MsgSystemAdapter extends BaseQuickAdapter<MsgSystemBean.ContentBean, BaseViewHolder> {

    public MsgSystemAdapter(int layoutResId, @Nullable List<MsgSystemBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MsgSystemBean.ContentBean item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getContent())
                .setText(R.id.tvTime, item.getCreateTime());
    }
}
