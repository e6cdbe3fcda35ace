/*
 * Stand-in for Google Play services location (com.google.android.gms.location.LocationServices),
 * whose host, the Play services app, is missing here. Own code from its caller
 * (UpdateCandidate): hands out the location client.
 */
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
