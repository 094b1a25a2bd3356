package com.zenbevio.www;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.params.NativeAdvanceData;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Starts the app as Android does, with the ads that a test offers to the ad SDK's stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestCase {
    @Before
    public void clearAds() throws Exception {
        // The holders' static state outlives a test in Robolectric's sandbox.
        NativeAdvanceAd.OFFERS.clear();
        heldAd(Native640X320Activity.class).set(null, null);
        heldAd(Native512X512Activity.class).set(null, null);
        Constants.nStatus = 0;
    }

    static Field heldAd(Class<?> holder) throws Exception {
        Field field = holder.getDeclaredField("mINativeAdData");
        field.setAccessible(true);
        return field;
    }

    static NativeAdvanceData offer(String slotId, String title) {
        NativeAdvanceData ad = new NativeAdvanceData();
        ad.title = title;
        NativeAdvanceAd.OFFERS.put(slotId, ad);
        return ad;
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
