/*
 * Shows a three-column grid of episode tiles and reports taps on them. When the view is created,
 * it asks DataCenter.requestNoExpiry for a boolean. In that callback it builds the adapter, loads
 * episodes into it, adds spacing and attaches the grid. The adapter styles the tile whose episode
 * index equals currentIndex as selected. When any of six UserUtil checks on the new-user
 * red-pocket value holds, the adapter's flag is forced to true. episodes and currentIndex are read
 * when the callback runs. onItemClickListener is read at tap time.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.StringDecoder

class TabEpisodePageFragment : LayoutBaseFragment() {
    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null
    var episodes: List<DramaItem.Episode>? = null
    /**
     * Matched against each episode's index field, not its position in the list.
     */
    var currentIndex: Int? = null
    var onItemClickListener: ((episode: DramaItem.Episode?) -> Unit)? = null

    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)

        // The RecyclerView gets no layout manager or adapter until this callback runs. `it` is the
        // callback's boolean.
        DataCenter.getInstance().requestNoExpiry {
            val newUserRedPocketValue = DataCenter.getInstance().getNewUserRedPocketValue()
            val  userUtil =  UserUtil
            // If any of the six checks passes, memberUserWhetherItWorks is true; otherwise it
            // takes the callback's value.
            tabEpisodePageAdapter = if ((userUtil.isUserCode1102(newUserRedPocketValue)) || userUtil.isUserCode1103(newUserRedPocketValue)
                || userUtil.isUserCode1107(newUserRedPocketValue) || userUtil.isUserCode1106(newUserRedPocketValue)
                || userUtil.isUserCode1108(newUserRedPocketValue) || userUtil.isUserCode1104(newUserRedPocketValue))
                TabEpisodePageAdapter(this.currentIndex, true)
            else TabEpisodePageAdapter(this.currentIndex, it)
            tabEpisodePageAdapter?.setNewData(episodes)
            // Three columns with 8dp on each side, matching the span count of the
            // GridLayoutManager below.
            rvContent.addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    DimenUtil.getDimensionPixel(R.dimen.gz_dp_8),
                    DimenUtil.getDimensionPixel(R.dimen.gz_dp_8),
                    DimenUtil.getDimensionPixel(R.dimen.gz_dp_8),
                    DimenUtil.getDimensionPixel(R.dimen.gz_dp_8)
                )
            )
            // The adapter position indexes straight into episodes, so the adapter must hold that
            // same list in the same order.
            tabEpisodePageAdapter?.setOnItemClickListener { adapter, view, position ->
                onItemClickListener?.invoke(episodes?.get(position))
            }
            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter
        }

    }

    /**
     * Decides each tile's background and title colour from three inputs, tried in order: the
     * current-index match, then the flag, then the episode's locked state.
     */
    class TabEpisodePageAdapter(
        val currentIndex: Int?,
        val memberUserWhetherItWorks: Boolean
    ) :
        BaseQuickAdapter<DramaItem.Episode, BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item) {
        override fun convert(helper: BaseViewHolder, item: DramaItem.Episode?) {
            item?.let {
                it.label?.let { helper.setText(R.id.tv_title, it) }
                // The selected styling wins even when the flag is true or the episode is locked.
                if (it.index == currentIndex) {
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_select_item
                    )
                    helper.setTextColor(
                        R.id.tv_title,
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                } else if (memberUserWhetherItWorks) {
                    // With the flag set, every tile except the current one gets the unlock
                    // background and this colour, whatever its locked value.
                    helper.setTextColor(
                        R.id.tv_title,
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_unlock_item
                    )
                } else if (it.locked) {
                    // A locked episode gets the same unlock background drawable as the branches
                    // below; only the colour argument is written separately.
                    helper.setTextColor(
                        R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_unlock_item
                    )
                } else {
                    helper.setTextColor(
                        R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_unlock_item
                    )
                }
            }
        }
    }
}
