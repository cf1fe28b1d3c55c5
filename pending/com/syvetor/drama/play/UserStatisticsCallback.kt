/*
 * Second link of the dialog chain: receives the user's statistics and passes them on unchanged,
 * with the ticket bean, key, dialog, activity, episode and callback, wrapped in
 * UserStatisticsGuideCallback for UserUtil.needShower.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.BaseDialog
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.UserProfile

class UserStatisticsCallback(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val key: String,
    private val dialog: BaseDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val callback: BiCallback<IntArray, IntArray, Unit>,
) : (UserProfile.UserStatistics) -> Unit {

    override fun invoke(userStatisticsData: UserProfile.UserStatistics) {
        val userUtil = UserUtil.instance
        userUtil.needShower(
            UserStatisticsGuideCallback(
                userStatisticsData, movieTicketBalanceBean, key, dialog, activity, episode, callback
            )
        )
    }
}
