/*
 * Wraps a SortedList as an Iterable, and each iterator() call starts a fresh pass from index 0.
 */
package com.github.shadowsocks.utils

import androidx.recyclerview.widget.SortedList

fun <T> SortedList<T>.asIterable(): Iterable<T> {
    return object : Iterable<T> {
        override fun iterator(): Iterator<T> {
            return SortedListIterator(this@asIterable)
        }
    }
}
