/*
 * Binds fan rows with an avatar, a name, a description and a follow button labelled by the item's
 * follow type, using the same bean type as the attention list. Taps on the name, the avatar and
 * the button are forwarded to the child-click listener.
 */
package com.melrania.eatcurry.adapter.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.mine.MineAttentionBean;
import com.melrania.eatcurry.view.widget.CircleImageView;

import java.util.List;

import app.util.ImageLoader;

public class MineFansAdapter extends BaseQuickAdapter<MineAttentionBean, BaseViewHolder> {
    public MineFansAdapter(int layoutResId, @Nullable List<MineAttentionBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MineAttentionBean item) {
        ImageLoader.create(mContext).loadImage(item.getHeadImage(), (CircleImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_detail, item.getDescription());

        TextView textView = helper.getView(R.id.tv_attention);
        // recycled rows may have been hidden by follow type 3
        textView.setVisibility(View.VISIBLE);
        // Types 1 and 4 show a selected button, labelled followed and friends. Types 2 and 5 show
        // it unselected with the attention label. Type 3 hides it. Unlisted values leave the label
        // and selection from the previous item bound to this view.
        switch (item.getFollowType()) {
            case 1:
                textView.setSelected(true);
                textView.setText(R.string.str_followed);
                break;
            case 2:
                textView.setSelected(false);
                textView.setText(R.string.str_attention);
                break;
            case 3:
                textView.setVisibility(View.GONE);
                break;
            case 4:
                textView.setSelected(true);
                textView.setText(R.string.str_attention_friends);
                break;
            case 5:
                textView.setSelected(false);
                textView.setText(R.string.str_attention);
                break;
            default:
                break;

        }
        helper.addOnClickListener(R.id.tv_name, R.id.iv_head, R.id.tv_attention);

    }
}
