/*
 * Shows four fixed splash images as pager pages, each inflated from item_splash_layout. Only the
 * last page shows the tvNext button. Tapping it posts the "EVENTBUS_SPLASHCOMPETED" string through
 * EventBusUtils, unless ClickFilterUtils flags the tap as too fast. Pages are built fresh on each
 * instantiate and removed on destroy.
 */
package app.ui.pager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.melrania.eatcurry.R;

import app.util.ClickFilterUtils;
import app.util.EventBusUtils;

public class SplashPagerAdapter extends PagerAdapter {

  private Activity activity;

  /**
   * Page count and order both come from this array, and position indexes it directly.
   */
  private int[] splashImages;

  public SplashPagerAdapter(Activity activity) {
    splashImages = new int[] {
        R.mipmap.splash_1, R.mipmap.splash_2, R.mipmap.splash_3, R.mipmap.splash_4
    };
    this.activity = activity;
  }

  @Override public int getCount() {
    return splashImages.length;
  }

  @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
    return view == o;
  }

  @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
    View pageItem = createPage(splashImages[position], position);
    container.addView(pageItem);
    return pageItem;
  }

  private View createPage(int pageRes, int position) {
    // With a null root, the layout's root layout_* attributes are not applied. The container's
    // addView then supplies default layout params.
    View item =
        LayoutInflater.from(activity).inflate(R.layout.item_splash_layout, null, false);
    ImageView ivItem = item.findViewById(R.id.ivItem);
    ivItem.setImageResource(pageRes);
    TextView tvNext = item.findViewById(R.id.tvNext);

    // The listener is attached on every page, but only the last page's button is visible and can
    // be tapped.
    tvNext.setOnClickListener(v -> {
      // Taps that isFastClick reports as too quick are dropped, so rapid taps do not post the
      // event again.
      if (ClickFilterUtils.isFastClick(v)) return;
      EventBusUtils.post("EVENTBUS_SPLASHCOMPETED");
    });

    // 仅最后一页显示“下一步”按钮
    if (position == splashImages.length - 1) {
      // With four images, only position 3 matches. GONE on the other pages also removes the
      // button's space from the layout.
      tvNext.setVisibility(View.VISIBLE);
    } else {
      tvNext.setVisibility(View.GONE);
    }

    return item;
  }

  @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }
}
