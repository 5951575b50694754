package nevermore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Hands a back press down to the visible fragments that take it, the last added first.
 */
public class BackPressedUtil {

    /** Offers the back press to the fragment's visible child fragments. */
    public static boolean handleFragment(Fragment fragment) {
        return handleFragmentManager(fragment.getChildFragmentManager());
    }

    /** Offers the back press to the pager's current page, when that is a fragment. */
    public static boolean handleViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (!(adapter instanceof FragmentPagerAdapter) && !(adapter instanceof FragmentStatePagerAdapter)) {
            return false;
        }
        Object page = adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        return page instanceof Fragment && offer((Fragment) page);
    }

    private static boolean handleFragmentManager(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (offer(fragments.get(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean offer(Fragment fragment) {
        return fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()
                && fragment instanceof BackPressedHandler
                && ((BackPressedHandler) fragment).onBackPressed();
    }
}
