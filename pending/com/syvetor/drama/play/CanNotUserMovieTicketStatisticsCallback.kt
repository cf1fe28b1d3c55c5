/*
 * Receives user statistics and passes them, with the activity, member flag and target episode, to
 * UserUtil.isWithdrawGuideTestGroup inside a CanNotUserMovieTicketBoolCallback, which then
 * receives the resulting flag.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaIndex.UserStatistics
import unnamed.DramaItem.Episode

class CanNotUserMovieTicketStatisticsCallback(private val owner: DramaPlayActivity, private val isMemberUser: Boolean, private val unLockEpisode: Episode) : (UserStatistics) -> Unit {
    override fun invoke(userStatistics: UserStatistics) {
        UserUtil
            .isWithdrawGuideTestGroup(
                CanNotUserMovieTicketBoolCallback(
                    userStatistics,
                    owner, isMemberUser, unLockEpisode
                )
            )
    }
}
