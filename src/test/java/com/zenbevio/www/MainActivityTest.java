/*
 * Checks start-up: MainActivity.activity is the started activity, each holder keeps the very ad
 * offered to its slot, and exactly one banner sits in banner_container.
 */
package com.zenbevio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.heytap.msp.mobad.api.params.NativeAdvanceData;

import org.junit.Test;

public class MainActivityTest extends AdTestCase {
    @Test
    public void startSetsUpBothHoldersAndOneBanner() throws Exception {
        NativeAdvanceData floating = offer(Constants.nativeID_512512, "floating");
        NativeAdvanceData backup = offer(Constants.nativeID_2, "backup");

        MainActivity activity = start();

        assertSame(activity, MainActivity.activity);
        assertSame(floating, heldAd(Native512X512Activity.class).get(null));
        // Slot 0 has no ad, so the 640x320 holder went on to slot 1.
        assertSame(backup, heldAd(Native640X320Activity.class).get(null));
        assertEquals(1, banners());
    }
}
