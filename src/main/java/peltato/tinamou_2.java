/*
 * Builds one Bundle per VPN connection step: first permission grant, connect attempt, success and
 * failure. It puts the action name under e_action and, where the method has them, entrance, server
 * category, VIP or normal label and server IP. Each Bundle goes first to
 * peltato.tsarist_2.ablactate under e_vpn_core_action, then to again. again adds utm and country
 * fields to that same Bundle before the AppsFlyer call. The nested classes hold the allowed
 * action, entrance, label and category values.
 */
package peltato;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.github.shadowsocks.preference.MMKVStore;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.util.afghanistani_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports each VPN connect action twice: to Firebase through peltato.tsarist_2, then to
 * AppsFlyer through again(Context, Bundle).
 */
public class tinamou_2 {

    // 事件参数
    private static final String KEY_SERVER_IP = "ss_ip"; // 当前的服务器ip

    private static final String KEY_LABEL = "e_label"; // 当前用户是免费或者VIP

    private static final String KEY_CATEGORY = "e_category"; // 当前用户连接的服务器类型

    private static final String KEY_ENTRANCE = "e_entrance"; // 连接入口

    private static final String KEY_ACTION = "e_action";// 用户触发的动作


    public static String escapee = "";

    /**
     * Changes the caller's Bundle in place, adding the common utm fields and then ad_country.
     * Those keys therefore go into the AppsFlyer payload, but they were not yet present when each
     * caller made its earlier Firebase call.
     */
    public static void again(Context context, Bundle bundle) {
        // 添加统一参数
        addCommonParams(bundle);

        // Comes from the same afghanistani_2.carnival helper that supplies the mcc user property
        // in peltato.tsarist_2.
        bundle.putString("ad_country", afghanistani_2.carnival(context)); // 区域码
        Map<String, Object> eventValues = new HashMap<>();
        // The whole Bundle, common fields included, is converted by the ad report helper and sent
        // as the single callback_event_params value of user_action_event.
        eventValues.put("callback_event_params", com.calvenor.guard.common.ad.lib.ad.report.again.escapee.escapee(bundle));
        // Any Throwable from the AppsFlyer call, including Errors, is printed and not rethrown, so
        // the caller continues normally.
        try {
            AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), "user_action_event", eventValues);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户首次同意 VPN 服务的权限
     */
    public static void classified(Context context) {
        // Only e_action is set for the permission grant, with no label, category, IP or entrance.
        Bundle map = new Bundle();
        // Inside this class, escapee_2 means the nested action names, not peltato.escapee_2.
        map.putString(KEY_ACTION, escapee_2.tsarist);
        // The package name is spelled out because, inside this class, the nested tsarist_2 class
        // of entrance values shadows peltato.tsarist_2.
        peltato.tsarist_2.ablactate(context, "e_vpn_core_action", map);
        again(context, map);
    }

    /**
     * 添加 utm 等公共参数
     */
    private static void addCommonParams(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // For a non-null Bundle, user_utm_source is written from the install helper even when
        // install info is missing.
        bundle.putString("user_utm_source", com.bribeza.base.installl.escapee_2.vitruvian());
        InstallInfoBean installInfoBean = com.bribeza.base.installl.escapee_2.tremble();
        // The seven other utm fields are copied only when install info exists and its utm source
        // is non-empty; otherwise they stay unset.
        if (installInfoBean != null && !TextUtils.isEmpty(installInfoBean.getUtmSource())) {
            bundle.putString("user_utm_campaign", installInfoBean.getUtmCampaign());
            bundle.putString("user_utm_campaign_name", installInfoBean.getUtmCampaignName());
            bundle.putString("user_media_source", installInfoBean.getUtmMediaSource());
            bundle.putString("user_utm_medium", installInfoBean.getUtmMedium());
            bundle.putString("user_utm_medium_name", installInfoBean.getUtmMediumName());
            bundle.putString("user_utm_creative_id", installInfoBean.getUtmCreativeId());
            bundle.putString("user_utm_creative_name", installInfoBean.getUtmCreativeName());
        }
    }

