/*
 * Stand-in for Google Play services location
 * (com.google.android.gms.location.FusedLocationProviderClient), whose host, the Play services
 * app, is missing here. Own code from its caller (UpdateCandidate): getLastLocation answers the
 * newest last known location of android's LocationManager over all its providers (null if there
 * is none, or the app may not read it), delivered on the main thread as a Task result.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                location = null;
            }
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        final Location result = best;
        return new Task<Location>() {
            @Override
            public Task<Location> addOnSuccessListener(final OnSuccessListener<? super Location> listener) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(result);
                    }
                });
                return this;
            }
        };
    }
}
