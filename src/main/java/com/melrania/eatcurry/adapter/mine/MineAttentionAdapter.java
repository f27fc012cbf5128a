/*
 * Binds followed-user rows with an avatar, a name, a description and a follow button. The button's
 * selected state and label come from the item's follow type. Taps on the name, the avatar and the
 * button go to the child-click listener.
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

public class MineAttentionAdapter extends BaseQuickAdapter<MineAttentionBean, BaseViewHolder> {
    public MineAttentionAdapter(int layoutResId, @Nullable List<MineAttentionBean> data) {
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
        // Types 1 and 4 select the button, with the followed and friends labels. Types 2 and 5
        // unselect it with the attention label. Type 3 hides it. Any other value only gets the
        // visibility reset above, so the button keeps the selected state and text from the view's
        // previous binding.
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
        // The button's tap is only forwarded; the follow state shown here is not changed by this
        // adapter.
        helper.addOnClickListener(R.id.tv_name, R.id.iv_head, R.id.tv_attention);
    }
}
