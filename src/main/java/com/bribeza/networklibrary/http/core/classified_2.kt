/*
 * Holds hosts, tokens, a signing key and two raw resource ids, set by ablactate and read back
 * through the getters. The lateinit getters throw UninitializedPropertyAccessException until
 * ablactate has run, while the two resource getters return 0 until then.
 */
package com.bribeza.networklibrary.http.core

import androidx.annotation.RawRes

@Deprecated(message = "不再维护，不要调用")
object classified_2{

    private lateinit var xToken: String

    private lateinit var authorizationHmacMd5Key: String

    private lateinit var businessHost: String

    @RawRes
    private var hormonalRes: Int = 0

    private lateinit var commonHost: String

    private lateinit var commonXToken: String

    @RawRes
    private var ablactateRes: Int = 0

    // 字符串参数未被使用，均从配置读取
    fun ablactate(authorizationHmacMd5Key: String, businessHost: String, xToken: String, @RawRes hormonalRes: Int, commonHost: String, commonXToken: String, @RawRes ablactateRes: Int){
        // Only the two resource ids come from the arguments, and xToken and commonXToken are both
        // filled from conf.classified().tinamou().
        val conf = xms.escapee_2
        this.authorizationHmacMd5Key = conf.classified().again()
        this.businessHost = conf.hormonal()
        this.xToken = conf.classified().tinamou()
        this.hormonalRes = hormonalRes
        this.commonHost = conf.tavel()
        this.commonXToken = conf.classified().tinamou()
        this.ablactateRes = ablactateRes
    }

    fun again(): String {
        return authorizationHmacMd5Key
    }

    fun classified(): String {
        return commonXToken
    }

    fun escapee(): Int {
        return ablactateRes
    }

    fun hormonal(): String {
        return commonHost
    }

    /**
     * Returns the business token xToken, not commonXToken.
     */
    fun tavel(): String {
        return xToken
    }

    fun tinamou(): Int {
        return hormonalRes
    }

    fun tsarist(): String {
        return businessHost
    }
}
