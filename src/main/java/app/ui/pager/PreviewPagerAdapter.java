package app.ui.pager;

import android.view.View;
import android.view.ViewGroup;

import c.b.h0;
import c.e0.a.a_2;

import com.melrania.eatcurry.utils.thunbImage.ProgressPhotoView;

import java.util.ArrayList;

public class PreviewPagerAdapter extends a_2 {

  private ArrayList<ProgressPhotoView> views;

  /**
   * The list is kept by reference, not copied. A null list gives zero pages.
   */
  public PreviewPagerAdapter(ArrayList<ProgressPhotoView> views) {
    this.views = views;
  }

  @Override public int getCount() {
    return views == null ? 0 : views.size();
  }

  @Override public boolean isViewFromObject(@h0 View view, @h0 Object o) {
    return view == o;
  }

  /**
   * The same view instances are reused. Each must have no parent when it is added, or addView
   * throws.
   */
  @h0 @Override public Object instantiateItem(@h0 ViewGroup container, int position) {
    ProgressPhotoView view = views.get(position);
    container.addView(view);
    return view;
  }

  @Override public void destroyItem(@h0 ViewGroup container, int position, @h0 Object object) {
    container.removeView((View) object);
  }
}
