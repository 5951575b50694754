/*
 * Writes, clears and reads one long under a fixed key through suet_2: again stores the given
 * value, escapee sets it to 0, and tinamou reads it with a default of 0.
 */
package com.calvenor.guard.vpn;

import com.bribeza.cache.storage.suet_2;

public class tremble_2 {

    public static final String KEY_LAST_CONNECT_VPN_TS = "sp_key_core_last_connect_vpn_ts";

    public static void again(long ts) {
        suet_2.mailcatcher(KEY_LAST_CONNECT_VPN_TS, ts);
    }

    public static void escapee() {
        suet_2.mailcatcher(KEY_LAST_CONNECT_VPN_TS, 0L);
    }

    /**
     * Returns 0 both when nothing was saved and after escapee().
     */
    public static long tinamou() {
        return suet_2.thoughtfulness(KEY_LAST_CONNECT_VPN_TS, 0L);
    }

}
