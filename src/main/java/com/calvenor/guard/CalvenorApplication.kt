/*
 * Sets up the app process at creation. It first starts the network library and shared helpers.
 * Only when UtilCodeHelper.tavel() returns true does it set up storage, Firebase and a
 * foreground/background listener that drives app-open and hot-splash ads. It always ends with core
 * setup through ido and the auth manager. The ido object is shared state: startup configures it,
 * it supplies WorkManager's configuration, and it hears of each configuration change.
 */
package com.calvenor.guard

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.startup.AppInitializer
import androidx.work.Configuration
import com.blankj.utilcode.util.unrepair_2 as UtilCodeHelper
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.google.firebase.classified_2
import com.google.firebase.crashlytics.ablactate_2
import com.calvenor.guard.common.ad.handler.hotsplash.AdActivityMonitor as AppFrontBackHelper
import com.calvenor.guard.common.ad.handler.hotsplash.AdActivityMonitor.ActivityListener as FrontBackListener
import com.calvenor.guard.common.ad.handler.hotsplash.HotSplashManager as HotSplashHelper
import com.calvenor.guard.common.auth.escapee_2 as AuthManager
import com.calvenor.guard.common.installl.escapee_2 as ClassifiedApplicationInitializer
import com.calvenor.guard.tool.SplashActivity
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.base.auth.tsarist_2
import com.bribeza.base.base.BaseActivity
import com.bribeza.base.util.sterile_2
import com.bribeza.cache.storage.suet_2 as CacheStorage
import com.bribeza.networklibrary.initializer.YoloRepositoryHttpInitializer
import coryphee.again
import beldetor.again as AdSwitch
import melletia.escapee_2 as AppOpenAdManager
import spark.tsarist_2 as BaseInfoEnv
import xms.escapee_2 as XmsHelper

open class CalvenorApplication : BaseApplication(), Configuration.Provider {
    companion object {
        /**
         * Holds the simple class name, CalvenorApplication, used as the log tag in the foreground
         * listener; as a var, other code can reassign it.
         */
        var logTag = CalvenorApplication::class.java.simpleName
            get() {
                return field
            }
    }

    private val ido = Core.ido

    /**
     * Built in the constructor, so it exists before onCreate starts any setup.
     */
    val connection =
        ShadowsocksConnection(true)

    /**
     * Runs last in startUp whichever branch was taken, so core and auth setup never depend on
     * UtilCodeHelper.tavel().
     */
    private fun initCoreAndAuth() {
        sterile_2.suet(false)
        // Runs this initializer a second time, since initComponents already called it.
        ClassifiedApplicationInitializer.classified()
        ido.downsman(
            this,
            HomeActivity::class,
            packageName
        )
        configureCore()
        BaseAuthManager.setAuthManager(AuthManager.downsman())
    }

    private fun configureCore() {
        val isTest = tsarist_2.suet()
        val bypassApiUrls = again.escapee()
        // Passes the test flag and bypass URL list from above, with resource ids and fixed
        // numbers, into ido.
        ido.mailcatcher(
            R.color.color_363647,
            R.mipmap.ic_launcher,
            R.mipmap.calvenor_ic_server_smart,
            R.mipmap.ic_launcher,
            false,
            isTest,
            bypassApiUrls,
            44311,
            2919
        )
    }

    override fun onCreate() {
        super.onCreate()
        startUp()
    }

    private fun startUp() {
        initComponents()
        if (UtilCodeHelper.tavel()) {
            initAdsAndTracking()
        } else {
            // skipInit is empty, so this branch leaves storage, Firebase and the listener unset.
            skipInit()
        }
        initCoreAndAuth()
    }

    private fun skipInit(){}

    private fun initComponents() {
        XmsHelper.vidette(false)
        //初始化网络库
        AppInitializer.getInstance(this).initializeComponent(YoloRepositoryHttpInitializer::class.java)
        BaseInfoEnv.again()
        ClassifiedApplicationInitializer.classified()
    }

    private fun initAdsAndTracking() {
        //初始化存储与Firebase
        try {
            // Any Throwable from these four calls is only printed, so the listener below is still
            // registered when storage or Firebase setup fails; a failure skips the remaining calls
            // in this block.
            CacheStorage.councilwoman(this@CalvenorApplication)
            HomeTimeHelper.showDailyReminder(applicationContext)
            classified_2.mailcatcher(this@CalvenorApplication)
            ablactate_2.tsarist().afghanistani(true)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // 前后台切换监听
        AppFrontBackHelper.register(this, object : FrontBackListener {
            override fun onForeground(activity: Activity) {
                sterile_2.escapee(logTag, "AppFrontBackHelper onFront")
                HomeTimeHelper.showDailyReminder(this@CalvenorApplication)
                // Splash screens and activities that are not BaseActivity get the reminder but no
                // ad calls.
                if (activity is BaseActivity && activity !is SplashActivity) {
                    AppOpenAdManager.tinamou(activity)
                    if (AdSwitch.tinamou()) HotSplashHelper.tryLaunch(activity as AppCompatActivity, false)
                }
            }

            override fun onBackground() {
                sterile_2.escapee(logTag, "AppFrontBackHelper onBack")
                HotSplashHelper.recordLeaveTimestamp()
            }
        })
        // app-open ads on each return to the foreground, where a unit is configured
        com.calvenor.guard.ad.AppOpenAdManager(this)
    }

    /**
     * Supplies WorkManager with the configuration held by ido.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        ido.workManagerConfiguration

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        ido.apolaustic()
    }
}
