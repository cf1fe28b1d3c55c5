// Stand-in for KSTubeLoadListener of the Kuaishou ad and content SDK (com.kwad): only the members this app calls.
package com.kwad.sdk.api.tube.request;

public interface KSTubeLoadListener {
    void onError(int code, String msg);

    void onSuccess(KSTubeResult result);
}
