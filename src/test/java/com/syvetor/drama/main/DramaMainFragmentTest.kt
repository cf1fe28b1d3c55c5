/*
 * Launches MainActivity, finds its single DramaMainFragment, and gives showTabPage three
 * placeholder tabs. The tab bar RecyclerView and the ViewPager2 must each hold three items.
 * Clicking the third tab must switch the pager to it and flip the FragmentState visibility.
 */
package com.syvetor.drama.main

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syvetor.drama.R
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FragmentState

@RunWith(RobolectricTestRunner::class)
class DramaMainFragmentTest {

    private fun tab(title: String) = FragmentState(Fragment()).apply { this.title = title }

    @Test
    fun theLauncherShowsTheMainPageWhoseTabsSwitchItsPages() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the launcher holds no main page or more than one.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<DramaMainFragment>().single()

        // the tabs RequestTabLambda builds once the drama source type and operate mode are known
        val tabs = mutableListOf(tab("home"), tab("fuli"), tab("mine"))
        page.showTabPage(tabs)
        shadowOf(Looper.getMainLooper()).idle()
        val bar = page.requireView().findViewById<RecyclerView>(R.id.weather_tab_container)
        // The bar is measured and laid out by hand so that its view holders exist;
        // findViewHolderForAdapterPosition returns null for unbound positions.
        bar.measure(0, 0)
        bar.layout(0, 0, 1080, 150)
        val pager = page.requireView().findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(3, bar.adapter!!.itemCount)
        assertEquals(3, pager.adapter!!.itemCount)

        bar.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        // Visibility follows the selection: the clicked tab's state is visible and the first tab's
        // no longer is.
        assertTrue(tabs[2].isVisible)
        assertFalse(tabs[0].isVisible)
    }
}
