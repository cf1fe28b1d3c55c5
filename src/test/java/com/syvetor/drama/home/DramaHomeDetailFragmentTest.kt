package com.syvetor.drama.home

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaHomeDetailView
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaTypeItem
import unnamed.MmkvManager

@RunWith(RobolectricTestRunner::class)
class DramaHomeDetailFragmentTest {

    @Before
    fun startStores() {
        // what the app's start does before the stores are used
        MmkvManager.getInstance().initialize()
    }

    // gzType 1: no type tip on the card (the tip's colours are hidden strings that Color.parseColor refuses)
    private fun drama(id: String, title: String) = DramaItem().apply {
        gzType = 1
        dpDrama = DramaInfo().apply {
            dramaId = id
            this.title = title
            type = "romance"
            coverImage = ""
            description = "a short drama"
        }
    }

    @Test
    fun theTabListsTheDramasOfItsTypeFromTheHeatTypeList() {
        // the tab reads its type under TYPE_NAME (newInstance writes it under another hidden key, which decodes to bytes here)
        val fragment = DramaHomeDetailFragment().apply {
            arguments = Bundle().apply { putString(DramaHomeDetailFragment.TYPE_NAME, "hot") }
        }
        // the home page hands each tab the heat-type list the data center gave it
        fragment.dramaList = listOf(
            DramaTypeItem().apply { typeName = "new"; dramaList = listOf(drama("9", "Other")) },
            DramaTypeItem().apply { typeName = "hot"; dramaList = listOf(drama("1", "First"), drama("2", "Second")) }
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("First", first.findViewById<TextView>(R.id.title_tv).text.toString())
    }

    @Test
    fun aCardReboundToAnotherDramaReportsThatDramaShown() {
        // the show report is the one reader of a drama's id while the cards bind
        val reported = mutableSetOf<String>()
        fun watched(id: String, title: String) = object : DramaItem() {
            override fun getDramaId(): String = super.getDramaId().also { reported.add(it) }
        }.apply { gzType = 1; dpDrama = drama(id, title).dpDrama }
        val fragment = DramaHomeDetailFragment().apply {
            arguments = Bundle().apply { putString(DramaHomeDetailFragment.TYPE_NAME, "hot") }
            dramaList = listOf(DramaTypeItem().apply { typeName = "hot"; dramaList = listOf(watched("1", "First")) })
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("1"), reported)

        // a refreshed list binds the same card to another drama
        fragment.allDramaListByHeatTypeCallback(listOf(DramaTypeItem().apply { typeName = "hot"; dramaList = listOf(watched("2", "Second")) }))
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("1", "2"), reported)
    }

    // a recommendation tab's next page comes back empty at the end of the list: the list ends (no retry of a later page)
    private fun endOfRecommendationsShowsTheEnd(fragment: Fragment) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        (fragment as DramaHomeDetailView).fillDramaByRecommend(listOf(drama("1", "First"), drama("2", "Second")), false)
        fragment.fillDramaByRecommend(emptyList(), true)

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val footer = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(View.VISIBLE, footer.findViewById<View>(com.syvetor.basis.R.id.load_more_load_end_view).visibility)
        assertEquals(View.GONE, footer.findViewById<View>(com.syvetor.basis.R.id.load_more_load_fail_view).visibility)
    }

    @Test
    fun anEmptyRecommendationPageEndsTheList() {
        endOfRecommendationsShowsTheEnd(DramaHomeDetailFragment().apply { userByRecommend = true })
        endOfRecommendationsShowsTheEnd(DramaHomeDetailFragmentB().apply { userByRecommend = true })
    }
}
