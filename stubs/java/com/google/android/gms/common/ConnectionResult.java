/*
 * Stand-in for Google Play services base (com.google.android.gms.common.ConnectionResult), whose
 * host, the Play services app, is missing here. Own code from its callers: the SUCCESS code that
 * GoogleApiAvailability answers, and the type of onConnectionFailed's argument.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
