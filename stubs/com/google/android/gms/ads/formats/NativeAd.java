package com.google.android.gms.ads.formats;

/** Stand-in for Google Mobile Ads' native ad, an ad service that can't run here: a() gives its wrapper. */
public class NativeAd {
    private final com.google.android.gms.b.c a = new com.google.android.gms.b.c();

    Object a() {
        return this.a;
    }
}
