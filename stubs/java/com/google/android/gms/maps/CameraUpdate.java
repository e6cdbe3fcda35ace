/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps.CameraUpdate), whose host,
 * the Play services app, is missing here. Own code from its callers: a camera move made by
 * CameraUpdateFactory and given to GoogleMap.moveCamera/animateCamera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    /** NaN keeps the map's zoom. */
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
