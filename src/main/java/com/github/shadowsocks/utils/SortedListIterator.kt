/*
 * Feeds ReadOnlyIterator from a SortedList. Its size is read on every hasNext, so iteration
 * follows the list's current length.
 */
package com.github.shadowsocks.utils

import androidx.recyclerview.widget.SortedList

internal class SortedListIterator<T>(private val list: SortedList<T>) : ReadOnlyIterator<T>() {
    override fun getItem(position: Int): T {
        return list[position]
    }

    override fun size(): Int {
        return list.size()
    }
}
