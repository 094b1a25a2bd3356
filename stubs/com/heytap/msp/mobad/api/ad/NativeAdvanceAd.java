// Stand-in for the HeyTap ad SDK (no registry serves it): a native ad slot. It has no ad to give
// unless a test offers one for the slot id in OFFERS; like the service, it answers later, on the
// main looper.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NativeAdvanceAd {
    public static final Map<String, INativeAdvanceData> OFFERS = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final INativeAdvanceLoadListener listener;

    public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            INativeAdvanceData ad = OFFERS.get(posId);
            if (ad != null)
                listener.onAdSuccess(Collections.singletonList(ad));
            else
                listener.onAdFailed(-1, "no ad for slot " + posId);
        });
    }

    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
    }
}
