/*
 * Binds user search results into rows that show avatar, nickname, verification badge and a
 * follow-state button. convert shortens the HTML-parsed nickname to twelve characters through
 * truncateName and picks the badge from the identify type. It then sets the follow button's
 * selected state and label from the favorite code. Taps on the follow button are passed to the
 * host through the child-click callback, and this adapter sets no listener on the row itself.
 */
package com.melrania.eatcurry.home.adapter;

import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.FansBean;
import com.melrania.eatcurry.bean.SearchLightUserBean;

import app.util.ImageLoader;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<SearchLightUserBean, BaseViewHolder> {


    public SearchUserAdapter(@Nullable List<SearchLightUserBean> data) {
        super(R.layout.item_search_user, data);
    }

    /**
     * 昵称超过 maxLen 个字时截断并追加省略号
     */
    private CharSequence truncateName(Spanned src, int maxLen) {
        // A null or empty source gives an empty span. Longer names keep their first maxLen
        // characters plus "...", so with maxLen 12 a 15-character name keeps 12 characters and
        // gains the ellipsis.
        CharSequence dst = null;
        if (TextUtils.isEmpty(src)) {
            return new SpannableString("");
        }
        if (src.length() > maxLen) {
            SpannableStringBuilder b = new SpannableStringBuilder();
            dst = b.append(src.subSequence(0, maxLen)).append("...");

        } else {
            dst = new SpannableString(src);
        }
        return dst;

    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchLightUserBean item) {
        FansBean user = item.getUserInfoDetailView();
        ImageLoader.create(mContext)
                .loadAvatar(user.getHeadImage(), helper.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_60");

        CharSequence name = truncateName(Html.fromHtml(item.getNickName()), 12);
        helper.setText(R.id.tvNickName, name);

        // Any identify type other than 1, 2 or 3 hides the badge view. Type 1 shows the star icon,
        // and types 2 and 3 share the business icon.
        switch (user.getIdentifyType()) {
            default:
                helper.setGone(R.id.ivUserType, false);
                break;
            case 1:
                helper.setGone(R.id.ivUserType, true);
                helper.setImageResource(R.id.ivUserType, R.mipmap.icon_star_vip);

                break;
            case 2:
            case 3:
                helper.setGone(R.id.ivUserType, true);
                helper.setImageResource(R.id.ivUserType, R.mipmap.icon_business_vip);

                break;
        }

        TextView tvAttention = helper.getView(R.id.tvAttention);
        // This sets a baseline selected state, where only code 1 is unselected. The switch below
        // then refines it. A code outside 1 to 3 keeps this state and leaves the button text
        // unchanged.
        tvAttention.setSelected(user.getIsFavorite() != 1);
        switch (user.getIsFavorite()) {
            case 1: //未关注
                tvAttention.setSelected(false);
                tvAttention.setText("关注");
                break;
            case 2://已关注
                tvAttention.setSelected(true);
                tvAttention.setText("已关注");
                break;

            case 3://互相关注
                tvAttention.setSelected(true);
                tvAttention.setText("互相关注");
                break;
        }


        // The follow action itself is not handled here. The owning screen receives the tap through
        // the child-click listener and must refresh the row after the follow state changes.
        helper.addOnClickListener(R.id.tvAttention);

    }
}
