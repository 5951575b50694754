/*
 * Keys for the summary's connect duration and both traffic totals.
 */
package com.github.shadowsocks.utils

object SummaryExtras {
    const val CONNECT_DURATION = "extra_key_summary_connect_duration"
    const val TX_TOTAL = "extra_key_summary_tx_total"
    const val RX_TOTAL = "extra_key_summary_rx_total"
}
