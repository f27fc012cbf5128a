package app.ui.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import c.b.h0;
import c.q.a.k_2;
import c.q.a.o_2;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends o_2 {

  private k_2 fragmentManager;
  private List<Fragment> fragments;

  /**
   * The list is copied, so later changes to the caller's list do not reach the pager. Null or
   * empty gives zero pages.
   */
  public FragmentTabAdapter(k_2 fm, List<Fragment> fragmentList) {
    super(fm, 1);
    fragments = new ArrayList<>();
    this.fragmentManager = fm;

    if (fragmentList == null || fragmentList.size() == 0) {
      return;
    }
    fragments.addAll(fragmentList);
  }

  @Override public void destroyItem(@h0 ViewGroup container, int position,
      @h0 Object object) {
    Fragment fragment = (Fragment) fragments.get(position);
    this.fragmentManager.j().y(fragment).q();
  }

  @Override public int getCount() {
    return fragments.size();
  }

  @Override public Fragment getItem(int position) {
    return fragments.get(position);
  }

  /**
   * IDs come from each fragment's hashCode, so they stay the same across reordering while the same
   * instances are kept.
   */
  @Override public long getItemId(int position) {
    return fragments.get(position).hashCode();
  }

  @h0 @Override public Object instantiateItem(@h0 ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    fragmentManager.j().T(fragment).q();
    return fragment;
  }

  @Override public int getItemPosition(@h0 Object object) {
    // 每次刷新都重新确定页面位置
    return -2;
  }
}
