// Stand-in for the HeyTap ad SDK's banner (no registry serves it): an empty view that takes the
// banner's place; no banner can be fetched here.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public class BannerAd {
    private final View adView;

    public BannerAd(Activity activity, String posId) {
        adView = new FrameLayout(activity);
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
    }

    public void destroyAd() {
    }
}
