// Stand-in for the HeyTap ad SDK (no registry serves it): a native ad that a test offers to a slot.
// Like the service, it answers later, on the main looper.
package com.heytap.msp.mobad.api.params;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceMediaListener;

import java.util.List;

public class NativeAdvanceData implements INativeAdvanceData {
    public boolean valid = true;
    public int creativeType;
    public String title, desc, clickBnText;
    public List<NativeAdFile> imgFiles, iconFiles;
    public NativeAdFile logoFile;
    /** The video that bindMediaView plays; without one it reports a play error. */
    public String videoUrl;
    /** When set, the ad fails to render: bindToView reports it to onError instead of onShow. */
    public String renderError;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private INativeAdvanceInteractListener interactListener;

    public boolean isAdValid() {
        return valid;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getClickBnText() {
        return clickBnText;
    }

    public List<NativeAdFile> getImgFiles() {
        return imgFiles;
    }

    public List<NativeAdFile> getIconFiles() {
        return iconFiles;
    }

    public NativeAdFile getLogoFile() {
        return logoFile;
    }

    public void setInteractListener(INativeAdvanceInteractListener listener) {
        interactListener = listener;
    }

    public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
        for (View clickView : clickViews)
            clickView.setOnClickListener(v -> interactListener.onClick());
        handler.post(() -> {
            if (renderError != null)
                interactListener.onError(1, renderError);
            else
                interactListener.onShow();
        });
    }

    public void bindMediaView(Context context, MediaView mediaView, INativeAdvanceMediaListener listener) {
        handler.post(() -> {
            if (videoUrl != null)
                listener.onVideoPlayStart();
            else
                listener.onVideoPlayError(2, "no video to play");
        });
    }
}
