// Stand-in for IDJXDramaListener of the Pangle short-drama SDK (com.bytedance.sdk.djx): only the members this app calls.
package com.bytedance.sdk.djx.interfaces.listener;

public class IDJXDramaListener {
}
