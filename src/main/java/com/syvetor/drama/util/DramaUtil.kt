/*
 * Builds and completes drama lists and styles drama list views. Two fill methods request the
 * heat-ranked drama list from DataCenter and, inside its callback, either insert candidates at the
 * positions of search IDs missing from a list or append them after it, then hand the result to the
 * caller's callback. A single pair of DramaItem and String is stored under a lock; callbacks
 * registered before it arrives are queued and run when it is first set. The badge and tip binders
 * pick a style by rank or label and post view changes through ThreadUtils2.runOnMainThread, and
 * the converters map recommendation config entries to DramaItem.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppHelper2
import unnamed.DramaContent
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.MathUtil
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.TwoArgCallback
import unnamed.UserProfile

object DramaUtil {
    /**
     * Goes from null to non-null only once, through setCachedPair; every later call is ignored, so
     * readers always see the first pair stored.
     */
    private var cachedPair: Pair<DramaItem, String>? = null
    var sourceName: String = ""
    /**
     * Callbacks registered by whenSourceReady before cachedPair is set. They are emptied by
     * flushPendingCallbacks once the pair arrives, and both adding and flushing happen under lock.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<TwoArgCallback<DramaItem, String, Unit>>()
    private val lock = Any()
    /**
     * Read-only view of cachedPair, null until setCachedPair has received a pair.
     */
    val cachedPair_: Pair<DramaItem, String>?
        get() = cachedPair

    /**
     * 在搜索ID列表中找不到对应短剧的位置上，按顺序插入推广短剧补全列表
     */
    fun fetchUpDpDramaByIndex(
        searchIds: List<String>,
        sourceList: List<DramaItem>,
        callback: ((List<DramaItem>) -> Unit)?
    ) {
        val maxCount = sourceList.size
        var pickCount =
            searchIds.size - maxCount
        // Number of search IDs not covered by the list, clamped to zero. For example, 5 IDs and 3
        // items give 2, while 3 IDs and 5 items give 0 and the list is returned unchanged.
        pickCount = MathUtil.max(pickCount, 0)
        if (pickCount <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(sourceList)
            return
        }
        // Insertions happen only on this copy, so the caller's list keeps its contents.
        val destList = sourceList.toMutableList()
        DataCenter.getInstance().requestAllDramaListByHeatType(DataCenter.DEFAULT_TIMEOUT_MS) {
            val posList = mutableListOf<Int>()
            var i = 0
            // Collects, in ascending order, the index of each search ID that has no item with the
            // same dramaId in the list.
            searchIds.forEach {
                val cur = it
                destList.find { it.dramaId == cur }?.let {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + i + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } ?: let {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + i + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    posList.add(i)
                }
                i++
            }
            // Only the first group of the heat-type response is used; when there is no group or no
            // dramas, nothing is inserted.
            val dramaList = it.getOrNull(0)?.dramaList ?: emptyList()
            var beginIndex = 0
            if (posList.isNotEmpty() && dramaList.isNotEmpty()) {
                // Each missing index gets the next heat drama whose ID is not in searchIds, and
                // beginIndex moves past it so no candidate is used twice. Because the positions
                // ascend, earlier insertions sit before later ones. Example: IDs [a,b,c,d] with
                // items [a,c] give posList [1,3], and candidates x and y turn the list into
                // [a,x,c,y]. The number inserted follows posList and the candidates, not
                // pickCount.
                for (z in posList) {
                    for (j in beginIndex..<dramaList.size) {
                        val worker = dramaList[j]
                        if (searchIds.contains(worker.dramaId)) continue
                        destList.add(z, worker)
                        beginIndex = j + 1
                        break
                    }
                }
            }
            // Runs inside the DataCenter callback, whereas the early return above calls back
            // synchronously on the caller's thread.
            callback?.invoke(destList)
        }
    }

    fun setCachedPair(pair: Pair<DramaItem, String>?) {
        // Only the first non-null pair is stored; a null pair, or any pair after the first, is
        // ignored.
        if (cachedPair == null && pair != null) {
            synchronized(lock) {
                cachedPair = pair
                // Queued callbacks run here, on the thread that sets the pair, while lock is held.
                flushPendingCallbacks()
            }
        }
    }

    fun whenSourceReady(callback: TwoArgCallback<DramaItem, String, Unit>) {
        synchronized(lock) {
            // Holding lock keeps this check consistent with the store in setCachedPair, so a
            // registered callback is either run immediately with the pair or queued before the
            // flush.
            cachedPair.let {
                if (it != null) {
                    callback.invoke(it.first, it.second)
                } else {
                    pendingCallbacks.add(callback)
                }
            }
        }
    }

    private fun flushPendingCallbacks() {
        // Each queued callback receives the stored pair's two parts in registration order, and the
        // queue is then emptied so no callback runs twice.
        pendingCallbacks.takeIf { it.isNotEmpty() }?.let {
            it.forEach { cb ->
                cb.invoke(cachedPair!!.first, cachedPair!!.second)
            }
            it.clear()
        }
    }


    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    private fun showNo1Badge(view: View) {
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(
            AppHelper2.getApplication(),
            R.drawable.drama_no1_bg
        )
    }

    private fun showNo2Badge(view: View) {
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(
            AppHelper2.getApplication(),
            R.drawable.drama_no2_bg
        )
    }

    private fun showNo3Badge(view: View) {
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(
            AppHelper2.getApplication(),
            R.drawable.drama_no3_bg
        )
    }

    /**
     * Style used in bindTypeTip when tip matches none of the four labels; it sets the background
     * and text colour and makes the view visible.
     */
    private fun showDefaultTip(view: TextView) {
        view.background = AppCompatResources.getDrawable(
            AppHelper2.getApplication(),
            R.drawable.drama_type_tip_bg_default
        )
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    private fun showTipStyle1(view: TextView) {
        view.background = AppCompatResources.getDrawable(
            AppHelper2.getApplication(),
            R.drawable.drama_type_tip_bg_1
        )
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    private fun showTipStyle2(view: TextView) {
        view.background = AppCompatResources.getDrawable(
            AppHelper2.getApplication(),
            R.drawable.drama_type_tip_bg_2
        )
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    private fun showTipStyle3(view: TextView) {
        view.background = AppCompatResources.getDrawable(
            AppHelper2.getApplication(),
            R.drawable.drama_type_tip_bg_3
        )
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    private fun showTipStyle4(view: TextView) {
        view.background = AppCompatResources.getDrawable(
            AppHelper2.getApplication(),
            R.drawable.drama_type_tip_bg_4
        )
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = View.VISIBLE
    }

    private fun hideTip(view: TextView) {
        view.visibility = View.GONE
    }

    /**
     * Type 0 shows tip as the text and compares it, in order, with four decoded labels; the first
     * equal label picks styles 1 to 4, and no match picks the default. Any other type hides the
     * view. The text is set on the calling thread, while the styling is posted through
     * ThreadUtils2.runOnMainThread.
     */
    fun bindTypeTip(view: TextView, type: Int, tip: String) {
        if (type == 0) {
            view.text = tip
            when (tip) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    ThreadUtils2.runOnMainThread { showTipStyle1(view) }
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    ThreadUtils2.runOnMainThread { showTipStyle2(view) }
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    ThreadUtils2.runOnMainThread { showTipStyle3(view) }
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    ThreadUtils2.runOnMainThread { showTipStyle4(view) }
                }

                else -> {
                    ThreadUtils2.runOnMainThread { showDefaultTip(view) }
                }
            }
        } else {
            ThreadUtils2.runOnMainThread { hideTip(view) }
        }
    }

    /**
     * Ranks 0, 1 and 2 show the first, second and third badge backgrounds; any other rank,
     * including a negative one, hides the view.
     */
    fun showBadgeForRank(view: View, rank: Int) {
        when (rank) {
            0 -> ThreadUtils2.runOnMainThread { showNo1Badge(view) }
            1 -> ThreadUtils2.runOnMainThread { showNo2Badge(view) }
            2 -> ThreadUtils2.runOnMainThread { showNo3Badge(view) }
            else -> ThreadUtils2.runOnMainThread { hideView(view) }
        }
    }

    fun hasDramaPrefix(title: String): Boolean {
        // Case-sensitive comparison of the start of title with a decoded prefix, as
        // String.startsWith does.
        return title.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * 在短剧列表末尾补充推广内容
     *
     * 功能说明：
     * - 当原始列表数量少于搜索ID数量时，从推广库中补充差额数量的短剧
     * - 支持三种补充策略：补充单数项、补充偶数项、全部补充
     * - 跳过ID已在搜索列表中的短剧
     *
     * @param searchIds 当前已搜索到的短剧ID列表
     * @param originList 原始的短剧列表
     * @param addType 补充类型：1=补充单数项，2=补充偶数项，3=补充全部（默认）
     * @param callback 完成回调，返回处理后的短剧列表
     */

    fun fetchUpDpDramaAtTheEnd(
        searchIds: List<String>,
        originList: List<DramaItem>,
        addType: Int = 3,  // 1：抽出单数 2：抽出双数 3：全部
        callback: ((List<DramaItem>) -> Unit)?
    ) {
        val maxCount = originList.size
        // Items still needed to match the search ID count, never below zero; for example, 6 IDs
        // and 2 items ask for 4 more.
        val fetchUpTotal = MathUtil.max(searchIds.size - maxCount, 0)
        if (fetchUpTotal <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(originList)
            return
        }
        DataCenter.getInstance().requestAllDramaListByHeatType(DataCenter.DEFAULT_TIMEOUT_MS) {
            // The original items keep their order, and candidates are only appended after them.
            val modList = originList.toMutableList()
            val dramaList = it.getOrNull(0)?.dramaList ?: emptyList()
            dramaList.takeIf { it.isNotEmpty() }?.let {
                var count = 0
                // An addType other than 1, 2 or 3 matches no branch and adds nothing. In every
                // branch, a drama whose ID string is already in searchIds is skipped, and the loop
                // stops once fetchUpTotal items are added. Example: needing 2 with addType 1
                // checks indexes 1, 3, 5 and so on until two pass or the list ends.
                when (addType) {
                    1 -> {
                        for (j in it.indices) {
                            val worker = it[j]
                            if (j % 2 != 0 && !searchIds.contains(worker.dramaId.toString())) {
                                modList.add(worker)
                                count++
                            }
                            if (count >= fetchUpTotal) break
                        }
                    }

                    2 -> {
                        for (j in it.indices) {
                            val worker = it[j]
                            if (j % 2 == 0 && !searchIds.contains(worker.dramaId.toString())) {
                                modList.add(worker)
                                count++
                            }
                            if (count >= fetchUpTotal) break
                        }
                    }

                    3 -> {
                        for (j in it.indices) {
                            val worker = it[j]
                            if (!searchIds.contains(worker.dramaId.toString())) {
                                modList.add(worker)
                                count++
                            }
                            if (count >= fetchUpTotal) break
                        }
                    }
                }
            }
            callback?.invoke(modList)
        }
    }

    /**
     * sourceType 1 builds a DramaInfo under dpDrama, and 3 returns a DramaItem with default
     * fields. Any other value builds a DramaContent under ksDrama and sets sourceType to 2.
     */
    fun toDramaItem(sourceType: Int, rdItem: UserProfile.ConfigInfo.RecommendDrama): DramaItem {
        return DramaItem().apply {
            when (sourceType) {
                1 -> {
                    this.sourceType = 1
                    dpDrama = DramaInfo().apply {
                        dramaId = rdItem.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        coverImage = rdItem.coverUrl
                        title = rdItem.dramaName
                        description = rdItem.recommendation
                    }.also {
                        // A zero heatNum is replaced by hashToId of the drama name's hash, so
                        // equal names give equal values.
                        this.heatNum = if (rdItem.heatNum == 0L) {
                            DramaItem.hashToId(rdItem.dramaName.hashCode())
                        } else {
                            rdItem.heatNum
                        }
                    }
                }

                3 -> {}

                else -> {
                    this.sourceType = 2
                    ksDrama = DramaContent().apply {
                        detail = DramaContent.DramaDetailInfo().apply {
                            // A non-numeric id throws NumberFormatException, which is swallowed,
                            // so dramaId keeps its default while the remaining fields are still
                            // filled.
                            try {
                                dramaId = rdItem.id?.toLong() ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()).toLong()
                            } catch (e: NumberFormatException) {

                            }
                            coverUrl = rdItem.coverUrl
                            title = rdItem.dramaName
                            recommendation = rdItem.recommendation
                        }
                    }.also {
                        this.heatNum = if (rdItem.heatNum == 0L) {
                            // Falls back to hashToId of the title's hash, or of 0 when the title
                            // is null.
                            DramaItem.hashToId(it?.detail?.title?.hashCode() ?: 0)
                        } else {
                            rdItem.heatNum
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts each entry in input order into a new list, so an empty input gives an empty list.
     */
    fun toDramaItems(sourceType: Int, rdList: List<UserProfile.ConfigInfo.RecommendDrama>): List<DramaItem> {
        return ArrayList<DramaItem>().apply {
            rdList.forEach {
                add(toDramaItem(sourceType, it))
            }
        }
    }
}
