/*
 * Follows the path from MainActivity to MapsActivity. plot adds point pairs, clicks the fab,
 * builds MapsActivity from the recorded intent and captures the map through getMapAsync. The stub
 * calls back at once, so map[0] is set before the asserts. The tests expect one marker per point
 * titled Point1, Point2 and so on, and the camera on the last point at zoom 15. With four points
 * they also expect one clickable polygon whose tap toggles its fill and shows a toast with the
 * area; two points give no polygon.
 */
package com.rentezo.dev.mapmylandoman7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Polygon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    /** Adds the points in MainActivity, plots them with the fab and returns the map they are drawn on. */
    private static GoogleMap plot(String... northingsAndEastings) throws Exception {
        MainActivity main = MainActivityTest.launch();
        // Arguments alternate northing then easting. An odd count throws
        // ArrayIndexOutOfBoundsException at i + 1.
        for (int i = 0; i < northingsAndEastings.length; i += 2) {
            MainActivityTest.add(main, northingsAndEastings[i], northingsAndEastings[i + 1]);
        }
        main.findViewById(R.id.fab).performClick();
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // A one-element array lets the lambda store the map, because a lambda can capture only
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(googleMap -> map[0] = googleMap);
        assertEquals(main.pointList.size(), map[0].markers.size());
        for (int i = 0; i < map[0].markers.size(); i++) {
            assertEquals("Point" + (i + 1), map[0].markers.get(i).title);
            assertEquals(main.pointList.get(i), map[0].markers.get(i).position);
        }
        assertEquals(main.pointList.get(main.pointList.size() - 1), map[0].camera.target);
        assertEquals(15f, map[0].camera.zoom, 0);
        return map[0];
    }

    @Test
    public void drawsLandAndTapGivesItsArea() throws Exception {
        // The four corners lie 100 apart in northing and easting, and the toast's area is expected
        // within 30 of 10000.
        GoogleMap map = plot("2609000", "653000", "2609100", "653000", "2609100", "653100", "2609000", "653100");
        assertEquals(1, map.polygons.size());
        Polygon land = map.polygons.get(0);
        assertEquals(4, land.points.size());
        assertEquals(-65536, land.getFillColor());
        assertEquals(-65536, land.strokeColor);
        assertTrue(land.clickable);

        map.tap(land);
        assertEquals(0xff00ffff, land.getFillColor());
        String text = ShadowToast.getTextOfLatestToast();
        assertTrue(text, text.startsWith("Land Area is"));
        assertEquals(10000, Double.parseDouble(text.substring("Land Area is".length())), 30);
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        // A second tap restores the fill of -65536, so taps toggle between the two fills.
        map.tap(land);
        assertEquals(-65536, land.getFillColor());
    }

    @Test
    public void twoPointsGiveMarkersAndNoPolygon() throws Exception {
        // Markers for both points are still checked inside plot; only the polygon is missing.
        assertEquals(0, plot("2609000", "653000", "2609100", "653100").polygons.size());
    }
}
