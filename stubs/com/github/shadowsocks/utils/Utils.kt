package com.github.shadowsocks.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Stand-in for a shadowsocks utility (called here under another name): whether the active
 * network is metered, where the latency test makes fewer rounds.
 */
fun tavel(context: Context): Boolean =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).isActiveNetworkMetered
