package com.bribeza.base.util.fragmentBackHandler;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import nevermore.BackPressedUtil;
import nevermore.BackPressedHandler;

/**
 * A super class for easier dealing with back press
 *
 */
public abstract class BackHandledFragment extends Fragment implements BackPressedHandler{
    /**
     * If the fragment contains a {@link androidx.viewpager.widget.ViewPager},
     * return it here so that back press is dispatched to the pager's current fragment
     */
    @Deprecated
    public ViewPager getViewPager(){
        // Returning a pager here sends back presses to the pager's current page instead of this
        // fragment's child fragments.
        return null;
    }

    /**
     * Override and return true to consume the back press before any child fragment or pager sees
     * it.
     */
    public boolean interceptBackPress(){
        return false;
    }

    /**
     * Final so subclasses change back handling only through the two hooks above.
     */
    @Override
    final public boolean onBackPressed() {
        // Always deal with fragment first
        if(interceptBackPress()) return true;
        return getViewPager() == null ? BackPressedUtil.handleFragment(this)
                : BackPressedUtil.handleViewPager(getViewPager());
    }

}
