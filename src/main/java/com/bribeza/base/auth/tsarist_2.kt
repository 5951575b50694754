/*
 * Decides whether the app is allowed to run, from a remote UserAttributesConfig and facts about
 * the device. tinamou stores the context and config, then runs four checks in a fixed order. Each
 * check sets one companion flag (region, MCC, non-Play install, time since first start), and
 * afghanistani reports true only when all four are false. Each check only runs its rule when its
 * label is in limitLabels; otherwise its flag is false. When garbetra.escapee_2.tinamou() is true,
 * a non-null debugState forces the flag either way. The remaining methods match a utm source
 * string against configured or built-in substrings.
 */
package com.bribeza.base.auth

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.google.firebase.crashlytics.ablactate_2
import com.bribeza.base.auth.bean.adlimit.UserAttributesConfig
import com.bribeza.cache.storage.suet_2
import com.bribeza.networklibrary.common.util.again
import java.util.Locale

class tsarist_2 {
@SuppressLint("StaticFieldLeak")
companion object escapee {
    private val TAG: String = tsarist_2::class.java.simpleName

    //region
    private var regionLimited = false

    //gp店
    private var notGpInstalled = false

    //是否限制mcc
    private var mccLimited = false

    //时间限制
    private var timeLimited = false

    @SuppressLint("StaticFieldLeak")
    var appContext: Context? = null

    private var userAttributesConfig = UserAttributesConfig()

    /**
     * Compares with TextUtils.equals on every element, with no early exit, and returns true if any
     * element matches. An empty list always gives false.
     */
    private fun listContains(list: List<String>, value: String): Boolean {
        var contains = false
        for (i in list.indices) {
            if (TextUtils.equals(list[i], value)) contains = true
        }
        return contains
    }

    /**
     * The first-start time is kept under the key graceless. A stored 0 (the default when unset)
     * means no time is stored yet.
     */
    private fun checkTimeLimit() {
        if (userAttributesConfig.limitLabels
                .contains(userAttributesConfig.userLabel.oldUser.common.label)
        ) {
            if (suet_2.thoughtfulness(com.bribeza.cache.storage.tsarist_2.graceless, 0L) == 0L) {
                //首次安装app的时间
                suet_2.mailcatcher(com.bribeza.cache.storage.tsarist_2.graceless, System.currentTimeMillis())
                // On this first pass the time is recorded and the method returns before the debug
                // override below, so timeLimited stays false even if debugState is true.
                timeLimited = false
                return
            } else {
                // The limit is in days, converted to milliseconds. For example, gpSourceLimit = 3
                // gives 3 × 86,400,000 = 259,200,000 ms, so the flag turns true once more than
                // three days have passed since the stored time. The Play-sourced branch is chosen
                // through getGpSource.
                timeLimited = if (getGpSource()) {
                    System.currentTimeMillis() > suet_2.thoughtfulness(com.bribeza.cache.storage.tsarist_2.graceless, -1L) + userAttributesConfig.userLabel.oldUser.rule.gpSourceLimit * 24L * 60L * 60L * 1000L
                } else {
                    System.currentTimeMillis() > suet_2.thoughtfulness(com.bribeza.cache.storage.tsarist_2.graceless, -1L) + userAttributesConfig.userLabel.oldUser.rule.notGpSourceLimit * 24L * 60L * 60L * 1000L
                }
            }
            //调试模式：true：强制开启时间限制，false：强制关闭时间限制
            if (garbetra.escapee_2.tinamou()) {
                // debugState is a nullable Boolean: true forces the limit, false clears it, and
                // null keeps the computed value. checkRegion, checkNotGpInstall and checkMcc
                // follow the same pattern.
                if (userAttributesConfig.userLabel.oldUser.common.debugState == true) {
                    timeLimited = true
                } else if (userAttributesConfig.userLabel.oldUser.common.debugState == false) {
                    timeLimited = false
                }
            }
        } else {
            timeLimited = false
        }
    }

    private fun checkRegion() {
        if(userAttributesConfig.limitLabels
                .contains(userAttributesConfig.userLabel.forbiddenRegion.common.label)){
            //cn：中国
            val limitCountry = listOf("CN")//iso 图标
            val limitLanguage = listOf("zh")// 语言
            val limitSimRegion = listOf<String>()  //sim国家码
            // appContext must already be set by tinamou, or the !! throws here. A null locale
            // counts as an empty country, which matches nothing in limitCountry.
            val locale = again.suet(appContext!!)
            val currentCountry = locale?.country ?: ""
            val currentLanguage = again.methodism(appContext!!)
            val currentSimRegion = again.retentively(appContext!!)
            // Reset first, then any one matching list sets the flag. Because limitSimRegion is
            // empty, the SIM region never contributes.
            regionLimited = false
            if (listContains(limitCountry, currentCountry)) {
                regionLimited = true
            }

            if (listContains(limitLanguage, currentLanguage)) {
                regionLimited = true
            }

            if (listContains(limitSimRegion, currentSimRegion)) {
                regionLimited = true
            }

            //调试模式：true：强制开启地区限制，false：强制关闭地区限制
            if (garbetra.escapee_2.tinamou()) {
                if (userAttributesConfig.userLabel.forbiddenRegion.common.debugState == true) {
                    regionLimited = true
                } else if (userAttributesConfig.userLabel.forbiddenRegion.common.debugState == false) {
                    regionLimited = false
                }
            }
        }else{
            //如果labels没有这个标签是默认为false
            regionLimited=false
        }
    }

    private fun checkNotGpInstall() {
        if (userAttributesConfig.limitLabels.contains(userAttributesConfig.userLabel.notGpInstall.common.label)){
            runCatching {
                val context = appContext!!
                val packageName = context.packageName
                var installerPackageName: String?
                installerPackageName = context.packageManager.getInstallerPackageName(packageName)
                // On API 30 and above, installSourceInfo replaces the older installer lookup. A
                // null installing package becomes "".
                if (Build.VERSION.SDK_INT >= 30) {
                    val installSourceInfo = context.packageManager.getInstallSourceInfo(packageName)
                    installerPackageName = installSourceInfo.installingPackageName ?: ""
                }

                // Assumed true until the installer is shown to be "com.android.vending". A missing
                // or empty installer therefore counts as not installed from Play.
                notGpInstalled = true
                if (!TextUtils.isEmpty(installerPackageName) && installerPackageName == "com.android.vending"
                ) notGpInstalled = false
            }.onFailure {
                ablactate_2.tsarist().tavel(it)
                notGpInstalled = true
            }
            //调试模式：true：强制开启非gp安装限制，false：强制关闭非gp安装限制
            if (garbetra.escapee_2.tinamou()) {
                if(userAttributesConfig.userLabel.notGpInstall.common.debugState == true){
                    notGpInstalled = true
                }else if(userAttributesConfig.userLabel.notGpInstall.common.debugState == false){
                    notGpInstalled = false
                }
            }
        }else{
            //如果labels没有这个标签是默认为false
            notGpInstalled=false
        }
    }

    private fun checkMcc() {
        //判断listRule中是否存在对应mcc
        if(userAttributesConfig.limitLabels.contains(userAttributesConfig.userLabel.limitRegion.common.label)){
            val limitMcc = userAttributesConfig.userLabel.limitRegion.rule.limitMcc
            val localMcc = again.afghanistani(appContext!!)
            // An empty limitMcc list never limits. Otherwise the local MCC must exactly equal one
            // configured entry.
            mccLimited = if (limitMcc.isNotEmpty()) {
                listContains(limitMcc, localMcc)
            } else {
                false
            }

            //调试模式：true：强制开启mcc限制，false：强制关闭mcc限制
            if (garbetra.escapee_2.tinamou()) {
                if(userAttributesConfig.userLabel.limitRegion.common.debugState == true){
                    mccLimited = true
                }else if(userAttributesConfig.userLabel.limitRegion.common.debugState == false){
                    mccLimited = false
                }
            }
        }else{
            //如果labels没有这个标签是默认为false
            mccLimited=false
        }
    }

    /**
     * Before tinamou has run, all flags are false, so this returns true.
     */
    fun afghanistani(): Boolean {
        return !regionLimited && !mccLimited && !notGpInstalled && !timeLimited
    }

    /** 参考安装源结果 */
    fun methodism(utmSource:String):Boolean{
        if (userAttributesConfig.gpStoreSource.isEmpty()) {
            val isOrganic = utmSource.lowercase(Locale.getDefault()).contains("organic") ||
                    utmSource.lowercase(Locale.getDefault()).contains("google-play") ||
                    utmSource.lowercase(Locale.getDefault()).contains("gp") ||
                    utmSource.lowercase(Locale.getDefault()).contains("google")
            return isOrganic
        }
        for (source in userAttributesConfig.gpStoreSource) {
            if (utmSource.lowercase(Locale.getDefault()).contains(source)) return true
        }
        return false
    }

    /** 参考utmSource */
    fun carnival(utmSource:String):Boolean{
        if (userAttributesConfig.gpUtmSource.isEmpty()) {
            val isOrganic = utmSource.lowercase(Locale.getDefault()).contains("organic") ||
                    utmSource.lowercase(Locale.getDefault()).contains("google-play")
            return isOrganic
        }
        for (source in userAttributesConfig.gpUtmSource) {
            if (utmSource.lowercase(Locale.getDefault()).contains(source)) return true
        }
        return false
    }

    /** 参考utmSource */
    fun hormonal(utmSource:String):Boolean{
        if (userAttributesConfig.gpUtmSourceProbability.isEmpty()) {
            val isOrganic = utmSource.lowercase(Locale.getDefault()).contains("organic") ||
                    utmSource.lowercase(Locale.getDefault()).contains("google-play") ||
                    utmSource.lowercase(Locale.getDefault()).contains("empty") ||
                    utmSource.lowercase(Locale.getDefault()).contains("not%20set")
            return isOrganic
        }
        for (source in userAttributesConfig.gpUtmSourceProbability) {
            if (utmSource.lowercase(Locale.getDefault()).contains(source)) return true
        }
        return false
    }

    fun getInstallFlag(): Boolean {
        return com.bribeza.base.installl.escapee_2.mailcatcher()
    }

    fun getGpSource(): Boolean {
        return com.bribeza.base.installl.escapee_2.downsman()
    }

    /**
     * Must run before the flag getters mean anything. Context and config are stored first because
     * every check reads them. checkTimeLimit runs last and depends on getGpSource. Calling this
     * again recomputes and overwrites all four flags.
     */
    fun tinamou(context: Context, remoteUserAttributesConfig:UserAttributesConfig) {
        appContext = context
        this.userAttributesConfig = remoteUserAttributesConfig
        checkRegion()
        checkMcc()
        checkNotGpInstall()
        checkTimeLimit()
    }

    /** Whether the region is limited. */
    fun again(): Boolean = regionLimited

    /** Whether the MCC is limited. */
    fun tavel(): Boolean = mccLimited

    /** Whether the app was not installed from Google Play. */
    fun ablactate(): Boolean = notGpInstalled

    /** Whether the time since the first start is limited. */
    fun suet(): Boolean = timeLimited
}
}
