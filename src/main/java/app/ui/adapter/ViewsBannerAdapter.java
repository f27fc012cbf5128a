/*
 * Shows banner slides from BannerBean.AppBannerViewsBean items, using a plain ImageView with
 * square corners. Each bind loads the item's getPicture() URL through ImageLoader's fade variant.
 * Holders are created once, and only the image changes as slides are recycled.
 */
package app.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.melrania.eatcurry.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import app.util.ImageLoader;

import java.util.List;

public class ViewsBannerAdapter
    extends BannerAdapter<BannerBean.AppBannerViewsBean, ViewsBannerAdapter.PlainHolder> {

  public ViewsBannerAdapter(List<BannerBean.AppBannerViewsBean> datas) {
    super(datas);
  }

  @Override
  public void onBindView(PlainHolder holder, BannerBean.AppBannerViewsBean data, int position,
      int size) {
    // Unlike the two string-based banner adapters, this passes no placeholder color or processing
    // query. The empty string and false go straight to loadImageWithFade.
    ImageLoader.create(holder.imageView.getContext())
        .loadImageWithFade(data.getPicture(), holder.imageView, "", false);
  }

  @Override
  public PlainHolder onCreateHolder(ViewGroup parent, int viewType) {
    ImageView imageView = new ImageView(parent.getContext());
    imageView.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // CENTER_CROP with MATCH_PARENT fills the whole slide and crops whatever overflows, so every
    // banner image has the same shape.
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    return new PlainHolder(imageView);
  }

  public static class PlainHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public PlainHolder(@NonNull ImageView view) {
      super(view);
      this.imageView = view;
    }
  }
}
