/*
 * Builds connection-event bundles through one shared instance and sends them under the event name
 * ud_ss_conn_info. The entrance and weight set by classified and ablactate go into every bundle,
 * along with the host, port, region and a speed value for the profile read from MMKVStore. tsarist
 * should run when a connection starts. It stores the start time that hormonal later turns into a
 * duration for action 13, and it uses up the one-shot mark set by tavel.
 */
package peltato

import android.os.Bundle

import com.github.shadowsocks.preference.MMKVStore
import com.bribeza.base.app.BaseApplication

class hormonal_2 private constructor() {
    companion object {
        /**
         * The one instance, reached from Java as hormonal_2.escapee.
         */
        @JvmField
        val escapee = hormonal_2()
    }

    object escapee_2 {
        /**
         * These values are sent as ss_conn_action. tsarist sends only 10 or 14, while hormonal
         * sends whatever action it is passed.
         */
        const val tinamou = 10
        const val again = 11
        const val tsarist = 12
        const val hormonal = 13
        const val classified = 14
    }

    object tinamou_2 {
        const val tinamou = "auto"
        const val again = "user"
    }

    /**
     * 连接入口
     */
    private var entrance: String = ""

    /**
     * 代理节点权重
     */
    private var weight = 0

    /**
     * 下次连接时上报动作 14
     */
    private var nextConnectMarked = false

    /**
     * 连接开始时间
     */
    private var connectTime: Long = 0

    /**
     * 设置连接入口
     */
    fun classified(value: String) {
        entrance = value
    }

    /**
     * 权重
     */
    fun ablactate(value: Int) {
        weight = value
    }

    fun escapee(): String {
        return entrance
    }

    fun tinamou(): Int {
        return weight
    }

    fun again(): Boolean {
        return nextConnectMarked
    }

    /**
     * 记录连接开始时间并上报连接事件
     */
    fun tsarist() {
        // Stored so hormonal can compute ss_conn_duration. If tsarist has never run, connectTime
        // stays 0 and the duration counts from the epoch.
        connectTime = System.currentTimeMillis()
        var profile = MMKVStore.escapee.escapee()
        var bundle = Bundle()
        bundle.putString("ss_conn_entrance", entrance)
        bundle.putString("ss_ip", profile.host)
        bundle.putInt("ss_port", profile.remotePort)
        bundle.putString("ss_region", profile.isoCode)
        bundle.putInt("ss_weight", weight)
        bundle.putLong("ss_conn_speed", com.github.shadowsocks.optimizer.tsarist_2.tavel(profile.formattedAddress))
        // The mark is cleared here, so it affects only one connect report. Later connects report
        // action 10 until tavel(true) is called again.
        if (nextConnectMarked) {
            nextConnectMarked = false
            bundle.putInt("ss_conn_action", escapee_2.classified)
        } else {
            bundle.putInt("ss_conn_action", escapee_2.tinamou)
        }
        com.bribeza.base.report.tsarist_2.suet(BaseApplication.elravan.escapee(), "ud_ss_conn_info", bundle)
    }

    /**
     * 上报连接动作，动作为 13 时附带连接时长（秒）
     */
    fun hormonal(action: Int) {
        var profile = MMKVStore.escapee.escapee()
        var bundle = Bundle()
        bundle.putString("ss_conn_entrance", entrance)
        bundle.putString("ss_ip", profile.host)
        bundle.putInt("ss_port", profile.remotePort)
        bundle.putString("ss_region", profile.isoCode)
        bundle.putInt("ss_weight", weight)
        bundle.putLong("ss_conn_speed", com.github.shadowsocks.optimizer.tsarist_2.tavel(profile.formattedAddress))
        if (action == escapee_2.hormonal) {
            // The duration is in whole seconds, truncated: 61,900 ms after tsarist gives 61. Other
            // actions send no duration.
            bundle.putInt("ss_conn_duration", ((System.currentTimeMillis() - connectTime) / 1000).toInt())
        }
        bundle.putInt("ss_conn_action", action)
        com.bribeza.base.report.tsarist_2.suet(BaseApplication.elravan.escapee(), "ud_ss_conn_info", bundle)
    }

    /**
     * 标记下次连接时上报动作 14
     */
    fun tavel(value: Boolean) {
        nextConnectMarked = value
    }
}
