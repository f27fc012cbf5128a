/*
 * Shows a list of image URL strings, one per row, using the row's root view itself as the
 * ImageView, so the item layout's root must be an ImageView.
 */
package com.melrania.eatcurry.shop.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;

import app.util.ImageLoader;

import java.util.List;

public class GoodDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodDetailImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_good_detail_imageview, data);
    }

    /**
     * Gives the URL a scheme. An empty or null value yields an empty string, and a value already
     * starting with http: or https: is returned unchanged. Anything else, such as a value starting
     * with //, gets http: prepended.
     */
    private String toAbsoluteUrl(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return "";
        }
        if (raw.startsWith("http:") || raw.startsWith("https:")) {
            return raw;
        }
        return "http:" + raw;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ImageLoader.create(mContext).loadImageWithFade(toAbsoluteUrl(item), (ImageView) helper.itemView,
                "?x-oss-process=image/resize,p_60", false);
    }
}
