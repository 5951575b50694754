/*
 * Sends one fixed "ud_uac_" event per method through peltato.tsarist_2.ablactate, each with a new
 * empty Bundle, so no parameters travel with them and the event name alone identifies the action.
 * The events cover VPN connect, region clicks, ad shows, native, interstitial and reward video ad
 * clicks, VIP server unlocks and getting normal or VIP time.
 */
package com.calvenor.guard.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import peltato.tsarist_2;

public class UacReporter {

    public static void reportConnectVpn(@NonNull Context context) {
        tsarist_2.ablactate(context, "ud_uac_connect_vpn", new Bundle());
    }

    public static void reportClickRegions(@NonNull Context context) {
        tsarist_2.ablactate(context, "ud_uac_click_regions", new Bundle());
    }

    public static void reportAdShow(@NonNull Context context) {
        tsarist_2.ablactate(context, "ud_uac_ad_show", new Bundle());
    }

    public static void reportAdClickNative(@NonNull Context context) {
        tsarist_2.ablactate(context, "ud_uac_ad_click_native", new Bundle());
    }

    public static void reportAdClickInterstitial(@NonNull Context context) {
        tsarist_2.ablactate(context, "ud_uac_ad_click_interstitial", new Bundle());
    }

    public static void reportAdClickRewardVideo(@NonNull Context context) {
        tsarist_2.ablactate(context, "ud_uac_ad_click_reward_video", new Bundle());
    }

    public static void reportUnlockedVipServers(@NonNull Context context) {
        tsarist_2.ablactate(context, "ud_uac_unlocked_vip_servers", new Bundle());
    }

    public static void reportGetNormalTime(@NonNull Context context) {
        tsarist_2.ablactate(context, "ud_uac_get_normal_time", new Bundle());
    }

    public static void reportGetVipTime(@NonNull Context context) {
        tsarist_2.ablactate(context, "ud_uac_get_vip_time", new Bundle());
    }

}
