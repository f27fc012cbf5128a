/*
 * Hands CardVolumeListBean items to the given row layout but binds no field, so every row shows
 * its layout as inflated and registers no clickable child views.
 */
package com.melrania.eatcurry.adapter.mine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.bean.mine.CardVolumeListBean;

import java.util.List;

public class CardVolumeListAdapter extends BaseQuickAdapter<CardVolumeListBean, BaseViewHolder> {
    public CardVolumeListAdapter(int layoutResId, @Nullable List<CardVolumeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CardVolumeListBean item) {

    }

}
