package app.main.fragment;

import androidx.fragment.app.Fragment;

import c.q.a.k_2;
import c.q.a.o_2;

/**
 * TAB_COUNT must match the positions that TabFragmentFactory creates, 0 to 3.
 */
public class MainPagerAdapter extends o_2 {

    public static final int TAB_COUNT = 4;

    public MainPagerAdapter(k_2 fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return TabFragmentFactory.getFragment(position);
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }
}
