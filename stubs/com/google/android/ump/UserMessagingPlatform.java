// Stand-in for Google's User Messaging Platform (com.google.android.ump), which is not rebuilt here:
// consent is not required, so no form is ever shown and ads may be requested once the consent info
// has been updated. A test may make consent required by setting the answer its form gets.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    /** Where consent is required, the user's answer in the form; null: no consent is required. */
    public static Boolean formAnswer;
    private static final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
