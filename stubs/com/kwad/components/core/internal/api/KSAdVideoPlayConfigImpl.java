// Stand-in for KSAdVideoPlayConfigImpl of the Kuaishou ad and content SDK (com.kwad): only the members this app calls.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    private boolean videoSoundEnable;

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }
}
