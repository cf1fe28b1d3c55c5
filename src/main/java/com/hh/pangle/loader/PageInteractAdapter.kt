package com.hh.pangle.loader

import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** Hands a drama picked in the Kuaishou list page on to the app, as the app's drama info. */
internal class PageInteractAdapter(
    private val listener: GZKsContentPage.PageInteractListener,
    private val loader: DramaKSLoader
) : KsTubePage.PageInteractListener {
    override fun onTubeClick(channelData: KSTubeChannelData?) {
        listener.onTubeClick(DramaKSLoader.toDramaInfo(channelData))
    }
}
