package com.syvetor.drama.main

import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.syvetor.drama.R
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaTypeItem
import unnamed.FragmentState

@RunWith(RobolectricTestRunner::class)
class MainTabPagesTest {

    // The pages RequestTabLambda puts in the tab list (its tab colours are hidden strings, so the list is built here):
    // each one, once its tab is selected, is resumed in the main page's pager with its own layout.
    @Test
    fun eachTabPageComesUpInTheMainPager() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<DramaMainFragment>().single()
        val home = DramaHomeFragment()
        val ksHome = DramaKSHomeFragment()
        val fuli = DramaFuliFragment()
        page.showTabPage(mutableListOf(FragmentState(home), FragmentState(ksHome), FragmentState(fuli)))
        shadowOf(Looper.getMainLooper()).idle()
        val pager = page.requireView().findViewById<ViewPager2>(R.id.view_pager)

        val layouts = listOf(home to R.id.recent_watch_recycler_view, ksHome to R.id.container_layout, fuli to R.id.container)
        layouts.forEachIndexed { position, (fragment, viewId) ->
            pager.setCurrentItem(position, false)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Lifecycle.State.RESUMED, fragment.lifecycle.currentState)
            assertNotNull(fragment.requireView().findViewById<View>(viewId))
        }
        // the home and KS home pages show their loading cover until the data layer answers
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.page_loading).visibility)
        assertEquals(View.VISIBLE, ksHome.requireView().findViewById<View>(R.id.page_loading).visibility)
        // a heat-type list sets up the home page's type tabs, up to their text colours (hidden: Color.parseColor refuses "")
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) { home.allDramaListByHeatTypeCallback(listOf(DramaTypeItem(), DramaTypeItem())) }
        assertEquals("updateTabTextView", stop.stackTrace.first { it.className == DramaHomeFragment::class.java.name }.methodName)
    }
}
