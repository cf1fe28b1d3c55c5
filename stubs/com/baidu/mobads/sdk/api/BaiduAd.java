// Stand-in for the ad objects (common bidding part) of the Baidu mobads SDK (com.baidu.mobads): only the members this app calls.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public abstract class BaiduAd {
    private String price = "";

    /** The price this ad bid: none but the one a bidding result told it. */
    public String getECPMLevel() {
        return price;
    }

    public void biddingSuccess(String price) {
        this.price = price == null ? "" : price;
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
        price = "";
    }
}
