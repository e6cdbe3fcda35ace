/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps.CameraUpdateFactory), whose
 * host, the Play services app, is missing here. Own code from its callers: the two camera moves
 * the app makes (to a point, to a point at a zoom level).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, Float.NaN);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
