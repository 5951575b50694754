/*
 * Wraps the UMP consent SDK as one instance per process. classified asks for a consent info update
 * and then, if a form is required, loads and shows it, reporting any error to a tinamou_2
 * listener. carnival reports whether ads may be requested, methodism whether a privacy options
 * entry is required, and showPrivacyOptionsForm reopens the choices later.
 */
package veldatro

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class tsarist_2 private constructor(context: Context) {

    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    fun carnival(): Boolean = consentInformation.canRequestAds()

    fun methodism(): Boolean =
        consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * With the default empty debug id, the request uses production geography and sets the
     * under-age tag to false. Results come back asynchronously through the listener.
     */
    fun classified(
        activity: Activity,
        listener: tinamou_2,
        debugHashedId: String? = "",
    ) {
        val params = when {
            // A non-blank hashed device id switches to EEA debug geography for that test device
            !debugHashedId.isNullOrBlank() -> {
                val debugSettings = ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId(debugHashedId)
                    .build()
                ConsentRequestParameters.Builder()
                    .setConsentDebugSettings(debugSettings)
                    .build()
            }
            else -> {
                ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build()
            }
        }

        // On success the form step runs. On failure the listener gets the non-null error and no
        // form is shown.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { loadAndShow(activity, listener) },
            { error -> notifyError(listener, error) },
        )
    }

    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener)
    }

    private fun loadAndShow(activity: Activity, listener: tinamou_2) {
        // The listener is called once the form step ends, with a null error when it succeeded or
        // no form was needed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error ->
            notifyFormError(listener, error)
        }
    }

    private fun notifyError(listener: tinamou_2, error: FormError) {
        listener.escapee(error)
    }

    private fun notifyFormError(listener: tinamou_2, error: FormError?) {
        listener.escapee(error)
    }

    interface tinamou_2 {
        fun escapee(error: FormError?)
    }

    companion object tinamou {
        @Volatile
        private var instance: tsarist_2? = null

        /**
         * Double-checked locking on the volatile instance: the first context passed creates it,
         * and contexts passed later are ignored.
         */
        fun escapee(context: Context): tsarist_2 =
            instance ?: synchronized(this) {
                instance ?: tsarist_2(context).also { instance = it }
            }
    }
}
