// Stand-in for the HeyTap ad SDK (no registry serves it): an image file of an ad.
package com.heytap.msp.mobad.api.params;

public class NativeAdFile {
    private final String url;

    public NativeAdFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
