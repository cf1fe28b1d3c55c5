/*
 * Handles closing of the unlock dialog once the user's statistics are loaded. Inside the withdraw
 * guide group callback it posts DramaPlayEvent(1), resumes red packet scanning and reports the
 * saved show data once. It then calls dramaRewardArrivedFail for the episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaEventTracker
import unnamed.DramaPlayEvent
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.UserProfile

// Reports the closed unlock dialog and marks the reward as not arrived.
class CanNotUserMovieTicket3_1
 constructor(val activity: DramaPlayActivity, val unLockEpisode: DramaItem.Episode) : Function1<UserProfile.UserStatistics, Unit> {
  override fun invoke(userStatistics: UserProfile.UserStatistics) {
    UserUtil.isWithdrawGuideTestGroup {
      // The extra click report fires only for users in the group who have never added a ticket.
      if (it && userStatistics.totalAddTicketTimes == 0) {
        SensorsEventReporter.reportPopClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.activity.dramaItem)
      }
      EventBus.getDefault().post(DramaPlayEvent(1))
      this.activity.resumeScanRedPacked()
      if (this.activity.lastUnlockDramaDialogShowTrack50Data != null) {
        val trackData = DramaEventTracker.TrackDataCopy(this.activity.lastUnlockDramaDialogShowTrack50Data!!)
        trackData.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DramaEventTracker.reportPopupEvent(trackData)
        // Clearing the saved data keeps a second close from reporting the same show again.
        this.activity.lastUnlockDramaDialogShowTrack50Data = null
      }

      this.activity.dramaRewardArrivedFail(this.unLockEpisode)
    }
  }
}
