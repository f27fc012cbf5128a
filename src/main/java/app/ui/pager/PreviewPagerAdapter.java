/*
 * Pages through caller-built ProgressPhotoView instances. Each view is also the key object that
 * isViewFromObject compares by identity. Views are added to the container when a page is
 * instantiated and removed when it is destroyed, but the list itself is never changed here.
 */
package app.ui.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.melrania.eatcurry.utils.thunbImage.ProgressPhotoView;

import java.util.ArrayList;

public class PreviewPagerAdapter extends PagerAdapter {

  private ArrayList<ProgressPhotoView> views;

  public PreviewPagerAdapter(ArrayList<ProgressPhotoView> views) {
    this.views = views;
  }

  @Override public int getCount() {
    // A null list reports zero pages, so instantiateItem is never asked for a position.
    return views == null ? 0 : views.size();
  }

  @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
    return view == o;
  }

  @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
    ProgressPhotoView view = views.get(position);
    // The same view instance is added back each time it is shown. destroyItem must remove it
    // first, because a View can have only one parent.
    container.addView(view);
    return view;
  }

  @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }
}
