/*
 * Collects northing/easting pairs typed by the user and converts each one to latitude/longitude
 * with an inverse transverse Mercator projection. It keeps four parallel string lists, for the raw
 * inputs and the converted values, each shown in its own ListView, plus a LatLng list. Each string
 * list starts with a header entry, so a size of 1 means there are no points. The add, remove and
 * clear buttons keep all five lists in step and notify all four adapters afterwards. The floating
 * button hands pointList to MapsActivity in a Bundle under the key pointslist.
 */
package com.rentezo.dev.mapmylandoman7;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity {

    /**
     * Index 0 of each string list is a column header, so entry i+1 of every string list belongs to
     * pointList entry i.
     */
    ArrayList<String> northingList,eastingList,northList,eastList;
    ArrayAdapter<String> northingAdapter,eastingAdapter,northAdapter,eastAdapter;
    EditText nting,eting;
    /**
     * Converted points with no header entry; this is the list sent to MapsActivity.
     */
    ArrayList<LatLng> pointList;

    // Converts UTM northing/easting to latitude/longitude (central meridian 57 degrees)
    public LatLng toLatLng(double northing,double easting){

        // Ellipsoid semi-major and semi-minor axes in metres and the scale factor; e is the first
        // eccentricity and e1sq the second eccentricity squared.
        final double a = 6378137.000;
        final double b = 6356752.3141;
        final double k0 = 0.9996;
        final double e = Math.sqrt (1 - Math.pow(b,2)/Math.pow(a,2));
        final double e1sq = e * e / (1 - e * e);

        double longinit = 57.00;

        // Removes the 500000 m false easting, and no false northing is taken off. Example: easting
        // 500000 and northing 0 give x=0 and M=0, so mu, fp, D and lat are all 0 and lon comes out
        // as exactly 57.
        double x = easting - 500000;
        double y = northing - 0;
        double M = y / k0;

        // mu is the rectifying latitude; the J1..J3 series below turns it into the footprint
        // latitude fp, in radians.
        double mu = M / (a * (1 - e * e / 4 - 3 * e * e * e * e / 64 - 5 * Math.pow(e,6) / 256));
        final double e1 = (1 - Math.sqrt(1 - e * e)) / (1 + Math.sqrt(1 - e * e));

        double J1 = (3 * e1 / 2 - 27 * e1 * e1 * e1 / 32);
        double J2 = (21 * e1 * e1 / 16 - 55 * e1 * e1 * e1 * e1 / 32);
        double J3 = (151 * e1 * e1 * e1 / 96);

        double fp = mu + J1 * Math.sin(2 * mu) + J2 * Math.sin(4 * mu) + J3 * Math.sin(6 * mu);

        double C1 = e1sq * Math.cos(fp) * Math.cos(fp);

        double T1 = Math.tan(fp) * Math.tan(fp);
        // r1 and n1 are the meridian and prime-vertical radii of curvature at fp; D is x scaled by
        // n1 and k0.
        double r1 = a * (1 - e * e) / Math.pow(1 - e * e * Math.sin(fp) * Math.sin(fp),1.5);
        double n1 = a / Math.sqrt(1 - e * e * Math.sin(fp) * Math.sin(fp));
        double D = x / (n1 * k0);

        double Q1 = n1 * Math.tan(fp) / r1;
        double Q2 = D * D / 2;
        double Q3 = (5 + 3 * T1 + 10 * C1 - 4 * C1 * C1 - 9 * e1sq) * Math.pow(D,4) / 24;
        double Q4 = (61 + 90 * T1 + 298 * C1 + 45 * T1 * T1 - 252 * e1sq - 3 * C1 * C1) * Math.pow(D,6) / 720;

        // Series correction from footprint latitude to true latitude, still in radians until the
        // next line.
        double lat = fp - Q1 * (Q2 - Q3 + Q4);
        lat = 180 / Math.PI * lat; // convert from rad to dd
        double Q5 = D;
        double Q6 = (1 + 2 * T1 + C1) * Math.pow(D,3) / 6;
        double Q7 = (5 - 2 * C1 + 28 * T1 - 3 * C1 * C1 + 8 * e1sq + 24 * T1 * T1) * Math.pow(D,5) / 120;
        // Longitude offset from the central meridian, in radians; because of the division by
        // cos(fp), values grow without bound as fp nears 90 degrees.
        double lon = (Q5 - Q6 + Q7) / Math.cos(fp);


        lon = 180/Math.PI * lon;
        lon = lon + longinit;
        return new LatLng(lat,lon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Let's plot our points
                if(northList.size()==1){
                    Snackbar.make(view, "No points to display, please add some points first", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
                else {
                    // MapsActivity reads the list back with the same pointslist key.
                    Intent nextIntent = new Intent(MainActivity.this, MapsActivity.class);
                    Bundle b = new Bundle();
                    b.putParcelableArrayList("pointslist", pointList);
                    nextIntent.putExtras(b);
                    startActivity(nextIntent);
                }
            }
        });

        // Each display list starts with its header string; the size-1 checks in the button
        // handlers rely on this.
        northingList = new ArrayList<String>(Arrays.asList("Northing"));
        eastingList = new ArrayList<String>(Arrays.asList("Easting"));
        northList = new ArrayList<String>(Arrays.asList("North"));
        eastList = new ArrayList<String>(Arrays.asList("East"));
        pointList = new ArrayList<>();

        // Each adapter wraps its list directly, so list changes appear only after
        // notifyDataSetChanged is called.
        northingAdapter = new ArrayAdapter<String>(this, R.layout.northingtxtview, R.id.northingtxtview, northingList);
        eastingAdapter = new ArrayAdapter<String>(this, R.layout.eastingtxtview, R.id.eastingtxtview, eastingList);
        northAdapter = new ArrayAdapter<String>(this, R.layout.northtxtview, R.id.northtxtview, northList);
        eastAdapter = new ArrayAdapter<String>(this, R.layout.easttxtview, R.id.easttxtview, eastList);

        ListView ln = (ListView)findViewById(R.id.northinglist);
        ln.setAdapter(northingAdapter);

        ListView le = (ListView)findViewById(R.id.eastinglist);
        le.setAdapter(eastingAdapter);

        ListView lm = (ListView)findViewById(R.id.northlist);
        lm.setAdapter(northAdapter);

        ListView lf = (ListView)findViewById(R.id.eastlist);
        lf.setAdapter(eastAdapter);

        // When this is checked, fixed offsets are added to the parsed values before conversion.
        final RadioButton rb = (RadioButton)findViewById(R.id.radioButton1);

        nting = (EditText)findViewById(R.id.editText1);
        eting = (EditText)findViewById(R.id.editText2);

        Button badd = (Button)findViewById(R.id.buttonAdd);
        badd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Let's add the points
                if((nting.getText().toString().equals("")) || (eting.getText().toString().equals(""))){

                    Snackbar.make(v, "Please enter Northing and Easting points", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();

                }
                else {
                    String n = nting.getText().toString();
                    String u = eting.getText().toString();
                    double nns, eew;
                    // Both values are parsed before any list is touched, so invalid input leaves
                    // all lists unchanged.
                    try {
                        nns = Double.parseDouble(n.trim());
                        eew = Double.parseDouble(u.trim());
                    } catch (NumberFormatException e) {
                        Snackbar.make(v, "Please enter Northing and Easting points", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                        return;
                    }
                    // Both fields are emptied and focus returns to the northing field, ready for
                    // the next pair.
                    eting.clearFocus();
                    nting.requestFocus();
                    nting.setText("");
                    eting.setText("");

                    // The raw, untrimmed text is what gets displayed, while the parsed and
                    // possibly offset numbers drive the conversion.
                    northingList.add(n);
                    eastingList.add(u);

                    //Let's do our northing easting to DD conversion

                    if(rb.isChecked()){
                        // The offsets affect only the converted point; the northing and easting
                        // columns still show the text as typed.
                        nns=nns+250;
                        eew=eew+290;
                    }

                    LatLng mypoint = toLatLng(nns,eew);
                    // Up to six decimals, with trailing zeros dropped: 57.0 shows as 57 and
                    // 22.1234567 as 22.123457.
                    DecimalFormat df = new DecimalFormat("#.######");
                    String n2 = df.format(mypoint.latitude);
                    String u2 = df.format(mypoint.longitude);
                    northList.add(n2);
                    eastList.add(u2);
                    pointList.add(mypoint);

                    // All four adapters are notified so the four columns stay row-aligned on
                    // screen.
                    northingAdapter.notifyDataSetChanged();
                    eastingAdapter.notifyDataSetChanged();
                    northAdapter.notifyDataSetChanged();
                    eastAdapter.notifyDataSetChanged();
                }
            }
        });

        Button bremove = (Button)findViewById(R.id.buttonRemove);
        bremove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Let's remove the points
                if(northList.size()==1){
                    Snackbar.make(v, "No points to remove, please add some points first", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
                else {
                    // Drops the last entry from all five lists together so their indexes stay
                    // aligned.
                    northingList.remove(northingList.size() - 1);
                    eastingList.remove(eastingList.size() - 1);
                    northList.remove(northList.size() - 1);
                    eastList.remove(eastList.size() - 1);
                    pointList.remove(pointList.size() - 1);

                    northingAdapter.notifyDataSetChanged();
                    eastingAdapter.notifyDataSetChanged();
                    northAdapter.notifyDataSetChanged();
                    eastAdapter.notifyDataSetChanged();
                }

            }
        });

        Button bclear = (Button)findViewById(R.id.buttonClear);
        bclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Let's clear
                if(northList.size()==1){
                    Snackbar.make(v, "No points to clear, please add some points first", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
                else {
                    // Clearing also removes the headers, so they are added back below to keep the
                    // size-1-means-empty rule.
                    northingList.clear();
                    eastingList.clear();
                    northList.clear();
                    eastList.clear();
                    pointList.clear();

                    northingList.add("Northing");
                    eastingList.add("Easting");
                    northList.add("North");
                    eastList.add("East");

                    northingAdapter.notifyDataSetChanged();
                    eastingAdapter.notifyDataSetChanged();
                    northAdapter.notifyDataSetChanged();
                    eastAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The about item opens AboutActivity; any other item goes to the default handling.
        if (item.getItemId() == R.id.action_menu_about) {
            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }
}
