/*
 * Lays out the market list in two row types. Type 0 is a square card for a merchant or a topic,
 * and type 1 is a middle row whose arrow opens the bazaar web page. Each type's layout is
 * registered in the constructor, and the type comes from the item, as BaseMultiItemQuickAdapter
 * requires. Taps go through private helpers that drop rapid repeat taps. They then start the
 * matching activity, passing the user id, the whole item or the bazaar URL as an extra.
 */
package com.melrania.eatcurry.shop.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.shop.MarketListBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.view.H5.BannerH5Activity;
import com.melrania.eatcurry.view.H5.MerchantH5Activity;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.config2.App;
import app.api2.ApiPaths;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.ImageLoader;
import app.util.UserSession;

import java.util.List;

public class MarketListAdapter extends BaseMultiItemQuickAdapter<MarketListBean.UserInfoViewsBean, BaseViewHolder> {

    /**
     * Side length in pixels of the square type-0 card: the screen width less 30dp, computed once
     * in the constructor. For example, a screen 1080px wide at density 3 gives 1080 - 90 = 990.
     */
    private int itemSize;

    public MarketListAdapter(List<MarketListBean.UserInfoViewsBean> data) {
        super(data);
        itemSize = DensityUtils2.getScreenWidth(App.getInstance()) - DensityUtils2.dp2px(App.getInstance(), 30f);

        addItemType(0, R.layout.item_shop_market_layout);
        addItemType(1, R.layout.item_shop_market_middle_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MarketListBean.UserInfoViewsBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.itemView.getLayoutParams().width = itemSize;
                helper.itemView.getLayoutParams().height = itemSize;
                // A non-zero user id marks a merchant card with avatar, nickname and slogan, while
                // zero marks a topic card. Both branches set the avatar row, the slogan visibility
                // and the button text, because a recycled holder keeps the previous row's state.
                if (item.getUserId() != 0) {
                    helper.setGone(R.id.avatorLL, true);
                    helper.setGone(R.id.tvSlogan, true);
                    helper.setText(R.id.tvInto, "进入店铺");

                    final RoundedImageView ivAvator = ((RoundedImageView) helper.getView(R.id.ivAvator));
                    ((MediumTextView) helper.getView(R.id.tvNickName)).setText(item.getNickName());
                    helper.setText(R.id.tvSlogan, item.getMerchantSlogan());

                    ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), ivAvator, "?x-oss-process=image/resize,p_60");
                    View.OnClickListener listener = v -> openUserCenter(item, v);
                    helper.getView(R.id.ivAvator).setOnClickListener(listener);
                    helper.getView(R.id.tvNickName).setOnClickListener(listener);
                } else {
                    helper.setGone(R.id.avatorLL, false);
                    helper.setText(R.id.tvInto, "进入专题");
                    helper.setGone(R.id.tvSlogan, false);
                }
                // The background image and the whole-card tap are set for both card kinds. A tap
                // on the card passes the entire item bean to the merchant page, while avatar and
                // nickname taps open the user centre instead.
                ImageLoader.create(mContext).loadImageWithPlaceholder(item.getMerchantHeadImage(), (ImageView) helper.getView(R.id.ivBackGround), R.color.white, "?x-oss-process=image/resize,p_80");
                helper.itemView.setOnClickListener(v -> openMerchantPage(item, v));
                break;
            case 1:
                helper.getView(R.id.ivInto).setOnClickListener(v -> openBazaarPage(v));
                break;
        }
    }

    private void openUserCenter(MarketListBean.UserInfoViewsBean item, View v) {
        if (ClickFilterUtils.isFastClick(v))
            return;
        Intent intent = new Intent(mContext, UserCenterActivity.class);
        intent.putExtra("INTENT_USER_ID", item.getUserId());
        mContext.startActivity(intent);
    }

    private void openMerchantPage(MarketListBean.UserInfoViewsBean item, View v) {
        if (ClickFilterUtils.isFastClick(v))
            return;
        Intent intent = new Intent(mContext, MerchantH5Activity.class);
        intent.putExtra("INTENT_BEAN", item);
        mContext.startActivity(intent);
    }

    /**
     * Login redirection is checked first. Only a logged-in tap reaches the fast-click filter and
     * then opens the bazaar path under the H5 base URL.
     */
    private void openBazaarPage(View v) {
        if (UserSession.redirectToLoginIfNeeded(mContext))
            return;
        if (ClickFilterUtils.isFastClick(v))
            return;
        mContext.startActivity(new Intent(mContext, BannerH5Activity.class).putExtra("INTENT_WEB_URL", ApiPaths.h5BaseUrl + "bazaar"));
    }
}
