// Stand-in for Google Play services' ConnectionResult (play-services-basement): the outcome of
// a failed connection to Play services, as handed to OnConnectionFailedListener.
package com.google.android.gms.common;

/**
 * Empty here, unlike Play services, whose ConnectionResult carries an error code.
 */
public final class ConnectionResult {
}
