/*
 * Reacts to a boolean choice from an unlock prompt. It may report a pop click, then reports and
 * clears the stored popup-show tracking data. It then asks the presenter to play an unlock ad for
 * unLockEpisode behind a loading indicator.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.UserProfile

class CanNotUseTicketUnlockCallback(
    private val userStatisticalData: UserProfile.UserStatistics,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : (Boolean) -> Unit {
    override fun invoke(toDrawReward: Boolean) {
        if (toDrawReward) {
            // The pop click is reported only for a reward choice by a user whose
            // totalAddTicketTimes is zero.
            if (userStatisticalData.totalAddTicketTimes == 0) {
                SensorsEventReporter.reportPopClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
                )
            }
        }

        activity.lastUnlockDramaDialogShowTrack50Data?.let {
            val copy = DramaEventTracker.TrackDataCopy(it)
            copy.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaEventTracker.reportPopupEvent(copy)
            // Cleared so that this popup event is reported at most once for each stored value.
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }

        activity.dramaItem?.let {
            activity.showLoadingWithAni()
            activity.presenter.watchUnlockMovieSkitAd(
                it,
                it.currentEpisode,
                unLockEpisode,
                {
                    // True hides the loading indicator, while false replaces it with a loading
                    // message that hides itself.
                    if (it) {
                        activity.hideLoading()
                    } else {
                        activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                })
        }
    }
}
