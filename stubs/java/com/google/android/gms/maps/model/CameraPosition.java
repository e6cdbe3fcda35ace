/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps.model.CameraPosition), whose
 * host, the Play services app, is missing here. Own code from its callers: what
 * GoogleMap.getCameraPosition() answers; UpdateCandidate reads its target.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
