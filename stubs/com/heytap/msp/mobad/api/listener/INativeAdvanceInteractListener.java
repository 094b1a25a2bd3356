// Stand-in for the HeyTap ad SDK (no registry serves it): only what this app calls.
package com.heytap.msp.mobad.api.listener;

public interface INativeAdvanceInteractListener {
    void onClick();

    void onShow();

    void onError(int code, String msg);
}
