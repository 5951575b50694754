package veldatro

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentManager private constructor(context: Context) {

    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    fun isPrivacyOptionsRequired(): Boolean =
        consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    fun gatherConsent(
        activity: Activity,
        listener: OnConsentGatheringCompleteListener,
        debugHashedId: String? = "",
    ) {
        // The under-age tag is set only when no debug id is given. The else branch also covers
        // null, empty and blank ids, including the default.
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

        // On success the form step runs and reports through the same listener. On failure the
        // listener gets the update error and no form is loaded.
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

    private fun loadAndShow(activity: Activity, listener: OnConsentGatheringCompleteListener) {
        // A form is shown only when the consent status requires one. The callback gets null when
        // no error occurred.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error ->
            notifyFormError(listener, error)
        }
    }

    private fun notifyError(listener: OnConsentGatheringCompleteListener, error: FormError) {
        listener.onComplete(error)
    }

    private fun notifyFormError(listener: OnConsentGatheringCompleteListener, error: FormError?) {
        listener.onComplete(error)
    }

    interface OnConsentGatheringCompleteListener {
        fun onComplete(error: FormError?)
    }

    companion object {
        @Volatile
        private var instance: ConsentManager? = null

        fun getInstance(context: Context): ConsentManager =
            instance ?: synchronized(this) {
                instance ?: ConsentManager(context).also { instance = it }
            }
    }
}
