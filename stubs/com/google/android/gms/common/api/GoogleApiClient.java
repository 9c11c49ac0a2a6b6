// Stand-in for Google Play services' GoogleApiClient (com.google.android.gms:play-services-base):
// only the listener interface the app's activities implement.
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

public abstract class GoogleApiClient {

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }
}
