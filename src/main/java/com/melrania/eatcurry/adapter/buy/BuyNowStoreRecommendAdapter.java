package com.melrania.eatcurry.adapter.buy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ShopRecommendBean;
import com.makeramen.roundedimageview.RoundedImageView;

import f.b.h0;
import f.b.i0;

import java.util.List;

import k.e.a.b_2;

/**
 * Binds shop recommendations into the layout given to the constructor, which must contain iv_img,
 * tv_shop_detail and tv_price.
 */
public class BuyNowStoreRecommendAdapter extends BaseQuickAdapter<ShopRecommendBean, BaseViewHolder> {
    public BuyNowStoreRecommendAdapter(int layoutResId, @i0 List<ShopRecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@h0 BaseViewHolder helper, ShopRecommendBean item) {
        RoundedImageView imageView = helper.getView(R.id.iv_img);
        b_2.e(mContext).a(item.getPicture()).a(imageView);
        // The price goes through String.valueOf, so it shows in the number's default string form
        // with no currency sign or rounding.
        helper.setText(R.id.tv_shop_detail, item.getDescription())
                .setText(R.id.tv_price,String.valueOf(item.getPrice()));
    }
}
