// Stand-in for IDJXDramaUnlockListener of the Pangle short-drama SDK (com.bytedance.sdk.djx): only the members this app calls.
package com.bytedance.sdk.djx.interfaces.listener;

public class IDJXDramaUnlockListener {
}
