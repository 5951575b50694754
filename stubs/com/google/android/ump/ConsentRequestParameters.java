// Stand-in for UMP's ConsentRequestParameters (see UserMessagingPlatform in stubs/).
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        /**
         * Both setters drop their argument; UMP's Builder keeps it.
         */
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
