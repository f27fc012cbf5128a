/*
 * Binds recipe works to cards showing an image, title, difficulty view, level name and cooking
 * time, with the image height fixed by the caller.
 */
package com.melrania.eatcurry.channels.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.view.widget.CookDifficultView;

import app.util.ImageLoader;
import app.util.StringUtils;

public class TodayEatMealCookAdapter extends BaseQuickAdapter<WorksListBean, BaseViewHolder> {

    /**
     * Height in pixels applied to each card's image view; it is given once in the constructor and
     * is the same for every card.
     */
    private int itemHeight;

    public TodayEatMealCookAdapter(int itemHeight) {
        super(R.layout.item_today_eat_meal_cook_layout);
        this.itemHeight = itemHeight;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WorksListBean item) {
        ImageLoader.create(mContext).loadImage(item.getPicture(), (ImageView) helper.getView(R.id.ivItem), "?x-oss-process=image/resize,p_80");
        helper.setText(R.id.tvTitle, item.getCnName());
        CookDifficultView difficultView = helper.getView(R.id.difficultView);
        difficultView.setLevel(item.getLevelCd());
        // A missing level name or time is shown as empty text through nullToEmpty.
        helper.setText(R.id.tvCookLevel, StringUtils.nullToEmpty(item.getLevelName()));
        helper.setText(R.id.tvCookTime, StringUtils.nullToEmpty(item.getTakeTime()));
        // The existing params object is changed in place on each bind, so every card, recycled or
        // new, gets the same image height.
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ivItem).getLayoutParams();
        layoutParams.height = itemHeight;
    }
}
