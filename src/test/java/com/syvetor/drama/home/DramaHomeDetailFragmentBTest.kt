package com.syvetor.drama.home

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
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
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaTypeItem
import unnamed.MmkvManager

@RunWith(RobolectricTestRunner::class)
class DramaHomeDetailFragmentBTest {

    @Before
    fun startStores() {
        MmkvManager.getInstance().initialize()
    }

    private fun drama(id: String, title: String) = DramaItem().apply {
        gzType = 1
        dpDrama = DramaInfo().apply {
            dramaId = id
            this.title = title
            type = "romance"
            coverImage = ""
            description = "a short drama"
            totalEpisodes = 20
        }
    }

    @Test
    fun theBTabListsTheDramasOfItsTypeFromTheHeatTypeList() {
        val fragment = DramaHomeDetailFragmentB().apply {
            arguments = Bundle().apply { putString(DramaHomeDetailFragmentB.TYPE_NAME, "hot") }
        }
        fragment.dramaList = listOf(
            DramaTypeItem().apply { typeName = "new"; dramaList = listOf(drama("9", "Other")) },
            DramaTypeItem().apply { typeName = "hot"; dramaList = listOf(drama("1", "First"), drama("2", "Second"), drama("3", "Third")) }
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(3, list.adapter!!.itemCount)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Second", second.findViewById<TextView>(R.id.title_tv).text.toString())
    }
}
