/*
 * Binds each FansBean to an item_fans row in a follower list: avatar, nickname, a badge chosen
 * from the identity type, and a follow button. The button's text and selected state come from the
 * favorite status. The follow button is registered as a child click target, so the hosting screen
 * handles follow taps through the adapter's child-click callback.
 */
package com.melrania.eatcurry.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.FansBean;

import app.util.ImageLoader;
import app.util.UserSession;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {

    public FansAdapter(@Nullable List<FansBean> data) {
        super(R.layout.item_fans, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FansBean item) {
        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), (ImageView) helper.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_60");
        helper.setText(R.id.tvNickName, item.getNickName());

        // Type 1 shows the star badge. Types 2 and 3 share the business badge. Type 0 or any other
        // value hides the badge view.
        switch (item.getIdentifyType()) {
            case 1:
                helper.setGone(R.id.ivUserType, true);
                helper.setImageResource(R.id.ivUserType, R.mipmap.icon_star_vip);
                break;
            case 2:
            case 3:
                helper.setGone(R.id.ivUserType, true);
                helper.setImageResource(R.id.ivUserType, R.mipmap.icon_business_vip);
                break;
            case 0:
            default:
                helper.setGone(R.id.ivUserType, false);
                break;
        }

        TextView tvAttention = helper.getView(R.id.tvAttention);
        // This gives a selected state for favorite values outside 1–3, which the switch leaves
        // untouched; for 1–3 the switch overwrites it.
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
            default:
                break;
        }

        // The button shows only on rows whose user id differs from the signed-in user's, so the
        // current user is never offered a follow of themselves.
        helper.setGone(R.id.tvAttention, UserSession.getUserId() != item.getUserId());
        helper.addOnClickListener(R.id.tvAttention);
    }
}
