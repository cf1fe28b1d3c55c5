package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserProfile

// Hands the user's statistics on to the withdraw guide group check.
class CanNotUserMovieTicket1_1
 constructor(val activity: DramaPlayActivity, val unLockEpisode: DramaItem.Episode) : Function1<UserProfile.UserStatistics, Unit> {
  override fun invoke(userStatistics: UserProfile.UserStatistics) {
    UserUtil.isWithdrawGuideTestGroup(CanNotUseTicketUnlockCallback(userStatistics, this.activity, this.unLockEpisode))
  }
}
