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

    override fun invoke(position: Int) {
        presenter.view?.run {
            val tabList = mutableListOf<FragmentState>()
            if (sourceType == 2) { //快手首页
                val dramaHomeFragment = FragmentState(DramaKSHomeFragment())
                dramaHomeFragment.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dramaHomeFragment.setHomeTab(true)
                dramaHomeFragment.setSelectedTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                dramaHomeFragment.setNormalTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                dramaHomeFragment.setSelectedIcon(R.drawable.drama_main_tab_icon_home_selected)
                dramaHomeFragment.setNormalIcon(R.drawable.drama_main_tab_icon_home_unselected)
                tabList.add(dramaHomeFragment)
            } else if (position == 4) {
                // the home tab is added to the list by the callback
                DataCenter.getInstance().getLotteryAndLevelWithdrawVersion(RequestTabListLambda(tabList))
            } else if (position == 5) {
                val dramaHomeFragmentB = FragmentState(DramaHomeFragmentB())
                dramaHomeFragmentB.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dramaHomeFragmentB.setHomeTab(true)
                dramaHomeFragmentB.setSelectedTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                dramaHomeFragmentB.setNormalTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                dramaHomeFragmentB.setSelectedIcon(R.drawable.drama_main_tab_icon_home_selected)
                dramaHomeFragmentB.setNormalIcon(R.drawable.drama_main_tab_icon_home_unselected)
                tabList.add(dramaHomeFragmentB)
            } else {
                val frameworkHomeFragment = FragmentState(DramaHomeFragment())
                frameworkHomeFragment.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                frameworkHomeFragment.setHomeTab(true)
                frameworkHomeFragment.setSelectedTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                frameworkHomeFragment.setNormalTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                frameworkHomeFragment.setSelectedIcon(R.drawable.drama_main_tab_icon_home_selected)
                frameworkHomeFragment.setNormalIcon(R.drawable.drama_main_tab_icon_home_unselected)
                tabList.add(frameworkHomeFragment)
            }

            val channel: String = ChannelHelper.getChannel(AppHelper2.getApplication())
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
                val dramaSquareFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation() as LayoutBaseFragment
                val videoStateList = FragmentState(dramaSquareFragment)
                videoStateList.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                videoStateList.setSelectedTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                videoStateList.setNormalTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                videoStateList.setSelectedIcon(R.drawable.drama_main_tab_icon_video_selected)
                videoStateList.setNormalIcon(R.drawable.drama_main_tab_icon_video_unselected)
                tabList.add(videoStateList)
            }

            //福利
            val dramaTixianFragment = FragmentState(DramaFuliFragment())
            dramaTixianFragment.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dramaTixianFragment.setSelectedTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            dramaTixianFragment.setNormalTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            dramaTixianFragment.setSelectedIcon(R.drawable.drama_main_tab_icon_tixian_selected)
            dramaTixianFragment.setNormalIcon(R.drawable.drama_main_tab_icon_tixian_unselected)
            tabList.add(dramaTixianFragment)

            //我的
            val dramaMineFragment = FragmentState(DramaMineFragment())
            dramaMineFragment.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dramaMineFragment.setSelectedTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            dramaMineFragment.setNormalTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            dramaMineFragment.setSelectedIcon(R.drawable.drama_main_tab_icon_mine_selected)
            dramaMineFragment.setNormalIcon(R.drawable.drama_main_tab_icon_mine_unselected)
            tabList.add(dramaMineFragment)

            showTabPage(tabList)
        }
    }
}
