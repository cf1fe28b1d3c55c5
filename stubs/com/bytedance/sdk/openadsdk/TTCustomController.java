// Stand-in for TTCustomController of the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean alist() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }
}
