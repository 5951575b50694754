/*
 * Builds a flat request parameter map. Each supplied object is converted with
 * anonymuncule_2.downsman, read back through anonymuncule_2.suet as a TreeMap, and its entries are
 * put into this LinkedHashMap. create first fills a BaseRequest with device, app, login and utm
 * values and merges it before the caller's objects and any ExtraDataHolder extra. of merges only
 * the caller's objects. Builder just collects the objects, and all conversion happens in build, in
 * the order they were added.
 */
package com.bribeza.networklibrary.common.model

import android.app.Application
import android.os.Build

import com.blankj.utilcode.util.anonymuncule_2
import com.blankj.utilcode.util.misdirection_2
import com.blankj.utilcode.util.tsarist_2
import com.google.gson.reflect.TypeToken
import com.bribeza.networklibrary.common.util.again
import com.bribeza.networklibrary.common.util.classified_2
import com.bribeza.networklibrary.common.util.escapee_2
import com.bribeza.networklibrary.common.util.hormonal_2
import com.bribeza.networklibrary.http.librequest.BaseRequest

import java.util.TreeMap

/**
 * The constructor is private, so instances come only from Builder.build, through of or create. The
 * value 16 is just the starting capacity.
 */
class RequestContent private constructor(capacity: Int = 16) :
    LinkedHashMap<String, Any>(capacity) {
    companion object {
        /**
         * Unlike create, this adds no BaseRequest, so the map holds only the keys found in the
         * given objects.
         */
        fun of(vararg extraParams:Any): RequestContent {
            return Builder()
                .addAll(*extraParams)
                .build()
        }
        fun create(vararg extraParams:Any): RequestContent {
            val siteDataModel = BaseRequest()
            val application: Application =misdirection_2.escapee()

            // 静态基础参数
            siteDataModel.run {
                setDid(again.tremble(application))//uniqueId
                setGaid(again.hormonal(application))//广告ID
                setMcc(classified_2.again(application))
                setMnc(again.carnival(application))//mnc
                setLang(again.retentively(application))//osRegionCodeLang
                setCv(tsarist_2.increase())//versionName
                setTs(again.vidette())
                setPkg(tsarist_2.graceless())//packageName
                setIsRooted(again.thoughtfulness(application))
                setIsVPNUsed(again.vitruvian())
                setPhoneBrand(Build.BRAND)//brand
                setPhoneModel(Build.MODEL)//model
                setOsVer(Build.VERSION.RELEASE)//releaseversion
            }

            // 登录态
            val userInfo = escapee_2.escapee()
            // uid and token are set only when escapee_2.escapee() returns a user; otherwise they
            // stay unset.
            userInfo?.let {
                siteDataModel.apply {
                    setUid(userInfo.uid)
                    setToken(userInfo.token)
                }
            }

            // 动态参数
            hormonal_2.tinamou()?.let {
                // Nothing here runs if hormonal_2.tinamou() is null. If utmSource is null or
                // empty, only utmSource is set, from hormonal_2.escapee(), and the other five utm
                // fields stay unset.
                if (it.utmSource.isNullOrEmpty()){
                    siteDataModel.setUtmSource(hormonal_2.escapee())
                }else{
                    siteDataModel.run {
                        setUtmSource(it.utmSource)
                        setUtmCampaign(it.utmCampaign)
                        setUtmMedium(it.utmMedium)
                        setUtmContent(it.utmContent)
                        setUtmCountry(it.utmCountry)
                        setUtmCreativeId(it.utmCreativeId)
                    }
                }
            }

            // putAll replaces the value of an existing key but keeps the key's first position. So
            // if an extra object and siteDataModel both yield key k, the map keeps k where the
            // BaseRequest put it but holds the extra's value. A null extra() adds nothing.
            return Builder()
                .add(siteDataModel)
                .addAll(*extraParams)
                .apply {
                    ExtraDataHolder.provider().extra()?.let { add(it) }
                }
                .build()
        }
        /**
         * Each item is read as a TreeMap, so its own keys enter in sorted order, while the order
         * across items follows the order they were added.
         */
        private fun typeToken(): TypeToken<TreeMap<String, Any>> =
            object : TypeToken<TreeMap<String, Any>>() {}
    }

    class Builder {
        private var items: MutableList<Any>? = null

        private fun itemList(): MutableList<Any> {
            // The list is created on first use, so build on an empty Builder returns an empty map
            // instead of failing.
            if (items == null) {
                items = mutableListOf()
            }
            return items!!
        }

        fun add(obj: Any): Builder {
            itemList().add(obj)
            return this
        }
        fun addAll(vararg array: Any): Builder {
            itemList().addAll(mutableListOf(*array))
            return this
        }

        fun build(): RequestContent {
            return RequestContent().apply {
                if (itemList().isNotEmpty())
                    for (param in itemList()){
                        // A conversion or cast failure is caught and printed, and that item is
                        // skipped. Entries merged from earlier items remain.
                        val result = runCatching {
                            putAll(anonymuncule_2.suet(anonymuncule_2.downsman(param), typeToken().type) as Map<String, Any>)
                        }
                        result.onFailure {
                            it.printStackTrace()
                        }
                        if (param is BaseRequest){
                            for (key in keys){
                                if ((get(key) is String) && get(key).toString().isEmpty()){
                                    put(key,"")
                                }
                            }
                        }
                        result.onFailure {
                            it.printStackTrace()
                        }
                    }
            }
        }
    }
}
