package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** A drama's episodes page (loaded with the saved scene or from its position's list page), as a page the host shows. */
internal class ContentPageHolder(private val page: KsContentPage?) : GZKsContentPage.PageHolder {
    override val fragment: Fragment?
        get() = page?.fragment
}
