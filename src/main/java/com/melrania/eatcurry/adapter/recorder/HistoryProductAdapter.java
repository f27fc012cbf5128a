/*
 * Lists goods rows with name, description, a yen-prefixed price and the first picture, plus a
 * check box that marks at most one chosen row. The choice lives in selectedPosition:
 * setSelectedPosition toggles it and redraws every row, so the old and the new check box both
 * update.
 */
package com.melrania.eatcurry.adapter.recorder;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.recorder.HistoryGoodsBean;
import com.melrania.eatcurry.view.widget.SmoothCheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.bumptech.glide.Glide;

/*
 * 类描述:历史推荐商品ADAPTER
 */
public class HistoryProductAdapter extends BaseQuickAdapter<HistoryGoodsBean.ContentBean, BaseViewHolder> {
    /**
     * -1 means nothing is chosen; the value is compared with each holder's layout position.
     */
    public int selectedPosition = -1;

    public HistoryProductAdapter(int layoutResId, @Nullable List<HistoryGoodsBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HistoryGoodsBean.ContentBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_details, item.getDescription())
                .setText(R.id.tv_price, "￥" + item.getPrice());
        // Only the first entry of the picture list is shown.
        Glide.with(mContext).load(item.getPictureList().get(0)).into(((ImageView) helper.getView(R.id.iv_img)));

        SmoothCheckBox checkbox = helper.getView(R.id.checkbox);
        checkbox.setChecked(helper.getLayoutPosition() == selectedPosition);
    }

    /**
     * 设置选中的商品；再次点已选中的商品则取消选中
     *
     * @param selectedPosition
     */
    public void setSelectedPosition(int selectedPosition) {
        // Example: with 3 selected, passing 3 gives -1 and clears the choice, while passing 5
        // moves the choice to 5.
        this.selectedPosition = this.selectedPosition == selectedPosition ? -1 : selectedPosition;
        notifyDataSetChanged();
    }
}
