/*
 * Three distinct integer request codes kept together for lookup by name.
 */
package com.github.shadowsocks.utils

object RequestCodes {
    const val FIRST = 3001
    const val SECOND = 3011
    const val THIRD = 3013
}
