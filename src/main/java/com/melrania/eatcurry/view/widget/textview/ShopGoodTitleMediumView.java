package com.melrania.eatcurry.view.widget.textview;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * Bold goods title with the source label (淘宝, 天猫, 京东, 拼多多) of ShopGoodTitleView in front.
 */
public class ShopGoodTitleMediumView extends ShopGoodTitleView {

    public ShopGoodTitleMediumView(Context context) {
        this(context, null);
    }

    public ShopGoodTitleMediumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopGoodTitleMediumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getPaint().setFakeBoldText(true);
    }

    /**
     * 显示标题，sourceType为商品来源（0不显示标签）
     */
    public void setGoodTitle(String title, int sourceType) {
        setTextWithSource(title, sourceType);
        getPaint().setFakeBoldText(true);
    }

    /**
     * 显示标题（带高亮等样式的Spanned），sourceType为商品来源（0不显示标签）
     */
    public void setGoodTitle(Spanned title, int sourceType) {
        setSpannedTextWithSource(title, sourceType);
        getPaint().setFakeBoldText(true);
    }
}