    /**
     * 连接成功
     */
    public static void hormonal(Context context, boolean isVip, String ip) {
        // Here again names the nested label class, not the again method: true gives "VIP" and
        // false gives "normal".
        String labelAll = isVip ? again.escapee : again.tinamou;
        MMKVStore instance = MMKVStore.escapee;
        // Success and failure derive the category from the mode and the group id of
        // MMKVStore.escapee, rather than taking it from the caller as tinamou does.
        String category = tavel(instance.classified(), instance.escapee().getGroupId());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ACTION, escapee_2.tinamou);
        bundle.putString(KEY_CATEGORY, category); // e_category
        bundle.putString(KEY_LABEL, labelAll); // e_label
        bundle.putString(KEY_SERVER_IP, ip); // ss_ip
        peltato.tsarist_2.ablactate(context, "e_vpn_core_action", bundle);
        again(context, bundle);
    }

    /**
     * Builds the e_category value. With group "us", mode "single-server" gives "us_single" and
     * "group-smart" gives "us_smart". Any other mode gives "smart" without the group.
     */
    public static String tavel(String chosenMode, String chosenGroupId) {
        // A null mode throws NullPointerException, because a switch on a String dereferences it.
        switch (chosenMode) {
            case "single-server":
                return chosenGroupId + tinamou_3.again;
            case "group-smart":
                return chosenGroupId + tinamou_3.tinamou;
            default:
                return tinamou_3.escapee;
        }
    }

    /**
     * 连接
     */
    public static void tinamou(Context context, String category, boolean isVip, String ip, String entrance) {
        // The connect event is the only one that carries e_entrance, and its category is passed
        // through exactly as the caller gives it.
        String labelAll = isVip ? again.escapee : again.tinamou;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ENTRANCE, entrance); // e_entrance
        bundle.putString(KEY_ACTION, escapee_2.escapee); // e_action
        bundle.putString(KEY_CATEGORY, category); // e_category
        bundle.putString(KEY_LABEL, labelAll); // e_label
        bundle.putString(KEY_SERVER_IP, ip); // ss_ip
        peltato.tsarist_2.ablactate(context, "e_vpn_core_action", bundle);
        again(context, bundle);
    }

    /**
     * 连接失败
     */
    public static void tsarist(Context context, boolean isVip, String ip) {
        String labelAll = isVip ? again.escapee : again.tinamou;
        MMKVStore instance = MMKVStore.escapee;
        String category = tavel(instance.classified(), instance.escapee().getGroupId());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ACTION, escapee_2.again);
        bundle.putString(KEY_CATEGORY, category); // e_category
        bundle.putString(KEY_LABEL, labelAll); // e_label
        bundle.putString(KEY_SERVER_IP, ip); // ss_ip
        peltato.tsarist_2.ablactate(context, "e_vpn_core_action", bundle);
        again(context, bundle);
    }

    /**
     * 用户动作
     */
    public static class escapee_2 {
        /**
         * 连接 VPN
         */
        public static final String escapee = "connect";
        /**
         * 首次同意 vpn 权限
         */
        public static final String tsarist = "accept_grant";
        /**
         * 成功连接 VPN
         */
        public static final String tinamou = "connect_success";

        /**
         * 连接 VPN 失败
         */
        public static final String again = "connect_fail";
    }

    /**
     * 事件的入口
     */
    public static class tsarist_2 {
        /**
         * 首页点击连接
         */
        public static final String escapee = "home_connect";
        /**
         * 首页点击刷新
         */
        public static final String tinamou = "home_reload";
        /**
         * 选择节点中点击VIP档位中某个区域
         */
        public static final String tsarist = "region_vip_btn";
        /**
         * 选择节点中点击免费档位中某个区域
         */
        public static final String again = "region_normal_btn";
    }

    /**
     * 用户类型
     */
    public static class again {
        /**
         * VIP 服务
         */
        public static final String escapee = "VIP";
        /**
         * 普通服务
         */
        public static final String tinamou = "normal";

    }

    /**
     * 服务器类型
     */
    public static class tinamou_3 {
        /**
         * 默认类型
         */
        public static final String escapee = "smart";
        /**
         * 智能分组
         */
        public static final String tinamou = "_smart";
        /**
         * 单服务器
         */
        public static final String again = "_single";

    }

}
