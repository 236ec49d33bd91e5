package com.google.android.gms.ads.formats;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/** Stand-in for Google Mobile Ads' native ad, an ad service that can't run here: a() gives its wrapper. */
public class NativeAd {
    private final IObjectWrapper a = ObjectWrapper.wrap(this);

    Object a() {
        return this.a;
    }
}
