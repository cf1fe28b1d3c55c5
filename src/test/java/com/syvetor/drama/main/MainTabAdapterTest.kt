package com.syvetor.drama.main

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.FragmentState

@RunWith(RobolectricTestRunner::class)
class MainTabAdapterTest {

    private fun tab(selected: Boolean) = FragmentState(Fragment()).apply {
        title = "tab"
        isVisible = selected
        count = Color.RED
        mode = Color.GRAY
    }

    @Test
    fun selectedTabShowsTheSelectedColourOthersTheNormalOne() {
        val adapter = MainTabAdapter()
        adapter.setNewData(mutableListOf(tab(true), tab(false)))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val colours = (0..1).map { position ->
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            holder.getView<TextView>(R.id.drama_tab_text).currentTextColor
        }
        assertEquals(listOf(Color.RED, Color.GRAY), colours)
    }
}
