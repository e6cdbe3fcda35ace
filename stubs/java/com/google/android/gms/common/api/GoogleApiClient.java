/*
 * Stand-in for Google Play services base (com.google.android.gms.common.api.GoogleApiClient),
 * whose host, the Play services app, is missing here. Its callers (UpdateCandidate,
 * UpdateEmployer) only implement its two listener interfaces; nothing connects a client.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
