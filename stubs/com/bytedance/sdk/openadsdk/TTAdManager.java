// Stand-in for TTAdManager of the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final Context appContext;

    TTAdManager(Context appContext) {
        this.appContext = appContext;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context != null ? context : appContext);
    }

    /** A bidding token names the slot it was asked for; empty where the slot has no code id. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return slot == null || slot.getCodeId() == null ? "" : slot.getCodeId();
    }
}
