// Stand-in for Google's SafetyNet (com.google.android.gms:play-services-safetynet), which the app
// uses for reCAPTCHA.
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient();
    }
}
