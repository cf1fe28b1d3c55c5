/*
 * Reacts to the lifecycle callbacks of a rewarded ad that unlocks an episode of dramaDetails. Load
 * success and failure are reported to the caller through function. A close grants the episode
 * ticket through the presenter. Load and show each pass a follow-up callback to OperateModeUtil,
 * which receives the current operate mode.
 */
package com.syvetor.drama.play

import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AdController
import unnamed.AdListener3
import unnamed.DramaItem
import unnamed.StringDecoder

internal class WatchUnlockMovieSkitAdListener(
    private val function: (Boolean) -> Unit,
    private val wrapper: DramaPlayPresenter,
    private val traceId: Int,
    private val adp: DramaItem.Episode,
    private val adController: AdController,
    private val adId: String?,
    private val dramaDetails: DramaItem
) : AdListener3() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        function.invoke(true)
        OperateModeUtil.getInstance()
            .getOperateMode(WatchUnlockOnAdLoaded(adController, wrapper))
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // TextUtils.isEmpty treats both null and "" as empty, so a missing adId takes the simple
        // ticket path with no completion callback.
        if (TextUtils.isEmpty(this@WatchUnlockMovieSkitAdListener.adId)) {
            wrapper.addMovieTicketSimple(dramaDetails,traceId, adp.index.toInt())
        } else {
            // Passes both this listener's adId and the id from the controller's current ad info,
            // tagged as a reward-video source.
            wrapper.addMovieTicketWithCallbacks(
                dramaDetails,
                traceId,
                adp.index.toInt(),
                this@WatchUnlockMovieSkitAdListener.adId
                ,                adController.adInfo.adId.toString(),
                AInfoAdSourceType.REWARD_VIDEO.type
             ,   WatchUnlockOnAdClosed
            )
        }
    }

    override fun onAdFailed(str: String?) {
        super.onAdFailed(str)
        function.invoke(false)
        // Nothing is reported when the presenter has no host attached.
        wrapper.host?.addMovieTicketError(
            StringDecoder.decode(
                byteArrayOf(
                ),
                byteArrayOf(
                )
            ), traceId, adp
        )
    }

    override fun onAdShowed() {
        super.onAdShowed()
        // The cache is refreshed as soon as the ad is on screen, before the operate-mode lookup.
        wrapper.refreshAdCache()
        OperateModeUtil.getInstance()
            .getOperateMode(WatchUnlockOnAdShowed(wrapper))
    }
}
