/*
 * Works like ImageBannerAdapter: it binds URL strings to full-size, center-cropped image slides
 * through the same loader call. The difference is that each holder's RoundedImageView gets a 15 dp
 * corner radius when it is created. The radius is set once per holder, so rebinding a recycled
 * holder keeps the rounding.
 */
package app.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.melrania.eatcurry.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import app.config2.App;
import app.util.DensityUtils2;
import app.util.ImageLoader;

import java.util.List;

/**
 * 圆角图片Banner轮播适配器
 */

public class RoundedBannerAdapter
    extends BannerAdapter<String, RoundedBannerAdapter.RoundedHolder> {

  public RoundedBannerAdapter(List<String> datas) {
    super(datas);
  }

  /**
   * Binding only swaps the image. Size, crop and corner radius were fixed in onCreateHolder and
   * carry over to recycled holders.
   */
  @Override public void onBindView(RoundedHolder holder, String data, int position, int size) {
    ImageLoader.create(holder.imageView.getContext())
        .loadImageWithPlaceholder(data, holder.imageView, R.color.white,
            "?x-oss-process=image/resize,p_80");
  }

  @Override public RoundedHolder onCreateHolder(ViewGroup parent, int viewType) {
    RoundedImageView imageView = new RoundedImageView(parent.getContext());
    // The radius goes through dp2px, so it follows screen density and not a fixed pixel count. It
    // uses the App instance, not the parent's context, for the conversion.
    imageView.setCornerRadius(DensityUtils2.dp2px(App.getInstance(), 15));
    imageView.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    return new RoundedHolder(imageView);
  }

  public static class RoundedHolder extends RecyclerView.ViewHolder {
    public RoundedImageView imageView;

    public RoundedHolder(@NonNull RoundedImageView view) {
      super(view);
      this.imageView = view;
    }
  }
}
