package com.syvetor.drama.search

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefs
import unnamed.DramaItem
import unnamed.DramaSearchView
import unnamed.MmkvManager

@RunWith(RobolectricTestRunner::class)
class DramaSearchPresenterTest {

    private class SearchPage : DramaSearchView {
        var records: List<String>? = null
        override fun searchDramaResultCallback(list: List<DramaItem>) {}
        override fun searchDramaTipCallback(list: List<DramaItem>) {}
        override fun searchRecordListCallback(list: List<String>) {
            records = list
        }
        override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {}
        override fun allSeeDramaListCallback(list: List<DramaItem>) {}
    }

    @Before
    fun startStores() {
        // what the app's start does before the stores are used
        MmkvManager.getInstance().initialize()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun searchedWordsAreKeptAndHandedBackToThePage() {
        val page = SearchPage()
        val presenter = DramaSearchPresenter(page)
        presenter.saveSearchRecordsAsync(mutableListOf("first", "second"))
        waitFor { AppPrefs.getHistoryList() == listOf("first", "second") }
        presenter.loadSearchRecords()
        waitFor { page.records != null }
        assertEquals(listOf("first", "second"), page.records)
    }
}
