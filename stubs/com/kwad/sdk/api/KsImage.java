// Stand-in for KsImage of the Kuaishou ad and content SDK (com.kwad): only the members this app calls.
package com.kwad.sdk.api;

public class KsImage {
    private final String imageUrl;

    KsImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
