/*
 * Keeps a single scanner over the high-ECPM pool that picks red-packet caches to offer, queues
 * them in pendingCaches and hands each pick to the UI through checkCallback, scanListListener and
 * validCacheListener. Every scan goes through checkScanRedPacked, which is started by pool
 * listener events, a main-thread retry runnable and the complete lambda of each callback. Two
 * flags gate it: suspended, set by pauseScan, and pending, set while a picked cache awaits
 * completion. startWatchBigVideo loads and shows a reward ad on the shared watcher and then
 * requests unlock info for the episode.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import java.util.TreeSet
import unnamed.AdController
import unnamed.AdListener3
import unnamed.AdRequest
import unnamed.AppHelper2
import unnamed.LimitChecker
import unnamed.StringDecoder

/**
 * 红包雷达中心单例，管理高ECPM广告池的缓存拾取与展示逻辑。
 *
 * 每60秒由 [checkScanRedPacked] 扫描广告池中的有效缓存，
 * 将符合条件的缓存加入待显示队列（pendingCaches），
 * 并通过 [checkCallback] 通知 UI 层。
 */
class RadarRedPacketsCenter {
    /**
     * Created on first use and bound to the main looper, so every scheduled scan runs on the UI
     * thread.
     */
    private val handlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    /**
     * A single runnable instance is kept so that removeCallbacks can cancel the exact object that
     * postDelayed queued.
     */
    private val retryRunnableLazy: Lazy<Runnable> = lazy {
        Runnable {
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            checkScanRedPacked()
        }
    }

    private val scheduledScanning: Handler
        get() = handlerLazy.value

    private val scheduledScanningRunnable: Runnable
        get() = retryRunnableLazy.value

    /**
     * Given, on each non-suspended, non-pending scan with caches, the first valid cache whose adId
     * is not yet in shownCaches.
     */
    var validCacheListener: ((ValidCache) -> Unit)? = null

    /**
     * Built once and kept so stopScan and a later startScanRedPacked add and remove the same
     * lambda on the pool.
     */
    private var poolListener: ((AHighEcpmDramaA) -> Unit)? = null

    private val watcher: AdController = AdController(
        AdRequest().apply {
            setContext(AppHelper2.getApplication())
            setPosId(StringDecoder.decode(ByteArray(0), ByteArray(0)))
        }
    )

    /**
     * Reuses the one watcher, so each call installs a new listener before loading; onResult
     * receives null on load failure or the unlock result after the ad closes.
     */
    fun startWatchBigVideo(activity: Activity, cache: ValidCache, dramaId: Int, episodeId: Int,
                           onResult: (String?) -> Unit) {
        watcher.setAdListener(object : AdListener3() {

            // the watcher shows the ad once it has loaded
            override fun onAdLoaded() {
                super.onAdLoaded()
                watcher.showWithTip(activity, StringDecoder.decode(ByteArray(0), ByteArray(0)))
                // A scan is triggered right after the ad is shown.
                checkScanRedPacked()
            }

            override fun onAdFailed(errorInfo: String?) {
                super.onAdFailed(errorInfo)
                onResult(null)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // An episodeId of 0 is sent as 1; the other arguments pass through unchanged.
                DataCenter.getInstance().requestUnlockInfo(
                    dramaId, if (episodeId == 0) 1 else episodeId,
                    1, { result -> onResult(result) }
                )
            }
        })
        watcher.loadWithDefaultTimeout()
    }
    /**
     * Scans immediately, then queues the retry runnable RETRY_DELAY_MS (60000 ms) later, dropping
     * any earlier queued copy first.
     */
    private fun scheduleRetry() {
        checkScanRedPacked()
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        scheduledScanning.postDelayed(scheduledScanningRunnable, RETRY_DELAY_MS)

    }

    fun pauseScan() {
        StringDecoder.decode(ByteArray(0), ByteArray(0))
        suspended = true
    }

    fun stopScan() {
        // Removing the listener stops pool-driven scans; the two flags are reset so a later start
        // is not blocked.
        poolListener?.let { AHighEcpmPool.getInstance().removeListener(it) }
        suspended = false
        pending = false
    }

    /**
     * Order matters: the listener is registered and pending cleared before the first scan, and
     * loadAll runs last so its events reach the new listener.
     */
    fun startScanRedPacked() {
        if (poolListener == null) {
            poolListener = { checkScanRedPacked() }
        }
        poolListener?.let { AHighEcpmPool.getInstance().addListener(it) }
        pending = false
        scheduleRetry()
        AHighEcpmPool.getInstance().loadAll()
    }

    /**
     * 恢复扫描，并在10秒后重新扫描一次。
     */
    fun resumeScanDelayed() {
        StringDecoder.decode(ByteArray(0), ByteArray(0))
        suspended = false
        // This lambda is a separate object, so removeCallbacks(scheduledScanningRunnable) does not
        // cancel it.
        scheduledScanning.postDelayed({
            checkScanRedPacked()
        }, 10000L)
    }

