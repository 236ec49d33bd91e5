/*
 * Drives MainActivity through its UI under Robolectric. launch starts whatever activity the
 * manifest's launcher intent names. add types a northing and an easting and clicks Add, and column
 * reads a ListView's rows through its adapter. The tests check that each of the four lists starts
 * with only its header and that Add appends the typed values with a converted latitude and
 * longitude. They also check that bad input and removing with no points show Snackbars, and that
 * the fab and the About menu item start MapsActivity and AboutActivity. MapsActivityTest reuses
 * launch and add.
 */
package com.rentezo.dev.mapmylandoman7;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest declares as the launcher. */
    static MainActivity launch() throws Exception {
        // Going through the manifest makes the test fail if MainActivity stops being the launcher.
        // With no launcher intent, getComponent throws NullPointerException; with another launcher
        // activity, the cast below throws ClassCastException.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.rentezo.dev.mapmylandoman7");
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the views are attached
        // and shown before any click.
        return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    static void add(MainActivity activity, String northing, String easting) {
        ((EditText) activity.findViewById(R.id.editText1)).setText(northing);
        ((EditText) activity.findViewById(R.id.editText2)).setText(easting);
        // editText1 holds the northing and editText2 the easting, in that order.
        activity.findViewById(R.id.buttonAdd).performClick();
    }

    private static List<String> column(MainActivity activity, int listId) {
        ListView list = (ListView) activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        // Row 0 of every list is its header, such as "Northing", so data rows start at index 1.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((String) list.getAdapter().getItem(i));
        }
        return rows;
    }

    private static String snackbar(MainActivity activity) {
        // Idling the main looper runs the posted work that shows the Snackbar, so its text view
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String text = ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
        // It runs its course, so that the next test's Snackbar is not queued behind it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return text;
    }

    @Test
    public void startsWithHeadersAndControls() throws Exception {
        MainActivity activity = launch();
        assertEquals(Arrays.asList("Northing"), column(activity, R.id.northinglist));
        assertEquals(Arrays.asList("Easting"), column(activity, R.id.eastinglist));
        assertEquals(Arrays.asList("North"), column(activity, R.id.northlist));
        assertEquals(Arrays.asList("East"), column(activity, R.id.eastlist));
        for (int id : new int[] {R.id.toolbar, R.id.editText1, R.id.editText2, R.id.radioButton1,
                R.id.buttonAdd, R.id.buttonRemove, R.id.buttonClear, R.id.fab}) {
            // isShown() is true only if the view and all its ancestors are visible and attached to
            // a window.
            assertEquals(true, activity.findViewById(id).isShown());
        }
    }

    @Test
    public void addShowsTypedValuesAndLatLng() throws Exception {
        MainActivity activity = launch();
        add(activity, "2609000", "653000");
        add(activity, "2609100", "653100");
        assertEquals(Arrays.asList("Northing", "2609000", "2609100"), column(activity, R.id.northinglist));
        assertEquals(Arrays.asList("Easting", "653000", "653100"), column(activity, R.id.eastinglist));
        // Index 1 is the first point, so 2609000 and 653000 must convert to "23.584254" and
        // "58.499366", printed with six decimals.
        assertEquals("23.584254", column(activity, R.id.northlist).get(1));
        assertEquals("58.499366", column(activity, R.id.eastlist).get(1));
        // Three rows: the header plus two points, matching the two entries in pointList.
        assertEquals(3, column(activity, R.id.eastlist).size());
        assertEquals(2, activity.pointList.size());
    }

    @Test
    public void addWithAnEmptyOrBadFieldAsksForBoth() throws Exception {
        MainActivity activity = launch();
        // Both an empty northing and a lone "-", which is not a number, give the same Snackbar.
        for (String northing : new String[] {"", "-"}) {
            add(activity, northing, "653000");
            assertEquals("Please enter Northing and Easting points", snackbar(activity));
        }
        // Only the header remains, so neither rejected Add appended a row.
        assertEquals(Arrays.asList("Northing"), column(activity, R.id.northinglist));
    }

    @Test
    public void offsetChangesOnlyTheConversion() throws Exception {
        MainActivity activity = launch();
        ((RadioButton) activity.findViewById(R.id.radioButton1)).setChecked(true);
        // With radioButton1 checked, the same input gives 23.586484 and 58.502233 instead of
        // 23.584254 and 58.499366. The northing and easting are still shown exactly as typed.
        add(activity, "2609000", "653000");
        assertEquals("2609000", column(activity, R.id.northinglist).get(1));
        assertEquals("653000", column(activity, R.id.eastinglist).get(1));
        assertEquals("23.586484", column(activity, R.id.northlist).get(1));
        assertEquals("58.502233", column(activity, R.id.eastlist).get(1));
    }

    @Test
    public void removeDropsTheLastRowAndClearKeepsHeaders() throws Exception {
        MainActivity activity = launch();
        add(activity, "2609000", "653000");
        add(activity, "2609100", "653100");
        // Remove drops the last point from all four lists and from pointList, so the first point's
        // row survives.
        activity.findViewById(R.id.buttonRemove).performClick();
        assertEquals(Arrays.asList("Northing", "2609000"), column(activity, R.id.northinglist));
        assertEquals(Arrays.asList("North", "23.584254"), column(activity, R.id.northlist));
        assertEquals(1, activity.pointList.size());
        // Clear empties pointList, but every list keeps its header row.
        activity.findViewById(R.id.buttonClear).performClick();
        assertEquals(Arrays.asList("Easting"), column(activity, R.id.eastinglist));
        assertEquals(Arrays.asList("East"), column(activity, R.id.eastlist));
        assertEquals(0, activity.pointList.size());
    }

    @Test
    public void removeWithNoPointsSaysSo() throws Exception {
        MainActivity activity = launch();
        // With pointList empty, Remove shows this Snackbar and leaves the lists alone.
        activity.findViewById(R.id.buttonRemove).performClick();
        assertEquals("No points to remove, please add some points first", snackbar(activity));
    }

    @Test
    public void fabStartsTheMapWithThePoints() throws Exception {
        MainActivity activity = launch();
        add(activity, "2609000", "653000");
        activity.findViewById(R.id.fab).performClick();
        // Robolectric records the intent passed to startActivity instead of starting the activity,
        // and getNextStartedActivity returns it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), started.getComponent().getClassName());
        // The points travel in the "pointslist" extra as a parcelable array list. assertEquals
        // compares the two lists element by element.
        assertEquals(activity.pointList, started.getExtras().getParcelableArrayList("pointslist"));
    }

    @Test
    public void aboutItemOpensAbout() throws Exception {
        MainActivity activity = launch();
        // clickMenuItem hands the item to the activity's menu handling, as if action_menu_about
        // were chosen from the options menu.
        shadowOf(activity).clickMenuItem(R.id.action_menu_about);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
        // Building AboutActivity from the recorded intent checks only that it creates and inflates
        // its layout without throwing.
        Robolectric.buildActivity(AboutActivity.class, started).setup();
    }
}
