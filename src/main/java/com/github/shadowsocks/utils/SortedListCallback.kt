/*
 * Base SortedList callback that judges both identity and contents by equals, sorts nulls last and
 * leaves every change notification empty.
 */
package com.github.shadowsocks.utils

import androidx.recyclerview.widget.SortedList

abstract class SortedListCallback<T> : SortedList.Callback<T>() {
    abstract fun compareItems(item1: T, item2: T): Int
    override fun areContentsTheSame(oldItem: T?, newItem: T?): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(item1: T?, item2: T?): Boolean {
        return item1 == item2
    }

    /**
     * Nulls sort last: compare(null, x) gives 1, compare(x, null) gives -1 and two nulls give 0.
     * Only two non-null items reach compareItems.
     */
    override fun compare(item1: T?, item2: T?): Int {
        return if (item1 == null) {
            if (item2 == null) 0 else 1
        } else item2?.let { compareItems(item1, it) } ?: -1
    }

    override fun onChanged(position: Int, count: Int) {}
    override fun onInserted(position: Int, count: Int) {}
    override fun onMoved(fromPosition: Int, toPosition: Int) {}
    override fun onRemoved(position: Int, count: Int) {}
}
