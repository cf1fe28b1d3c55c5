/*
 * Given the user's statistics, when episodeIndex is above 1 and totalViewEpisode reaches the
 * cached index's firstUnlockAwardEpisodeNo, asks the presenter to receive the new-user award;
 * without a cached index nothing happens.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserProfile.UserStatistics
import unnamed.StringDecoder

class ViewDrama1FinishCallback(private val episodeIndex: Int, private val owner: DramaPlayActivity) : (UserStatistics) -> Unit {
    override fun invoke(userStatistics: UserStatistics) {
        if (episodeIndex > 1) {
            val dramaIndexByCache = DataCenter.instance.getDramaIndexByCache()
            if (dramaIndexByCache != null
                && userStatistics.totalViewEpisode >= dramaIndexByCache.firstUnlockAwardEpisodeNo
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                (owner.presenter as DramaPlayPresenter).receiveAwardNewUser()
            }
        }
    }
}
