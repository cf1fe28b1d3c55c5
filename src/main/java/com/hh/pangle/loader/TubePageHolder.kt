package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** The Kuaishou drama list page, as a page the host shows. */
internal class TubePageHolder(private val page: KsTubePage?) : GZKsContentPage.PageHolder {
    override val fragment: Fragment?
        get() = page?.fragment
}
