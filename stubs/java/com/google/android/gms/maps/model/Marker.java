/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps.model.Marker), whose host,
 * the Play services app, is missing here. Own code from its callers (UpdateCandidate,
 * UpdateEmployer): a marker that GoogleMap.addMarker put on the map. It is shown by the map's
 * view; remove() takes it off, showInfoWindow() shows the map's info window for it.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    /** What the map does for its markers (GoogleMap implements it). */
    public interface Host {
        void removeMarker(Marker marker);

        void showInfoWindow(Marker marker);
    }

    private final Host host;
    private final LatLng position;
    private final String snippet;
    private String title;

    /** Made by GoogleMap.addMarker. */
    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void remove() {
        host.removeMarker(this);
    }
}
