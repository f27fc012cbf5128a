/*
 * Shows a user's bank cards as tiles; an item whose card type is "temp" becomes an add-card tile
 * instead of a card. Both frames are registered as child click targets on every row, and since
 * only one is visible per row, the host tells adding from selecting by the clicked view id.
 */
package com.melrania.eatcurry.mine.adapter.earning;

import android.text.TextUtils;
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

public class BankCardAdapter extends BaseQuickAdapter<BankTypeBean, BaseViewHolder> {
    public BankCardAdapter(@Nullable List<BankTypeBean> data) {
        super(R.layout.item_bank_card_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BankTypeBean item) {
        // "temp" acts as a marker card type: its row hides the card frame, shows only the add-card
        // frame, and skips image loading and the card number.
        if (TextUtils.equals(item.getCardType(), "temp")) {
            helper.setGone(R.id.flAddBankCard, true);
            helper.setGone(R.id.flBank, false);
        } else {
            helper.setGone(R.id.flAddBankCard, false);
            helper.setGone(R.id.flBank, true);

            // The same card type resolves two URLs, with flag false for the background and true
            // for the logo; the background falls back to a bank placeholder.
            ImageLoader.create(mContext).loadImageWithPlaceholder(BankUtils.getBankLogoUrl(item.getCardType(), false),
                    (ImageView) helper.getView(R.id.ivBg),
                    R.mipmap.icon_placeholder_bank,
                    "");

            ImageLoader.create(mContext).loadImage(BankUtils.getBankLogoUrl(item.getCardType(), true),
                    (ImageView) helper.getView(R.id.ivLogo),
                    "");

            // Shows the last four characters of getBank(); for example, a 16-character value
            // ending in 5678 displays "5678". The value must hold at least four characters, since
            // a negative substring start throws.
            helper.setText(R.id.tvCardNo, item.getBank().substring(item.getBank().length() - 4));
        }

        helper.addOnClickListener(R.id.flAddBankCard);
        helper.addOnClickListener(R.id.flBank);

    }
}
