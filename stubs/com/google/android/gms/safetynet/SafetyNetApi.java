// Stand-in for Google's SafetyNet API types (com.google.android.gms:play-services-safetynet).
package com.google.android.gms.safetynet;

public interface SafetyNetApi {

    /** A passed reCAPTCHA check: the token the app's server verifies. */
    class RecaptchaTokenResponse {
        private final String tokenResult;

        RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}
