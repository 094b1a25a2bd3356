/*
 * Tests the 640x320 holder's dialog. openAd must show the held ad in a non-cancelable dialog and
 * take the banner away, and closing the dialog, or having no ad to show, must bring exactly one
 * banner back. The slot tests check that slot 1 (nativeID_2) is used when slot 0 (nativeID_1) has
 * no ad or its ad fails. dialog() is Robolectric's latest dialog, so the helpers read what the
 * last open showed.
 */
package com.zenbevio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.msp.mobad.api.params.NativeAdvanceData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.Locale;

public class Native640X320ActivityTest extends AdTestCase {
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static boolean showing() {
        return dialog() != null && dialog().isShowing();
    }

    static String text(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    static void open() {
        Native640X320Activity.openAd();
        idle();
    }

    @Test
    public void openAdShowsTheHeldAdInADialogInsteadOfTheBanner() throws Exception {
        NativeAdvanceData ad = offer(Constants.nativeID_1, "title");
        ad.desc = "desc";
        ad.clickBnText = "get";
        ad.imgFiles = Collections.singletonList(image());
        ad.logoFile = image();
        start();

        open();

        assertTrue(showing());
        assertFalse(shadowOf(dialog()).isCancelable());
        assertEquals("title", text(R.id.title_tv));
        assertEquals("desc", text(R.id.desc_tv));
        assertEquals("get", text(R.id.click_bn));
        assertTrue(loaded((ImageView) dialog().findViewById(R.id.img_iv)));
        assertTrue(loaded((ImageView) dialog().findViewById(R.id.logo_iv)));
        // Zero banners while the dialog shows means the banner was removed, not just covered.
        assertEquals(0, banners());
    }

    @Test
    public void videoAdShowsTheBoundMediaViewAndEmptyTexts() throws Exception {
        NativeAdvanceData ad = offer(Constants.nativeID_1, null);
        // With creativeType 13 and a videoUrl, the holder must hide img_iv, show video_container
        // and log onVideoPlayStart under its TAG at debug level.
        ad.creativeType = 13;
        ad.videoUrl = "file:///video.mp4";
        ad.imgFiles = Collections.singletonList(image());
        start();

        open();

        assertTrue(showing());
        assertEquals(View.GONE, dialog().findViewById(R.id.img_iv).getVisibility());
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.video_container).getVisibility());
        assertTrue(ShadowLog.getLogsForTag(Native640X320Activity.TAG).stream()
                .anyMatch(log -> log.type == Log.DEBUG && log.msg.equals("onVideoPlayStartReport")));
        // Title, desc and button text are all null, and each view must read as empty.
        assertEquals("", text(R.id.title_tv));
        assertEquals("", text(R.id.desc_tv));
        assertEquals("", text(R.id.click_bn));
    }

    @Test
    public void withNoAdInSlot0TheAdOfSlot1Shows() {
        offer(Constants.nativeID_2, "backup");
        start();

        open();

        assertTrue(showing());
        assertEquals("backup", text(R.id.title_tv));
    }

    @Test
    public void aSlot0LoadThatFailsAfterTheCloseBringsUpNoDialog() {
        offer(Constants.nativeID_2, "backup");
        start();
        // The open shows the held ad at once; the slot 0 load that it starts fails only later.
        Native640X320Activity.openAd();
        // The close is clicked before any idle, so the failed slot 0 answer arrives with the
        // dialog already closed.
        dialog().findViewById(R.id.close_iv).performClick();
        idle();
        assertFalse(showing());
        assertEquals(1, banners());
    }

    @Test
    public void withNoValidAdTheDialogIsHiddenAndTheBannerBack() {
        start();
        open();
        assertFalse(showing());
        assertEquals(1, banners());

        // Two opens of an invalid ad leave no dialog and still one banner, not two.
        offer(Constants.nativeID_1, "expired").valid = false;
        open();
        open();
        assertFalse(showing());
        assertEquals(1, banners());
    }

    @Test
    public void anSdkOrVideoErrorInSlot0GoesOnToSlot1() throws Exception {
        for (boolean videoError : new boolean[]{false, true}) {
            // Resets the offers, held ads and constants between the two rounds, which @Before does
            // only once per test.
            clearAds();
            offer(Constants.nativeID_2, "backup");
            NativeAdvanceData failing = offer(Constants.nativeID_1, "failing");
            // A video ad with no videoUrl fails to play; otherwise renderError makes bindToView
            // report onError.
            if (videoError)
                failing.creativeType = 13;
            else
                failing.renderError = "render failed";
            start();
            // Slot 0's ad fails while it shows, so slot 1 is loaded and its ad is held.
            open();
            open();
            assertTrue(showing());
            assertEquals("backup", text(R.id.title_tv));
        }
    }

    @Test
    public void theCloseButtonAndEveryBoundViewHideTheDialog() {
        offer(Constants.nativeID_1, "title");
        start();
        // Each round reopens, so every id is checked on a shown dialog with the banner gone.
        for (int id : new int[]{R.id.close_iv, R.id.click_bn, R.id.img_iv, R.id.logo_iv, R.id.video_container, R.id.native_ad}) {
            open();
            assertEquals(0, banners());
            dialog().findViewById(id).performClick();
            idle();
            assertFalse(showing());
            assertEquals(1, banners());
        }
    }

    @Test
    public void theCloseButtonIsScaledByCloseSizeOnlyWithNStatusSet() {
        offer(Constants.nativeID_1, "title");
        start();
        Constants.closeSize = 20;
        open();
        // With nStatus 0, closeSize 20 is ignored and the scale stays 1.
        assertEquals(1f, dialog().findViewById(R.id.close_iv).getScaleX(), 0f);

        Constants.nStatus = 1;
        open();
        // 20 / 13 ≈ 1.538, and the exact match to 1.54 means the ratio is rounded to two decimals.
        assertEquals(1.54f, dialog().findViewById(R.id.close_iv).getScaleX(), 0f);
        assertEquals(1.54f, dialog().findViewById(R.id.close_iv).getScaleY(), 0f);

        Locale locale = Locale.getDefault();
        // Under a locale with a decimal comma, 10 / 13 ≈ 0.769 must still give 0.77; the finally
        // restores the locale for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            Constants.closeSize = 10;
            open();
            assertEquals(0.77f, dialog().findViewById(R.id.close_iv).getScaleX(), 0f);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
