/*
 * Picks which unlock flow runs for an episode when an ad config, possibly null, is delivered. A
 * shared boolean ref, read at call time, chooses between the watch-video path and the splash-ad
 * path that uses kpEcpm. Both paths first report any pending popup track data once, as a copy with
 * its ecpm overwritten, and then clear that data on the activity.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil

import kotlin.jvm.internal.Ref

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.FastAdProvider.FastAdConfig
import unnamed.StringDecoder

class WatchKpUnlockRunnableCallback(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val withdrawGuideTest: Int,
    private val addBalance: String,
    private val unLockEpisode: DramaItem.Episode,
    private val kpEcpm: Double,
    private val addBalanceHalf: String
) :
    Function1<FastAdConfig?, Unit> {
    override fun invoke(fastAdConfig: FastAdConfig?) {
        // Because this is a Ref.BooleanRef, the branch follows whatever the caller last stored in
        // it, not its value when this callback was built.
        if (checkWatchVideo.element) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Nulling the field after reporting means a second invocation reports nothing until
            // the activity stores new track data.
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val trackDataCopy = DramaEventTracker.TrackDataCopy(it).apply {
                    ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                DramaEventTracker.reportPopupEvent(trackDataCopy)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // Users matching either the 1102 or 1104 check for withdrawGuideTest get the variant
            // that also receives addBalance; all others get the plain watch-video unlock.
            if (UserUtil.instance.isUserCode1102(withdrawGuideTest) || (UserUtil.instance.isUserCode1104(
                    withdrawGuideTest
                ))
            ) {
                watchVideoUnlock1102(
                    activity,
                    unLockEpisode,
                    addBalance,
                )
            } else {
                watchVideoUnlock(activity, unLockEpisode)
            }
        } else {
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val trackDataCopy = DramaEventTracker.TrackDataCopy(it).apply {
                    ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                DramaEventTracker.reportPopupEvent(trackDataCopy)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // The splash path passes the numeric kpEcpm and the half balance string in place of
            // addBalance.
            watchKPUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
        }
    }
}
