// Stand-in for Google's SafetyNet client (com.google.android.gms:play-services-safetynet): the
// reCAPTCHA check passes on this device, answering a token for the site key; without a site key
// it fails as the service does.
package com.google.android.gms.safetynet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class SafetyNetClient {

    SafetyNetClient() {
    }

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Task.forException(new ApiException(12007, "RECAPTCHA_INVALID_SITEKEY"));
        }
        // Always passes with a random token, without the user challenge that Play services may
        // show.
        return Task.forResult(new SafetyNetApi.RecaptchaTokenResponse("recaptcha-" + UUID.randomUUID()));
    }
}
