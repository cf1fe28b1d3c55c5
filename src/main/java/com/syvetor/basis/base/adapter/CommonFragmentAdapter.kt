/*
 * Pages are taken from tabs by position: the count is the list size, and each page's fragment and
 * title come from its tab.
 */
package com.syvetor.basis.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import unnamed.TabProvider

/**
 * 按标签列表分页的适配器。
 */
class CommonFragmentAdapter<T : TabProvider>(fm: FragmentManager, private val tabs: List<T>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Called only when the fragment manager holds no fragment for this position, so fragment()
     * should return a new instance.
     */
    override fun getItem(position: Int): Fragment = tabs[position].fragment()

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence = tabs[position].title()
}
