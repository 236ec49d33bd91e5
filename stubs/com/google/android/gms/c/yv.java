package com.google.android.gms.c;

import android.os.RemoteException;

/** Stand-in for Google Mobile Ads' native ad view delegate, an ad service that can't run here: it keeps the ad it is handed. */
public class yv {
    public com.google.android.gms.b.c a;

    public void a(com.google.android.gms.b.c nativeAd) throws RemoteException {
        this.a = nativeAd;
    }
}
