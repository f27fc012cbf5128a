/*
 * Supplies banner pages that each show one image resource. The banner library calls onCreateHolder
 * to build a bare ImageView that fills its parent and crops to centre, then calls onBindView to
 * put the bean's resource on it; no layout file is inflated.
 */
package app.banner.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.melrania.eatcurry.bean.CustomBannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CustomBannerAdapter extends BannerAdapter<CustomBannerBean, CustomBannerAdapter.BannerViewHolder> {

    public CustomBannerAdapter(List<CustomBannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, CustomBannerBean data, int position, int size) {
        // getResource is used as a drawable resource id, and because holders are reused, each bind
        // replaces whatever image the view showed before.
        holder.imageView.setImageResource(data.getResource());
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    /**
     * Holds the ImageView that is also the item's root view.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
