/*
 * Serves a fixed set of tab fragments to a ViewPager, copied from the constructor's list. Pages
 * leaving the pager are hidden through the FragmentManager, not torn down, and returning pages are
 * shown again in instantiateItem. The fragments therefore keep their views across tab switches.
 */
package app.ui.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

  private FragmentManager fragmentManager;
  private List<Fragment> fragments;

  public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragmentList) {
    // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment is
    // resumed.
    super(fm, 1);
    // The list is copied, so later changes to the caller's list do not change the pages. A null or
    // empty list leaves zero pages.
    fragments = new ArrayList<>();
    this.fragmentManager = fm;

    if (fragmentList == null || fragmentList.size() == 0) {
      return;
    }
    fragments.addAll(fragmentList);
  }

  @Override public void destroyItem(@NonNull ViewGroup container, int position,
      @NonNull Object object) {
    // super.destroyItem is not called. The fragment stays attached with its view, and only a hide
    // transaction is committed.
    Fragment fragment = fragments.get(position);
    this.fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
  }

  @Override public int getCount() {
    return fragments.size();
  }

  @Override public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override public long getItemId(int position) {
    // FragmentPagerAdapter builds each fragment's tag from this id, so the same instance is always
    // found again under the same tag.
    return fragments.get(position).hashCode();
  }

  @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
    // super reuses a fragment already in the manager under its tag, or adds the one from getItem.
    // The show then reverses any earlier hide from destroyItem.
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
    return fragment;
  }

  /**
   * -2 is PagerAdapter.POSITION_NONE.
   */
  @Override public int getItemPosition(@NonNull Object object) {
    // 每次刷新都重新确定页面位置
    return -2;
  }
}
