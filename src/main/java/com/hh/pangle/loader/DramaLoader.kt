/*
 * Wraps the DJX short-drama SDK. The list, search and lookup calls check DJXSdk.isStartSuccess,
 * forward to DJXSdk.service(), and turn each returned DJXDrama into a DramaInfo through
 * DramaConverter. They report failure as an empty list or null, never as an error. The private
 * recursive helpers chain paged calls, passing one MutableList from page to page until a page
 * comes back empty. The two by-id lookups retry on error through a main-looper Handler and counter
 * held as fields, so every call to the same method on one instance shares them. createDramaWidget
 * builds a detail widget whose unlock, ad and playback callbacks go to the caller's
 * DramaDetailConfig listener, and returns a DramaDetailResult that forwards to that widget.
 */
package com.hh.pangle.loader

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import unnamed.DramaDetailConfig
import unnamed.DramaDetailListener
import unnamed.DramaDetailResult
import unnamed.DramaInfo
import unnamed.MainThreadPoster
import unnamed.StringDecoder

class DramaLoader {
    /**
     * Main-looper Handler used only by requestDramaById to schedule retries. It is created lazily
     * on first use and cleared at the start of each call, so at most one retry is pending.
     */
    private val requestDramaDramaIdRetryCountHandler: android.os.Handler by lazy { android.os.Handler(android.os.Looper.getMainLooper()) }
    /**
     * Retries made so far by requestDramaById. It is reset to 0 on success or after giving up.
     */
    private var dramaIdRetryCount: Int = 0

    /**
     * Main-looper Handler and counter for requestDramaByIds, kept apart from the single-id pair so
     * the two lookups do not cancel or count each other's retries.
     */
    private val requestDramaDramaIdsRetryCountHandler: android.os.Handler by lazy { android.os.Handler(android.os.Looper.getMainLooper()) }
    private var dramaIdsRetryCount: Int = 0


