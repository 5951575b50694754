package com.github.shadowsocks.utils

/**
 * A helper to represent an indexed collection as a read-only iterator.
 */
internal abstract class ReadOnlyIterator<T> : Iterator<T> {
    /**
     * Only ever moves forward; there is no reset or remove.
     */
    private var index = 0
    override fun hasNext(): Boolean {
        // Size is re-read on every call, so a shrinking collection ends iteration early.
        return index < size()
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return getItem(index++)
    }

    abstract fun getItem(position: Int): T
    abstract fun size(): Int
}
