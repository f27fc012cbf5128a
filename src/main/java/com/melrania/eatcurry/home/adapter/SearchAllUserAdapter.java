/*
 * Binds user search results into a compact row showing avatar, nickname and verification badge,
 * and opens the user's profile page when the row is tapped. Each bind in convert reads the nested
 * user detail, shortens the HTML-parsed nickname to three characters through truncateName, and
 * attaches a click listener that calls openUserCenter.
 */
package com.melrania.eatcurry.home.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.FansBean;
import com.melrania.eatcurry.bean.SearchLightUserBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;

import app.util.ClickFilterUtils;
import app.util.ImageLoader;

import java.util.List;

public class SearchAllUserAdapter extends BaseQuickAdapter<SearchLightUserBean, BaseViewHolder> {


    public SearchAllUserAdapter(@Nullable List<SearchLightUserBean> data) {
        super(R.layout.item_search_all_user_layout, data);
    }

    /**
     * 昵称超过 maxLen 个字时截断并追加省略号
     */
    private CharSequence truncateName(Spanned src, int maxLen) {
        // A null or empty source gives an empty span. Longer names keep their first maxLen
        // characters plus "...", so with maxLen 3 "Alexander" becomes "Ale...". Shorter names are
        // copied into a new SpannableString.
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

    private void openUserCenter(FansBean user, View v) {
        // Repeated taps caught by the fast-click filter return before any activity starts.
        if (ClickFilterUtils.isFastClick(v)) return;
        mContext.startActivity(new Intent(mContext, UserCenterActivity.class)
                .putExtra("INTENT_USER_ID", user.getUserId()));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchLightUserBean item) {
        FansBean user = item.getUserInfoDetailView();
        ImageLoader.create(mContext)
                .loadAvatar(user.getHeadImage(), helper.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_80");

        DrawableTextView tvNickName = helper.getView(R.id.tvNickName);
        CharSequence name = truncateName(Html.fromHtml(item.getNickName()), 3);
        tvNickName.setText(name);

        // Identify type 0 clears the right-hand drawable and 1 shows the star badge. Types 2 and 3
        // share the business badge, and other values make no call.
        switch (user.getIdentifyType()) {
            case 0:
                tvNickName.setRightImage(0);
                break;
            case 1:
                tvNickName.setRightImage(R.mipmap.icon_star_vip);
                break;
            case 2:
            case 3:
                tvNickName.setRightImage(R.mipmap.icon_business_vip);
                break;
        }

        // The listener captures this row's user, so a tap opens the profile of the item that was
        // last bound to the view.
        helper.itemView.setOnClickListener(v -> {
            openUserCenter(user, v);
        });
    }


}
