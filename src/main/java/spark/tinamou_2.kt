/*
 * Holds two interval lengths, 300,000 ms and 600,000 ms, and two limit values, 600 and 900.
 */
package spark

object tinamou_2 {
    const val SHORT_INTERVAL_MS: Long = 5 * 60 * 1000L
    const val LONG_INTERVAL_MS: Long = 10 * 60 * 1000L
    const val SHORT_LIMIT = 600
    const val LONG_LIMIT = 900
}
