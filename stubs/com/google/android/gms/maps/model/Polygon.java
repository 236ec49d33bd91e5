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

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public int getFillColor() {
        return fillColor;
    }

    /**
     * Only stores the color here, whereas the real polygon also redraws its fill on the map.
     */
    public void setFillColor(int color) {
        fillColor = color;
    }
}
