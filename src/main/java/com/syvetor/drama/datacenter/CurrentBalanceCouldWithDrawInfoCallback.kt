/*
 * Scans the data center's withdrawal records for a pending one that p2 has qualified for, and
 * posts it to the callback on the main thread, or null when none qualifies.
 */
package com.syvetor.drama.datacenter

import unnamed.BooleanIntCallback
import unnamed.ThreadUtils2
import unnamed.UserProfile

class CurrentBalanceCouldWithDrawInfoCallback(private val dataCenter: DataCenter, private val withdrawInfoFun: (UserProfile.WithdrawInfo?) -> Unit) : BooleanIntCallback<Long, Int, Unit> {
    override fun invoke(p1: Long, p2: Int) {
        val list = dataCenter.getRecordList()
        if (!list.isNullOrEmpty()) {
            for (withdrawInfo in list) {
                // A record matches on status 0, type 3 and a first condition of type 4 with p2 >=
                // targetNum; e.g. p2 = 5 meets targetNum 5 but not 6.
                if (withdrawInfo.withdrawStatus == 0 && withdrawInfo.type == 3 && !withdrawInfo.withdrawConditions.isNullOrEmpty() && withdrawInfo.withdrawConditions[0].conditionType == 4 && p2 >= withdrawInfo.withdrawConditions[0].targetNum) {
                    ThreadUtils2.runOnMainThread {
                        withdrawInfoFun.invoke(withdrawInfo)
                    }
                    // Returning here keeps the null fallback below from also being posted.
                    return
                }
            }
        }
        ThreadUtils2.runOnMainThread {
            withdrawInfoFun.invoke(null)
        }
    }
}
