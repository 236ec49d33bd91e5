package com.google.android.gms.maps.model;

import java.util.List;

/** Stand-in for Google Maps' polygon on the map, made from its options. */
public class Polygon {
    public final List<LatLng> points;
    public final int strokeColor;
    private int fillColor;
    public boolean clickable;

    public Polygon(PolygonOptions options) {
        points = options.points;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
    }

    /** Makes the polygon clickable or not. */
    public void a(boolean clickable) {
        this.clickable = clickable;
    }

    /** The fill colour. */
    public int a() {
        return fillColor;
    }

    /** Sets the fill colour. */
    public void a(int color) {
        fillColor = color;
    }
}
