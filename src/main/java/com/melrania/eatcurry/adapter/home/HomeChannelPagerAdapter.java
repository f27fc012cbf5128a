/*
 * Binds category names into tab labels and marks at most one as selected. setSelectedPosition
 * stores the index and rebinds every row, and convert then selects only the row whose layout
 * position matches.
 */
package com.melrania.eatcurry.adapter.home;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ChannelPageBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class HomeChannelPagerAdapter extends BaseQuickAdapter<ChannelPageBean.CategoriesBean,BaseViewHolder>{
    /**
     * -1 matches no row, so no tab is selected until setSelectedPosition is called.
     */
    public int selectedPosition = -1;

    public HomeChannelPagerAdapter(int layoutResId, @Nullable List<ChannelPageBean.CategoriesBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChannelPageBean.CategoriesBean item) {
        helper.setText(R.id.tv_text, item.getCategoryName());
        TextView tv_text = helper.getView(R.id.tv_text);
        // The stored value is compared with getLayoutPosition, so callers must pass a position in
        // those same terms.
        if (selectedPosition==helper.getLayoutPosition()){
            tv_text.setSelected(true);
        }else {
            tv_text.setSelected(false);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding all rows also clears the highlight from the previously selected tab.
        notifyDataSetChanged();
    }
}