    /**
     * 搜索短剧（带分页 + 回调）
     */
    fun searchDramaPaged(query: String, isFuzzy: Boolean, page: Int, pageSize: Int, callback: (List<DramaInfo>) -> Unit) {
        // Without a started SDK the callback gets an empty list synchronously, before this method
        // returns.
        if (!DJXSdk.isStartSuccess()) {
            callback(emptyList())
            return
        }
        DJXSdk.service().searchDrama(query, isFuzzy, page, pageSize, object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(list: List<DJXDrama>?, map: Map<String, Any>?) {
                if (list != null) {
                    // mapNotNull drops entries that toDramaItem turns into null, so the list
                    // passed on can be shorter than the page the SDK returned.
                    callback(list.mapNotNull { DramaConverter.toDramaItem(it) })
                } else
                    callback(emptyList())
            }

            override fun onError(code: Int, msg: String?) {
                // The code and msg are dropped. The caller sees the same empty list as for the end
                // of results.
                callback(emptyList())
            }
        })
    }

    /**
     * 获取全部短剧（远程）
     */
    fun requestAllDramaRemote(pageIndex: Int, pageSize: Int, callback: (List<DramaInfo>) -> Unit) {
        if (!DJXSdk.isStartSuccess()) {
            callback(emptyList())
            return
        }
        DJXSdk.service().requestAllDrama(pageIndex, pageSize, true, object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(list: List<DJXDrama?>?, map: MutableMap<String?, Any?>?) {
                if (list != null) {
                    callback(list.mapNotNull { DramaConverter.toDramaItem(it) })
                } else
                    callback(emptyList())
            }

            override fun onError(code: Int, msg: String?) {
                // An empty list here is what the requestAllDrama helper reads as the last page, so
                // a failure part-way returns only the dramas already gathered.
                callback(emptyList())
            }
        })
    }

    /**
     * 通过短剧ID列表获取短剧信息（远程）
     */
    fun requestDramaByIds(dramaIds: List<Long>, callback: (List<DramaInfo>) -> Unit) {
        // Cancels any retry still pending from an earlier call, so the new request replaces it
        // rather than running alongside it.
        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
        if (!DJXSdk.isStartSuccess()) {
            callback(emptyList())
            return
        }
        DJXSdk.service().requestDrama(dramaIds, object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(list: List<DJXDrama?>?, map: Map<String?, Any?>?) {
                // Success resets the shared counter, so the next failure again gets the full retry
                // budget.
                dramaIdsRetryCount = 0
                requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                if (list != null) {
                    val mapNotNull = list.mapNotNull { DramaConverter.toDramaItem(it) }
                    callback(mapNotNull)
                } else callback(emptyList())
            }

            override fun onError(code: Int, msg: String?) {
                // Retries while the counter is below 3. The delayed block re-enters this method
                // 200 ms later, then raises the counter. If every attempt fails, counts 0, 1 and 2
                // each schedule a retry, and the callback gets an empty list after four attempts
                // in all.
                if (dramaIdsRetryCount < 3) {
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    requestDramaDramaIdsRetryCountHandler.postDelayed({
                        requestDramaByIds(dramaIds, callback)
                        dramaIdsRetryCount++
                    }, 200)
                } else {
                    // Gives up: it resets the counter for later calls and reports an empty list.
                    dramaIdsRetryCount = 0
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    callback(emptyList())
                }
            }
        })
    }

    /**
     * 获取全部推荐短剧（远程）
     */
    fun requestAllDramaByRecommendRemote(pageIndex: Int, pageSize: Int, callback: (List<DramaInfo>) -> Unit) {
        if (!DJXSdk.isStartSuccess()) {
            callback(emptyList())
            return
        }
        DJXSdk.service().requestAllDramaByRecommend(pageIndex, pageSize, object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(list: List<DJXDrama>?, map: Map<String, Any>?) {
                if (list != null) callback(list.mapNotNull { DramaConverter.toDramaItem(it) }) else callback(emptyList())
            }

            // Errors also end the recommend paging chain below, which then returns what it has
            // collected.
            override fun onError(code: Int, msg: String?) {
                callback(emptyList())
            }
        })
    }

    /**
     * 通过短剧ID获取短剧信息（远程）
     */
    fun requestDramaById(id: Long, callback: (DramaInfo?) -> Unit) {
        // Cancels a pending retry from an earlier single-id call before starting over.
        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
        if (!DJXSdk.isStartSuccess()) {
            callback(null)
            return
        }
        DJXSdk.service().requestDrama(mutableListOf(id), object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(list: List<DJXDrama?>?, map: Map<String?, Any?>?) {
                dramaIdRetryCount = 0
                requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                // Only the first element is used, since one id was requested. A null or empty list
                // reports null, and a null first element also ends as null through toDramaItem.
                if (list != null && list.isNotEmpty()) {
                    val drama = list[0]
                    callback(DramaConverter.toDramaItem(drama))
                } else {
                    callback(null)
                }
            }

            override fun onError(code: Int, msg: String?) {
                // Same retry rule as requestDramaByIds: up to three retries 200 ms apart, then
                // null.
                if (dramaIdRetryCount < 3) {
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    requestDramaDramaIdRetryCountHandler.postDelayed({
                        requestDramaById(id, callback)
                        dramaIdRetryCount++
                    }, 200)
                } else {
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    dramaIdRetryCount = 0
                    callback(null)
                }
            }
        })
    }

    /**
     * Fetches pages from 1 upward, each with Int.MAX_VALUE as page size. It appends to the same
     * list and recurses from inside the callback until a page is empty. Example: pages 1 and 2
     * return 30 and 5 dramas and page 3 returns none, so the callback gets one list of 35. Nothing
     * else bounds the loop.
     */
    private fun requestAllDrama(page: Int, dramas: MutableList<DramaInfo>, callback: (List<DramaInfo>) -> Unit) {
        requestAllDramaRemote(page, Int.MAX_VALUE) { fetchedDramas ->
            if (fetchedDramas.isEmpty()) {
                // 已经获取完了
                callback(dramas)
            } else {
                dramas.addAll(fetchedDramas)
                requestAllDrama(page + 1, dramas, callback)
            }
        }
    }

    /**
     * 获取全部短剧
     */
    fun requestAllDrama(callback: (List<DramaInfo>) -> Unit) {
        // The fresh list belongs to this chain and is the object finally handed to the callback.
        requestAllDrama(1, mutableListOf(), callback)
    }

    /**
     * 通过推荐页获取全部推荐短剧（内部分页拉取）
     */
    fun requestAllDramaByRecommend2(callback: (List<DramaInfo>) -> Unit) {
        // Unlike requestAllDrama, this chain also stops once 1000 dramas are gathered.
        requestAllDramaByRecommend(1, mutableListOf(), callback)
    }


    private fun requestAllDramaByRecommend(page: Int, dramas: MutableList<DramaInfo>, callback: (List<DramaInfo>) -> Unit) {
        requestAllDramaByRecommendRemote( page, Int.MAX_VALUE) { fetchedDramas ->
            if (fetchedDramas.isEmpty()) {
                // 已经获取完了
                callback(dramas)
            } else {
                dramas.addAll(fetchedDramas)
                // The cap is checked after a whole page is appended, so the result can pass 1000:
                // 990 gathered plus a page of 50 yields 1040.
                if (dramas.size >= 1000) {
                    // 强制停止
                    callback(dramas)
                } else {
                    requestAllDramaByRecommend(page + 1, dramas, callback)
                }
            }
        }
    }

    /**
     * 搜索短剧（内部分页拉取）
     */
    fun searchDramaFirstPage(query: String, isFuzzy: Boolean, callback: (List<DramaInfo>) -> Unit) {
        // Collects results from page 1 until an empty or failed page, so the list covers every
        // page returned, not only page 1.
        searchDrama(query, isFuzzy, 1, mutableListOf(), callback)
    }

    private fun searchDrama(query: String, isFuzzy: Boolean, page: Int, dramas: MutableList<DramaInfo>, callback: (List<DramaInfo>) -> Unit) {
        searchDramaPaged(query, isFuzzy, page, Int.MAX_VALUE) { fetchedDramas ->
            if (fetchedDramas.isEmpty()) {
                // 已经获取完了
                callback(dramas)
            } else {
                dramas.addAll(fetchedDramas)
                searchDrama(query, isFuzzy, page + 1, dramas, callback)
            }
        }
    }


    /**
     * Builds a detail widget for one DramaInfo. The locals below are captured by the listeners and
     * shared across their calls for as long as the widget lives. widget is assigned only after the
     * config is built, so a callback that fires earlier sees null.
     */
    fun createDramaWidget(item: DramaInfo, detailConfig: DramaDetailConfig): DramaDetailResult {
        // item.csjDramaInfo must hold the DJXDrama stored by toDramaItem. Any other value makes
        // this cast throw ClassCastException.
        val drama = (item.csjDramaInfo as DJXDrama)
        var widget: IDJXWidget? = null
        // Episode index last stored by onDJXPageChange, or -1 until then.
        var currentIndex = -1
        // pendingIndex and pendingUnlock record the last episode startAd ran for and whether it
        // took the reward path. showCustomAd uses them to spot a repeat request for the same
        // episode.
        var pendingIndex = -1
        var pendingUnlock = false
        // The count passed with MODE_SPECIFIC is 20% of total episodes, with a floor of 20. A
        // total of 50 gives 10, so 20 is used; 150 gives 30; 123 gives 24.6, which toInt truncates
        // to 24.
        val configBd = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, (if (drama.total * 0.2 > 20)  (drama.total * 0.2) else 20).toInt(), object : IDJXDramaUnlockListener {
                override fun unlockFlowStart(djxDrama: DJXDrama, unlockCallback: IDJXDramaUnlockListener.UnlockCallback, map: Map<String, Any>?) {
                    // 开始解锁流程.
                    map?.let {
                        unlockCallback.onConfirm(DJXDramaUnlockInfo(djxDrama.id, 10, DJXDramaUnlockMethod.METHOD_AD, false))
                    }
                }

                override fun unlockFlowEnd(
                    djxDrama: DJXDrama,
                    unlockErrorStatus: IDJXDramaUnlockListener.UnlockErrorStatus?,
                    map: Map<String, Any>?
                ) {
                    // 解锁流程结束.
                }

                override fun showCustomAd(djxDrama: DJXDrama, customAdCallback: IDJXDramaUnlockListener.CustomAdCallback) {
                    // showAd and rewardAd report, through the SDK's callback, that the ad was
                    // shown and that the reward was granted.
                    fun showAd() {
                        customAdCallback.onShow("")
                    }
                    fun rewardAd() {
                        customAdCallback.onRewardVerify(DJXRewardAdResult(true))
                    }
                    // Records the episode and mode first, so a repeat request can be recognised.
                    // With unlock true, showAd and rewardAd go to TTRewardActivity.start as its
                    // callbacks. With unlock false, the ad is reported shown and the reward as not
                    // granted.
                    fun startAd(index: Int, unlock: Boolean) {
                        pendingIndex = index
                        pendingUnlock = unlock
                        if (unlock) {
                            TTRewardActivity.start({
                                showAd()
                            }, {
                                rewardAd()
                            })
                        } else {
                            customAdCallback.onShow("")
                            customAdCallback.onRewardVerify(DJXRewardAdResult(false))
                        }
                    }
                    // A second request for the episode just unlocked gets the non-rewarded report.
                    // The widget moves back to currentIndex, and the pending state is cleared so
                    // the next request starts fresh.
                    if (pendingIndex == djxDrama.index && pendingUnlock) {
                        startAd(djxDrama.index, false)
                        widget?.setCurrentDramaIndex(currentIndex)
                        pendingIndex = -1
                        pendingUnlock = false
                        return
                    }
                    // For an episode the caller wants locked, its onVideoPrepare decides:
                    // onAdShown leads to the reward path and onAdSkipped to the non-rewarded
                    // report. Otherwise the reward path runs straight away.
                    if (detailConfig.detailListener.shouldLockEpisode(DramaConverter.toDramaItem(djxDrama), djxDrama.index)) {
                        // 拦截广告
                        detailConfig.detailListener.onVideoPrepare(DramaConverter.toDramaItem(drama), djxDrama.index, object : DramaDetailListener.AdShowCallback  {
                            override fun onAdShown() {
                                startAd(djxDrama.index, true)
                            }
                            override fun onAdSkipped() {
                                startAd(djxDrama.index, false)
                            }
                        })
                    } else {
                        startAd(djxDrama.index, true)
                    }
                }
            })
        // -1 means not set and keeps the SDK default. scriptTipsTopMargin and currentDuration
        // below follow the same rule.
        if (detailConfig.bottomOffset != -1) {
            configBd.setBottomOffset(detailConfig.bottomOffset)
        }
        configBd.infiniteScrollEnabled(false)
        if (detailConfig.scriptTipsTopMargin != -1) {
            configBd.setScriptTipsTopMargin(detailConfig.scriptTipsTopMargin)
        }
        configBd.hideTopInfo(true)
        // The back button is hidden when no backClickListener is given; otherwise the listener is
        // handed over.
        configBd.hideBack(detailConfig.backClickListener == null, detailConfig.backClickListener)
        configBd.hideMore(true)
        configBd.hideCellularToast(true)
        configBd.hideRewardDialog(true)
        configBd.hideBottomInfo(true)
        configBd.hideLikeButton(true)
        configBd.hideFavorButton(true)
        configBd.listener(object : IDJXDramaListener() {
            // Pauses the widget's fragment and marks it not visible, then asks the caller to
            // prepare the episode. Playback resumes only on onAdShown, while onAdSkipped keeps it
            // paused.
            private fun rebindWidgetFragment(position: Int, map: Map<String?, Any?>?) {
                widget?.fragment?.onPause()
                widget?.fragment?.setUserVisibleHint(false)
                detailConfig.detailListener.onVideoPrepare(item, position, object : DramaDetailListener.AdShowCallback {
                    override fun onAdShown() {
                        // 章节广告播放完毕0.3秒后显示章节
                        MainThreadPoster.postDelayed ({
                            // Resumes only if the fragment is still resumed after the 300 ms
                            // delay, then reports play with the map received in onDJXVideoPlay.
                            if (widget?.fragment?.isResumed == true) {
                                widget?.fragment?.onResume()
                                widget?.fragment?.setUserVisibleHint(true)
                                detailConfig.detailListener.onVideoPlay(map)
                            }
                        }, 300)
                    }

                    override fun onAdSkipped() {
                        // 章节广告即将播放，暂停播放
                        widget?.fragment?.onPause()
                        widget?.fragment?.setUserVisibleHint(false)
                    }
                })
            }


            override fun onDJXRequestStart(extraInfo: Map<String?, Any?>?) {
                // 短剧数据请求开始
                detailConfig.detailListener.onRequestStart(extraInfo)
            }

            override fun onDJXRequestSuccess(list: List<Map<String, Any>>?) {
                // 数据请求成功
                detailConfig.detailListener.onRequestSuccess(list)
            }

            override fun onDJXRequestFail(code: Int, msg: String?, extraInfo: Map<String?, Any?>?) {
                // 数据请求失败
                detailConfig.detailListener.onRequestFail(code, msg, extraInfo)
            }

            // Returning null supplies no custom view to the widget.
            override fun createCustomView(parent: ViewGroup?, extraInfo: Map<String?, Any?>?): View? {
                return null
            }

            override fun onDJXVideoContinue(extraInfo: Map<String?, Any?>?) {
                // 开始播放回调
                detailConfig.detailListener.onVideoResume(extraInfo)
            }

            override fun onDJXVideoPause(extraInfo: Map<String?, Any?>?) {
                // 暂停状态回调
                detailConfig.detailListener.onVideoPause(extraInfo)
            }

            override fun onDJXVideoOver(extraInfo: Map<String?, Any?>?) {
                // 视频播放结束回调
                detailConfig.detailListener.onVideoEnd(extraInfo)
            }

            override fun onDJXVideoCompletion(extraInfo: Map<String?, Any?>?) {
                // 视频播放完成回调
                detailConfig.detailListener.onVideoComplete(currentIndex, extraInfo)
            }

            override fun onDJXSeekTo(progress: Int, duration: Long) {
                // 拖动进度到指定位置
                detailConfig.detailListener.onVideoSeek(progress, duration)
            }

            override fun onDramaSwitch(map: MutableMap<String?, Any?>?) {
                // 切换短剧视频，即切集回调。
            }

            override fun onDJXClose() {
                // 收到关闭短剧回调
                detailConfig.detailListener.onClose()
            }

            // Acts only when the map holds a positive Int under the key from StringDecoder.decode.
            // It then notifies the caller and stores that value as currentIndex. A null map, a
            // non-Int value, or a value of 0 or less is ignored.
            override fun onDJXPageChange(position: Int, extraInfo: Map<String?, Any?>?) {
                extraInfo?.let {
                    if(it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] is Int) {
                        val value = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        if(value > 0) {
                            detailConfig.detailListener.onPageChange(position, extraInfo)
                            // Any exception from this cast is swallowed, leaving currentIndex
                            // unchanged.
                            try {
                                currentIndex = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                            }catch (e: Exception){
                            }
                        }
                    }
                }
            }

            override fun onDurationChange(duration: Long) {
                // 短剧时长改变
                detailConfig.detailListener.onVideoProgress(duration)

            }

            override fun onDJXVideoPlay(extraInfo: Map<String?, Any?>?) {
                // Reads the episode index under the decoded key. A null map or a non-Int value
                // makes this cast throw.
                val index = extraInfo?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int
                // Locked episodes are re-bound after 300 ms through rebindWidgetFragment, which
                // holds back onVideoPlay until the caller's ad is shown. Unlocked episodes report
                // play at once.
                if (detailConfig.detailListener.shouldLockEpisode(item, index)) {
                    MainThreadPoster.postDelayed( {
                        rebindWidgetFragment(index, extraInfo)
                    }, 300)
                } else {
                    detailConfig.detailListener.onVideoPlay(extraInfo)
                }
            }

            override fun onDramaGalleryClick(extraInfo: MutableMap<String?, Any?>?) {
                // 点击短剧合集
            }

            override fun onDramaGalleryShow(extraInfo: MutableMap<String?, Any?>?) {
                // 短剧合集展示
            }


            override fun onRewardDialogShow(extraInfo: MutableMap<String?, Any?>?) {
            }

            override fun onUnlockDialogAction(action: String?, extraInfo: MutableMap<String?, Any?>?) {
            }
        })
        // Opens at item.currentEpisode, which toDramaItem fills from drama.index.
        val config = DJXWidgetDramaDetailParams.obtain(drama.id, item.currentEpisode, configBd)
        config.from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT)
        if (detailConfig.currentDuration != -1) {
            config.currentDuration(detailConfig.currentDuration)
        }
        // Assigned last. The listeners and the returned object read this variable, so they reach
        // the widget only from here on.
        widget = DJXSdk.factory().createDramaDetail(config)
        // Each method forwards to the widget, which is set by the time this object is returned, so
        // the !! checks pass.
        return object : DramaDetailResult {
            override fun getFragment(): Fragment {
                return widget!!.fragment
            }

            override fun getCurrentDramaIndex(): Int {
                return widget!!.currentDramaIndex
            }

            override fun setCurrentDramaIndex(index: Int) {
                widget!!.setCurrentDramaIndex(index)
            }

            override fun scrollToTop() {
                widget!!.scrollToTop()
            }

            override fun canBackPress(): Boolean {
                return widget!!.canBackPress()
            }

            override fun backRefresh() {
                widget!!.backRefresh()
            }

            override fun refresh() {
                widget!!.refresh()
            }

            override fun destroy() {
                widget!!.destroy()
            }

            override fun seekToDrama(position: Int, time: Long) {
                widget!!.seekTo(time)
            }
        }
    }

    /**
     * A named companion, so inside the class DramaConverter.toDramaItem and a bare toDramaItem are
     * the same function.
     */
    companion object DramaConverter {
        /**
         * 转换DJXDrama为DramaListItem
         */
        fun toDramaItem(drama: DJXDrama?): DramaInfo? {
            // Null in gives null out, which lets the list methods drop such entries with
            // mapNotNull.
            if (drama == null) return null
            val item = DramaInfo()
            // The numeric id is stored as its decimal string.
            item.dramaId = drama.id.toString()
            item.title = drama.title
            item.coverImage = drama.coverImage
            item.status = drama.status
            item.totalEpisodes = drama.total
            item.currentEpisode = drama.index
            item.type = drama.type
            item.description = drama.desc
            item.scriptName = drama.scriptName
            item.scriptAuthor = drama.scriptAuthor
            // Keeps the SDK object so createDramaWidget can cast it back to DJXDrama.
            item.csjDramaInfo = drama
            return item
        }
    }

}
