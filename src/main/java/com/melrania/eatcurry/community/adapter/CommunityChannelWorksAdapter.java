/*
 * Shows a channel's works as square picture tiles, at most four of them. getItemCount caps the
 * count, so extra data beyond four is never bound. convert sizes each tile from the screen width,
 * which it computes once and caches in itemSize.
 */
package com.melrania.eatcurry.community.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ChannelBean;

import app.util.DensityUtils2;
import app.util.ImageLoader;

import java.util.List;

/**
 * 栏目下作品适配器，只显示4个
 */
public class CommunityChannelWorksAdapter extends BaseQuickAdapter<ChannelBean.CmsChannelViewListBean.WorksViewsBean, BaseViewHolder> {
    /**
     * Tile side in pixels, 0 until the first bind computes it. It is never recomputed afterwards.
     */
    private int itemSize;

    public CommunityChannelWorksAdapter(@Nullable List<ChannelBean.CmsChannelViewListBean.WorksViewsBean> data) {
        super(R.layout.item_community_channel_works, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChannelBean.CmsChannelViewListBean.WorksViewsBean item) {
        ImageLoader.create(mContext).loadImageWithPlaceholder(item.getPicture(), (ImageView) helper.itemView, R.color.white, "?x-oss-process=image/resize,p_60");

        // 首次计算item边长并缓存
        if (itemSize == 0) {
            // Four tiles share the screen width minus 57.5 dp of spacing. For example, on a 1080
            // px screen where 57.5 dp comes to 172 px, each side is (1080 - 172) / 4 = 227 px.
            itemSize = (DensityUtils2.getScreenWidth(mContext) - DensityUtils2.dp2px(mContext, 57.5f)) / 4;
        }
        // Setting the same value for width and height makes each tile square.
        helper.itemView.getLayoutParams().width = itemSize;
        helper.itemView.getLayoutParams().height = itemSize;
    }

    @Override
    public int getItemCount() {
        // Null data yields 0 items, six works yield 4, and three works yield 3.
        if (mData == null) {
            return 0;
        } else {
            if (mData.size() > 4) {
                return 4;
            } else {
                return mData.size();
            }
        }
    }
}
