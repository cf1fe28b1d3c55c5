/*
 * Shows drama items as search-result rows in a RecyclerView, coloring the search key inside titles
 * and opening the play screen when a row is tapped. Data enters through setNewData or clearData,
 * which replace the backing list and refresh the whole view, and onBindViewHolder hands each item
 * to the holder's onBind. The adapter also keeps its own list of live holders, added on create and
 * bind and dropped on recycle, so onResume and onScrollStop reach each holder it still tracks.
 * adapterModuleName and mSearchKey are read at bind time and again inside click handlers, so set
 * them before data arrives.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AnimationImageLoader
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder

//搜索结果适配器
class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolderDrama>() {
    companion object

    /**
     * Backing list, changed only by clearData and setNewData.
     */
    private var mList: MutableList<DramaItem> = mutableListOf()
    /**
     * When true, onBind colors the first match of mSearchKey in the title.
     */
    var needSpannableString = false
    var mSearchKey = ""
    var recyclerViewOnScrollStateChangedLastState: Int = -1
    //这个必须要传如，不然统计会问题
    var adapterModuleName = ""
    /**
     * Copied into each holder when it is created, so holders created before this is set keep null.
     */
    var recyclerView : RecyclerView? = null

    inner class SearchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        val coverRiv by lazy{itemView.findViewById<RoundImageView>(R.id.riv_cover)}
        val titleTv by lazy{itemView.findViewById<TextView>(R.id.tv_title)}
        val descTv by lazy{itemView.findViewById<TextView>(R.id.tv_desc)}
        val totalNoTv by lazy{itemView.findViewById<TextView>(R.id.tv_episode_count)}
        val goToWatchTv by lazy{itemView.findViewById<TextView>(R.id.tv_go_to_watch)}

        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)

            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Set on every bind because a reused holder may now show a different position; order
            // is 1-based.
            moduleName = adapterModuleName
            moduleOrder = position + 1

            // 设置封面
            AnimationImageLoader.loadImage(itemView.context,coverRiv,item.playUrl)

            val title = item.title
            if(needSpannableString){
                // Only the first match is colored; e.g. title "Spring Love" with key "Love" gives
                // start 7 and end 11, coloring characters 7 to 10.
                val searchStartIndex = title.indexOf(mSearchKey)
                if(searchStartIndex == -1){
                    titleTv.text = title
                }else{
                    val searchEndIndex = searchStartIndex + mSearchKey.length
                    val spannableString = SpannableString(title)
                    val colorSpan = ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    spannableString.setSpan(colorSpan,searchStartIndex,searchEndIndex,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    titleTv.text = spannableString
                }
            }else{
                titleTv.text = title
            }
            // 如果需要替换描述
            descTv.text = if (item.coverUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) item.title else item.coverUrl

            // 集数信息
            val episodeCount = if (item.totalEpisodes == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.totalEpisodeCount + ""
            totalNoTv.text = item.totalEpisodeCount.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episodeCount

            // The listener is replaced on each bind; a click reports the event first, then opens
            // the play screen with the same module name, 1-based position and search key.
            itemView.setOnClickListener {
                //统计代码调用
                DramaEventTracker.reportDramaClick(item, adapterModuleName, position + 1, mSearchKey)
                //剧跳转
                it?.let { view ->
                    DramaPlayActivity.openDramaPlay(item.dramaId, adapterModuleName, position + 1, mSearchKey, view.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    fun clearData(){
        // Refreshes only when something was removed, so clearing an empty list notifies nothing.
        if(mList.isNotEmpty()){
            mList.clear()
            notifyDataSetChanged()
        }
    }

    //刷新列表,删除全部数据后重新添加进去
    fun setNewData(newList: List<DramaItem>) {
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        if (newList.isNotEmpty()) {
            mList.addAll(newList)
        }
        // Always refreshes, even when both the old and new lists are empty.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: SearchHolderDrama, position: Int) {
        val item = mList[position]
        item ?: return
        holder.onBind(item,position)
        // 保证holder在列表中只出现一次
        pageItemViewHolder.remove(holder)
        pageItemViewHolder.add(holder)
    }

    /**
     * Holders here receive the onResume and onScrollStop calls forwarded below.
     */
    private val pageItemViewHolder: MutableList<DramaBaseViewHolder> =  mutableListOf()

    fun onResume(){
        pageItemViewHolder.forEach { holder->
            holder.onResume()
        }
    }

    fun onScrollStop(){
        pageItemViewHolder.forEach { holder->
            holder.onScrollStop()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolderDrama {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.gz_drama_search_holder, parent, false)
        val holder = SearchHolderDrama(view)
        pageItemViewHolder.add(holder)
        holder.recyclerView = recyclerView
        return holder
    }

    override fun onViewRecycled(holder: SearchHolderDrama) {
        super.onViewRecycled(holder)
        // Recycled holders are dropped so lifecycle calls skip rows that are no longer bound.
        pageItemViewHolder.remove(holder)
    }

}
