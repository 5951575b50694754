// Stand-in for UMP's ConsentInformation (see UserMessagingPlatform in stubs/): ads may be requested
// once the consent info is updated, unless the form was refused; the privacy options are not required.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    private boolean updated;

    ConsentInformation() {
    }

    public boolean canRequestAds() {
        return updated && !Boolean.FALSE.equals(UserMessagingPlatform.formAnswer);
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return updated ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        updated = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN, NOT_REQUIRED, REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
