// Stand-in for TTDrawFeedAd of the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(String codeId) {
        super(codeId);
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }
}
