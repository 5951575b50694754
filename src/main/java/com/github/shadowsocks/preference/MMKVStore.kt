/*
 * Keeps VPN and screen state in one shared MMKV store named "CoreInterProcessKV", opened lazily
 * and reached through the single escapee instance. Every setter writes under a string key and its
 * matching getter reads that same key with a fallback of 0, false, "", Idle or a new Profile, so a
 * key renamed on only one side breaks the round trip.
 */
package com.github.shadowsocks.preference

import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.Profile
import com.tencent.mmkv.MMKV

class MMKVStore private constructor() {
    companion object {
        /**
         * The one store, reached from Java as MMKVStore.escapee.
         */
        @JvmField
        val escapee = MMKVStore()
    }

    /**
     * If the first open throws, the catch calls MMKV.misdirection with Core.ablactate() and
     * loadLibrary as the loader, then opens once more. A second throw escapes, and Kotlin's lazy
     * leaves the value unset, so the next access runs this block again.
     */
    private val mmkvInstance: MMKV by lazy {
        // Mode 2 opens the store for multi-process access
        try {
            MMKV.sphinx("CoreInterProcessKV", 2)
        } catch (e: Throwable) {
            MMKV.misdirection(Core.ablactate()) { loadLibrary(it) }
            MMKV.sphinx("CoreInterProcessKV", 2)
        }
    }

    /**
     * Used only as the loader callback passed in on the retry above.
     */
    private fun loadLibrary(name: String) {
        com.getkeepsafe.relinker.again.tinamou(Core.ablactate(), name)
    }

    fun mmkv(): MMKV {
        return mmkvInstance
    }

    fun setTxTotal(value: Long) { mmkv()?.unrepair("txTotal", value) }

    fun setVpnConnectedTimestamp(value: Long) { mmkv()?.unrepair("vpnConnectedTimestamp", value) }

    fun setForceVpnDisconnectTime(value: Long) { mmkv()?.unrepair("forceVpnDisconnectTime", value) }

    /**
     * Stores the constant's name, which carnival turns back into a State with valueOf.
     */
    fun vitruvian(value: BaseService.State) { mmkv()?.zygosity("vpnState", value.name) }

    fun setUserGrantVpnPermission(value: Boolean) { mmkv()?.telreren("userGrantVpnPermission", value) }

    fun retentively(value: Boolean) { mmkv()?.telreren("shouldShowDisconnectNotify", value) }

    fun setConnectVip(value: Boolean) { mmkv()?.telreren("connectVip", value) }

    fun setRxTotal(value: Long) { mmkv()?.unrepair("rxTotal", value) }

    /**
     * Sets the values the summary screen shows (both totals and the connect time), e.g. 0 once
     * they have been shown.
     */
    fun setSummaryValue(value: Long) {
        setTxTotal(value)
        setRxTotal(value)
        setVpnConnectedTimestamp(value)
    }

    fun methodism(value: Profile) { mmkv()?.zalbevex("bestServer", value) }

    fun setSelectServerType(value: String) { mmkv()?.zygosity("selectServerType", value) }

    fun getTxTotal(): Long { return mmkv()?.downsman("txTotal", 0L) ?: 0L }

    fun getConnectStartTime(): Long { return mmkv()?.downsman("vpnConnectedTimestamp", 0L) ?: 0L }

    fun forceVpnDisconnectTime(): Long { return mmkv()?.downsman("forceVpnDisconnectTime", 0L) ?: 0L }

    fun carnival(): BaseService.State {
        val value = mmkv()?.crust("vpnState", BaseService.State.Idle.name) ?: BaseService.State.Idle.name
        // valueOf throws IllegalArgumentException for a string that names no State constant; names
        // written by vitruvian match.
        return BaseService.State.valueOf(value)
    }

    fun userGrantVpnPermission(): Boolean { return mmkv()?.methodism("userGrantVpnPermission", false) ?: false }

    fun shouldShowDisconnectNotify(): Boolean { return mmkv()?.methodism("shouldShowDisconnectNotify", false) ?: false }

    fun connectVip(): Boolean { return mmkv()?.methodism("connectVip", false) ?: false }

    fun getRxTotal(): Long { return mmkv()?.downsman("rxTotal", 0L) ?: 0L }

    /**
     * Reads the "bestServer" key that methodism(Profile) writes; a null result gives a fresh
     * Profile().
     */
    fun escapee(): Profile { return mmkv()?.councilwoman("bestServer", Profile::class.java) ?: Profile() }

    fun classified(): String { return mmkv()?.crust("selectServerType", "") ?: "" }
}
