package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/** Stand-in for the maps utilities' area call: hands on to SphericalUtil of android-maps-utils. */
public class a {
    /** The area of the closed path, in square metres. */
    public static double a(List<LatLng> path) {
        return SphericalUtil.computeArea(path);
    }
}
