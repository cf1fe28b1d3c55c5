/*
 * Handles closing of the second unlock dialog. It posts DramaPlayEvent(1), resumes red packet
 * scanning, reports unlockDramaDialog2's saved show data once, and then calls
 * dramaRewardArrivedFail for the episode. Unlike the first dialog's close handler, it runs no
 * group check.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaEventTracker
import unnamed.DramaPlayEvent
import unnamed.StringDecoder
import unnamed.UserProfile

// Reports the closed second unlock dialog and marks the reward as not arrived.
class CanNotUserMovieTicket4_1_1_unLockDramaGuideTest5_1_1_closeRunnable_1_1
 constructor(val activity: DramaPlayActivity, val unLockEpisode: DramaItem.Episode) : Function1<UserProfile.UserStatistics, Unit> {
  override fun invoke(userStatistics: UserProfile.UserStatistics) {
    EventBus.getDefault().post(DramaPlayEvent(1))
    this.activity.resumeScanRedPacked()
    if (this.activity.lastUnlockDramaDialog2ShowTrack50Data != null) {
      val trackData = DramaEventTracker.TrackDataCopy(this.activity.lastUnlockDramaDialog2ShowTrack50Data!!)
      trackData.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      DramaEventTracker.reportPopupEvent(trackData)
      // Clearing the saved data keeps a repeated close from reporting twice.
      this.activity.lastUnlockDramaDialog2ShowTrack50Data = null
    }

    this.activity.dramaRewardArrivedFail(this.unLockEpisode)
  }
}
