// Stand-in for TTAdConstant of the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
