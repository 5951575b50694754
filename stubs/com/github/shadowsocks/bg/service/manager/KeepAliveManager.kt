package com.github.shadowsocks.bg.service.manager

import android.content.Context

/**
 * Stand-in for the core's keep-alive foreground service, which keeps the VPN process alive on a
 * device; the stand-in service lives in the app's own process, so there is nothing to keep alive.
 */
object KeepAliveManager {
    fun startKeepAliveService(context: Context) {
    }
}
