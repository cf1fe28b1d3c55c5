/*
 * Builds the main screen's bottom tab list and hands it to the view. The first tab is a home page
 * chosen by sourceType and then by position, with position 4 left to a DataCenter callback. A
 * routed square tab is added only on one install channel. The welfare and mine tabs always follow,
 * and showTabPage receives the finished list.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AppHelper2
import unnamed.ChannelHelper
import unnamed.FragmentState
import unnamed.StringDecoder

class RequestTabLambda(private val presenter: DramaMainPresenter, private val sourceType: Int) : (Int) -> Unit {

    /**
     * position is read only when sourceType is not 2; for example, sourceType 2 with position 5
     * still builds the DramaKSHomeFragment tab.
     */
    override fun invoke(position: Int) {
        // With no attached view the method does nothing, and no fragments are created.
        presenter.view?.run {
            // Tabs are appended in the order home, optional square, welfare, mine.
            val tabList = mutableListOf<FragmentState>()
            if (sourceType == 2) { //快手首页
                // Each FragmentState gets a title, parsed color ints in count and mode, the
                // selected icon in size and the unselected icon in index; every tab below follows
                // the same pattern.
                val dramaHomeFragment = FragmentState(DramaKSHomeFragment())
                dramaHomeFragment.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                dramaHomeFragment.isVisible = true
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // which would stop the tab build before showTabPage runs.
                dramaHomeFragment.count = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dramaHomeFragment.mode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dramaHomeFragment.size = R.drawable.drama_main_tab_icon_home_selected
                dramaHomeFragment.index = R.drawable.drama_main_tab_icon_home_unselected
                tabList.add(dramaHomeFragment)
            } else if (position == 4) {
                // the home tab is added to the list by the callback
                DataCenter.getInstance().getLotteryAndLevelWithdrawVersion(RequestTabFragmentCallback(tabList))
            } else if (position == 5) {
                // Position 5 picks DramaHomeFragmentB, with the same icons as the other home
                // variants.
                val dramaHomeFragmentB = FragmentState(DramaHomeFragmentB())
                dramaHomeFragmentB.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                dramaHomeFragmentB.isVisible = true
                dramaHomeFragmentB.count = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dramaHomeFragmentB.mode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dramaHomeFragmentB.size = R.drawable.drama_main_tab_icon_home_selected
                dramaHomeFragmentB.index = R.drawable.drama_main_tab_icon_home_unselected
                tabList.add(dramaHomeFragmentB)
            } else {
                // Any position other than 4 or 5 falls back to DramaHomeFragment.
                val frameworkHomeFragment = FragmentState(DramaHomeFragment())
                frameworkHomeFragment.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                frameworkHomeFragment.isVisible = true
                frameworkHomeFragment.count = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                frameworkHomeFragment.mode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                frameworkHomeFragment.size = R.drawable.drama_main_tab_icon_home_selected
                frameworkHomeFragment.index = R.drawable.drama_main_tab_icon_home_unselected
                tabList.add(frameworkHomeFragment)
            }

            // The square tab depends on the install channel read from the application, compared
            // against one fixed decoded value.
            val channel: String = ChannelHelper.getChannel(AppHelper2.getApplication())
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
                // The fragment comes from an ARouter path lookup; the cast throws if navigation
                // returns null or an object that is not a LayoutBaseFragment.
                val dramaSquareFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation() as LayoutBaseFragment
                val videoStateList = FragmentState(dramaSquareFragment)
                videoStateList.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Unlike the home tabs, this tab and the welfare and mine tabs leave isVisible at
                // its default.
                videoStateList.count = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                videoStateList.mode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                videoStateList.size = R.drawable.drama_main_tab_icon_video_selected
                videoStateList.index = R.drawable.drama_main_tab_icon_video_unselected
                tabList.add(videoStateList)
            }

            //福利
            val dramaTixianFragment = FragmentState(DramaFuliFragment())
            dramaTixianFragment.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dramaTixianFragment.count = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dramaTixianFragment.mode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dramaTixianFragment.size = R.drawable.drama_main_tab_icon_tixian_selected
            dramaTixianFragment.index = R.drawable.drama_main_tab_icon_tixian_unselected
            tabList.add(dramaTixianFragment)

            //我的
            val dramaMineFragment = FragmentState(DramaMineFragment())
            dramaMineFragment.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dramaMineFragment.count = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dramaMineFragment.mode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dramaMineFragment.size = R.drawable.drama_main_tab_icon_mine_selected
            dramaMineFragment.index = R.drawable.drama_main_tab_icon_mine_unselected
            tabList.add(dramaMineFragment)

            // In the position 4 case, this is the same list object that was passed to
            // RequestTabFragmentCallback.
            showTabPage(tabList)
        }
    }
}
