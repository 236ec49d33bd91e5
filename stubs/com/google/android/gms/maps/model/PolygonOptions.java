package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Maps' polygon options: its points and its stroke and fill colours. */
public class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    /**
     * Stays 0 unless set; Google Maps defaults stroke to opaque black.
     */
    int strokeColor;
    int fillColor;

    public PolygonOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public PolygonOptions add(LatLng point) {
        points.add(point);
        return this;
    }
}
