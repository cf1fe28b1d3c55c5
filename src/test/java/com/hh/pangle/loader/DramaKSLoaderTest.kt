package com.hh.pangle.loader

import com.kwad.sdk.api.tube.request.KSTubeResult
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.DataListener

class DramaKSLoaderTest {

    // a request by id (requestDrama, requestDramaByIds) that the SDK fails or answers without a list still answers: no drama
    @Test
    fun aRequestByIdThatFailsOrFindsNoListStillAnswers() {
        val heard = mutableListOf<List<DataListener>>()
        DramaKSLoader.TubeListSilentCallback { heard.add(it) }.onError(40001, "request failed")
        DramaKSLoader.TubeListSilentCallback { heard.add(it) }.onSuccess(KSTubeResult().apply { tubeList = null })
        assertEquals(listOf(emptyList<DataListener>(), emptyList()), heard)
    }
}
