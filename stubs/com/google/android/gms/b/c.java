package com.google.android.gms.b;

/** Stand-in for Google Mobile Ads' wrapper, the type in which an ad is handed to the ad service. */
public class c {
}
