package com.melrania.eatcurry.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.mine.ContentBean;

import java.util.List;

/**
 * The works grid of a user's page (their works or the works they liked): cover, title and like
 * count. A tap on the like count goes to the item-child click listener.
 */
public class UserHomepageVideoAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    public UserHomepageVideoAdapter(int layoutResId, @Nullable List<ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ContentBean item) {
        Glide.with(mContext).load(item.getPicture()).into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tvPraise = helper.getView(R.id.tv_praise_number);
        tvPraise.setText(String.valueOf(item.getFavorite()));
        // Selected shows the liked state.
        tvPraise.setSelected(item.isFavoriteLike());
        helper.addOnClickListener(R.id.tv_praise_number);
    }

    /**
     * Binds the row of that data position again, e.g. after its like state changed.
     */
    public void refreshNotifyItemChanged(int position) {
        notifyItemChanged(position + getHeaderLayoutCount());
    }
}
