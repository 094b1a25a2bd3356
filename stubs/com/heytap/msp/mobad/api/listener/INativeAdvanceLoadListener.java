// Stand-in for the HeyTap ad SDK (no registry serves it): only what this app calls.
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeAdvanceData;

import java.util.List;

public interface INativeAdvanceLoadListener {
    void onAdSuccess(List<INativeAdvanceData> adList);

    void onAdFailed(int code, String msg);
}
