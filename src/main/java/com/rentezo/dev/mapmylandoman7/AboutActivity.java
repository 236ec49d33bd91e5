/*
 * Inflates activity_about in onCreate and does nothing else: it reads no input and keeps no state.
 */
package com.rentezo.dev.mapmylandoman7;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Tells what the app does; opened from MainActivity's options menu.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
