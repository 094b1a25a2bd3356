/*
 * Starts the app: keeps itself in the static activity field, loads the layout, has the 512x512 and
 * 640x320 holders Init, then shows the banner. openBanner and destroyBanner keep at most one
 * banner in banner_container, with a null mBannerAd meaning none is attached.
 */
package com.zenbevio.www;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.ad.BannerAd;

/**
 * The start: sets up both native ad holders and shows the banner at the bottom of the screen.
 */
public class MainActivity extends Activity {
    public static MainActivity activity;

    private ViewGroup bannerContainer;

    private BannerAd mBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_main);
        bannerContainer = findViewById(R.id.banner_container);
        Native512X512Activity.Init();
        Native640X320Activity.Init();
        openBanner();
    }

    //打开横幅：已显示时不再打开
    public void openBanner() {
        if (mBannerAd != null)
            return;
        mBannerAd = new BannerAd(this, Constants.bannerID);
        bannerContainer.addView(mBannerAd.getAdView());
        mBannerAd.loadAd();
    }

    //关闭横幅
    public void destroyBanner() {
        if (mBannerAd == null)
            return;
        bannerContainer.removeView(mBannerAd.getAdView());
        mBannerAd.destroyAd();
        // Without this reset, a later openBanner would return early and no banner could come back.
        mBannerAd = null;
    }
}