    /**
     * 移除已失效的待显示缓存；若仍有待显示缓存则取出一个并返回 true，
     * 否则检查有效缓存中是否有满足上限条件的。
     */
    fun tryShowNext(): Boolean {
        // Unlike checkScanRedPacked, an empty pool leaves pendingCaches untouched here.
        val ecpmList = AHighEcpmPool.getInstance().getValidCaches()

        // 删除已不在有效缓存中的待显示缓存
        if (ecpmList.isNotEmpty()) {
            val expired = sortedSetOf<ValidCache>()
            for (pending in pendingCaches) {
                var shouldRemove = true
                for (valid in ecpmList) {
                    if (valid.adId == pending.adId) {
                        shouldRemove = false
                        break
                    }
                }
                if (shouldRemove) expired.add(pending)
            }
            pendingCaches.removeAll(expired)
        }

        // pendingCaches 有内容直接返回 true
        if (pendingCaches.isNotEmpty()) {
            // The head of the sorted set is removed and true returned without handing the cache to
            // any listener.
            pendingCaches.pollFirst()
            return true
        }

        // 否则从 ecpmList 找符合条件的
        if (ecpmList.isNotEmpty()) {
            // Returns true on the first cache that passes the limit check but does not add it to
            // pendingCaches.
            for (cache in ecpmList) {
                val syhIndex = DataCenter.getInstance().getDramaIndexByCache()
                if (syhIndex != null && LimitChecker.isWithinLimit(
                        syhIndex.highEcpmJudgeList,
                        syhIndex.highEcpmComparePre,
                        cache.redPackets.toString()
                    )) {
                    // 返回 true，让调用方继续
                    return true
                }
            }
        }

        return false
    }

    fun checkScanRedPacked(canShow: Boolean = false) {
        // Any scan cancels the queued retry; only scheduleRetry and the complete lambda queue it
        // again.
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        if (suspended) {
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            return
        }
        if (pending) {
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            return
        }
        val validCaches = AHighEcpmPool.getInstance().getValidCaches()
        if (validCaches.isNotEmpty()) {
            for (cache in validCaches) {
                // Caches already in shownCaches are skipped, so validCacheListener sees each adId
                // at most once unless the set changes.
                if (containsShown(cache.adId)) continue
                validCacheListener?.invoke(cache)
                break
            }
            StringDecoder.decode(ByteArray(0), ByteArray(0)) + validCaches

            // 更新 pendingCaches: 删除不在有效缓存中的拾取
            val invalidCaches = sortedSetOf<ValidCache>()
            // Entries are matched by adId rather than by set membership, so a pending cache stays
            // only while some valid cache has the same adId.
            for (pending in pendingCaches) {
                var shouldRemove = true
                for (valid in validCaches) {
                    if (valid.adId == pending.adId) {
                        shouldRemove = false
                        break
                    }
                }
                if (shouldRemove) invalidCaches.add(pending)
            }
            pendingCaches.removeAll(invalidCaches)
            StringDecoder.decode(ByteArray(0), ByteArray(0)) + pendingCaches
            StringDecoder.decode(ByteArray(0), ByteArray(0))

            for (cache in validCaches) {
                if (containsPending(cache.adId)) {
                    scanListListener?.invoke(pendingCaches)
                    continue
                }
                StringDecoder.decode(ByteArray(0), ByteArray(0)) + cache.redPackets

                // Stops scanning when the first pending cache pays at least as much: with a
                // pending head of 50 and a candidate of 30 the loop breaks and only the list is
                // reported.
                if (pendingCaches.isNotEmpty() && pendingCaches.first().redPackets >= cache.redPackets) {
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    break
                }

                // The index is read per candidate; a null index or a failed limit check skips the
                // cache instead of ending the scan.
                val syhIndex = DataCenter.getInstance().getDramaIndexByCache()
                if (syhIndex == null || !LimitChecker.isWithinLimit(
                        syhIndex.highEcpmJudgeList,
                        syhIndex.highEcpmComparePre,
                        cache.redPackets.toString()
                    )
                ) {
                    continue
                }

                StringDecoder.decode(ByteArray(0), ByteArray(0)) + cache.redPackets
                pendingCaches.add(cache)
                shownCaches.add(cache)
                StringDecoder.decode(ByteArray(0), ByteArray(0)) + pendingCaches

                // 加入 pending 后立即回调通知 UI 进行更新
                scanListListener?.invoke(pendingCaches)

                // While pending is true every scan returns early, so at most one cache is
                // outstanding until the complete lambda runs, which then queues a new scan 10000
                // ms later.
                pending = true
                checkCallback?.invoke(canShow, cache) {
                    pending = false
                    scheduledScanning.removeCallbacks(scheduledScanningRunnable)
                    scheduledScanning.postDelayed(scheduledScanningRunnable, 10000L)
                }
                return
            }
        } else {
            // An empty pool discards all pending caches before the list is reported.
            pendingCaches.clear()
        }
        // 未找到新红包时回调通知最新的待显示列表
        scanListListener?.invoke(pendingCaches)
    }

    /**
     * 红包可展示时的回调；[complete] 在展示结束后调用，10秒后恢复扫描。
     */
    var checkCallback: ((canShow: Boolean, cache: ValidCache, complete: () -> Unit) -> Unit)? = null

    /**
     * 可选的列表监听器，用于通知 UI 层当前的待显示缓存列表。
     */
    var scanListListener: ((Set<ValidCache>) -> Unit)? = null

    private var suspended = false
    private var pending = false

    /**
     * Both sets are ordered by ValidCache's own ordering, which decides which cache first() and
     * pollFirst() return.
     */
    private val pendingCaches: TreeSet<ValidCache> = sortedSetOf<ValidCache>()
    private val shownCaches: TreeSet<ValidCache> = sortedSetOf<ValidCache>()

    /**
     * Linear search by adId, since set lookup would go by the ordering rather than by adId.
     */
    private fun containsShown(adId: String): Boolean {
        for (shown in shownCaches) {
            if (shown.adId == adId) return true
        }
        return false
    }

    private fun containsPending(adId: String): Boolean {
        for (pending in pendingCaches) {
            if (pending.adId == adId) return true
        }
        return false
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(ByteArray(0), ByteArray(0))
        private const val RETRY_DELAY_MS: Long = 60000L
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still get one instance.
         */
        private val instanceLazy: Lazy<RadarRedPacketsCenter> = lazy { RadarRedPacketsCenter() }
        fun getInstance(): RadarRedPacketsCenter = instanceLazy.value
    }
}
