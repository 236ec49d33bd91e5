/*
 * Runs NativeAdView under Robolectric through a minimal subclass. One test checks that the inner
 * frame stays the last child across adds, raises and removals. The others check that setNativeAd
 * hands the ad's wrapper to the private delegate, or logs under the "Ads" tag when the delegate
 * throws. The delegate is reached by reflection on field b, so renaming that field breaks these
 * tests.
 */
package com.google.android.gms.ads.formats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.c.yv;
import com.google.android.gms.dynamic.IObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdFrameTest {

    /** An ad view as a caller writes one. */
    static class AdView extends NativeAdView {
        AdView(Context context) {
            super(context);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final AdView view = new AdView(context);

    /**
     * A FrameLayout draws its children in order, so the last child is the top one. Just after
     * construction that child is the frame.
     */
    private View top() {
        return view.getChildAt(view.getChildCount() - 1);
    }

    private static Field delegate() throws Exception {
        Field b = NativeAdView.class.getDeclaredField("b");
        b.setAccessible(true);
        return b;
    }

    @Test
    public void frameStaysOnTop() {
        View frame = top();
        View first = new View(context);
        view.addView(first);
        view.addView(new View(context), 0);
        assertSame(frame, top());
        view.bringChildToFront(first);
        assertSame(frame, top());
        // Removing the frame is ignored, so three children remain: the frame and the two added
        // views.
        view.removeView(frame);
        assertSame(frame, top());
        assertEquals(3, view.getChildCount());
        // removeAllViews re-adds the frame, so one child is left and it is still the frame.
        view.removeAllViews();
        assertEquals(1, view.getChildCount());
        assertSame(frame, top());
    }

    @Test
    public void nativeAdGoesToTheDelegate() throws Exception {
        NativeAd ad = new NativeAd();
        view.setNativeAd(ad);
        assertSame(ad.a(), ((yv) delegate().get(view)).a);
    }

    @Test
    public void delegateFailureIsLogged() throws Exception {
        // This anonymous yv always throws, which sends setNativeAd into its catch branch. The ahw
        // stub then logs through android.util.Log, and ShadowLog records that entry.
        delegate().set(view, new yv() {
            @Override
            public void a(IObjectWrapper nativeAd) throws RemoteException {
                throw new RemoteException("gone");
            }
        });
        view.setNativeAd(new NativeAd());
        assertEquals("Unable to call setNativeAd on delegate", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }
}
