/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps.model.Polygon), whose host,
 * the Play services app, is missing here. Own code from its callers: a polygon that
 * GoogleMap.addPolygon drew; remove() takes it off the map.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    /** What the map does for its polygons (GoogleMap implements it). */
    public interface Host {
        void removePolygon(Polygon polygon);
    }

    private final Host host;
    /** Read by the map's view, which draws it. */
    public final List<LatLng> points;
    public final int fillColor, strokeColor;
    public final float strokeWidth;

    /** Made by GoogleMap.addPolygon. */
    public Polygon(Host host, PolygonOptions options) {
        this.host = host;
        this.points = new ArrayList<>(options.points);
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
        this.strokeWidth = options.strokeWidth;
    }

    public void remove() {
        host.removePolygon(this);
    }
}
