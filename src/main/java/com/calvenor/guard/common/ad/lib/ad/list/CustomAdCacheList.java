/*
 * An ArrayList of escapee_2 that re-sorts itself with Collections.sort after each add, addAll and
 * remove(Object), so its order follows escapee_2's natural ordering rather than insertion
 * position; this compiles only because escapee_2 is Comparable.
 */
package com.calvenor.guard.common.ad.lib.ad.list;

import com.calvenor.guard.common.ad.lib.ad.bean.escapee_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * 每次增删后重新排序的广告缓存列表
 */
public class CustomAdCacheList extends ArrayList<escapee_2> {

    @Override
    public boolean addAll(Collection<? extends escapee_2> c) {
        boolean result = super.addAll(c);
        Collections.sort(this);
        return result;
    }

    @Override
    public boolean remove(Object o) {
        boolean result = super.remove(o);
        Collections.sort(this);
        return result;
    }

    @Override
    public boolean add(escapee_2 element) {
        boolean result = super.add(element);
        Collections.sort(this);
        return result;
    }

    @Override
    public boolean addAll(int index, Collection<? extends escapee_2> c) {
        boolean result = super.addAll(index, c);
        Collections.sort(this);
        return result;
    }

    @Override
    public void add(int index, escapee_2 element) {
        // The requested index only places the element before the sort, so that position is not
        // kept; an out-of-range index throws, and the exception is printed and swallowed instead
        // of reaching the caller.
        try {
            super.add(index, element);
            Collections.sort(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
