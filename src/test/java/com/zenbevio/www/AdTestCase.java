/*
 * Base of the ad tests. A test offers ads by slot id in NativeAdvanceAd.OFFERS, starts
 * MainActivity through Robolectric, then runs the main looper by hand, because ad loads and their
 * callbacks are posted to it. The helpers read a holder's held ad, count banners, write a real
 * image file and wait for an image to load.
 */
package com.zenbevio.www;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.params.NativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdvanceData;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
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
        Constants.closeSize = 13;
    }

    /**
     * Finds the holder's private mINativeAdData by name; because the field is static, callers pass
     * null as the object to get or set.
     */
    static Field heldAd(Class<?> holder) throws Exception {
        Field field = holder.getDeclaredField("mINativeAdData");
        field.setAccessible(true);
        return field;
    }

    /**
     * A second offer for the same slot replaces the first; the returned ad can still be changed
     * until the load reads it on the looper.
     */
    static NativeAdvanceData offer(String slotId, String title) {
        NativeAdvanceData ad = new NativeAdvanceData();
        ad.title = title;
        NativeAdvanceAd.OFFERS.put(slotId, ad);
        return ad;
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the load answers that start-up posted, so the holders have their ads when start
        // returns.
        idle();
        return activity;
    }

    static int banners() {
        return ((ViewGroup) MainActivity.activity.findViewById(R.id.banner_container)).getChildCount();
    }

    static NativeAdFile image() throws Exception {
        File file = File.createTempFile("adimage", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new NativeAdFile("file://" + file.getPath());
    }

    /** Image Loader loads on its own threads and hands the bitmap over on the main looper. */
    static boolean loaded(ImageView imageView) throws InterruptedException {
        // Up to 500 rounds 10 ms apart, about 5 seconds, idling each round so the bitmap handed to
        // the main looper gets set.
        for (int i = 0; i < 500 && !(imageView.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            idle();
        }
        return imageView.getDrawable() instanceof BitmapDrawable;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
