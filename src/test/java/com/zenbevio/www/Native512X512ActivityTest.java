/*
 * Tests the 512x512 holder's floating window. openAd(x, y) must add one view with id
 * native_advance_text_img_512_512 to the window manager, and the close button, each bound view and
 * destroyAd must remove it. windows() lists Robolectric's window-manager views with that id, and
 * window() also asserts there is exactly one.
 */
package com.zenbevio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.heytap.msp.mobad.api.params.NativeAdvanceData;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;
import java.util.List;

public class Native512X512ActivityTest extends AdTestCase {
    static List<View> windows() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(MainActivity.activity.getSystemService(Context.WINDOW_SERVICE));
        // Other views in the window manager are ignored by keeping only the ad layout's id.
        return windowManager.getViews().stream()
                .filter(view -> view.getId() == R.id.native_advance_text_img_512_512).toList();
    }

    static View window() {
        assertEquals(1, windows().size());
        return windows().get(0);
    }

    static void open(int x, int y) {
        Native512X512Activity.openAd(x, y);
        idle();
    }

    @Test
    public void openAdShowsTheAdInATranslucentWindowAtXY() throws Exception {
        NativeAdvanceData ad = offer(Constants.nativeID_512512, "floating");
        ad.iconFiles = Collections.singletonList(image());
        ad.logoFile = image();
        start();

        open(10, 20);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window().getLayoutParams();
        assertEquals(10, params.x);
        assertEquals(20, params.y);
        // 0.2 is the whole window's alpha, while the background's own alpha is 50 of 255; the flag
        // check masks params.flags, so other flags may be set too.
        assertEquals(0.2f, params.alpha, 0f);
        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        assertEquals(flags, params.flags & flags);
        assertEquals(50, window().getBackground().getAlpha());
        assertTrue(loaded((ImageView) window().findViewById(R.id.icon_iv)));
        assertTrue(loaded((ImageView) window().findViewById(R.id.logo_iv)));

        // One window at the new x shows that a second open moves or replaces the window rather
        // than adding another.
        open(30, 40);
        assertEquals(30, ((WindowManager.LayoutParams) window().getLayoutParams()).x);
    }

    @Test
    public void withNoValidAdNoWindowIsAdded() {
        start();
        open(0, 0);
        assertEquals(0, windows().size());

        // valid = false makes isAdValid return false, and two opens of an invalid ad still add
        // nothing.
        offer(Constants.nativeID_512512, "expired").valid = false;
        open(0, 0);
        open(0, 0);
        assertEquals(0, windows().size());
    }

    @Test
    public void theCloseButtonAndEveryBoundViewRemoveTheWindow() {
        offer(Constants.nativeID_512512, "floating");
        start();
        // Each id gets a freshly opened window, so one click's result can't hide another's.
        for (int id : new int[]{R.id.close_iv, R.id.logo_iv, R.id.icon_iv, R.id.native_ad, R.id.native_ad2}) {
            open(0, 0);
            window().findViewById(id).performClick();
            idle();
            assertEquals(0, windows().size());
        }
    }

    @Test
    public void destroyAdRemovesTheWindowAndDoesNothingWithoutOne() {
        offer(Constants.nativeID_512512, "floating");
        start();
        open(0, 0);
        window();

        Native512X512Activity.destroyAd();
        idle();
        assertEquals(0, windows().size());

        // With no window left, destroyAd must change nothing and not throw.
        Native512X512Activity.destroyAd();
        idle();
        assertEquals(0, windows().size());
    }
}
