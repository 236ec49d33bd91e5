package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Maps' polygon options: its points and its stroke and fill colours. */
public class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int strokeColor;
    int fillColor;

    /** Sets the stroke colour. */
    public PolygonOptions a(int color) {
        strokeColor = color;
        return this;
    }

    /** Sets the fill colour. */
    public PolygonOptions b(int color) {
        fillColor = color;
        return this;
    }

    public PolygonOptions add(LatLng point) {
        points.add(point);
        return this;
    }
}
