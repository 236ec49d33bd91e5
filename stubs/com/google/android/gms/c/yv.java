package com.google.android.gms.c;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for Google Mobile Ads' native ad view delegate, an ad service that can't run here: it keeps the ad it is handed. */
public class yv {
    public IObjectWrapper a;

    public void a(IObjectWrapper nativeAd) throws RemoteException {
        this.a = nativeAd;
    }
}
