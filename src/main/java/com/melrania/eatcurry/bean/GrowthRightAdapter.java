/*
 * List adapter that shows one image per string item: convert turns each string into an asset path
 * and passes it to ImageLoader together with the item's ImageView.
 */
package com.melrania.eatcurry.bean;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;

import app.util.ImageLoader;

public class GrowthRightAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final String PATH_HEAD = "file:///android_asset/level_icon/";

    public GrowthRightAdapter() {
        super(R.layout.item_growth_right_layout);
    }

    public static String getLevelRightIcon(String iconName) {
        if (TextUtils.isEmpty(iconName)) {
            return "";
        }
        return PATH_HEAD + iconName + ".webp";
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
        ImageLoader.create(this.mContext).loadImage(getLevelRightIcon(item), (ImageView) baseViewHolder.getView(R.id.ivItem), "");
    }
}
