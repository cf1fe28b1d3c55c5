/*
 * Acts as a callback that receives an ecpm string and asks the activity's presenter to unlock the
 * chosen episode by ad, passing the drama's current episode, the target index, the splash ad
 * source type and a follow-up callback bound to the same activity.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType

import unnamed.DramaItem
import unnamed.StringDecoder

class WatchKpUnlockCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val unLockEpisode: DramaItem.Episode
) :
    Function1<String, Unit> {
    override fun invoke(ecpm: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        var balanceHalf = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm
        // The episode index is narrowed with toInt() for the presenter call, while the ecpm string
        // is forwarded exactly as received.
        activity.presenter.unlockEpisodeByAd(
            dramaItem,
            dramaItem.getCurrentEpisode(),
            unLockEpisode.index.toInt(),
            ecpm,
            AInfoAdSourceType.SPLASH.type,
            WatchKpUnlockNextCallback(activity)
        )
    }
}
