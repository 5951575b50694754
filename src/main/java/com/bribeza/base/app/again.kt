/*
 * Deprecated holder of network settings. init fills the tokens, hosts and defaultRawResId from
 * escapee_2.escapee, and configure overwrites them. Fields with private setters can change from
 * outside only through configure.
 */
package com.bribeza.base.app

import androidx.annotation.RawRes
import com.bribeza.base.R
import xms.escapee_2

@Deprecated("网络初始化的配置，不再使用这套逻辑")
object again {
    // 接口签名密钥
    lateinit var authorizationHmacMd5Key: String
        private set

    var xToken: String

    var commonXToken: String

    @RawRes
    var rawResId: Int = 0
        private set

    @RawRes
    var commonRawResId: Int = 0
        private set

    var defaultChannel: String = "gp"
        private set

    // 当前域名
    var businessHost: String

    var commonHost: String

    var appsflyerKey: String? = ""
        private set

    var defaultRawResId: Int

    var extraFlag: Boolean? = false

    var enableFlag: Boolean = false

    init {
        val defaults = escapee_2.escapee

        xToken = defaults.classified().tinamou()
        commonXToken = defaults.ablactate().tinamou()
        businessHost = defaults.hormonal()
        commonHost = defaults.tavel()
        defaultRawResId = R.raw.zz123
    }

    /**
     * Leaves defaultChannel and extraFlag alone, so they keep "gp" and false unless set elsewhere.
     */
    @Deprecated("网络初始化的配置，不再使用这套逻辑")
    fun configure(
        authorizationHmacMd5Key: String,
        xToken: String,
        commonXToken: String,
        rawResId: Int,
        commonRawResId: Int,
        businessHost: String,
        commonHost: String,
        appsflyerKey: String,
        defaultRawResId: Int,
         enableFlag:Boolean
    ) {
        this.authorizationHmacMd5Key = authorizationHmacMd5Key
        this.xToken = xToken
        this.rawResId = rawResId
        this.commonRawResId = commonRawResId
        this.businessHost = businessHost
        this.commonHost = commonHost
        this.commonXToken = commonXToken
        this.appsflyerKey = appsflyerKey
        this.defaultRawResId = defaultRawResId
        this.enableFlag = enableFlag
    }
}
