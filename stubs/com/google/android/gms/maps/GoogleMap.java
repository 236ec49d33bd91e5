package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' map, a renderer that can't run here: it keeps what it is asked to show
 * and passes a tap on a clickable polygon to the listener.
 */
public class GoogleMap {
    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<Polygon> polygons = new ArrayList<>();
    public CameraUpdate camera;
    private OnPolygonClickListener polygonClickListener;

    /**
     * Google Maps returns the added Marker; this stub returns nothing and only records the
     * options.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        polygonClickListener = listener;
    }

    /** A user's tap on the polygon: only a clickable one reaches the listener. */
    public void tap(Polygon polygon) {
        // Google Maps has no such method; polygon clicks come there only from touches.
        if (polygon.clickable && polygonClickListener != null) {
            polygonClickListener.onPolygonClick(polygon);
        }
    }
}
