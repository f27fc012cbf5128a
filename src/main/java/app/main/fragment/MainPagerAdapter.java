/*
 * Serves the main screen's four tabs, taking each tab's fragment by position from
 * TabFragmentFactory's shared cache and passing the behaviour flag on to FragmentPagerAdapter.
 */
package app.main.fragment;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must match the positions 0–3 that TabFragmentFactory knows how to build.
     */
    public static final int TAB_COUNT = 4;

    public MainPagerAdapter(FragmentManager fm, int behavior) {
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
