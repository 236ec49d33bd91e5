/*
 * Hosts a native ad's own views inside a FrameLayout, with an inner frame that the constructor
 * creates and that must stay the last child. Every add, raise or full removal ends by raising or
 * re-adding that frame, and a request to remove only the frame is dropped. setNativeAd passes the
 * ad's wrapper to the delegate made in the constructor, and a RemoteException from it is logged
 * rather than thrown.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.c.ahw;
import com.google.android.gms.c.yv;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Keeps frame a above every other child, however children are added, raised or removed.
 */
public abstract class NativeAdView extends FrameLayout {
    private FrameLayout a;
    private yv b;

    protected NativeAdView(Context context) {
        super(context);
        this.a = new FrameLayout(context);
        super.addView(this.a);
        this.b = new yv();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // a is raised again after each insertion so a new child never covers it.
        super.bringChildToFront(this.a);
    }

    @Override
    public void bringChildToFront(View child) {
        super.bringChildToFront(child);
        if (this.a != child) {
            // Skipped when the raised child is the frame itself, because the call above already
            // put it last.
            super.bringChildToFront(this.a);
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // super.removeAllViews() also detached a, so it is added back.
        super.addView(this.a);
    }

    @Override
    public void removeView(View view) {
        // Removing a through this method is ignored.
        if (this.a != view) {
            super.removeView(view);
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        try {
            // The cast needs nativeAd.a() to return an IObjectWrapper. A ClassCastException here
            // is not caught by the RemoteException handler.
            this.b.a((IObjectWrapper) nativeAd.a());
        } catch (RemoteException e) {
            ahw.b("Unable to call setNativeAd on delegate", e);
        }
    }
}
