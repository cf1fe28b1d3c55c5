/*
 * Reacts to the all-withdraw threshold check, acting only on a true result. The next count is the
 * reached count plus one, with missing info treated as zero. That count is tracked, stored as the
 * selected index and sent to fetchWithStatus.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.UserProfile
import unnamed.EventTracker
import unnamed.StringDecoder

object CheckAllWithdrawThresholdCallback : (Boolean?, Double,

UserProfile.BalanceInfo.UserWithdrawInfo?) -> Unit {
    override fun invoke(
        p1: Boolean?,
        withdrawAmount: Double,
        p3: UserProfile.BalanceInfo.UserWithdrawInfo?
    ) {
        WithdrawUtil.getLogTag()
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p1
        if (p1 == true) {
            // Example: reachConfigAllWithdrawTimes 2 gives 3; a null p3 gives 1.
            val allWithdrawTimes = (p3?.reachConfigAllWithdrawTimes ?: 0) + 1
            EventTracker.trackWithdraw(allWithdrawTimes,
                withdrawAmount,
                p3?.configAllWithdrawTimes ?: 0
            )
            DataCenter.getDataCenter().setSelectedIndex(allWithdrawTimes)
            DramaNetModel.instance.fetchWithStatus(allWithdrawTimes)
        }
    }
}
