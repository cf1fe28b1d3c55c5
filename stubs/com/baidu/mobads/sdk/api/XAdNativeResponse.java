// Stand-in for XAdNativeResponse of the Baidu mobads SDK (com.baidu.mobads): only the members this app calls.
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse extends NativeResponse {
    XAdNativeResponse(String placeId) {
        super(placeId);
    }

    public void preloadVideoMaterial() {
    }
}
