// Stand-in for DJXRewardAdResult of the Pangle short-drama SDK (com.bytedance.sdk.djx): only the members this app calls.
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    final boolean verified;

    public DJXRewardAdResult(boolean verified) {
        this.verified = verified;
    }
}
