/*
 * Shows the points passed from MainActivity on a Google Map once the map fragment reports it is
 * ready. Each point gets a marker titled Point1, Point2 and so on, and three or more points are
 * also joined into a red polygon. Tapping the polygon inverts its fill colour and shows the
 * spherical area of the points in a toast.
 */
package com.rentezo.dev.mapmylandoman7;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback  {

    private GoogleMap map;
    ArrayList<LatLng> points;

    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.map = googleMap;

        PolygonOptions polygonOptions = new PolygonOptions().strokeColor(Color.RED).fillColor(Color.RED);

        // The points come from the extras MainActivity sets under the key pointslist.
        final Bundle value = getIntent().getExtras();
        String s1;
        points = value.getParcelableArrayList("pointslist");

        int jj = points.size();
        for (int i=0;i<jj;i++){
            LatLng x = points.get(i);
            s1="Point"+ Integer.toString(i+1);
            // With one or two points only markers are drawn, because a polygon needs at least
            // three vertices.
            if(jj>2) {
                polygonOptions.add(x);
            }
            this.map.addMarker(new MarkerOptions().position(x).title(s1));
            // The camera moves for every point, so it ends up centred on the last one at zoom 15.
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(x, 15));
        }
        if(jj>2) {
            final Polygon polygon = this.map.addPolygon(polygonOptions);
            polygon.setClickable(true);

            this.map.setOnPolygonClickListener(new GoogleMap.OnPolygonClickListener() {
                @Override
                public void onPolygonClick(Polygon myIPolygon) {
                    // Example: red 0xFFFF0000 becomes 0xFF00FFFF (cyan) with alpha untouched, and
                    // a second tap turns it back to red.
                    int color = myIPolygon.getFillColor() ^ 0x00ffffff; // Invert RGB color components with an xor operation
                    myIPolygon.setFillColor(color); // Set the new color

                    // The area is computed from the point list rather than the polygon object, in
                    // square metres.
                    Toast.makeText(MapsActivity.this.getApplicationContext(), "Land Area is"+ SphericalUtil.computeArea(points), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later, once the map has loaded, so all drawing happens there rather than
        // here.
        supportMapFragment.getMapAsync(this);


    }
}
