package com.syvetor.drama.search

import android.os.Looper
import android.os.SystemClock
import com.syvetor.drama.datacenter.DataCenter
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
import unnamed.UserInfo2
import unnamed.UserProfile
import unnamed.UserSessionManager2

@RunWith(RobolectricTestRunner::class)
class DramaSearchPresenterTest {

    private class SearchPage : DramaSearchView {
        var records: List<String>? = null
        var results: List<DramaItem>? = null
        var tips: List<DramaItem>? = null
        override fun searchDramaResultCallback(list: List<DramaItem>) {
            results = list
        }
        override fun searchDramaTipCallback(list: List<DramaItem>) {
            tips = list
        }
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

    private fun waitFor(millis: Long = 5_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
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

    // Runs block with a user and a config just loaded, as the server would leave them: the data layer's drama list is
    // then the index config's top dramas, here one titled "Rain Love".
    private fun withRainLoveLoaded(block: () -> Unit) {
        val users = UserSessionManager2.getInstance()
        val user = UserSessionManager2::class.java.getDeclaredField("cachedUser").apply { isAccessible = true }
        val dataCenter = DataCenter.getInstance()
        val config = dataCenter.cachedConfig
        val loadTime = dataCenter.lastLoadTime
        try {
            user.set(users, UserInfo2())
            dataCenter.lastLoadTime = SystemClock.elapsedRealtime()
            dataCenter.cachedConfig = UserProfile.ConfigInfo().apply {
                topDramaConfigs = listOf(UserProfile.ConfigInfo.TopDramaConfig().apply { dramaId = "7"; dramaName = "Rain Love" })
            }
            block()
        } finally {
            user.set(users, null)
            dataCenter.lastLoadTime = loadTime
            dataCenter.cachedConfig = config
        }
    }

    // A query goes through the data layer's drama list and the page gets the dramas whose title holds it.
    @Test
    fun aQueryAnswersTheDramasWhoseTitleHoldsIt() = withRainLoveLoaded {
        val page = SearchPage()
        DramaSearchPresenter(page).searchDramaResult("Rain", "")
        waitFor { page.results != null }
        assertEquals(listOf("Rain Love"), page.results!!.map { it.title })
    }

    // A search asked while the tips for the typed words are still on their way: the tips that come after are dropped,
    // so they can't put the typing list over the results.
    @Test
    fun tipsStillOnTheirWayWhenASearchIsAskedAreDropped() = withRainLoveLoaded {
        val page = SearchPage()
        val presenter = DramaSearchPresenter(page)
        presenter.searchTips("Rain")
        presenter.searchDramaResult("Rain", "")
        waitFor { page.results != null }
        waitFor(1_000) { page.tips != null }
        assertEquals(listOf("Rain Love"), page.results!!.map { it.title })
        assertEquals(null, page.tips)
    }
}
