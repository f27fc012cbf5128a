/*
 * Creates each main-tab fragment on first request for its position (home, community, shop, mine
 * for 0–3) and caches it in a static map, so later requests for the same position return the same
 * instance.
 */
package app.main.fragment;

import androidx.fragment.app.Fragment;

import com.melrania.eatcurry.community.fragment.CommunityFragment;
import com.melrania.eatcurry.home.fragment.HomeFragment;
import com.melrania.eatcurry.mine.fragment.MineFragment;
import com.melrania.eatcurry.shop.fragment.ShopFragment;

import java.util.HashMap;

public class TabFragmentFactory {

    /**
     * This cache is static, so instances outlive any one adapter or activity for as long as the
     * class stays loaded.
     */
    private static HashMap<Integer, Fragment> fragmentCache = new HashMap<>();

    public static Fragment getFragment(int position) {
        Fragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new HomeFragment();
                    break;
                case 1:
                    fragment = new CommunityFragment();
                    break;
                case 2:
                    fragment = new ShopFragment();
                    break;
                case 3:
                    fragment = new MineFragment();
                    break;
            }
            // A position outside 0–3 leaves fragment null, and that null is cached and returned.
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }
}
