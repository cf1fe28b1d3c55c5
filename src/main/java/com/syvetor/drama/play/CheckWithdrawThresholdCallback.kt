/*
 * Mirrors the all-withdraw callback for the minimum-withdraw threshold. It reads
 * reachMinWithdrawTimes and withdrawTimes, then reports the new count as a level and fetches by
 * type.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.UserProfile
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 提现门槛检查回调
 * 
 * 达到门槛时累加达到次数并同步记录
 */
object CheckWithdrawThresholdCallback : (Boolean?, Double, 
    
UserProfile.BalanceInfo.UserWithdrawInfo?) -> Unit {
    override fun invoke(
        p1: Boolean?,
        withdrawAmount: Double,
        p3: UserProfile.BalanceInfo.UserWithdrawInfo?
    ) {
        WithdrawUtil.getLogTag()
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p1
        // p1 is a nullable Boolean, so comparing it with true also skips null.
        if (p1 == true) {
            // Example: reachMinWithdrawTimes 4 gives 5. With p3 null, the count starts from 0 and
            // the tracked withdraw times fall back to 0.
            val reachWithdrawTimes = (p3?.reachMinWithdrawTimes ?: 0) + 1
            EventTracker.trackWithdraw(reachWithdrawTimes, 
                withdrawAmount, 
                p3?.withdrawTimes ?: 0
            )
            DataCenter.getDataCenter().reportLevel(reachWithdrawTimes)
            DramaNetModel.instance.fetchWithType(reachWithdrawTimes)
        }
    }
}
