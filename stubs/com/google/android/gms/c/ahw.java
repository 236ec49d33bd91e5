package com.google.android.gms.c;

import android.util.Log;

/** Stand-in for Google Mobile Ads' logger, an ad service that can't run here: logs to android.util.Log. */
public class ahw {
    public static void b(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
