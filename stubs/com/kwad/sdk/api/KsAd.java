// Stand-in for the ad objects (common part) of the Kuaishou ad and content SDK (com.kwad): only the members this app calls.
package com.kwad.sdk.api;

import java.util.HashMap;
import java.util.Map;

public abstract class KsAd {
    final long posId;
    private int price = -1;

    KsAd(long posId) {
        this.posId = posId;
    }

    public int getECPM() {
        return price;
    }

    public void setBidEcpm(int price) {
        this.price = price;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }
}
