// Stand-in for IDPDrawListener of the Pangle content (news/draw video) SDK (com.bytedance.sdk.dp): only the members this app calls.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDrawListener {
    public void onDPRefreshFinish() {
    }

    public void onDPPageChange(int position, Map<String, Object> map) {
    }
}
