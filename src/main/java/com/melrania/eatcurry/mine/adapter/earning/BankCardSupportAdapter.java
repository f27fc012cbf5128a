/*
 * Lists the supported banks, each row showing the bank logo resolved from its card type and the
 * bank name.
 */
package com.melrania.eatcurry.mine.adapter.earning;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.earning.BankTypeBean;

import app.util.BankUtils;
import app.util.ImageLoader;

import java.util.List;

public class BankCardSupportAdapter extends BaseQuickAdapter<BankTypeBean, BaseViewHolder> {
    public BankCardSupportAdapter(@Nullable List<BankTypeBean> data) {
        super(R.layout.item_bank_card_support_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BankTypeBean item) {
        // Passing true requests the same logo URL the card tiles use for their logo, with an empty
        // string instead of the image-processing parameter the avatar and cover loads pass.
        ImageLoader.create(mContext).loadImage(BankUtils.getBankLogoUrl(item.getCardType(), true),
                (ImageView) helper.getView(R.id.ivItem),
                "");
        helper.setText(R.id.tvTitle, item.getBank());
    }
}
