package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' marker options: where a marker stands and its title. */
public class MarkerOptions {
    /**
     * Google Maps keeps these private, behind getPosition() and getTitle().
     */
    public LatLng position;
    public String title;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
