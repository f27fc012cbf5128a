/*
 * Shows a short preview row of goods pictures with at most four cells. The fourth cell is either
 * another picture or a fixed "more" image, depending on the display mode given at construction.
 */
package com.melrania.eatcurry.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.ImageLoader;

import java.util.List;

public class HomeRecommendGoodsAdapter extends BaseQuickAdapter<MallSpuThirdViewBean, BaseViewHolder> {

    /**
     * 显示模式
     */
    private int displayMode = 0;

    public HomeRecommendGoodsAdapter(@Nullable List<MallSpuThirdViewBean> data, int displayMode) {
        super(R.layout.item_home_recommend_goods, data);
        this.displayMode = displayMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MallSpuThirdViewBean item) {
        // in display mode 4 the fourth slot shows a picture too, otherwise it shows the "more" tile
        if (helper.getAdapterPosition() < 3 || helper.getAdapterPosition() == 3 && item != null && displayMode == 4) {
            // Example with six goods: mode 4 shows pictures at positions 0 to 3, while any other
            // mode shows pictures at 0 to 2 and the more image at 3.
            ImageLoader.create(mContext).loadImageWithPlaceholder(item.getPicture(), (RoundedImageView) helper.itemView,
                    R.mipmap.icon_placeholder_small, "?x-oss-process=image/resize,p_80");
        } else {
            ((RoundedImageView) helper.itemView).setImageResource(R.mipmap.icon_picture_more);
        }

    }

    @Override
    public int getItemCount() {
        // Caps the row at four cells; with three or fewer goods, every cell is a picture and no
        // more tile appears.
        if (mData.size() > 3) {
            return 4;
        }
        return mData.size();
    }
}
