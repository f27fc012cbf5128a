/*
 * Shows drawable resource IDs as image tiles, each width computed so that three tiles and two gaps
 * fit across the screen width minus side margins.
 */
package com.melrania.eatcurry.adapter.home;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;

import androidx.annotation.Nullable;

import java.util.List;

import app.util.DensityUtils2;

// 首页地区适配器
public class HomeAreaAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {

    public int itemCount=1;
    public HomeAreaAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
        // itemCount comes from data.size(), so data must be non-null when this constructor runs.
        itemCount=data.size();
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
        int fullWidth = DensityUtils2.getScreenWidth((Activity) mContext) - DensityUtils2.dp2px(mContext, 24.0F);//屏幕宽度减去两侧边距
        // itemCount - (itemCount - 2) equals 2, so the width is (screen - 24dp - 2 × 10dp) / 3 for
        // any count. For example, 1080px at density 3 gives 1080 - 72 = 1008, then 1008 - 60 =
        // 948, and 948 / 3 = 316px.
        lp.width = (fullWidth - ((itemCount) - (itemCount - 2)) * DensityUtils2.dp2px(mContext, 10.0F))/3;//每个图片所占屏幕宽度
        helper.itemView.setLayoutParams(lp);
        //填充数据
        ImageView imageView = helper.getView(R.id.iv_img);
        // Each item is itself a drawable resource ID and is set directly on the image view.
        imageView.setImageResource(item);
    }
}
