/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps.OnMapReadyCallback), whose
 * host, the Play services app, is missing here: what MapFragment.getMapAsync calls back.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
