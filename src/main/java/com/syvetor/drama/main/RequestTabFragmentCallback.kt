/*
 * Appends one home tab to the caller's tabs list per call. Index 2 picks DramaHomeFragmentB and
 * any other index picks DramaHomeFragment, with the same title, color and icon setup for both.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.FragmentState
import unnamed.StringDecoder

/**
 * The list is mutated in place and nothing checks for an existing entry, so each call adds one
 * more tab.
 */
class RequestTabFragmentCallback(private val tabs: MutableList<FragmentState>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index == 2) {
            tabs.add(
                FragmentState(DramaHomeFragmentB()).apply {
                    title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    isVisible = true
                    // Color.parseColor throws IllegalArgumentException if the decoded text is not
                    // a valid color string.
                    count = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    mode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // In this setup, size holds the selected-state icon and index holds the
                    // unselected-state icon resource.
                    size = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_selected
                    // Inside apply, a bare index would resolve to the invoke parameter, so this.
                    // is needed to assign the FragmentState property.
                    this.index = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_unselected
                }
            )
        } else {
            tabs.add(
                FragmentState(DramaHomeFragment()).apply {
                    title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    isVisible = true
                    count = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    mode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    size = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_selected
                    this.index = com.syvetor.drama.R.drawable.drama_main_tab_icon_home_unselected
                }
            )
        }
    }
}
