package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** A drama's episodes page loaded from its position's list page, as a page the host shows. */
internal class ContentPageWrapper(private val page: KsContentPage?) : GZKsContentPage.PageHolder {
    override val fragment: Fragment?
        get() = page?.fragment
}
