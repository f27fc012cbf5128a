/*
 * Fills recommendation rows from HomeSearchRecommendBean items without writing any bean field into
 * the views. Each row only registers its attention button, so a tap on it reaches the adapter's
 * child-click listener along with the row position.
 */
package com.melrania.eatcurry.adapter.home;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.home.HomeSearchRecommendBean;

import java.util.List;

public class HomeSearchRecommendAdapter extends BaseQuickAdapter<HomeSearchRecommendBean, BaseViewHolder> {

    public HomeSearchRecommendAdapter(int layoutResId, @Nullable List<HomeSearchRecommendBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, HomeSearchRecommendBean item) {

        helper.addOnClickListener(R.id.btn_attention);

    }
}
