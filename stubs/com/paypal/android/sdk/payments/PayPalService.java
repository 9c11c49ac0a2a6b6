// Stand-in for the PayPal Android SDK's background service (com.paypal.sdk:paypal-android-sdk).
// The app only stops it; it does nothing.
package com.paypal.android.sdk.payments;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PayPalService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
