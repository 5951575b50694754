/*
 * Keeps a process-wide Application reference and runs two chores on every activity start: a
 * throttled network request through tavel_2 and an install-attribution report. Both start from
 * onActivityStarted, so neither runs until the first activity starts. The request callback writes
 * lastRequestTime, which gates the next request. installReportPending gates the report and is
 * cleared only once the stored flag read through suet_2 is true. All this state lives on the
 * single Application instance.
 */
package com.bribeza.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bribeza.base.installl.bean.InstallParamsRequest
import com.bribeza.cache.storage.suet_2
import com.bribeza.networklibrary.http.librequest.BaseRequest
import com.bribeza.networklibrary.http.librequest.task.tsarist_2
import com.bribeza.networklibrary.http.librequest.tavel_2
import microbic.tinamou_2
import xms.escapee_2

open class BaseApplication : Application() {
    private val appHelper = escapee_2.escapee.tinamou(this)

    /**
     * Starting at zero means the first check always passes, so the first activity start always
     * sends a request.
     */
    private var lastRequestTime: Long = 0
    private var installReportPending = true

    override fun onCreate() {
        super.onCreate()
        // Set before the callbacks are registered, so escapee() works for any code that runs from
        // the first activity onward.
        appContext = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Runs on every start, including a return from the background; the request
                // throttle is checked first, then the install report.
                refreshIfExpired(this@BaseApplication)
                reportInstall(this@BaseApplication)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    private fun requestIfStale() {
        val currentTime = System.currentTimeMillis()
        // 10 minutes since the last successful request
        if (currentTime - lastRequestTime < 600000L) return
        // lastRequestTime changes only inside this callback, so every start that arrives before a
        // result with tsarist() true sends another request.
        tavel_2.ablactate().revulse(tinamou_2.hormonal(),
            BaseRequest(), Any::class.java
        ) { result ->
            onRequestResult(this, result)
        }
    }

    private fun reportInstallInfo() {
        if (!installReportPending) return
        // A null install source leaves installReportPending true, so the report is tried again on
        // the next activity start.
        val installSource = com.bribeza.base.installl.escapee_2.albigensian() ?: return

        // When the stored flag is true, the report counts as done and this instance stops
        // checking; otherwise the request below is built and sent again on every start.
        if (suet_2.cladoceran(com.bribeza.cache.storage.tsarist_2.classified, false)) {
            installReportPending = false
            return
        }
        // Copies each install-source field: the first five as direct properties, the rest through
        // setters.
        val installParamsRequest = InstallParamsRequest()

        installParamsRequest.mGpReferrer = installSource.gpReferrerUrl
        installParamsRequest.mInfoSource = installSource.infoSource
        installParamsRequest.mCpiCost = installSource.cpiCost
        installParamsRequest.mAdjustReferrer = installSource.adjustReferrer
        installParamsRequest.mAfReferrer = installSource.afReferrer
        installParamsRequest.setCnl(installSource.cnl)
        installParamsRequest.setPCnl(installSource.pCnl)
        installParamsRequest.setUtmSource(installSource.utmSource)
        installParamsRequest.setUtmCampaign(installSource.utmCampaign)
        installParamsRequest.setUtmCampaignName(installSource.utmCampaignName)
        installParamsRequest.setUtmMedium(installSource.utmMedium)
        installParamsRequest.setUtmMediumName(installSource.utmMediumName)
        installParamsRequest.setUtmContent(installSource.utmContent)
        installParamsRequest.setUtmCountry(installSource.utmCountry)
        installParamsRequest.setUtmCreativeId(installSource.utmCreativeId)
        installParamsRequest.setUtmCreativeName(installSource.utmCreativeName)
        installParamsRequest.setFbInstallReferrer(installSource.adjustFbReferrer)

        com.bribeza.base.report.tinamou_2.hormonal(installParamsRequest)
    }

    private fun onRequestResult(thisApp: BaseApplication, result: tsarist_2<Any>) {
        // Only a result whose tsarist() is true restarts the 10-minute window; any other result
        // keeps the old time, so the next start tries again.
        if (result.tsarist()) {
            thisApp.lastRequestTime = System.currentTimeMillis()
        }
    }

    private fun reportInstall(application: BaseApplication) {
        application.reportInstallInfo()
    }

    private fun refreshIfExpired(application: BaseApplication) {
        application.requestIfStale()
    }

    companion object elravan {
        /**
         * Because it is lateinit, escapee() throws UninitializedPropertyAccessException if called
         * before onCreate has run.
         */
        private lateinit var appContext: Application

        fun escapee(): Application = appContext
    }
}
