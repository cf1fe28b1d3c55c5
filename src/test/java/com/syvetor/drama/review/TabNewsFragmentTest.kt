/*
 * Checks that the news tab fragments do not add their channel pages twice when their view is torn
 * down and built again on the same instance. showAndRemakeView adds the fragment to a resumed
 * activity, then detaches and reattaches it, running a hook after each view is made, and pageCount
 * reads the page count from the current view's pager adapter.
 */
package com.syvetor.drama.review

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The news tabs' channel bars, across a view that is destroyed and made again (as on a back-stack return). */
@RunWith(RobolectricTestRunner::class)
class TabNewsFragmentTest {

    private fun pageCount(fragment: Fragment) =
            fragment.requireView().findViewById<ViewPager>(R.id.tab_news_view_pager).adapter!!.count

    private fun showAndRemakeView(fragment: Fragment, afterEachView: () -> Unit = {}) {
        val manager = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get().supportFragmentManager
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        afterEachView()
        manager.beginTransaction().detach(fragment).commitNow()
        manager.beginTransaction().attach(fragment).commitNow()
        afterEachView()
    }

    @Test
    fun theFixedChannelsAreShownOnceWhenTheViewIsMadeAgain() {
        val fragment = TabNewsFragment.newInstance()
        showAndRemakeView(fragment)
        assertEquals(11, pageCount(fragment))
    }

    @Test
    fun theLoadedChannelsAreShownOnceWhenTheViewIsMadeAgain() {
        val fragment = TabBaiduNewsFragment.newInstance()
        // The hook hands in one loaded channel after each view, so the channel is delivered twice
        // in all and must still leave one page.
        showAndRemakeView(fragment) { fragment.onChannelsLoaded(listOf("a,b")) }
        assertEquals(1, pageCount(fragment))
    }
}
