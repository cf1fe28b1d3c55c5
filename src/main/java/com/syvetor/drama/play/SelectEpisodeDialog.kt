/*
 * Shows an animated dialog for picking an episode of a drama. init reads the title, the episode
 * total, the drama id and the current episode from dramaItem according to its sourceType, then
 * splits the episode list into pages of 21 and builds one TabEpisodePageFragment per page.
 * TabPagerAdapter feeds those fragments to a ViewPager2, and TabLayoutMediator mirrors them as
 * tabs whose look is set by updateTabTextView. Tapping an episode dismisses the dialog and passes
 * the episode to onEpisodeClickListener, while cancelling passes null. createAndShow builds the
 * dialog and shows it in one call.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import org.greenrobot.eventbus.EventBus

import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.AnimationHelper
import unnamed.ListUtils
import unnamed.StringDecoder

/**
 * 选集dialog
 */
class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaItem,
    var onEpisodeClickListener: ((DramaItem.Episode?) -> Unit),
    var onTicketContentClickListener: () -> Unit,
    var onTabChangeClickListener: () -> Unit
) : AnimationDialog(activity, R.style.drama_common_animation_dialog) {
    /**
     * Set once in init and attached there, so the tabs stay in step with the pager's pages.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * The entry and exit animations both come from AnimationHelper, built against the dialog's
     * context.
     */
    override fun getInAnimation(): AnimationSet? {
        return AnimationHelper.createSlideInBottom(context)
    }

    override fun getOutAnimation(): AnimationSet? {
        return AnimationHelper.createSlideInTop(context)
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_detail_select_episode_dialog
    }

    /**
     * The steps run in a fixed order: the header texts come first, then the pages, the adapter and
     * the mediator, and the tab listener is added last, inside a post.
     */
    @SuppressLint("")
    override fun init() {
        // Only the navigation bar is changed, and only when the dialog has a window.
        window?.apply {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_ffffff))
            BarUtils.setNavBarVisibility(this, false)
        }
        val dramaTitle: TextView? = findViewById(R.id.drama_title)
        val totalEpisode: TextView? = findViewById(R.id.drama_episode_total)
        val tvTicketCount: TextView? = findViewById(R.id.current_tickect_count)
        val tabLayout: TabLayout? = findViewById(R.id.tab_episode_layout)
        val viewPager: ViewPager2? = findViewById(R.id.tab_episode_view_pager)
        val groupTicket: Group? = findViewById(R.id.g_tickect)
        // Defaults to 1 and stays 1 for any sourceType other than 1 or 3, just as dramaId stays
        // empty.
        var currentIndex = 1
        findViewById<TextView>(R.id.drama_mine_desc)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        findViewById<TextView>(R.id.tv_more_tickect_desc)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        var dramaId = ""
        when (dramaItem.sourceType) {
            1 -> {
                dramaTitle?.text = dramaItem.title
                // A totalEpisodes of 0 puts the decoded text after totalEpisodeCount; any other
                // value puts it before the count and ends with "集".
                totalEpisode?.text = if (dramaItem.totalEpisodes == 0) {
                    "${dramaItem.totalEpisodeCount}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                } else {
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.totalEpisodeCount}集"
                }
                dramaId = dramaItem.dramaId
                currentIndex = dramaItem.currentEpisode
            }
            3 -> {
                dramaTitle?.text = dramaItem.zpDrama.dramaName
                totalEpisode?.text = "${dramaItem.zpDrama.maxEpisodeNo}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                dramaId = dramaItem.zpDrama.dramaId
                currentIndex = dramaItem.zpDrama.current
            }
        }

        val ticketContent = findViewById<View>(R.id.ticket_content)
        // Dismisses first, then runs the caller's callback and posts DramaPlayEvent(1). The route
        // argument joins the prefix that fuLiPage supplies, a decoded separator and dramaId, so
        // with source 3 the id comes from zpDrama.
        ticketContent?.setOnClickListener {
            dismiss()
            onTicketContentClickListener.invoke()
            EventBus.getDefault().post(DramaPlayEvent(1))
            DramaRouterPath.fuLiPage {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        it + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            }
        }

        // 如果不显示任务，则整个电影票信息都不展示
        OperateModeUtil.getInstance().isOperateModeVIP { isVip ->
            val showTask = !isVip
            // Only ever hides the group and never shows it again; INVISIBLE still keeps its space
            // in the layout.
            if (!showTask) {
                groupTicket?.visibility = View.INVISIBLE
            }
        }

        // 设置电影票数量信息
        DataCenter.getInstance().requestUserMovieTicket { movieTicket, _ ->
            tvTicketCount?.text = "${movieTicket}抵用票"
        }

        // For a list of 50 episodes, chunked gives pages 1-21, 22-42 and 43-50.
        val episodes = dramaItem.episodes
        // 处理数据
        val chunkedEpisodes = ListUtils.chunked(episodes, 21)
        val tabs = mutableListOf<EpisodeTab>()

        // Counts the pages that end before currentIndex. With currentIndex 30, only page 1-21 ends
        // below it, so the value becomes 1 and the dialog opens on tab 22-42. This holds when
        // episodes run in ascending index order.
        var currentSelectTabIdex = 0

        //填充数据，支持最后一个不是21的情况
        chunkedEpisodes.forEachIndexed { index, chunkEpisode ->
            val lastIndex = chunkEpisode[chunkEpisode.size - 1].index
            // A page with a single episode, such as a lone 22nd episode, gets the title "22"
            // instead of a range.
            val title = if (chunkEpisode.size > 1) {
                "${chunkEpisode[0].index}-$lastIndex"
            } else {
                "${chunkEpisode[0].index}"
            }
            if (lastIndex < currentIndex) {
                currentSelectTabIdex += 1
            }
            // Every page gets the same currentIndex, so each fragment can mark the current episode
            // among its own items.
            val fragment = TabEpisodePageFragment().apply {
                this.episodes = arrayListOf<DramaItem.Episode>().apply { addAll(chunkEpisode) }
                this.currentIndex = currentIndex
                // Closes the dialog without its exit animation before it hands the episode to the
                // caller.
                onItemClickListener = {
                    dismissNoAnimation()
                    onEpisodeClickListener.invoke(it)
                }
            }
            tabs.add(EpisodeTab(title, fragment))
        }

        viewPager?.adapter = TabPagerAdapter(activity, tabs)

        // The two !! force a crash if the layout lacks the tab layout or the pager.
        tabLayoutMediator = TabLayoutMediator(
            tabLayout!!,
            viewPager!!,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
                // Must follow setCustomView, because updateTabTextView dereferences customView
                // with !!. The tab at currentSelectTabIdex starts out styled as selected.
                updateTabTextView(tab, position == currentSelectTabIdex)
                tab.text = tabs[position].title
                // Returning true marks the long press as handled.
                tab.view.setOnLongClickListener {
                    true
                }
                tab.view.setOnClickListener {
                }
            }).apply {
            attach()
        }

        // Posted so the jump runs after the pager has laid out. The selection listener is
        // registered only after the jump is requested, and from then on it restyles tabs as they
        // change.
        viewPager.post {
            // 滑动到
            viewPager.currentItem = currentSelectTabIdex
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.apply {
                        updateTabTextView(this, true)
                    }
                    // Fires on each later tab change, after the new tab has been restyled.
                    onTabChangeClickListener.invoke()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.apply {
                        updateTabTextView(this, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
        // Cancelling with back or by touching outside reports null, so the caller can tell it
        // apart from a chosen episode.
        setOnCancelListener { onEpisodeClickListener.invoke(null) }
    }

    /**
     * createFragment hands back the fragment built in init for that position, so each page's
     * content is fixed when the dialog is created.
     */
    class TabPagerAdapter(activity: FragmentActivity, var tabs: List<EpisodeTab>) :
        FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): TabEpisodePageFragment {
            return tabs[position].fragment
        }
    }

    class EpisodeTab(var title: String, var fragment: TabEpisodePageFragment)


    /**
     * Needs a custom view that holds android.R.id.text1 and R.id.under_line. The selected state
     * gets bold text and a visible underline, and the unselected state gets normal text and an
     * underline that is hidden but keeps its space.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val textView: TextView = tab.customView!!.findViewById(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.VISIBLE
        } else {
            val textView: TextView = tab.customView!!.findViewById(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.INVISIBLE
        }
    }

    companion object {
        /**
         * show方法
         */
        fun createAndShow(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
            onTicketContentClickListener: () -> Unit,
            onTabChangeClickListener: () -> Unit
        ): SelectEpisodeDialog {
            // The dialog is returned after show so the caller can dismiss it later.
            val dialog = SelectEpisodeDialog(
                activity,
                dramaItem,
                onEpisodeClickListener,
                onTicketContentClickListener,
                onTabChangeClickListener
            )
            dialog.show()
            return dialog
        }
    }
}
