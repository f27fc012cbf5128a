/*
 * Supplies a banner carousel with one full-size, center-cropped RoundedImageView per slide, bound
 * to a URL string from the constructor's list. onCreateHolder builds the view once per holder, and
 * onBindView reloads that view on every bind with a white placeholder and a fixed image-processing
 * query string.
 */
package app.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.melrania.eatcurry.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import app.util.ImageLoader;

import java.util.List;

/**
 * 图片Banner轮播适配器
 */

public class ImageBannerAdapter extends BannerAdapter<String, ImageBannerAdapter.ImageHolder> {

  public ImageBannerAdapter(List<String> datas) {
    super(datas);
  }

  @Override public void onBindView(ImageHolder holder, String data, int position, int size) {
    ImageLoader.create(holder.imageView.getContext())
        .loadImageWithPlaceholder(data, holder.imageView, R.color.white,
            "?x-oss-process=image/resize,p_80");
  }

  /**
   * The holder view is built in code, not inflated. MATCH_PARENT makes each slide fill the banner,
   * and CENTER_CROP fills it without distortion by cropping the overflow. Unlike
   * RoundedBannerAdapter, no corner radius is set here.
   */
  @Override public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
    RoundedImageView imageView = new RoundedImageView(parent.getContext());
    imageView.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    return new ImageHolder(imageView);
  }

  /**
   * Keeps a direct reference to the image view, so onBindView needs no view lookup.
   */
  public static class ImageHolder extends RecyclerView.ViewHolder {
    public RoundedImageView imageView;

    public ImageHolder(@NonNull RoundedImageView view) {
      super(view);
      this.imageView = view;
    }
  }
}
